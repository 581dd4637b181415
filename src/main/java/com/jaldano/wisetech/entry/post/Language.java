/*
 * Wraps one language String with a plain getter and setter.
 */
package com.jaldano.wisetech.entry.post;

public class Language {
    private String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}

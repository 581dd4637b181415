/*
 * Carries only an out type String with a plain getter and setter.
 */
package com.jaldano.wisetech.entry.post;

public class LogintOut {
    private String outType;

    public String getOutType() {
        return outType;
    }

    public void setOutType(String outType) {
        this.outType = outType;
    }
}

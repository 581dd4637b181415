/*
 * Holds an index and a name, both as Strings.
 */
package com.jaldano.wisetech.entry.bean;

public class UserName {
    private String index;
    private String name;

    public UserName() {
    }

    /**
     * This constructor sets only index and leaves name null until setName is called; the
     * no-argument constructor leaves both fields null.
     */
    public UserName(String index) {
        this.index = index;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

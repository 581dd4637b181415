/*
 * Pairs a name with an int type.
 */
package com.jaldano.wisetech.entry.bean;

public class UserCode {
    private String name;
    private int type;

    /**
     * The Integer type is unboxed into an int, so passing null throws a NullPointerException.
     */
    public UserCode(String name, Integer type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

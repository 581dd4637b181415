/*
 * Pairs an int type with a name; the class is Serializable.
 */
package com.jaldano.wisetech.entry.bean;

import java.io.Serializable;

public class Week implements Serializable {
    private int type;
    private String name;

    /**
     * The Integer type is unboxed into the int field, so a null argument throws a
     * NullPointerException.
     */
    public Week(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Pairs a numeric type with its description text dec.
 */
package com.jaldano.wisetech.entry.bean;

import java.io.Serializable;

public class Defence implements Serializable {
    private int type;
    private String dec;

    /**
     * Takes an Integer that is unboxed into the int field, so passing null throws a
     * NullPointerException.
     */
    public Defence(Integer type, String dec) {
        this.type = type;
        this.dec = dec;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDec() {
        return dec;
    }

    public void setDec(String dec) {
        this.dec = dec;
    }
}

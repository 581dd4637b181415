/*
 * Serializable holder of the two strings u and p, each with a plain getter and setter.
 */
package com.jaldano.wisetech.entry.bean;

import java.io.Serializable;

public class AddDevice implements Serializable {
    private String u;
    private String p;

    public String getU() {
        return u;
    }

    public void setU(String u) {
        this.u = u;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }
}

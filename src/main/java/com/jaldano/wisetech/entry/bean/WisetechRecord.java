/*
 * Holds a single time String with a plain getter and setter.
 */
package com.jaldano.wisetech.entry.bean;

public class WisetechRecord {
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

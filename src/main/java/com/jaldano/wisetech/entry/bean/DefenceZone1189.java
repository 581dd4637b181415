/*
 * Holds a single description string, desc, with a getter and setter.
 */
package com.jaldano.wisetech.entry.bean;

public class DefenceZone1189 {
    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}

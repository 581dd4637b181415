/*
 * Describes one wifi entry by name, type and strength, all as Strings.
 */
package com.jaldano.wisetech.entry.bean;

public class WifiBean {
    private String name;
    private String type;
    /**
     * strength is text, so sorting by it compares characters: "9" sorts after "80".
     */
    private String strength;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStrength() {
        return strength;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }
}

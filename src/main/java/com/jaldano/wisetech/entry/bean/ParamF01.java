/*
 * Describes one displayed parameter by name, value, unit and an int coloer.
 */
package com.jaldano.wisetech.entry.bean;

public class ParamF01 {
    private String name;
    private String value;
    private String unit;
    /**
     * coloer is an int, so it reads 0 until set; its spelling carries into getColoer and
     * setColoer.
     */
    private int coloer;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getColoer() {
        return coloer;
    }

    public void setColoer(int coloer) {
        this.coloer = coloer;
    }
}

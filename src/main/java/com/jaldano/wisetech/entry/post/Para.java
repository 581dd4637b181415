/*
 * A serializable holder of five string fields about one parameter: id, order, description, zone
 * and switch state, each with its own getter and setter. Every value is a string, so any number it
 * carries stays as text.
 */
package com.jaldano.wisetech.entry.post;

import java.io.Serializable;

public class Para implements Serializable {
    private String paraID;
    private String paraOrder;
    private String desc;
    private String zone;
    /**
     * The underscore stays in the accessor names, getSwitch_state and setSwitch_state.
     */
    private String switch_state;

    public String getParaID() {
        return paraID;
    }

    public void setParaID(String paraID) {
        this.paraID = paraID;
    }

    public String getParaOrder() {
        return paraOrder;
    }

    public void setParaOrder(String paraOrder) {
        this.paraOrder = paraOrder;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getSwitch_state() {
        return switch_state;
    }

    public void setSwitch_state(String switch_state) {
        this.switch_state = switch_state;
    }
}

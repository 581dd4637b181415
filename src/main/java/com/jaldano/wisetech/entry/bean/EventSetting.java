package com.jaldano.wisetech.entry.bean;

public class EventSetting {
    private int value;
    private String desc;
    private boolean hid;

    public EventSetting(int value, String desc) {
        this(value, desc, false);
    }

    public EventSetting(int value, String desc, boolean hid) {
        this.value = value;
        this.desc = desc;
        this.hid = hid;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isHid() {
        return hid;
    }

    public void setHid(boolean hid) {
        this.hid = hid;
    }
}

package com.jaldano.wisetech.entry.bean;

public class EventSetting {
    private int value;
    private String desc;
    private boolean hid;

    public EventSetting(int value, String desc) {
        this(value, desc, false);
    }

    /** value is the masked bit (e.g. para & 4); it is kept as 0 or 1, the digit the screen packs back. */
    public EventSetting(int value, String desc, boolean hid) {
        this.value = value != 0 ? 1 : 0;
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

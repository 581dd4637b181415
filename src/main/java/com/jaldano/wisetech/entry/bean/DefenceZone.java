/*
 * A zone name that DataManager saves and reloads.
 */
package com.jaldano.wisetech.entry.bean;

public class DefenceZone {
    private String deviceNo;
    /**
     * Text here, though the table's groub column is an integer: findDefenceZone sets it from the
     * int group it queried, and intertZoon writes its int argument instead of this member.
     */
    private String groub;
    private String itemPos;
    private String name;
    private int isHave;

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getGroub() {
        return groub;
    }

    public void setGroub(String groub) {
        this.groub = groub;
    }

    public String getItemPos() {
        return itemPos;
    }

    public void setItemPos(String itemPos) {
        this.itemPos = itemPos;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsHave() {
        return isHave;
    }

    public void setIsHave(int isHave) {
        this.isHave = isHave;
    }
}

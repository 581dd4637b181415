/*
 * Holds a zone's number and name as text, each with a plain getter and setter; both are null until
 * set.
 */
package com.jaldano.wisetech.entry.bean;

public class DefenceList {
    private String zoneNo;
    private String zoneName;

    public String getZoneNo() {
        return zoneNo;
    }

    public void setZoneNo(String zoneNo) {
        this.zoneNo = zoneNo;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }
}

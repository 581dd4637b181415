/*
 * Holds ten text members about an alarm host and an event on it: the device's id, name, model and
 * type, then the event code, content, part number, zone, zoneName and zoneNo. Each has a plain
 * getter and setter and is null until set. All are Strings, so number-like values such as zoneNo
 * keep any leading zeros and must be parsed before arithmetic.
 */
package com.jaldano.wisetech.entry.bean;

import java.io.Serializable;

public class AlarmHost implements Serializable {
    private String deviceId;
    private String deviceName;
    private String deviceModel;
    private String deviceType;
    private String eventCode;
    private String content;
    private String partNo;
    /**
     * zone, zoneName and zoneNo are three separate members; none is derived from another here, so
     * each must be set on its own.
     */
    private String zone;
    private String zoneName;
    private String zoneNo;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getZoneNo() {
        return zoneNo;
    }

    public void setZoneNo(String zoneNo) {
        this.zoneNo = zoneNo;
    }
}

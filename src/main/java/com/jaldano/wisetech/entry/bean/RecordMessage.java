/*
 * Carries one event record for display: device number and name, time, content, event type, zone
 * and zone name, source, an int category and a frist flag. It is Serializable, and every field
 * uses plain accessors with no checks.
 */
package com.jaldano.wisetech.entry.bean;

import java.io.Serializable;

public class RecordMessage implements Serializable {
    private String deviceNo;
    private String deviceName;
    /**
     * time is kept as a String, so this class does no date parsing or ordering.
     */
    private String time;
    private String content;
    private String eventType;
    /**
     * zone and zoneName are separate Strings, and nothing here keeps them in step.
     */
    private String zone;
    private String zoneName;
    private String source;
    /**
     * category is an int, so an unset record reads 0 rather than null.
     */
    private int category;
    /**
     * frist is a boolean that starts false; its spelling carries into isFrist and setFrist.
     */
    private boolean frist;

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public boolean isFrist() {
        return frist;
    }

    public void setFrist(boolean frist) {
        this.frist = frist;
    }
}

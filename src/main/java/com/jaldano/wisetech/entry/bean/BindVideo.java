/*
 * Holds four text members, deviceId, alertorId, videoId and zoneNo, each with a plain getter and
 * setter. Unlike BindVideoBean it is not Serializable, so it cannot be placed in a Bundle as a
 * Serializable.
 */
package com.jaldano.wisetech.entry.bean;

public class BindVideo {
    private String deviceId;
    private String alertorId;
    private String videoId;
    private String zoneNo;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAlertorId() {
        return alertorId;
    }

    public void setAlertorId(String alertorId) {
        this.alertorId = alertorId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getZoneNo() {
        return zoneNo;
    }

    public void setZoneNo(String zoneNo) {
        this.zoneNo = zoneNo;
    }
}

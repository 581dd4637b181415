/*
 * Pairs a device id with a user id.
 */
package com.jaldano.wisetech.entry.post;

public class DeviceShareRemove {
    private String deviceId;
    private String userId;

    /**
     * Because this constructor is declared, Java adds no no-argument constructor, so each instance
     * starts from both ids.
     */
    public DeviceShareRemove(String deviceId, String userId) {
        this.deviceId = deviceId;
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

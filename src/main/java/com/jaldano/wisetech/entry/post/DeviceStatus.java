/*
 * Carries only a device id, as a String with plain accessors.
 */
package com.jaldano.wisetech.entry.post;

public class DeviceStatus {
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}

/*
 * Pairs a device id with a device name, both as plain Strings with unchecked accessors.
 */
package com.jaldano.wisetech.entry.post;

public class DeviceName {
    private String deviceId;
    private String deviceName;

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
}

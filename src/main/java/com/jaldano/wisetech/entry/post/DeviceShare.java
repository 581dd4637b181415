/*
 * Carries the data for sharing a device: its id and name, a share right and a user name.
 */
package com.jaldano.wisetech.entry.post;

public class DeviceShare {
    private String deviceId;
    private String deviceName;
    /**
     * shareRight is a String, so it accepts any value; no set of allowed rights is checked here.
     */
    private String shareRight;
    private String userName;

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

    public String getShareRight() {
        return shareRight;
    }

    public void setShareRight(String shareRight) {
        this.shareRight = shareRight;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

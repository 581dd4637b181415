/*
 * Holds one entry of device sharing: the device's id, number and name, plus a user id, all as
 * Strings.
 */
package com.jaldano.wisetech.entry.post;

public class DeviceShareList {
    private String deviceId;
    private String deviceNo;
    private String deviceName;
    /**
     * userId is the only user field here; unlike DeviceShare, which holds userName, this class
     * keeps no user name.
     */
    private String userId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

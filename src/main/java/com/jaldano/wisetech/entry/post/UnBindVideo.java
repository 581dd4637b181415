/*
 * Holds two strings, a device id and a bind id, with a getter and setter for each and no checks.
 */
package com.jaldano.wisetech.entry.post;

public class UnBindVideo {
    private String deviceId;
    private String bindId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }
}

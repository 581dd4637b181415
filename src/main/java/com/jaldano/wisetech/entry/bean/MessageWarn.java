/*
 * Holds a device id with three push settings (alarm, arm and system), each stored as a String
 * rather than a boolean.
 */
package com.jaldano.wisetech.entry.bean;

public class MessageWarn {
    private String deviceId;
    /**
     * The push fields are text, so they accept any value, null included; what counts as on or off
     * is decided outside this class.
     */
    private String alarmPush;
    private String armPush;
    private String sysPush;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAlarmPush() {
        return alarmPush;
    }

    public void setAlarmPush(String alarmPush) {
        this.alarmPush = alarmPush;
    }

    public String getArmPush() {
        return armPush;
    }

    public void setArmPush(String armPush) {
        this.armPush = armPush;
    }

    public String getSysPush() {
        return sysPush;
    }

    public void setSysPush(String sysPush) {
        this.sysPush = sysPush;
    }
}

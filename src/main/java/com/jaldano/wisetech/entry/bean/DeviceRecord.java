/*
 * Holds one device record (device id, type, time and name) as Strings that are all filled in by
 * the single constructor.
 */
package com.jaldano.wisetech.entry.bean;

import java.io.Serializable;

public class DeviceRecord implements Serializable {
    private String deviceId;
    private String type;
    private String time;
    private String name;

    /**
     * This constructor takes all four values in the order id, type, time, name. Because it is
     * declared, Java supplies no no-argument constructor, so every instance starts from these
     * arguments.
     */
    public DeviceRecord(String deviceId, String type, String time, String name) {
        this.deviceId = deviceId;
        this.type = type;
        this.time = time;
        this.name = name;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

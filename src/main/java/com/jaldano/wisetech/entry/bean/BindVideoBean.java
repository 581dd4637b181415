/*
 * Serializable holder of ten text members: bindId, deviceId, the video's number, name, password,
 * port and account, zoneNo, and deviceModel and deviceType. Every member is a String, port
 * included, so the port must be parsed before it is used as a number, and each member is null
 * until set.
 */
package com.jaldano.wisetech.entry.bean;

import java.io.Serializable;

public class BindVideoBean implements Serializable {
    /**
     * Nothing in this class assigns it, so a bean built locally rather than parsed keeps a null
     * bindId until setBindId is called.
     */
    private String bindId;
    private String deviceId;
    private String videoNo;
    private String videoName;
    private String password;
    private String port;
    private String account;
    private String zoneNo;
    private String deviceModel;
    private String deviceType;

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getVideoNo() {
        return videoNo;
    }

    public void setVideoNo(String videoNo) {
        this.videoNo = videoNo;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getZoneNo() {
        return zoneNo;
    }

    public void setZoneNo(String zoneNo) {
        this.zoneNo = zoneNo;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}

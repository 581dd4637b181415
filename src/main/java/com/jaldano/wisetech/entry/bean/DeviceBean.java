/*
 * Holds one device's record as a mutable, serializable bean: its ids, name, type and model, line,
 * protect and share status, share right, password, port and account, plus a beClick flag. Each
 * field is set and read through plain accessors with no checks, so any String field stays null
 * until set.
 */
package com.jaldano.wisetech.entry.bean;

import java.io.Serializable;

public class DeviceBean implements Serializable {
    private String deviceId;
    private String deviceNo;
    private String deviceName;
    private String deviceType;
    private String deviceModel;
    private String lineStatus;
    private String protectStatus;
    private String shareStatus;
    private String shareRight;
    /**
     * The password is stored and returned exactly as set; nothing in this class encodes or checks
     * it.
     */
    private String password;
    /**
     * The port is held as a String, so no number or range check happens here.
     */
    private String port;
    private String account;
    /**
     * beClick is a plain boolean, unlike the String status fields, so it starts false and can
     * never be null.
     */
    private boolean beClick;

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

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getLineStatus() {
        return lineStatus;
    }

    public void setLineStatus(String lineStatus) {
        this.lineStatus = lineStatus;
    }

    public String getProtectStatus() {
        return protectStatus;
    }

    public void setProtectStatus(String protectStatus) {
        this.protectStatus = protectStatus;
    }

    public String getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(String shareStatus) {
        this.shareStatus = shareStatus;
    }

    public String getShareRight() {
        return shareRight;
    }

    public void setShareRight(String shareRight) {
        this.shareRight = shareRight;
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

    /**
     * The boolean getter is named getBeClick, not isBeClick, so any lookup by accessor name must
     * use this form.
     */
    public boolean getBeClick() {
        return beClick;
    }

    public void setBeClick(boolean beClick) {
        this.beClick = beClick;
    }
}

/*
 * Carries the data for adding a device (number, password, type, model, name, account and port),
 * all as Strings set one at a time.
 */
package com.jaldano.wisetech.entry.post;

public class DeviceAdd {
    private String deviceNo;
    /**
     * The password is stored and returned exactly as set; nothing here encodes it.
     */
    private String password;
    private String deviceType;
    private String deviceModel;
    private String deviceName;
    /**
     * No constructor takes these values, so the caller must set each field it needs; any field
     * left unset stays null.
     */
    private String account;
    /**
     * The port is a String, so no number or range check happens here.
     */
    private String port;

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }
}

/*
 * Carries a device's alarm center settings: device id, center IP and port, protocol type and a CID
 * account, all as Strings.
 */
package com.jaldano.wisetech.entry.post;

import com.alibaba.fastjson.annotation.JSONField;

public class CenterAlarm {
    private String deviceId;
    private String centerIP;
    private String centerPort;
    private String protocolType;
    /**
     * JSONField fixes fastjson's key for this field as "CIDAccount", so the capitalised name stays
     * the same in both serialization and parsing.
     */
    @JSONField(name = "CIDAccount")
    private String CIDAccount;
    /**
     * cidAccount is a separate field with its own accessors. Setting CIDAccount does not change
     * it, so the two fields can hold different values.
     */
    private String cidAccount;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getCenterIP() {
        return centerIP;
    }

    public void setCenterIP(String centerIP) {
        this.centerIP = centerIP;
    }

    public String getCenterPort() {
        return centerPort;
    }

    public void setCenterPort(String centerPort) {
        this.centerPort = centerPort;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public String getCIDAccount() {
        return CIDAccount;
    }

    public void setCIDAccount(String CIDAccount) {
        this.CIDAccount = CIDAccount;
    }

    public String getCidAccount() {
        return cidAccount;
    }

    public void setCidAccount(String cidAccount) {
        this.cidAccount = cidAccount;
    }
}

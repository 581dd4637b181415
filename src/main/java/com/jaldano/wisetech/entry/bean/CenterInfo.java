/*
 * Holds a centre's IP, port and CID account as text.
 */
package com.jaldano.wisetech.entry.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class CenterInfo {
    private String centerIP;
    private String centerPort;
    /**
     * Pins the fastjson key to CIDAccount exactly, whatever name the accessors would give; the
     * other two members take their keys from their accessors.
     */
    @JSONField(name = "CIDAccount")
    private String CIDAccount;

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

    public String getCIDAccount() {
        return CIDAccount;
    }

    public void setCIDAccount(String CIDAccount) {
        this.CIDAccount = CIDAccount;
    }
}

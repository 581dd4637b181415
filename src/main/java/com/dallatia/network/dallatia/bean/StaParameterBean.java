/*
 * Carries station network settings: the SSID, a password wrapped in BaseEncPassword under
 * "base_enc_password", an encryption type string, and a cloud host and port. Keys mix casing, such
 * as the camel-case "encryptionType" next to lowercase "cloudhost", so each annotation must match
 * its spelling exactly.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.base.BaseEncPassword;

public class StaParameterBean {

    @SerializedName("ssid")
    private String ssid;
    @SerializedName("base_enc_password")
    private BaseEncPassword baseEncPassword;
    @SerializedName("encryptionType")
    private String encryptionType;
    @SerializedName("cloudhost")
    private String cloudhost;
    /**
     * Kept as a String rather than a number, so the value is passed through exactly as set or
     * received.
     */
    @SerializedName("cloudport")
    private String cloudport;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public BaseEncPassword getBaseEncPassword() {
        return baseEncPassword;
    }

    public void setBaseEncPassword(BaseEncPassword baseEncPassword) {
        this.baseEncPassword = baseEncPassword;
    }

    public String getEncryptionType() {
        return encryptionType;
    }

    public void setEncryptionType(String encryptionType) {
        this.encryptionType = encryptionType;
    }

    public String getCloudhost() {
        return cloudhost;
    }

    public void setCloudhost(String cloudhost) {
        this.cloudhost = cloudhost;
    }

    public String getCloudport() {
        return cloudport;
    }

    public void setCloudport(String cloudport) {
        this.cloudport = cloudport;
    }
}

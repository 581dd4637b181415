/*
 * Groups the password values of a device JSON reply: a plain password string, an
 * encrypted-password object reused from BaseEncPassword, a nested secondary-authentication pair
 * and a recovery flag, each bound to its JSON key by @SerializedName.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.base.BaseEncPassword;

public class DevicePasswordBean {

    @SerializedName("password")
    private String password;
    /**
     * Because this field is typed as BaseEncPassword, it gets that class's value-based equals and
     * hashCode, which this bean itself does not have.
     */
    @SerializedName("base_enc_password")
    private BaseEncPassword baseEncPassword;
    @SerializedName("base_secondary_authentication")
    private BaseSecondaryAuthentication baseSecondaryAuthentication;
    @SerializedName("support_recover_pwd")
    private Boolean supportRecoverPwd;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public BaseEncPassword getBaseEncPassword() {
        return baseEncPassword;
    }

    public void setBaseEncPassword(BaseEncPassword baseEncPassword) {
        this.baseEncPassword = baseEncPassword;
    }

    public BaseSecondaryAuthentication getBaseSecondaryAuthentication() {
        return baseSecondaryAuthentication;
    }

    public void setBaseSecondaryAuthentication(BaseSecondaryAuthentication baseSecondaryAuthentication) {
        this.baseSecondaryAuthentication = baseSecondaryAuthentication;
    }

    public Boolean getSupportRecoverPwd() {
        return supportRecoverPwd;
    }

    public void setSupportRecoverPwd(Boolean supportRecoverPwd) {
        this.supportRecoverPwd = supportRecoverPwd;
    }


    /**
     * Static, so it can be created without an enclosing DevicePasswordBean; it holds only cipher
     * and seq, with no peer key.
     */
    public static class BaseSecondaryAuthentication {

        @SerializedName("cipher")
        private String cipher;

        /**
         * This is an Integer, unlike the int seq in BaseEncPassword, so a missing seq reads as
         * null in this class but as 0 in that one.
         */
        @SerializedName("seq")
        private Integer seq;

        public Integer getSeq() {
            return seq;
        }

        public void setSeq(Integer seq) {
            this.seq = seq;
        }

        public String getCipher() {
            return cipher;
        }

        public void setCipher(String cipher) {
            this.cipher = cipher;
        }
    }

}

/*
 * Carries a user-info response that Gson parses. It holds a map from JSON object keys to UserInfo
 * entries, a type string, and a secondary-authentication value kept both as a plain string and as
 * a BaseEncPassword object. Each UserInfo holds one account's enable flag, name, password fields
 * and an encoded password object. The bean only stores what Gson or the setters put in and does no
 * checking of its own.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.user;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.base.BaseEncPassword;

import java.util.Map;

public class UserInfoResponseBean {
    /**
     * Keyed by the property names of the user_info JSON object; the getter returns the stored map
     * itself, so changes made through it show in this bean.
     */
    @SerializedName("user_info")
    private Map<String, UserInfo> userInfo;
    @SerializedName("type")
    private String type;
    /**
     * The secondary authentication arrives under two keys, this string and the BaseEncPassword
     * below; nothing here keeps the two in step.
     */
    @SerializedName("secondary_authentication")
    private String secondaryAuthentication;
    @SerializedName("base_secondary_authentication")
    private BaseEncPassword baseSecondaryAuthentication;

    public Map<String, UserInfo> getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(Map<String, UserInfo> userInfo) {
        this.userInfo = userInfo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSecondaryAuthentication() {
        return secondaryAuthentication;
    }

    public void setSecondaryAuthentication(String secondaryAuthentication) {
        this.secondaryAuthentication = secondaryAuthentication;
    }

    public BaseEncPassword getBaseSecondaryAuthentication() {
        return baseSecondaryAuthentication;
    }

    public void setBaseSecondaryAuthentication(BaseEncPassword baseSecondaryAuthentication) {
        this.baseSecondaryAuthentication = baseSecondaryAuthentication;
    }

    public static class UserInfo {
        /**
         * userEnable and passwordEmpty are primitive booleans, so a key missing from the payload
         * reads as false, never null.
         */
        @SerializedName("user_enable")
        private boolean userEnable;
        @SerializedName("username")
        private String username;
        @SerializedName("password_empty")
        private boolean passwordEmpty;
        /**
         * password and confirmPassword are separate strings; no code here compares them.
         */
        @SerializedName("password")
        private String password;
        @SerializedName("confirm_password")
        private String confirmPassword;
        @SerializedName("base_enc_password")
        private BaseEncPassword baseEncPassword;

        public boolean isUserEnable() {
            return userEnable;
        }

        public void setUserEnable(boolean userEnable) {
            this.userEnable = userEnable;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public boolean isPasswordEmpty() {
            return passwordEmpty;
        }

        public void setPasswordEmpty(boolean passwordEmpty) {
            this.passwordEmpty = passwordEmpty;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getConfirmPassword() {
            return confirmPassword;
        }

        public void setConfirmPassword(String confirmPassword) {
            this.confirmPassword = confirmPassword;
        }

        public BaseEncPassword getBaseEncPassword() {
            return baseEncPassword;
        }

        public void setBaseEncPassword(BaseEncPassword baseEncPassword) {
            this.baseEncPassword = baseEncPassword;
        }
    }
}

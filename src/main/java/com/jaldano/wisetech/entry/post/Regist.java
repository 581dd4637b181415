/*
 * Holds six strings sent together: country code, phone number, e-mail, user type, password and
 * verification code. Each has a plain getter and setter, and nothing here validates or changes
 * them, so the format of the phone number or e-mail is not checked here.
 */
package com.jaldano.wisetech.entry.post;

public class Regist {
    private String countryCode;
    private String phoneNo;
    private String email;
    private String userType;
    private String password;
    /**
     * Kept exactly as set, with no trimming, so leading zeros or spaces survive.
     */
    private String verifyCode;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}

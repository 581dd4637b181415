/*
 * Holds a check type and an account name as strings, with a getter and setter for each; neither
 * value is checked when set.
 */
package com.jaldano.wisetech.entry.post;

public class PhoneCheckCode {
    private String checkType;
    private String accountName;

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}

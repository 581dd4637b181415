/*
 * Holds an account name, a password and a check code as strings, with plain getters and setters;
 * none of the three is checked or trimmed here.
 */
package com.jaldano.wisetech.entry.post;

public class RetrievePwd {
    private String accountName;
    private String password;
    private String checkCode;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }
}

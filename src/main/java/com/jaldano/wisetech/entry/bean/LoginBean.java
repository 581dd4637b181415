/*
 * Holds login data: a token, user id, account and pw, each a String with unchecked accessors.
 */
package com.jaldano.wisetech.entry.bean;

public class LoginBean {
    private String token;
    private String userId;
    private String account;
    /**
     * pw is stored and returned exactly as set; nothing here encodes it.
     */
    private String pw;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPw() {
        return pw;
    }

    public void setPw(String pw) {
        this.pw = pw;
    }
}

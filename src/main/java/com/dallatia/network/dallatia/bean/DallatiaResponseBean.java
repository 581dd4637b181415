package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a push call's reply: the Token the device issued. Null when the key is absent.
 */
public class DallatiaResponseBean {
    @SerializedName("Token")
    private String Token;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getToken() {
        return Token;
    }

    @Override
    public String toString() {
        return "DallatiaResponseBean{" +
                "Token='" + Token + '\'' +
                '}';
    }
}

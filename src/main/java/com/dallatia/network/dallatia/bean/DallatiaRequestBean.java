package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the push calls that name one mobile (GetToken, Query, UnSubscribe): the app's
 * AppID and the mobile's Token, as in DallatiaSubscribeRequestBean.Mobile. A null field leaves
 * its key out of the request.
 */
public class DallatiaRequestBean {
    @SerializedName("AppID")
    private String AppID;

    @SerializedName("Token")
    private String Token;

    public void setAppID(String AppID) {
        this.AppID = AppID;
    }

    public String getAppID() {
        return AppID;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getToken() {
        return Token;
    }
}

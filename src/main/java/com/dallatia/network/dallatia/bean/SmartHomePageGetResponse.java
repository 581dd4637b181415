/*
 * Holds three values from a smart home page query: a screen stream string, a user name and a bind
 * flag. BindEnable is a boxed Boolean, so a missing key stays null, which is distinct from false.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

public class SmartHomePageGetResponse {
    @SerializedName("ScreenStream")
    private String ScreenStream;

    @SerializedName("UserName")
    private String UserName;

    @SerializedName("BindEnable")
    private Boolean BindEnable;

    public String getScreenStream() {
        return ScreenStream;
    }

    public void setScreenStream(String screenStream) {
        ScreenStream = screenStream;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public Boolean getBindEnable() {
        return BindEnable;
    }

    public void setBindEnable(Boolean bindEnable) {
        BindEnable = bindEnable;
    }
}

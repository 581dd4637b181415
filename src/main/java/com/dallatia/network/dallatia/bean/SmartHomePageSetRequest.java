/*
 * Request counterpart of SmartHomePageGetResponse: the same three keys plus a SmartHomePage string
 * and a lowercase "operate" key, all set through setters before Gson serializes the object.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

public class SmartHomePageSetRequest {
    @SerializedName("ScreenStream")
    private String ScreenStream;

    @SerializedName("UserName")
    private String UserName;

    @SerializedName("SmartHomePage")
    private String SmartHomePage;

    /**
     * Boxed Boolean, so leaving it null drops the key under default Gson, while false is sent
     * explicitly.
     */
    @SerializedName("BindEnable")
    private Boolean BindEnable;

    /**
     * The only lowercase key in this request; its accepted values are not defined here.
     */
    @SerializedName("operate")
    private String operate;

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

    public String getSmartHomePage() {
        return SmartHomePage;
    }

    public void setSmartHomePage(String smartHomePage) {
        SmartHomePage = smartHomePage;
    }

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public Boolean getBindEnable() {
        return BindEnable;
    }

    public void setBindEnable(Boolean bindEnable) {
        BindEnable = bindEnable;
    }
}

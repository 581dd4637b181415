package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Names the smart-home page whose range or settings are asked for, as SmartHomePageSetRequest
 * names the page it saves.
 */
public class SmartHomePageGetRequest {
    @SerializedName("SmartHomePage")
    private String SmartHomePage;

    public String getSmartHomePage() {
        return SmartHomePage;
    }

    public void setSmartHomePage(String smartHomePage) {
        SmartHomePage = smartHomePage;
    }
}

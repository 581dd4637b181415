package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Names the page whose menu /API/Login/DevicePage/Get should list, e.g. AiFunction.PageType's
 * "ChannelConfig" or "AlarmConfig".
 */
public class DevicePageRequestBean {
    @SerializedName(value = "page_type")
    private String pageType;

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }
}

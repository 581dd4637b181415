package com.dallatia.network.dallatia.bean.remotesetting.channel.motion;

import com.google.gson.annotations.SerializedName;

/**
 * Asks the motion endpoint for one of its pages: "page_type" is
 * ChannelMotionFunction.REQUEST_PAGE_TYPE for the channel page.
 */
public class ChannelMotionRequestBean {
    @SerializedName(value = "page_type")
    private String pageType;

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }
}

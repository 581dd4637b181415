package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request of the AI setup and statistics getters: the channels to read ("CH1", "CH2", ...) and the
 * page they are read for (AiFunction.PageType). Unset fields are left out of the JSON.
 */
public class ChannelListRequestBean {
    @SerializedName("page_type")
    private String pageType;
    @SerializedName("channel")
    private List<String> channel;

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public List<String> getChannel() {
        return channel;
    }

    public void setChannel(List<String> channel) {
        this.channel = channel;
    }
}

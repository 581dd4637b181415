package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The PVD setup of each channel: the LCD setup's channel fields plus the detected target types,
 * which a device sends either as one string or as a list; T is the form the caller reads.
 */
public class PvdResponseBean<T> {

    @SerializedName("page_type")
    private String pageType;
    @SerializedName("channel_info")
    private Map<String, ChannelDetail<T>> channelInfo;

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public Map<String, ChannelDetail<T>> getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(Map<String, ChannelDetail<T>> channelInfo) {
        this.channelInfo = channelInfo;
    }

    public static class ChannelDetail<T> extends LcdResponseBean.ChannelDetail<T> {
        @SerializedName("target_type")
        private T targetType;

        public T getTargetType() {
            return targetType;
        }

        public void setTargetType(T targetType) {
            this.targetType = targetType;
        }
    }
}

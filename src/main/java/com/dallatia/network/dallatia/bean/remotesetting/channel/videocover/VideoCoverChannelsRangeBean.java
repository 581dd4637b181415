/*
 * Holds the range description that Gson reads for video cover channels: a channel maximum, a
 * copy-support flag, and a nested ChannelInfo whose items map string keys to
 * VideoCoverChannelInfoItemRangeBean. Neither class overrides equals or hashCode, so instances
 * compare by identity.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.videocover;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class VideoCoverChannelsRangeBean implements Serializable {

    @SerializedName("channel_max")
    private Integer channelMax;
    @SerializedName("channel_info")
    private ChannelInfo mChannelInfo;
    @SerializedName("support_copy")
    private Boolean supportCopy;

    /**
     * Boxed, so it is null when support_copy is absent, and unboxing it as a boolean then throws.
     */
    public Boolean getSupportCopy() {
        return supportCopy;
    }

    public void setSupportCopy(Boolean supportCopy) {
        this.supportCopy = supportCopy;
    }

    public Integer getChannelMax() {
        return channelMax;
    }

    public void setChannelMax(Integer channelMax) {
        this.channelMax = channelMax;
    }

    public ChannelInfo getChannelInfo() {
        return mChannelInfo;
    }

    public void setChannelInfo(ChannelInfo mChannelInfo) {
        this.mChannelInfo = mChannelInfo;
    }

    /**
     * Static nested, so it needs no enclosing bean.
     */
    public static class ChannelInfo implements Serializable {

        @SerializedName("type")
        private String type;
        /**
         * Null when items is missing; the keys are the strings from that JSON object.
         */
        @SerializedName("items")
        private Map<String, VideoCoverChannelInfoItemRangeBean> mVideoCoverChannelInfoItemRangeBeanMap;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Map<String, VideoCoverChannelInfoItemRangeBean> getVideoCoverChannelInfoItemRangeBeanMap() {
            return mVideoCoverChannelInfoItemRangeBeanMap;
        }

        public void setVideoCoverChannelInfoItemRangeBeanMap(Map<String, VideoCoverChannelInfoItemRangeBean> mVideoCoverChannelInfoItemRangeBeanMap) {
            this.mVideoCoverChannelInfoItemRangeBeanMap = mVideoCoverChannelInfoItemRangeBeanMap;
        }
    }
}

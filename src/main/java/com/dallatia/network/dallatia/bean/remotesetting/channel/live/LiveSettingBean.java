/*
 * Gson-mapped model of the per-channel OSD settings. LiveSettingBean keys ChannelInfo by channel
 * name, and each ChannelInfo holds the text and flags drawn on that channel's picture. The
 * editable fields have setters, while status and reason have getters only, so they come from the
 * reply and go back unchanged when a fetched bean is edited and sent. The flags are boxed
 * Booleans, so an absent key reads as null, not false.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * The live view (OSD) page as the Get path answers it and the Set path takes it back:
 * "channel_info" maps each channel to what its picture shows.
 */
public class LiveSettingBean implements Serializable {

    @SerializedName(value = "channel_info")
    private Map<String, ChannelInfo> channelInfo;

    public Map<String, ChannelInfo> getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(Map<String, ChannelInfo> channelInfo) {
        this.channelInfo = channelInfo;
    }

    /**
     * One channel. status and reason come only from the device.
     */
    public static class ChannelInfo implements Serializable {
        @SerializedName(value = "status")
        private String status;
        @SerializedName(value = "reason")
        private String reason;
        /**
         * The name drawn on the picture when show_name is true.
         */
        @SerializedName(value = "channel_name")
        private String channelName;
        @SerializedName(value = "show_name")
        private Boolean showName;
        @SerializedName(value = "show_time")
        private Boolean showTime;
        /**
         * Kept as the device's string; nothing here checks it against the allowed formats.
         */
        @SerializedName(value = "date_format")
        private String dateFormat;

        public String getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public Boolean getShowName() {
            return showName;
        }

        public void setShowName(Boolean showName) {
            this.showName = showName;
        }

        public Boolean getShowTime() {
            return showTime;
        }

        public void setShowTime(Boolean showTime) {
            this.showTime = showTime;
        }

        public String getDateFormat() {
            return dateFormat;
        }

        public void setDateFormat(String dateFormat) {
            this.dateFormat = dateFormat;
        }
    }
}

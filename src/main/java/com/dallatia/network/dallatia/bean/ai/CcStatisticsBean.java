/*
 * Maps a JSON object whose "channel_info" member holds string-keyed entries onto a map of
 * ChannelDetail objects. Each entry holds per-channel settings as strings, plus a reason and a
 * Boolean flag.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class CcStatisticsBean {

    /**
     * Gson builds this map from a JSON object: each member name becomes a key and each value is
     * parsed as a ChannelDetail. A missing "channel_info" leaves the map null.
     */
    @SerializedName("channel_info")
    private Map<String, ChannelDetail> channelInfo;

    public Map<String, ChannelDetail> getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(Map<String, ChannelDetail> channelInfo) {
        this.channelInfo = channelInfo;
    }

    public static class ChannelDetail {

        @SerializedName("reason")
        @Expose(serialize = false)
        private String reason;

        @SerializedName("search_date")
        private String searchDate;

        @SerializedName("report_type")
        private String reportType;

        @SerializedName("detection_type")
        private String detectionType;

        @SerializedName("cross_type")
        private String crossType;

        @SerializedName("ai_cross_count")
        @Expose(serialize = false)
        private Boolean aiCrossCount;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getSearchDate() {
            return searchDate;
        }

        public void setSearchDate(String searchDate) {
            this.searchDate = searchDate;
        }

        public String getReportType() {
            return reportType;
        }

        public void setReportType(String reportType) {
            this.reportType = reportType;
        }

        public String getDetectionType() {
            return detectionType;
        }

        public void setDetectionType(String detectionType) {
            this.detectionType = detectionType;
        }

        public String getCrossType() {
            return crossType;
        }

        public void setCrossType(String crossType) {
            this.crossType = crossType;
        }

        public Boolean isAiCrossCount() {
            return aiCrossCount;
        }

        public void setAiCrossCount(Boolean aiCrossCount) {
            this.aiCrossCount = aiCrossCount;
        }

    }

}

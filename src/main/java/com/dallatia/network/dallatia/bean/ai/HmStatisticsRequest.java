/*
 * Builds the body of a statistics request keyed per channel: each channel_info entry maps a
 * channel key string to a ChannelDetail holding a date, an hour range, report and detection type
 * strings and a heat_map_type number. Gson writes the map as a JSON object whose member names are
 * the map keys. The date text and the hour range are sent as set, with no check here.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class HmStatisticsRequest {

    /**
     * When reading, Gson rejects a JSON object that repeats a channel key with a duplicate-key
     * error instead of keeping either value.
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
        @SerializedName("date")
        private String  date;
        @SerializedName("start_hour")
        private Integer startHour;
        @SerializedName("end_hour")
        private Integer endHour;
        @SerializedName("report_type")
        private String  reportType;
        @SerializedName("detection_type")
        private String  detectionType;
        @SerializedName("heat_map_type")
        private Integer heatMapType;
        @Expose(serialize = false)
        @SerializedName("reason")
        private String             reason;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public Integer getStartHour() {
            return startHour;
        }

        public void setStartHour(Integer startHour) {
            this.startHour = startHour;
        }

        public Integer getEndHour() {
            return endHour;
        }

        public void setEndHour(Integer endHour) {
            this.endHour = endHour;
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

        public Integer getHeatMapType() {
            return heatMapType;
        }

        public void setHeatMapType(Integer heatMapType) {
            this.heatMapType = heatMapType;
        }
    }
}

/*
 * Receives per-channel heat-map statistics: channel_info maps each channel key to a ChannelDetail
 * that Gson fills from snake_case JSON members. Each detail holds the report and detection types,
 * the heat-map type, a width and height, two flat integer lists for the space and time heat maps
 * and a background string. Members absent from the JSON leave their fields null, so readers check
 * for null before unboxing width, height or type.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class HmStatisticsResponse {

    @SerializedName("channel_info")
    private Map<String, ChannelDetail> channelInfo;

    public Map<String, ChannelDetail> getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(Map<String, ChannelDetail> channelInfo) {
        this.channelInfo = channelInfo;
    }

    public static class ChannelDetail {
        @SerializedName("report_type")
        private String       reportType;
        @SerializedName("detection_type")
        private String       detectionType;
        @SerializedName("heat_map_type")
        private Integer      heatMapType;
        @SerializedName("heat_map_width")
        private Integer      heatMapWidth;
        @SerializedName("heat_map_height")
        private Integer      heatMapHeight;
        /**
         * A flat list of Integers whose length is taken from the JSON as is; Gson yields an empty
         * list for [] and leaves null when the member is missing.
         */
        @SerializedName("space_heat_map")
        private List<Integer> spaceHeatMap;
        /**
         * Background arrives as an opaque string; nothing here decodes or checks it.
         */
        @SerializedName("background")
        private String       background;
        /**
         * Read the same way as spaceHeatMap: a flat list whose entries and length come straight
         * from the response.
         */
        @SerializedName("time_heat_map")
        private List<Integer>        timeHeatMap;

        public List<Integer> getTimeHeatMap() {
            return timeHeatMap;
        }

        public void setTimeHeatMap(List<Integer> timeHeatMap) {
            this.timeHeatMap = timeHeatMap;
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

        public Integer getHeatMapWidth() {
            return heatMapWidth;
        }

        public void setHeatMapWidth(Integer heatMapWidth) {
            this.heatMapWidth = heatMapWidth;
        }

        public Integer getHeatMapHeight() {
            return heatMapHeight;
        }

        public void setHeatMapHeight(Integer heatMapHeight) {
            this.heatMapHeight = heatMapHeight;
        }

        public List<Integer> getSpaceHeatMap() {
            return spaceHeatMap;
        }

        public void setSpaceHeatMap(List<Integer> spaceHeatMap) {
            this.spaceHeatMap = spaceHeatMap;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }
    }
}

package com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Alarm schedules as the Get path answers them and the Set path takes them back: "channel_info"
 * maps each channel to its schedules, one per alarm type.
 */
public class AlarmScheduleResponseBean implements Serializable {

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
        @SerializedName(value = "schedule_info")
        private List<ScheduleInfo> scheduleInfo;

        public String getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }

        public List<ScheduleInfo> getScheduleInfo() {
            return scheduleInfo;
        }

        public void setScheduleInfo(List<ScheduleInfo> scheduleInfo) {
            this.scheduleInfo = scheduleInfo;
        }
    }

    /**
     * The week of one alarm type ("Motion", "IO", ...): each day ("Sun" ... "Sat") maps to one flag
     * per half hour, 1 where the alarm is armed.
     */
    public static class ScheduleInfo implements Serializable {
        @SerializedName(value = "schedule_type")
        private String scheduleType;
        @SerializedName(value = "week")
        private Map<String, List<Integer>> week;

        public String getScheduleType() {
            return scheduleType;
        }

        public void setScheduleType(String scheduleType) {
            this.scheduleType = scheduleType;
        }

        public Map<String, List<Integer>> getWeek() {
            return week;
        }

        public void setWeek(Map<String, List<Integer>> week) {
            this.week = week;
        }
    }
}

/*
 * Maps the IO alarm settings to JSON with Gson. The outer bean keys each alarm input by the
 * device's name for it, and AlarmIn holds both the device's own state and the editable settings.
 * status and reason have getters only, so Gson fills them by reflection. A bean read from Get,
 * edited through the setters and sent on Set carries them along unchanged.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.io;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * IO alarm settings as the Get path answers them and the Set path takes them back:
 * "channel_info" maps each alarm input to its settings.
 */
public class IoAlarmBean implements Serializable {

    /**
     * Null when the reply has no channel_info key, so check it before iterating.
     */
    @SerializedName(value = "channel_info")
    private Map<String, AlarmIn> channelInfo;

    public Map<String, AlarmIn> getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(Map<String, AlarmIn> channelInfo) {
        this.channelInfo = channelInfo;
    }

    /**
     * One alarm input. status and reason come only from the device.
     */
    public static class AlarmIn implements Serializable {
        @SerializedName(value = "status")
        private String status;
        @SerializedName(value = "reason")
        private String reason;
        /**
         * Named switchX because switch is a Java keyword; SerializedName still maps it to the JSON
         * key switch.
         */
        @SerializedName(value = "switch")
        private Boolean switchX;
        /** "NO" (normally open) or "NC" (normally closed). */
        @SerializedName(value = "alarm_type")
        private String alarmType;
        /**
         * Kept as the device's string, with no numeric parsing or range check here.
         */
        @SerializedName(value = "latch_time")
        private String latchTime;
        /**
         * Channel and output names as strings; null means the key was absent, while an empty list
         * is written as [].
         */
        @SerializedName(value = "record_channel")
        private List<String> recordChannel;
        @SerializedName(value = "alarm_out")
        private List<String> alarmOut;

        public String getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }

        public Boolean getSwitchX() {
            return switchX;
        }

        public void setSwitchX(Boolean switchX) {
            this.switchX = switchX;
        }

        public String getAlarmType() {
            return alarmType;
        }

        public void setAlarmType(String alarmType) {
            this.alarmType = alarmType;
        }

        public String getLatchTime() {
            return latchTime;
        }

        public void setLatchTime(String latchTime) {
            this.latchTime = latchTime;
        }

        public List<String> getRecordChannel() {
            return recordChannel;
        }

        public void setRecordChannel(List<String> recordChannel) {
            this.recordChannel = recordChannel;
        }

        public List<String> getAlarmOut() {
            return alarmOut;
        }

        public void setAlarmOut(List<String> alarmOut) {
            this.alarmOut = alarmOut;
        }
    }
}

/*
 * Holds the record settings for a set of channels, as Gson decodes them from a JSON object whose
 * "channel_info" member maps each string key to a per-channel object. The outer bean owns one map,
 * and each value in it is a ChannelBean made of String and boxed Boolean fields. A member missing
 * from the JSON therefore leaves its field null rather than false. Both classes define value
 * equality over every field, so two decoded responses compare equal exactly when their maps hold
 * equal entries.
 */
package com.dallatia.network.dallatia.bean.remotesetting.record.record;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public class RecordSettingResponseBean implements Serializable {

    private static final long serialVersionUID = -5945925951458471180L;
    @SerializedName("channel_info")
    private Map<String, ChannelBean> channelInfo;

    public Map<String, ChannelBean> getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(Map<String, ChannelBean> channelInfo) {
        this.channelInfo = channelInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check also accepts subclasses and rejects null, so equals(null) returns
        // false.
        if (!(o instanceof RecordSettingResponseBean)) return false;
        RecordSettingResponseBean that = (RecordSettingResponseBean) o;
        // Map equality ignores entry order and compares values with ChannelBean.equals. Two null
        // maps count as equal.
        return Objects.equals(channelInfo, that.channelInfo);
    }

    @Override
    public int hashCode() {
        // Objects.hash with a single null argument yields 31, so every bean with no map shares
        // that hash.
        return Objects.hash(channelInfo);
    }

    /**
     * One channel's entry. The map key, not any field here, tells which channel it belongs to.
     */
    public static class ChannelBean implements Serializable {

        private static final long serialVersionUID = -1613005677260426957L;

        @SerializedName("status")
        private String status;

        @SerializedName("reason")
        private String reason;

        @SerializedName("record_switch")
        private Boolean recordSwitch;

        @SerializedName("stream_mode")
        private String streamMode;

        @SerializedName("prerecord")
        private Boolean prerecord;

        @SerializedName("manual_record")
        private Boolean manualRecord;

        @SerializedName("net_break_record")
        private Boolean netBreakRecord;

        @SerializedName("copy_ch")
        private String copyCh;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public Boolean getRecordSwitch() {
            return recordSwitch;
        }

        public void setRecordSwitch(Boolean recordSwitch) {
            this.recordSwitch = recordSwitch;
        }

        public String getStreamMode() {
            return streamMode;
        }

        public void setStreamMode(String streamMode) {
            this.streamMode = streamMode;
        }

        public Boolean getPrerecord() {
            return prerecord;
        }

        public void setPrerecord(Boolean prerecord) {
            this.prerecord = prerecord;
        }

        public Boolean getManualRecord() {
            return manualRecord;
        }

        public void setManualRecord(Boolean manualRecord) {
            this.manualRecord = manualRecord;
        }

        public Boolean getNetBreakRecord() {
            return netBreakRecord;
        }

        public void setNetBreakRecord(Boolean netBreakRecord) {
            this.netBreakRecord = netBreakRecord;
        }

        public String getCopyCh() {
            return copyCh;
        }

        public void setCopyCh(String copyCh) {
            this.copyCh = copyCh;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ChannelBean)) return false;
            ChannelBean that = (ChannelBean) o;
            // Compares all eight fields null-safely, in step with the field list in hashCode, so
            // equal beans hash alike. A field added to one of the two methods has to be added to
            // the other.
            return Objects.equals(status, that.status) && Objects.equals(reason, that.reason) && Objects.equals(recordSwitch, that.recordSwitch) && Objects.equals(streamMode, that.streamMode) && Objects.equals(prerecord, that.prerecord) && Objects.equals(manualRecord, that.manualRecord) && Objects.equals(netBreakRecord, that.netBreakRecord) && Objects.equals(copyCh, that.copyCh);
        }

        @Override
        public int hashCode() {
            return Objects.hash(status, reason, recordSwitch, streamMode, prerecord, manualRecord, netBreakRecord, copyCh);
        }
    }
}

package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a record search: the channels (one inner list of RecordSearchResponse each), the
 * stream, the record types as a bit mask of RecordSearchResponse.Record's record_type values, and
 * the span as the same date and time strings the records carry. A null field leaves its key out
 * of the request, and the device then does not filter on it.
 */
public class RecordSearchRequest {
    @SerializedName(value = "channel")
    private List<String> channel;

    @SerializedName(value = "stream_mode")
    private String streamMode;

    @SerializedName(value = "record_type")
    private Integer recordType;

    @SerializedName(value = "start_date")
    private String startDate;

    @SerializedName(value = "start_time")
    private String startTime;

    @SerializedName(value = "end_date")
    private String endDate;

    @SerializedName(value = "end_time")
    private String endTime;

    public List<String> getChannel() {
        return channel;
    }

    public void setChannel(List<String> channel) {
        this.channel = channel;
    }

    public String getStreamMode() {
        return streamMode;
    }

    public void setStreamMode(String streamMode) {
        this.streamMode = streamMode;
    }

    public Integer getRecordType() {
        return recordType;
    }

    public void setRecordType(Integer recordType) {
        this.recordType = recordType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}

package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a month search: the channels and the month. MonthSearchResponse answers with one
 * entry per day of that month.
 */
public class MonthSearchRequest {
    @SerializedName("channel")
    private List<String> channel;
    @SerializedName("year")
    private Integer year;
    @SerializedName("month")
    private Integer month;

    public List<String> getChannel() {
        return channel;
    }

    public void setChannel(List<String> channel) {
        this.channel = channel;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }
}

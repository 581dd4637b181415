/*
 * Plain Gson holder for the date/time page. Every value, including the date and the time
 * themselves, stays a string in whatever form the device sends. The setters let a caller edit a
 * fetched copy and send it back under the same JSON keys. Being Serializable, an instance can be
 * handed whole between components, for example as an Intent or Bundle extra.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.datetime;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The device's date and time with their display formats and time zone, as DateTime/Get answers
 * them and DateTime/Set takes them back.
 */
public class DateTimeGetResponseBean implements Serializable {

    /**
     * Kept as the raw string. Its layout is what dateFormat describes, and it is not parsed here.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("time")
    private String time;
    @SerializedName("date_format")
    private String dateFormat;
    @SerializedName("time_format")
    private String timeFormat;
    /**
     * The allowed values come from the time_zone item of DateTimeRangeResponseBean; nothing here
     * checks them.
     */
    @SerializedName("time_zone")
    private String timeZone;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}

/*
 * Carries the auto-reboot settings that Gson decodes from JSON, with each member mapped to a field
 * through its serialized name. Every field is a boxed or String type, so any member missing from
 * the payload stays null. A caller that reads getAutoReboot or getDay must check for null before
 * unboxing. equals and hashCode cover the same six fields, so the bean can be compared against an
 * edited copy or used as a hash key.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class AutoRebootResponseBean implements Serializable {

    private static final long serialVersionUID = -7590548868902824275L;
    @SerializedName("auto_reboot")
    private Boolean autoReboot;
    @SerializedName("period_mode")
    private String periodMode;
    @SerializedName("week")
    private String week;
    /**
     * Integer rather than int, so an absent "day" stays null and can be told apart from 0.
     */
    @SerializedName("day")
    private Integer day;
    @SerializedName("time")
    private String time;
    @SerializedName("secondary_authentication")
    private String secondaryAuthentication;

    public Boolean getAutoReboot() {
        return autoReboot;
    }

    public void setAutoReboot(Boolean autoReboot) {
        this.autoReboot = autoReboot;
    }

    public String getPeriodMode() {
        return periodMode;
    }

    public void setPeriodMode(String periodMode) {
        this.periodMode = periodMode;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSecondaryAuthentication() {
        return secondaryAuthentication;
    }

    public void setSecondaryAuthentication(String secondaryAuthentication) {
        this.secondaryAuthentication = secondaryAuthentication;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so a subclass instance can compare equal to this one when its six
        // fields match.
        if (!(o instanceof AutoRebootResponseBean)) return false;
        AutoRebootResponseBean that = (AutoRebootResponseBean) o;
        return Objects.equals(autoReboot, that.autoReboot) && Objects.equals(periodMode, that.periodMode) && Objects.equals(week, that.week) && Objects.equals(day, that.day) && Objects.equals(time, that.time) && Objects.equals(secondaryAuthentication, that.secondaryAuthentication);
    }

    @Override
    public int hashCode() {
        return Objects.hash(autoReboot, periodMode, week, day, time, secondaryAuthentication);
    }
}

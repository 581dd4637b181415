/*
 * Holds the DST settings that Gson decodes from JSON. These are an enable flag, an integer offset,
 * a mode string, paired start and end values for month, week, weekday, date and hour, and a
 * cross-year flag. All fields are boxed or String, so members missing from the payload stay null.
 * equals, hashCode and toString each cover the same fourteen fields in the same order. This keeps
 * comparison consistent with hashing and makes logged output show every field.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.datetime;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class DstGetResponseBean implements Serializable {

    @SerializedName("dst_enable")
    private Boolean dstEnable;
    /**
     * Integer so that a missing "time_offset" stays null instead of reading as 0.
     */
    @SerializedName("time_offset")
    private Integer timeOffset;
    @SerializedName("dst_mode")
    private String dstMode;
    /**
     * These start and end values are kept as the strings received. No parsing or range check
     * happens in this class, so callers must handle null or non-numeric text themselves.
     */
    @SerializedName("start_month")
    private String startMonth;
    @SerializedName("end_month")
    private String endMonth;
    @SerializedName("start_week")
    private String startWeek;
    @SerializedName("end_week")
    private String endWeek;
    @SerializedName("start_weekday")
    private String startWeekday;
    @SerializedName("end_weekday")
    private String endWeekday;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("start_hour")
    private String startHour;
    @SerializedName("end_hour")
    private String endHour;
    @SerializedName("support_crossyear")
    private Boolean supportCrossYear;

    /**
     * Returns the boxed flag, which is null when "dst_enable" was absent. Using it directly in a
     * condition unboxes it and throws NullPointerException in that case. java.beans introspection
     * treats the is prefix as a getter only for primitive boolean, so it will not see this method
     * as one.
     */
    public Boolean isDstEnable() {
        return dstEnable;
    }

    public void setDstEnable(Boolean dstEnable) {
        this.dstEnable = dstEnable;
    }

    public Integer getTimeOffset() {
        return timeOffset;
    }

    public void setTimeOffset(Integer timeOffset) {
        this.timeOffset = timeOffset;
    }

    public String getDstMode() {
        return dstMode;
    }

    public void setDstMode(String dstMode) {
        this.dstMode = dstMode;
    }

    public String getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(String startMonth) {
        this.startMonth = startMonth;
    }

    public String getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(String endMonth) {
        this.endMonth = endMonth;
    }

    public String getStartWeek() {
        return startWeek;
    }

    public void setStartWeek(String startWeek) {
        this.startWeek = startWeek;
    }

    public String getEndWeek() {
        return endWeek;
    }

    public void setEndWeek(String endWeek) {
        this.endWeek = endWeek;
    }

    public String getStartWeekday() {
        return startWeekday;
    }

    public void setStartWeekday(String startWeekday) {
        this.startWeekday = startWeekday;
    }

    public String getEndWeekday() {
        return endWeekday;
    }

    public void setEndWeekday(String endWeekday) {
        this.endWeekday = endWeekday;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartHour() {
        return startHour;
    }

    public void setStartHour(String startHour) {
        this.startHour = startHour;
    }

    public String getEndHour() {
        return endHour;
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
    }

    /**
     * Same null rule as isDstEnable: the result is null when "support_crossyear" is missing.
     */
    public Boolean isSupportCrossYear() {
        return supportCrossYear;
    }

    public void setSupportCrossYear(Boolean supportCrossYear) {
        this.supportCrossYear = supportCrossYear;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass, unlike instanceof, rejects subclasses, so only exact
        // DstGetResponseBean instances can be equal.
        if (o == null || getClass() != o.getClass()) return false;
        DstGetResponseBean that = (DstGetResponseBean) o;
        return Objects.equals(dstEnable, that.dstEnable) && Objects.equals(timeOffset, that.timeOffset) && Objects.equals(dstMode, that.dstMode) && Objects.equals(startMonth, that.startMonth) && Objects.equals(endMonth, that.endMonth) && Objects.equals(startWeek, that.startWeek) && Objects.equals(endWeek, that.endWeek) && Objects.equals(startWeekday, that.startWeekday) && Objects.equals(endWeekday, that.endWeekday) && Objects.equals(startDate, that.startDate) && Objects.equals(endDate, that.endDate) && Objects.equals(startHour, that.startHour) && Objects.equals(endHour, that.endHour) && Objects.equals(supportCrossYear, that.supportCrossYear);
    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen fields that equals compares. Beans with every field unset all
        // get one fixed hash.
        return Objects.hash(dstEnable, timeOffset, dstMode, startMonth, endMonth, startWeek, endWeek, startWeekday, endWeekday, startDate, endDate, startHour, endHour, supportCrossYear);
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and boxed fields are not. A null String
        // therefore prints as 'null', while a null Boolean or Integer prints as null.
        return "DstGetResponseBean{" +
                "dstEnable=" + dstEnable +
                ", timeOffset=" + timeOffset +
                ", dstMode='" + dstMode + '\'' +
                ", startMonth='" + startMonth + '\'' +
                ", endMonth='" + endMonth + '\'' +
                ", startWeek='" + startWeek + '\'' +
                ", endWeek='" + endWeek + '\'' +
                ", startWeekday='" + startWeekday + '\'' +
                ", endWeekday='" + endWeekday + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", startHour='" + startHour + '\'' +
                ", endHour='" + endHour + '\'' +
                ", supportCrossYear=" + supportCrossYear +
                '}';
    }
}

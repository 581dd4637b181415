/*
 * Holds a per-channel floodlight and audio-alarm settings payload for Gson: on/off switches, a
 * mode, a strobe frequency, current values, two range objects and an operation type string. Both
 * range fields share the Floodlight2AudioAlarmValueRangeBean type. Every field is a reference
 * type, so anything not set and not present in the JSON stays null.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

public class Floodlight2AudioAlarmRequestBean {

    /**
     * The field is typed as a String, so a numeric JSON channel is read as its text form and
     * written back as a quoted string.
     */
    @SerializedName("channel")
    private String channel;
    @SerializedName("floodlight_switch")
    private Boolean floodLightSwitch;// 闪光灯
    @SerializedName("floodlight_mode")
    private Integer floodLightMode;// 爆闪
    @SerializedName("floodlight_strobe_frequency")
    private Integer floodLightStrobeFrequency;// 爆闪 频率值
    /**
     * This key is spelled audioAlarm_switch, mixing camel case with an underscore unlike the
     * floodlight_ keys, and it only matches the JSON if the annotation keeps that exact spelling.
     */
    @SerializedName("audioAlarm_switch")
    private Boolean audioAlarmSwitch;// 声音报警
    @SerializedName("audioAlarm_value")
    private Integer audioAlarmValue;// 声音报警值
    @SerializedName("audioAlarm_value_range")
    private Floodlight2AudioAlarmValueRangeBean audioAlarmValueRange;// 声音报警信息
    /**
     * This is a free-form string; nothing in this class restricts its values.
     */
    @SerializedName("operation_type")
    private String operationType;
    @SerializedName("floodlight_value")
    private Integer floodLightValue;// 闪光灯值
    @SerializedName("floodlight_value_range")
    private Floodlight2AudioAlarmValueRangeBean floodlightAlarmValueRange;// 闪光灯值范围

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Although its name starts with is, it returns a boxed Boolean that may be null, and unboxing
     * it to a boolean then throws a NullPointerException.
     */
    public Boolean isFloodLightSwitch() {
        return floodLightSwitch;
    }

    public void setFloodLightSwitch(Boolean floodLightSwitch) {
        this.floodLightSwitch = floodLightSwitch;
    }

    public Integer getFloodLightMode() {
        return floodLightMode;
    }

    public void setFloodLightMode(Integer floodLightMode) {
        this.floodLightMode = floodLightMode;
    }

    public Integer getFloodLightStrobeFrequency() {
        return floodLightStrobeFrequency;
    }

    public void setFloodLightStrobeFrequency(Integer floodLightStrobeFrequency) {
        this.floodLightStrobeFrequency = floodLightStrobeFrequency;
    }

    public Boolean isAudioAlarmSwitch() {
        return audioAlarmSwitch;
    }

    public void setAudioAlarmSwitch(Boolean audioAlarmSwitch) {
        this.audioAlarmSwitch = audioAlarmSwitch;
    }

    public Integer getAudioAlarmValue() {
        return audioAlarmValue;
    }

    public void setAudioAlarmValue(Integer audioAlarmValue) {
        this.audioAlarmValue = audioAlarmValue;
    }

    /**
     * Returns the shared range object, not a copy, so edits a caller makes to it change this bean.
     */
    public Floodlight2AudioAlarmValueRangeBean getAudioAlarmValueRange() {
        return audioAlarmValueRange;
    }

    public void setAudioAlarmValueRange(Floodlight2AudioAlarmValueRangeBean audioAlarmValueRange) {
        this.audioAlarmValueRange = audioAlarmValueRange;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public Integer getFloodLightValue() {
        return floodLightValue;
    }

    public void setFloodLightValue(Integer floodLightValue) {
        this.floodLightValue = floodLightValue;
    }

    public Floodlight2AudioAlarmValueRangeBean getFloodlightAlarmValueRange() {
        return floodlightAlarmValueRange;
    }

    public void setFloodlightAlarmValueRange(Floodlight2AudioAlarmValueRangeBean floodlightAlarmValueRange) {
        this.floodlightAlarmValueRange = floodlightAlarmValueRange;
    }

    /**
     * Prints channel through operationType in declaration order and quotes the two String fields;
     * floodLightValue and floodlightAlarmValueRange, declared after operationType, are not part of
     * the output.
     */
    @Override
    public String toString() {
        return "Floodlight2AudioAlarmRequestBean{" +
                "channel='" + channel + '\'' +
                ", floodLightSwitch=" + floodLightSwitch +
                ", floodLightMode=" + floodLightMode +
                ", floodLightStrobeFrequency=" + floodLightStrobeFrequency +
                ", audioAlarmSwitch=" + audioAlarmSwitch +
                ", audioAlarmValue=" + audioAlarmValue +
                ", audioAlarmValueRange=" + audioAlarmValueRange +
                ", operationType='" + operationType + '\'' +
                '}';
    }
}

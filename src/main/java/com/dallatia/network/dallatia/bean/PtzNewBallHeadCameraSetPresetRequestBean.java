/*
 * Carries a request with channel, cmd, speed, zoom and focus fields like PtzControlRequestBean,
 * plus a preset number, name and time. Unlike that class, it has no state field.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

public class PtzNewBallHeadCameraSetPresetRequestBean {

    /**
     * All fields are boxed, so only the ones a caller sets hold values. Gson's default output
     * omits the null ones.
     */
    @SerializedName("channel")
    private String channel;
    @SerializedName("cmd")
    private String cmd;
    @SerializedName("speed")
    private Integer speed;
    @SerializedName("zoom_step")
    private Integer zoomStep;
    @SerializedName("zoom_slider")
    private Integer zoomSlider;
    @SerializedName("focus_step")
    private Integer focusStep;
    @SerializedName("focus_slider")
    private Integer focusSlider;
    /**
     * The preset is addressed by preset_point_no here, while
     * PtzOldBallHeadCameraSetPresetRequestBean uses preset_point_index. The two keys are not
     * interchangeable.
     */
    @SerializedName("preset_point_no")
    private Integer presetPointNo;
    /**
     * preset_point_name and preset_point_time go out as given, with no length or range checks.
     */
    @SerializedName("preset_point_name")
    private String presetPointName;
    @SerializedName("preset_point_time")
    private Integer presetPointTime;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public Integer getSpeed() {
        return speed;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public Integer getZoomStep() {
        return zoomStep;
    }

    public void setZoomStep(Integer zoomStep) {
        this.zoomStep = zoomStep;
    }

    public Integer getZoomSlider() {
        return zoomSlider;
    }

    public void setZoomSlider(Integer zoomSlider) {
        this.zoomSlider = zoomSlider;
    }

    public Integer getFocusStep() {
        return focusStep;
    }

    public void setFocusStep(Integer focusStep) {
        this.focusStep = focusStep;
    }

    public Integer getFocusSlider() {
        return focusSlider;
    }

    public void setFocusSlider(Integer focusSlider) {
        this.focusSlider = focusSlider;
    }

    public Integer getPresetPointNo() {
        return presetPointNo;
    }

    public void setPresetPointNo(Integer presetPointNo) {
        this.presetPointNo = presetPointNo;
    }

    public String getPresetPointName() {
        return presetPointName;
    }

    public void setPresetPointName(String presetPointName) {
        this.presetPointName = presetPointName;
    }

    public Integer getPresetPointTime() {
        return presetPointTime;
    }

    public void setPresetPointTime(Integer presetPointTime) {
        this.presetPointTime = presetPointTime;
    }
}

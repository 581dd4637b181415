/*
 * Carries a request with the same channel, cmd, state, speed, zoom and focus fields as
 * PtzControlRequestBean, plus a preset index and a preset time.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

public class PtzOldBallHeadCameraSetPresetRequestBean {
    @SerializedName("channel")
    private String channel;
    @SerializedName("cmd")
    private String cmd;
    @SerializedName("state")
    private String state;
    @SerializedName("speed")
    private Integer speed;   //速度
    @SerializedName("zoom_step")
    private Integer zoomStep;
    @SerializedName("zoom_slider")
    private Integer zoomSlider;
    @SerializedName("focus_step")
    private Integer focusStep;
    @SerializedName("focus_slider")
    private Integer focusSlider;
    /**
     * The preset is sent under preset_point_index, whereas
     * PtzNewBallHeadCameraSetPresetRequestBean uses preset_point_no. A value put in the wrong bean
     * goes out under the other key.
     */
    @SerializedName("preset_point_index")
    private Integer presetPointIndex;//预置点值
    /**
     * preset_point_time is a boxed Integer, left null unless set and sent exactly as given.
     */
    @SerializedName("preset_point_time")
    private Integer presetPointTime;

    /**
     * The accessors neither check nor convert. An unset field stays null and, with Gson's default
     * settings, is left out of the JSON.
     */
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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

    public Integer getPresetPointIndex() {
        return presetPointIndex;
    }

    public void setPresetPointIndex(Integer presetPointIndex) {
        this.presetPointIndex = presetPointIndex;
    }

    public Integer getPresetPointTime() {
        return presetPointTime;
    }

    public void setPresetPointTime(Integer presetPointTime) {
        this.presetPointTime = presetPointTime;
    }
}

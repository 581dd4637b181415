/*
 * Carries the fields of a control request that Gson turns into JSON, with channel, cmd and state
 * as text and speed, zoom and focus values as numbers.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

public class PtzControlRequestBean {

    /**
     * Every field is a reference type, so any field left unset stays null. With its default
     * settings Gson leaves null fields out of the output, so a request carries only the values a
     * caller set.
     */
    @SerializedName("channel")
    private String channel;
    @SerializedName("cmd")
    private String cmd;
    @SerializedName("state")
    private String state;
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
     * The getters and setters do no range checks, so speed, step and slider values go out exactly
     * as given.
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
}

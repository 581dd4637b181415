/*
 * Reads a reply carrying a channel and two slider values.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

public class PtzDFGetParameterResponseBean {
    @SerializedName("channel")
    private String channel;
    /**
     * The JSON key here is slider, not zoom_slider as in the request beans. A reply that carries
     * zoom_slider would leave this field null.
     */
    @SerializedName("slider")
    private Integer zoomSlider;
    @SerializedName("focus_slider")
    private Integer focusSlider;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Integer getZoomSlider() {
        return zoomSlider;
    }

    public void setZoomSlider(Integer zoomSlider) {
        this.zoomSlider = zoomSlider;
    }

    public Integer getFocusSlider() {
        return focusSlider;
    }

    public void setFocusSlider(Integer focusSlider) {
        this.focusSlider = focusSlider;
    }

    /**
     * Prints Java field names, so the output shows zoomSlider even though the JSON key was slider.
     */
    @Override
    public String toString() {
        return "PtzDFGetParameterResponseBean{" +
                "channel='" + channel + '\'' +
                ", zoomSlider=" + zoomSlider +
                ", focusSlider=" + focusSlider +
                '}';
    }
}

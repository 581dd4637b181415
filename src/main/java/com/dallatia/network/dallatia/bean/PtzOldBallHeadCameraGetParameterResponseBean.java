/*
 * Reads a reply with a channel, a cruise state and a preset_point integer list. Gson builds the
 * declared ArrayList type directly.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PtzOldBallHeadCameraGetParameterResponseBean {
    @SerializedName("channel")
    private String channel;
    @SerializedName("cruise_state")
    private Boolean cruiseState;
    /**
     * The Java name presetList differs from the key preset_point; only the annotation decides the
     * match.
     */
    @SerializedName("preset_point")
    private ArrayList<Integer> presetList;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public ArrayList<Integer> getPresetList() {
        return presetList;
    }

    public void setPresetList(ArrayList<Integer> presetList) {
        this.presetList = presetList;
    }

    /**
     * Returns a boxed Boolean, so it is null when cruise_state was absent, and unboxing it then
     * throws NullPointerException.
     */
    public Boolean isCruiseState() {
        return cruiseState;
    }

    public void setCruiseState(Boolean cruiseState) {
        this.cruiseState = cruiseState;
    }
}

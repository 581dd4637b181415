package com.dallatia.network.dallatia.bean;

import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseRange;
import com.google.gson.annotations.SerializedName;

/**
 * PTZ limits of a channel's ball-head camera: the move speed and the preset point numbers.
 */
public class PtzBallHeadCameraRangeResponseBean {
    @SerializedName("channel")
    private String channel;
    @SerializedName("speed")
    private NetWorkBaseRange.ItemValue speed;
    @SerializedName("preset_point")
    private NetWorkBaseRange.ItemValue presetPoint;

    public String getChannel() {
        return channel;
    }

    public NetWorkBaseRange.ItemValue getSpeed() {
        return speed;
    }

    public NetWorkBaseRange.ItemValue getPresetPoint() {
        return presetPoint;
    }
}

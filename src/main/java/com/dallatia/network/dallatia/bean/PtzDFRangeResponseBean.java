package com.dallatia.network.dallatia.bean;

import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseRange;
import com.google.gson.annotations.SerializedName;

/**
 * PTZ limits of a channel's motorised lens: the zoom ("slider") and focus slider ranges, under the
 * keys that PtzDFGetParameterResponseBean reads the values from.
 */
public class PtzDFRangeResponseBean {
    @SerializedName("channel")
    private String channel;
    @SerializedName("slider")
    private NetWorkBaseRange.ItemValue zoomSlider;
    @SerializedName("focus_slider")
    private NetWorkBaseRange.ItemValue focusSlider;

    public String getChannel() {
        return channel;
    }

    public NetWorkBaseRange.ItemValue getZoomSlider() {
        return zoomSlider;
    }

    public NetWorkBaseRange.ItemValue getFocusSlider() {
        return focusSlider;
    }
}

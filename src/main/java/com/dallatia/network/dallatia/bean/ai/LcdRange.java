package com.dallatia.network.dallatia.bean.ai;

import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseRange;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Limits of the LCD setup: for each channel, a range item (type, min, max, default_value, items)
 * per setting key, e.g. channel_info.CH1.sensitivity.
 */
public class LcdRange {
    @SerializedName("channel_max")
    private Integer channelMax;
    @SerializedName("channel_info")
    private Map<String, Map<String, NetWorkBaseRange.ItemValue>> channelInfo;

    public Integer getChannelMax() {
        return channelMax;
    }

    public Map<String, Map<String, NetWorkBaseRange.ItemValue>> getChannelInfo() {
        return channelInfo;
    }
}

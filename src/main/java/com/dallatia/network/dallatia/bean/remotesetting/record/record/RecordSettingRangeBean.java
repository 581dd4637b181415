package com.dallatia.network.dallatia.bean.remotesetting.record.record;

import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseRange.ItemValue;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Range of a per-channel page: how many channels there are and, for each channel key, the
 * allowed value of each setting by its key in the page's channel_info. The stream and schedule
 * ranges have the same shape.
 */
public class RecordSettingRangeBean {

    @SerializedName("channel_max")
    private Integer channelMax;
    @SerializedName("channel_info")
    private Map<String, Map<String, ItemValue>> channelInfo;

    public Integer getChannelMax() {
        return channelMax;
    }

    public Map<String, Map<String, ItemValue>> getChannelInfo() {
        return channelInfo;
    }
}

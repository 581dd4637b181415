package com.dallatia.network.dallatia.bean.remotesetting.record.record;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list of channel keys: in a per-channel page's Get, the channels whose settings are asked for.
 */
public class RecordSettingRequestBean {

    @SerializedName("channel")
    private List<String> channel;

    public List<String> getChannel() {
        return channel;
    }

    public void setChannel(List<String> channel) {
        this.channel = channel;
    }
}

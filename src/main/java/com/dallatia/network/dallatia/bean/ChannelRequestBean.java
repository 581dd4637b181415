package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Request naming one channel ("CH1", ...), as the PTZ and floodlight replies name it back.
 */
public class ChannelRequestBean {
    @SerializedName("channel")
    private String channel;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}

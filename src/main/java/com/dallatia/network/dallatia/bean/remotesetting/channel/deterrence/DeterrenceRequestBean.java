package com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Asks for the deterrence settings of the channels named here ("CH1", ...).
 */
public class DeterrenceRequestBean {
    @SerializedName(value = "channel")
    private List<String> channel;

    public void setChannel(List<String> channel) {
        this.channel = channel;
    }
}

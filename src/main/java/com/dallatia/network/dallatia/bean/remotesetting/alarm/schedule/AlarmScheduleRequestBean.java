package com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Asks for the alarm schedules of the channels named here ("CH1", ...).
 */
public class AlarmScheduleRequestBean {
    @SerializedName(value = "channel")
    private List<String> channel;

    public void setChannel(List<String> channel) {
        this.channel = channel;
    }
}

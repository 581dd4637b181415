/*
 * Holds the conditions of a snapped-face search as Gson-mapped fields, and
 * SearchSnapedObjectRequest reuses them by extending it.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * SnapedFaces/Search conditions: the channels (Chn, none for all) and the time span the snaps
 * started in (StartTime to EndTime, seconds, both included).
 */
public class SearchSnapedFacesRequestBean {
    /**
     * Declared as Object, so it is written with whatever runtime type was set; Gson by default
     * reads a JSON number here back as a Double.
     */
    @SerializedName("MsgId")
    private Object msgId;
    @SerializedName("Engine")
    private Integer engine;
    /**
     * A null list is dropped from the JSON under Gson's default null handling, while an empty list
     * is still sent as [].
     */
    @SerializedName("Chn")
    private List<Integer> chn;
    /**
     * Both bounds count, so StartTime 100 with EndTime 100 still matches snaps that started in
     * second 100.
     */
    @SerializedName("StartTime")
    private Long startTime;
    @SerializedName("EndTime")
    private Long endTime;

    public Object getMsgId() {
        return msgId;
    }

    public void setMsgId(Object msgId) {
        this.msgId = msgId;
    }

    public Integer getEngine() {
        return engine;
    }

    public void setEngine(Integer engine) {
        this.engine = engine;
    }

    public List<Integer> getChn() {
        return chn;
    }

    public void setChn(List<Integer> chn) {
        this.chn = chn;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
}

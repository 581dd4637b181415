/*
 * Holds a query for captured objects by a list of UUIds, with an engine number and flags for the
 * object image and background. Unlike the sibling requests, MsgId is typed String here.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetByIdSnapedObjectRequest {
    @SerializedName("MsgId")
    private String msgId;
    @SerializedName("Engine")
    private Integer engine;
    @SerializedName("UUIds")
    private List<String> uuids;
    @SerializedName("WithObjectImage")
    private Integer withObjectImage;//是否携带图片信息
    @SerializedName("WithBackgroud")
    private Integer withBackgroud;//是否携带背景信息

    /**
     * The accessor pair is named getSgId and setSgId but reads and writes msgId. Gson works on
     * fields, so the JSON key stays "MsgId" whatever the accessors are called.
     */
    public String getSgId() {
        return msgId;
    }

    public void setSgId(String msgId) {
        this.msgId = msgId;
    }

    public Integer getEngine() {
        return engine;
    }

    public void setEngine(Integer engine) {
        this.engine = engine;
    }

    public List<String> getUUIds() {
        return uuids;
    }

    public void setUUIds(List<String> UUIds) {
        this.uuids = UUIds;
    }

    public Integer getWithObjectImage() {
        return withObjectImage;
    }

    public void setWithObjectImage(Integer withObjectImage) {
        this.withObjectImage = withObjectImage;
    }

    public Integer getWithBackgroud() {
        return withBackgroud;
    }

    public void setWithBackgroud(Integer withBackgroud) {
        this.withBackgroud = withBackgroud;
    }
}

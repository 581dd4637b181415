/*
 * Holds a by-position query for captured objects: engine number, start index, count, a brief-info
 * flag, and flags for the object image and background. MsgId is an Object here, while the by-id
 * object query types it as String.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

public class GetByIndexSnapedObjectRequest {
    /**
     * Because MsgId is an Object, it is written using its runtime type: a String goes out quoted
     * and a number goes out bare.
     */
    @SerializedName("MsgId")
    private Object msgId;
    @SerializedName("Engine")
    private Integer engine;
    @SerializedName("StartIndex")
    private Integer startIndex;//开始位置
    @SerializedName("Count")
    private Integer count;
    @SerializedName("SimpleInfo")
    private Integer simpleInfo;//是否携带简要信息
    /**
     * The object-image and background flags use the same keys as the by-id object query, so they
     * can be set the same way on either request.
     */
    @SerializedName("WithObjectImage")
    private Integer withObjectImage;//是否携带图片信息
    @SerializedName("WithBackgroud")
    private Integer withBackgroud;//是否携带背景信息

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

    public Integer getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getSimpleInfo() {
        return simpleInfo;
    }

    public void setSimpleInfo(Integer simpleInfo) {
        this.simpleInfo = simpleInfo;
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

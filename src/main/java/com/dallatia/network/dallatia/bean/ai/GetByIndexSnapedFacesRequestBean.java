/*
 * Holds a GetByIndexSnapedFaces query that asks for captured faces by position. It carries an
 * engine number, a MatchedFaces value, a start index, a count and integer flags for brief info,
 * face image, body image, background and feature data. All fields are boxed, so any left null is
 * omitted under Gson's default settings.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

/**
 * GetByIndexSnapedFaces命令查询参数封装对象
 *
 */

public class GetByIndexSnapedFacesRequestBean {
    @SerializedName("MsgId")
    private Object msgId;

    @SerializedName("Engine")
    private Integer engine;

    /**
     * MatchedFaces is an Integer sent as given. This class attaches no meaning to its values.
     */
    @SerializedName("MatchedFaces")
    private Integer matchedFaces;

    /**
     * StartIndex and Count are sent as two independent numbers. Nothing here bounds them or checks
     * them against each other.
     */
    @SerializedName("StartIndex")
    private Integer startIndex;//开始位置

    @SerializedName("Count")
    private Integer count;

    @SerializedName("SimpleInfo")
    private Integer simpleInfo;//是否携带简要信息

    @SerializedName("WithFaceImage")
    private Integer withFaceImage;//是否携带人脸图片信息

    @SerializedName("WithBodyImage")
    private Integer withBodyImage;//是否携带人体图片信息

    /**
     * Uses the same "WithBackgroud" key as the by-id face query, so both requests name the
     * background flag identically on the wire.
     */
    @SerializedName("WithBackgroud")
    private Integer withBackgroud;//是否携带背景图信息

    @SerializedName("WithFeature")
    private Integer withFeature;//是否携带特征信息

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

    public Integer getMatchedFaces() {
        return matchedFaces;
    }

    public void setMatchedFaces(Integer matchedFaces) {
        this.matchedFaces = matchedFaces;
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

    public Integer getWithFaceImage() {
        return withFaceImage;
    }

    public void setWithFaceImage(Integer withFaceImage) {
        this.withFaceImage = withFaceImage;
    }

    public Integer getWithBodyImage() {
        return withBodyImage;
    }

    public void setWithBodyImage(Integer withBodyImage) {
        this.withBodyImage = withBodyImage;
    }

    public Integer getWithBackgroud() {
        return withBackgroud;
    }

    public void setWithBackgroud(Integer withBackgroud) {
        this.withBackgroud = withBackgroud;
    }

    public Integer getWithFeature() {
        return withFeature;
    }

    public void setWithFeature(Integer withFeature) {
        this.withFeature = withFeature;
    }
}

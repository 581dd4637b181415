/*
 * Holds a GetByIdSnapedFaces query: an engine number, a list of UUId strings that selects captured
 * faces, and four integer flags. The flags ask for the face image, body image, background and
 * feature data. Each value reaches the JSON only under its @SerializedName key.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * GetByIdSnapedFaces命令查询参数封装对象
 *
 */

public class GetByIdSnapedFacesRequestBean {
    @SerializedName("MsgId")
    private Object msgId;

    @SerializedName("Engine")
    private Integer engine;

    /**
     * The key here is the plural "UUIds", while a single captured record carries its id under
     * "UUId". The strings are sent as a JSON array.
     */
    @SerializedName("UUIds")
    private List<String> uuids;

    @SerializedName("WithFaceImage")
    private Integer withFaceImage;//是否携带人脸图片信息

    @SerializedName("WithBodyImage")
    private Integer withBodyImage;//是否携带人体图片信息

    /**
     * Gson sends the key exactly as spelled, "WithBackgroud". Editing this string changes the wire
     * name, but renaming the Java field does not.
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

    public List<String> getUuids() {
        return uuids;
    }

    public void setUuids(List<String> uuids) {
        this.uuids = uuids;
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

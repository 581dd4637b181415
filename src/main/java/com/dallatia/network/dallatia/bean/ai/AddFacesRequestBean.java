/*
 * Carries an AddFaces request in the same shape as the AddCompareFaces request: MsgId, Count, a
 * FaceInfoBean list and two integer flags, each mapped to its JSON key by @SerializedName.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * AddFaces命令查询参数封装对象
 *
 */

public class AddFacesRequestBean {
    @SerializedName("MsgId")
    private Object msgId;

    /**
     * Count and the faceInfo list are set through separate setters. No code here keeps Count equal
     * to the list size, so a caller that changes one has to update the other itself.
     */
    @SerializedName("Count")
    private Integer count;

    @SerializedName("FaceInfo")
    private List<FaceInfoBean> faceInfo;

    @SerializedName("WithImage")
    private Integer withImage;//是否携带图片信息

    @SerializedName("WithFeature")
    private Integer withFeature;//是否携带特征信息

    public Object getMsgId() {
        return msgId;
    }

    public void setMsgId(Object msgId) {
        this.msgId = msgId;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<FaceInfoBean> getFaceInfo() {
        return faceInfo;
    }

    public void setFaceInfo(List<FaceInfoBean> faceInfo) {
        this.faceInfo = faceInfo;
    }

    public Integer getWithImage() {
        return withImage;
    }

    public void setWithImage(Integer withImage) {
        this.withImage = withImage;
    }

    public Integer getWithFeature() {
        return withFeature;
    }

    public void setWithFeature(Integer withFeature) {
        this.withFeature = withFeature;
    }

}

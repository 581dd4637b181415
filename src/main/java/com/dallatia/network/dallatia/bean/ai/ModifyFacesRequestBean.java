/*
 * Builds a JSON request that carries a batch of face entries to modify, plus a count and the
 * WithImage and WithFeature integers. Gson writes each FaceInfoBean through that class's own
 * fields. MsgId starts as null, and a default Gson leaves it out of the output.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModifyFacesRequestBean {
    /**
     * MsgId : null
     * Count : 1
     * FaceInfo : [{"FaceId":1639038976,"NewFaceGroup":7}]
     * WithImage : 0
     * WithFeature : 0
     */

    @SerializedName("MsgId")
    private Object         msgId;
    /**
     * count is stored separately from faceInfo, so setting the list does not update it; the
     * example pairs Count 1 with a one-entry FaceInfo, and callers keep the two in step.
     */
    @SerializedName("Count")
    private Integer      count;
    /**
     * The setter keeps the caller's list reference, so entries added to that list later are
     * included when the request is serialized.
     */
    @SerializedName("FaceInfo")
    private List<FaceInfoBean> faceInfo;
    @SerializedName("WithImage")
    private Integer      withImage;
    @SerializedName("WithFeature")
    private Integer      withFeature;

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

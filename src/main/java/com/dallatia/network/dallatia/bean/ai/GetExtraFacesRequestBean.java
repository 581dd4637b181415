/*
 * Holds the fields of one JSON request that Gson writes under the capitalised keys given in each
 * @SerializedName, filled through plain setters. Every field is boxed, so one left unset stays
 * null, and a default Gson omits null fields, which drops MsgId from the output entirely when it
 * is not set.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

public class GetExtraFacesRequestBean {
    /**
     * MsgId : null
     * FaceId : -1
     * WithImage : 1
     * WithFeature : 1
     */

    @SerializedName("MsgId")
    private Object msgId;
    /**
     * FaceId is stored exactly as given, including the example -1, since no setter here checks or
     * converts it.
     */
    @SerializedName("FaceId")
    private Long   faceId;
    @SerializedName("WithImage")
    private Integer   withImage;
    @SerializedName("WithFeature")
    private Integer   withFeature;

    public Object getMsgId() {
        return msgId;
    }

    public void setMsgId(Object msgId) {
        this.msgId = msgId;
    }

    public Long getFaceId() {
        return faceId;
    }

    public void setFaceId(Long faceId) {
        this.faceId = faceId;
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

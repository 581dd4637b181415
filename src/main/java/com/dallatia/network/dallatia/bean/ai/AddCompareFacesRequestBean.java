/*
 * Holds the parameters of an AddCompareFaces request as a Gson-mapped object. Callers fill the
 * fields through setters, and each @SerializedName fixes the JSON key used on the wire.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * AddCompareFaces命令查询参数封装对象
 *
 */

public class AddCompareFacesRequestBean {
    /**
     * MsgId is typed Object, so Gson writes the runtime value that was set, whether a string or a
     * number. When reading, Gson's default handling turns a JSON number into a Double.
     */
    @SerializedName("MsgId")
    private Object msgId;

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

    /**
     * Count is set apart from the faceInfo list, and nothing here keeps the two in agreement.
     */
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

/*
 * Holds a GetByIdAddedFaces query for Gson. It names faces through a list of numeric ids and a
 * list of MD5 strings, and integer flags choose what detail is asked for.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * GetByIdAddedFaces命令查询参数封装对象
 *
 */

public class GetByIdAddedFacesRequestBean {


    @SerializedName("MsgId")
    private Object msgId;
    /**
     * The field name is singular, but the key is "FacesId" and the type is a list, which Gson
     * writes as a JSON array.
     */
    @SerializedName("FacesId")
    private List<Long> faceId;//人脸唯一ID
    @SerializedName("FacesMD5")
    private List<String> facesmd5;//人脸MD5
    @SerializedName("SimpleInfo")
    private Integer simpleInfo;//是否携带简要信息
    @SerializedName("WithImage")
    private Integer withImage;//是否携带图片信息
    @SerializedName("WithFeature")
    private Integer withFeature;//是否携带特征信息
    /**
     * Like the other flags, this is an Integer rather than a boolean, so it is sent as a number.
     * If left null, it is omitted under Gson's default settings.
     */
    @SerializedName("NeedMD5")
    private Integer needmd5;

    public Object getMsgId() {
        return msgId;
    }

    public void setMsgId(Object msgId) {
        this.msgId = msgId;
    }


    public List<Long> getFaceId() {
        return faceId;
    }

    public void setFaceId(List<Long> faceId) {
        this.faceId = faceId;
    }

    public List<String> getFacesmd5() {
        return facesmd5;
    }

    public void setFacesmd5(List<String> facesmd5) {
        this.facesmd5 = facesmd5;
    }

    public Integer getSimpleInfo() {
        return simpleInfo;
    }

    public void setSimpleInfo(Integer simpleInfo) {
        this.simpleInfo = simpleInfo;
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

    public Integer getNeedmd5() {
        return needmd5;
    }

    public void setNeedmd5(Integer needmd5) {
        this.needmd5 = needmd5;
    }
}

/*
 * Holds a GetByIndexAddedFaces query that asks for added faces by position. StartIndex gives where
 * to begin and Count how many, while integer flags ask for MD5, brief info, image and feature
 * data.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

/**
 * GetByIndexAddedFaces命令查询参数封装对象
 *
 */

public class GetByIndexAddedFacesRequestBean {
    @SerializedName("MsgId")
    private Object msgId;
    /**
     * StartIndex and Count are boxed Integers with no bounds checks here. A negative or oversized
     * value is sent as given, and null leaves the key out under Gson's defaults.
     */
    @SerializedName("StartIndex")
    private Integer startIndex;//开始位置
    @SerializedName("Count")
    private Integer count;
    /**
     * NeedMD5 is separate from SimpleInfo, WithImage and WithFeature, so each flag can be set or
     * left null on its own.
     */
    @SerializedName("NeedMD5")
    private Integer needmd5;
    @SerializedName("SimpleInfo")
    private Integer simpleInfo;//是否携带简要信息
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

/*
 * Carries an AddExtraFaces request for Gson: a message id, a count and a list of ExtFaceInfoBean
 * entries.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * AddExtraFaces命令查询参数封装对象
 *
 */

public class AddExtraFacesRequestBean {
    @SerializedName("MsgId")
    private Object msgId;

    @SerializedName("Count")
    private Integer count;

    /**
     * The Java name ends in List, but the JSON key is "ExtFaceInfo". Gson uses the annotation, not
     * the field or accessor names, to name the key.
     */
    @SerializedName("ExtFaceInfo")
    private List<ExtFaceInfoBean> extFaceInfoList;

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

    public List<ExtFaceInfoBean> getExtFaceInfoList() {
        return extFaceInfoList;
    }

    public void setExtFaceInfoList(List<ExtFaceInfoBean> extFaceInfoList) {
        this.extFaceInfoList = extFaceInfoList;
    }
}

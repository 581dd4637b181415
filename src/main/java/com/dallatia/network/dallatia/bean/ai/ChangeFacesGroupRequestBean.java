/*
 * Carries a request that pairs a group value with a list of FaceInfoBean entries and their count,
 * serialized by Gson under "Group", "Count" and "FaceInfo".
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChangeFacesGroupRequestBean {
    @SerializedName("MsgId")
    private Object msgId;
    @SerializedName("Group")
    private Long group;
    @SerializedName("Count")
    private Integer count;
    /**
     * The field is named faceInfoBeanList but uses the key "FaceInfo", the same key the add
     * requests use for their FaceInfoBean lists.
     */
    @SerializedName("FaceInfo")
    private List<FaceInfoBean> faceInfoBeanList;

    public Object getMsgId() {
        return msgId;
    }

    public void setMsgId(Object msgId) {
        this.msgId = msgId;
    }

    public Long getGroup() {
        return group;
    }

    public void setGroup(Long group) {
        this.group = group;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<FaceInfoBean> getFaceInfoBeanList() {
        return faceInfoBeanList;
    }

    public void setFaceInfoBeanList(List<FaceInfoBean> faceInfoBeanList) {
        this.faceInfoBeanList = faceInfoBeanList;
    }
}

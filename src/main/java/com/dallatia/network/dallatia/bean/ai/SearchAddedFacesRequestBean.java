package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

/**
 * AddedFaces/Search conditions: the group the faces are in and a part of their name; an unset
 * condition is left out and matches every face.
 */
public class SearchAddedFacesRequestBean {
    @SerializedName("MsgId")
    private Object msgId;
    @SerializedName("GrpId")
    private Long grpId;
    @SerializedName("Name")
    private String name;

    public Object getMsgId() {
        return msgId;
    }

    public void setMsgId(Object msgId) {
        this.msgId = msgId;
    }

    public Long getGrpId() {
        return grpId;
    }

    public void setGrpId(Long grpId) {
        this.grpId = grpId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

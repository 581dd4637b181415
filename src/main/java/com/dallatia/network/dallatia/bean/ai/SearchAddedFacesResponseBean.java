package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of AddedFaces/Search: how many library faces match; GetByIndex then pages them.
 */
public class SearchAddedFacesResponseBean {
    @SerializedName("MsgId")
    private Object msgId;
    @SerializedName("Count")
    private Integer count;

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
}

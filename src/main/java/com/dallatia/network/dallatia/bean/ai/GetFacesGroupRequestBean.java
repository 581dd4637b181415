/*
 * Holds the fields of one JSON request that Gson serializes, each under the capitalised key given
 * by its @SerializedName. All values are boxed and set independently through setters, so any not
 * set stay null and, under a default Gson, are left out of the output, as MsgId is when unset.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

public class GetFacesGroupRequestBean {
    /**
     * MsgId : null
     * TypeFlags : 255
     * DefaultVal : 0
     * WithInternal : 0
     * SimpleInfo : 0
     */

    @SerializedName("MsgId")
    private Object           msgId;
    /**
     * TypeFlags is a single Integer; the example 255 has its low eight bits set, and nothing here
     * builds, masks or checks those bits, so callers supply the finished value.
     */
    @SerializedName("TypeFlags")
    private Integer        typeFlags;
    @SerializedName("DefaultVal")
    private Integer        defaultVal;
    @SerializedName("WithInternal")
    private Integer        withInternal;
    @SerializedName("SimpleInfo")
    private Integer        simpleInfo;

    public Object getMsgId() {
        return msgId;
    }

    public void setMsgId(Object msgId) {
        this.msgId = msgId;
    }

    public Integer getTypeFlags() {
        return typeFlags;
    }

    public void setTypeFlags(Integer typeFlags) {
        this.typeFlags = typeFlags;
    }

    public Integer getDefaultVal() {
        return defaultVal;
    }

    public void setDefaultVal(Integer defaultVal) {
        this.defaultVal = defaultVal;
    }

    public Integer getWithInternal() {
        return withInternal;
    }

    public void setWithInternal(Integer withInternal) {
        this.withInternal = withInternal;
    }

    public Integer getSimpleInfo() {
        return simpleInfo;
    }

    public void setSimpleInfo(Integer simpleInfo) {
        this.simpleInfo = simpleInfo;
    }
}

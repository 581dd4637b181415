package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request of FDGroup/Add: the groups to add (their Id is given by the device). PolicyConfigs and
 * AlarmOut are kept as the JSON gives them.
 */
public class AddFacesGroupRequestBean {
    @SerializedName("MsgId")
    private Object msgId;
    @SerializedName("Group")
    private List<GroupBean<Object, Object>> group;

    public Object getMsgId() {
        return msgId;
    }

    public void setMsgId(Object msgId) {
        this.msgId = msgId;
    }

    public List<GroupBean<Object, Object>> getGroup() {
        return group;
    }

    public void setGroup(List<GroupBean<Object, Object>> group) {
        this.group = group;
    }
}

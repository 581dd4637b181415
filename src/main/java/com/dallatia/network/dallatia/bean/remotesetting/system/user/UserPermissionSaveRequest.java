package com.dallatia.network.dallatia.bean.remotesetting.system.user;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * User/Set request that saves permissions: type is UserFunction.SaveType.SAVE_PERMISSION, and
 * user_info maps each user, keyed as in the permission map, to its new permission set.
 */
public class UserPermissionSaveRequest {

    @SerializedName("type")
    private String type;
    @SerializedName("user_info")
    private Map<String, UserPermission.UserInfo> userInfo;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Map<String, UserPermission.UserInfo> getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(Map<String, UserPermission.UserInfo> userInfo) {
        this.userInfo = userInfo;
    }
}

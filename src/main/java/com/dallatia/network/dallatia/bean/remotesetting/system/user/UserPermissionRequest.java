package com.dallatia.network.dallatia.bean.remotesetting.system.user;

import com.google.gson.annotations.SerializedName;

/**
 * User/Get request for the permission map: type is UserFunction.SaveType.GET_PERMISSION.
 */
public class UserPermissionRequest {

    @SerializedName("type")
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

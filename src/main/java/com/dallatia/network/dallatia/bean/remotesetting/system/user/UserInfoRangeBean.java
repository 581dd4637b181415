package com.dallatia.network.dallatia.bean.remotesetting.system.user;

import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseRange.ItemValue;
import com.google.gson.annotations.SerializedName;

/**
 * Length limits of a user's name and password, for the entries of UserInfoResponseBean.
 */
public class UserInfoRangeBean {

    @SerializedName("username")
    private ItemValue username;
    @SerializedName("password")
    private ItemValue password;

    public ItemValue getUsername() {
        return username;
    }

    public ItemValue getPassword() {
        return password;
    }
}

package com.dallatia.network.dallatia.bean;

import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseRange.ItemValue;
import com.google.gson.annotations.SerializedName;

/**
 * Allowed values of the smart-home page settings: the pages, the streams to show and the user
 * name's length.
 */
public class SmartHomeRangeBean {
    @SerializedName("SmartHomePage")
    private ItemValue SmartHomePage;

    @SerializedName("ScreenStream")
    private ItemValue ScreenStream;

    @SerializedName("UserName")
    private ItemValue UserName;

    public ItemValue getSmartHomePage() {
        return SmartHomePage;
    }

    public ItemValue getScreenStream() {
        return ScreenStream;
    }

    public ItemValue getUserName() {
        return UserName;
    }
}

package com.dallatia.network.dallatia.bean.remotesetting.channel.pir;

import com.google.gson.annotations.SerializedName;

/**
 * Asks the PIR endpoint for its channel page. PirFunction sends it fresh, so the default
 * page_type, the same as PirChannelConfig's, is what tells the device which page is meant.
 */
public class PirChannelConfigRequest {
    @SerializedName(value = "page_type")
    protected String pageType = "ChannelConfig";
}

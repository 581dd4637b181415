package com.dallatia.network.dallatia.bean.remotesetting.system.datetime;

import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseRange.ItemValue;
import com.google.gson.annotations.SerializedName;

/**
 * Allowed values of the NTP settings: the servers to pick from and the custom server's length.
 */
public class NtpRangeResponseBean {

    @SerializedName("server")
    private ItemValue server;
    @SerializedName("custom_server")
    private ItemValue customServer;

    public ItemValue getServer() {
        return server;
    }

    public ItemValue getCustomServer() {
        return customServer;
    }
}

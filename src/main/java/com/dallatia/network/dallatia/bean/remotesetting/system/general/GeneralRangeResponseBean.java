/*
 * Gson fills this from the general range reply. With getters only, it is read and never sent. Each
 * ItemValue bounds the setting stored under the same key in GeneralGetResponseBean.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.general;

import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseRange.ItemValue;
import com.google.gson.annotations.SerializedName;

/**
 * Allowed values of the general settings, one range item per key of GeneralGetResponseBean.
 */
public class GeneralRangeResponseBean {

    /**
     * Null when the reply omits the key, as for each field here.
     */
    @SerializedName("device_name")
    private ItemValue deviceName;
    @SerializedName("video_format")
    private ItemValue videoFormat;
    @SerializedName("language")
    private ItemValue language;
    @SerializedName("menu_timeouts")
    private ItemValue menuTimeouts;

    public ItemValue getDeviceName() {
        return deviceName;
    }

    public ItemValue getVideoFormat() {
        return videoFormat;
    }

    public ItemValue getLanguage() {
        return language;
    }

    public ItemValue getMenuTimeouts() {
        return menuTimeouts;
    }
}

/*
 * Reads the cloud range reply through Gson, one ItemValue per setting; it has getters only, so the
 * values come solely from the deserialized reply.
 */
package com.dallatia.network.dallatia.bean.remotesetting.device.cloud;

import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseRange.ItemValue;
import com.google.gson.annotations.SerializedName;

/**
 * Allowed values of the cloud storage settings, one range item per key of CloudResponseBean.
 */
public class CloudRangeBean {

    /**
     * Null when the device leaves the key out, so check it before reading the allowed values.
     */
    @SerializedName("cloud_type")
    private ItemValue cloudType;
    @SerializedName("cloud_over_write")
    private ItemValue cloudOverWrite;
    @SerializedName("video_type")
    private ItemValue videoType;

    public ItemValue getCloudType() {
        return cloudType;
    }

    public ItemValue getCloudOverWrite() {
        return cloudOverWrite;
    }

    public ItemValue getVideoType() {
        return videoType;
    }
}

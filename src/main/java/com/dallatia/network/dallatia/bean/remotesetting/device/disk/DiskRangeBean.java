/*
 * Reads the disk range reply through Gson as two ItemValue limits, with over_write matching
 * DiskResponseBean's overWrite setting; getters only.
 */
package com.dallatia.network.dallatia.bean.remotesetting.device.disk;

import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseRange.ItemValue;
import com.google.gson.annotations.SerializedName;

/**
 * Allowed overwrite settings and format types.
 */
public class DiskRangeBean {

    @SerializedName("over_write")
    private ItemValue overWrite;
    /**
     * Limits for the hdd_format_type key; null if the reply lacks it.
     */
    @SerializedName("hdd_format_type")
    private ItemValue hddFormatType;

    public ItemValue getOverWrite() {
        return overWrite;
    }

    public ItemValue getHddFormatType() {
        return hddFormatType;
    }
}

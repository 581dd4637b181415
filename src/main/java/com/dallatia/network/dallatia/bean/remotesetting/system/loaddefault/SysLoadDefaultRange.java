package com.dallatia.network.dallatia.bean.remotesetting.system.loaddefault;

import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseRange.ItemValue;
import com.google.gson.annotations.SerializedName;

/**
 * What a load default can restore: everything at once ("all"), or the parts listed in the items
 * of "parts".
 */
public class SysLoadDefaultRange {

    @SerializedName("all")
    private ItemValue all;
    @SerializedName("parts")
    private ItemValue parts;

    public ItemValue getAll() {
        return all;
    }

    public ItemValue getParts() {
        return parts;
    }
}

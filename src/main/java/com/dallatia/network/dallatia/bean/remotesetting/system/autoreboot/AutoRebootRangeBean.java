/*
 * Read-only holder filled by Gson from the auto-reboot range reply. It has getters but no setters,
 * so it is only read and never sent back.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot;

import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseRange.ItemValue;
import com.google.gson.annotations.SerializedName;

/**
 * Allowed values of the auto-reboot settings, one range item per key of AutoRebootResponseBean.
 */
public class AutoRebootRangeBean {

    /**
     * Null when the range reply omits period_mode. The same holds for every field here, so check
     * each one before use.
     */
    @SerializedName("period_mode")
    private ItemValue periodMode;
    @SerializedName("week")
    private ItemValue week;
    @SerializedName("day")
    private ItemValue day;
    @SerializedName("time")
    private ItemValue time;

    public ItemValue getPeriodMode() {
        return periodMode;
    }

    public ItemValue getWeek() {
        return week;
    }

    public ItemValue getDay() {
        return day;
    }

    public ItemValue getTime() {
        return time;
    }
}

/*
 * Read-only Gson holder for the DST range reply. It has a start item for month, week, weekday and
 * hour but no end items. A screen that edits end values must therefore reuse the matching start
 * range.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.datetime;

import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseRange.ItemValue;
import com.google.gson.annotations.SerializedName;

/**
 * Allowed values of the DST settings, one range item per key of DstGetResponseBean. The start
 * items also bound the matching end values.
 */
public class DstRangeResponseBean {

    /**
     * Null when its key is absent from the reply, like every field here, so check before reading
     * its values.
     */
    @SerializedName("dst_mode")
    private ItemValue dstMode;
    @SerializedName("time_offset")
    private ItemValue timeOffset;
    @SerializedName("start_month")
    private ItemValue startMonth;
    @SerializedName("start_week")
    private ItemValue startWeek;
    @SerializedName("start_weekday")
    private ItemValue startWeekday;
    @SerializedName("start_hour")
    private ItemValue startHour;

    public ItemValue getDstMode() {
        return dstMode;
    }

    public ItemValue getTimeOffset() {
        return timeOffset;
    }

    public ItemValue getStartMonth() {
        return startMonth;
    }

    public ItemValue getStartWeek() {
        return startWeek;
    }

    public ItemValue getStartWeekday() {
        return startWeekday;
    }

    public ItemValue getStartHour() {
        return startHour;
    }
}

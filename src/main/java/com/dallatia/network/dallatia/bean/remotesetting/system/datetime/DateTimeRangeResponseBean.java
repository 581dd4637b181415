/*
 * Gson fills this from the DateTime range reply. Only the two formats and the time zone have range
 * items, so the date and time values themselves are not bounded by this bean.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.datetime;

import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseRange.ItemValue;
import com.google.gson.annotations.SerializedName;

/**
 * Allowed values of the DateTime settings, one range item per key of DateTimeGetResponseBean.
 */
public class DateTimeRangeResponseBean {

    /**
     * Null when the reply leaves the key out, as with each field here.
     */
    @SerializedName("date_format")
    private ItemValue dateFormat;
    @SerializedName("time_format")
    private ItemValue timeFormat;
    @SerializedName("time_zone")
    private ItemValue timeZone;

    public ItemValue getDateFormat() {
        return dateFormat;
    }

    public ItemValue getTimeFormat() {
        return timeFormat;
    }

    public ItemValue getTimeZone() {
        return timeZone;
    }
}

package com.jaldano.wisetech.adapter;

import android.content.Context;

import com.jaldano.wisetech.activity.alarm_z801c.setting.adapter.SSAdapter;

/**
 * Time zone wheel adapter. str holds the zones in wheel order, in the "UTC+08:00" form, and is
 * read by index by the time setting screen.
 */
public class DateZoneAdapter extends SSAdapter {
    public static String[] str = {
            "UTC-12:00", "UTC-12:00", "UTC-11:00",
            "UTC-10:00", "UTC-09:30", "UTC-09:00",
            "UTC-08:00", "UTC-07:00", "UTC-06:00",
            "UTC-05:00", "UTC-04:00", "UTC-03:30",
            "UTC-03:00", "UTC-02:00", "UTC-01:00",
            "UTC-00:00", "UTC+01:00", "UTC+02:00",
            "UTC+03:00", "UTC+03:30", "UTC+04:00",
            "UTC+05:00", "UTC+05:30", "UTC+05:45",
            "UTC+06:00", "UTC+06:30", "UTC+07:00",
            "UTC+08:00", "UTC+08:30", "UTC+08:45",
            "UTC+09:00", "UTC+09:30", "UTC+10:00",
            "UTC+10:30", "UTC+11:00", "UTC+12:00",
            "UTC+12:45", "UTC+13:00", "UTC+14:00"
    };

    public DateZoneAdapter(Context context) {
        super(context, str);
    }
}

package com.jaldano.wisetech.utils;

import android.content.Context;

import com.jaldano.wisetech.R;

import java.util.Locale;

public class Utils {

    /** "20yy-MM-dd HH:mm" from the year's last two digits and the other fields. */
    public static String convertDeviceTime(int year, int month, int day, int hour, int minute) {
        return String.format(Locale.US, "20%02d-%02d-%02d %02d:%02d", year, month, day, hour, minute);
    }

    /** "20yy-MM-dd HH:mm:ss" from the year's last two digits and the other fields. */
    public static String convertDeviceTime(int year, int month, int day, int hour, int minute, int second) {
        return convertDeviceTime(year, month, day, hour, minute) + String.format(Locale.US, ":%02d", second);
    }

    /** "HH:mm-HH:mm", as the device reports a record plan. */
    public static String convertPlanTime(int fromHour, int fromMinute, int toHour, int toMinute) {
        return String.format(Locale.US, "%02d:%02d-%02d:%02d", fromHour, fromMinute, toHour, toMinute);
    }

    /** The name of a defence area group, e.g. "Zone 3". */
    public static String getDefenceAreaByGroup(Context context, int group) {
        return context.getString(R.string.defence_area_of_group, group);
    }

    /** True for a non-empty run of decimal digits. */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]+");
    }
}

package com.jaldano.wisetech.adapter;

import android.content.Context;

import com.jaldano.wisetech.activity.alarm_z801c.setting.adapter.SSAdapter;

/**
 * Numeric wheel adapter: item i shows minValue + i, up to maxValue, so a year wheel of 2010..2036
 * has 27 items and the year is the current item plus 2010.
 */
public class DateNumericAdapter extends SSAdapter {

    public DateNumericAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, "%d");
    }

    DateNumericAdapter(Context context, int minValue, int maxValue, String format) {
        super(context, labels(minValue, maxValue, format));
    }

    private static String[] labels(int minValue, int maxValue, String format) {
        String[] labels = new String[Math.max(0, maxValue - minValue + 1)];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.format(format, minValue + i);
        }
        return labels;
    }
}

package com.jaldano.wisetech.adapter;

import android.content.Context;

/**
 * Hour or minute wheel adapter: like DateNumericAdapter, with two digits ("00" to "59").
 */
public class DateTimeAdapter extends DateNumericAdapter {

    public DateTimeAdapter(Context context, int minValue, int maxValue) {
        super(context, minValue, maxValue, "%02d");
    }
}

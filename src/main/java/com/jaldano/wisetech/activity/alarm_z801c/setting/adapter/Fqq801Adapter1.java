package com.jaldano.wisetech.activity.alarm_z801c.setting.adapter;

import android.content.Context;

/**
 * Zone wheel of the 801 host's zone settings: zones 1 to 8.
 */
public class Fqq801Adapter1 extends SSAdapter {

    public Fqq801Adapter1(Context context) {
        super(context, new String[]{"1", "2", "3", "4", "5", "6", "7", "8"});
    }
}

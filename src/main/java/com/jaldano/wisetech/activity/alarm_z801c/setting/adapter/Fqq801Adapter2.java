package com.jaldano.wisetech.activity.alarm_z801c.setting.adapter;

import android.content.Context;

import com.jaldano.wisetech.R;

/**
 * Zone type wheel of the 801 host's zone settings.
 */
public class Fqq801Adapter2 extends SSAdapter {

    public Fqq801Adapter2(Context context) {
        super(context, context.getResources().getStringArray(R.array.array_fang_qu_lei_xing));
    }
}

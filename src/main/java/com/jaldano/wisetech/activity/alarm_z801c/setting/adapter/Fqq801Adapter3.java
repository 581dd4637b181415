package com.jaldano.wisetech.activity.alarm_z801c.setting.adapter;

import android.content.Context;

import com.jaldano.wisetech.R;

/**
 * Trigger type wheel of the 801 host's zone settings.
 */
public class Fqq801Adapter3 extends SSAdapter {

    public Fqq801Adapter3(Context context) {
        super(context, context.getResources().getStringArray(R.array.array_cu_fa_lei_xing));
    }
}

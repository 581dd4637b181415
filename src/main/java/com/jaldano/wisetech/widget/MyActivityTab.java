package com.jaldano.wisetech.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.jaldano.wisetech.R;

/**
 * The tab bar of the older main screen: the same bar with its three tabs.
 */
public class MyActivityTab extends WisetechActivityTab {

    public MyActivityTab(Context context) {
        super(context);
    }

    public MyActivityTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getTabTitles() {
        return R.array.widget_tabs_main;
    }
}

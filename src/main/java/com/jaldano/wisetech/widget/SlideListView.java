package com.jaldano.wisetech.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of shared devices. Its rows (SwipeMenuLayout, made by ShareDeviceListAdapter) slide
 * sideways on their own to show their buttons; the list scrolls vertically as any ListView.
 */
public class SlideListView extends ListView {

    public SlideListView(Context context) {
        super(context);
    }

    public SlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

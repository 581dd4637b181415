package com.jaldano.wisetech.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same empty view as MyEmptyView, under the name the screens give their second one.
 */
public class MyEmptyView2 extends MyEmptyView {

    public MyEmptyView2(Context context) {
        super(context);
    }

    public MyEmptyView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Builds a fixed header for pull to refresh: a frame holding one centred, full-width "pull to
 * refresh" text, with no state and nothing that changes as the pull goes on.
 */
package com.jaldano.wisetech.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jaldano.wisetech.R;

/**
 * The header the events list shows while it is pulled down to refresh.
 */
public class JingDongHeaderLayout extends FrameLayout {

    public JingDongHeaderLayout(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.widget_pull_to_refresh);
        // 12 dp as pixels, for example 36 px at density 3.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        text.setPadding(0, padding, 0, padding);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}

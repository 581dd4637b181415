/*
 * Builds a row of equal-width text tabs from a string array chosen by getTabTitles, which
 * subclasses override to change the titles. A tap only reports the tab's position to the listener.
 * The caller marks the shown tab by calling setCurIndexTag, which toggles the children's selected
 * state.
 */
package com.jaldano.wisetech.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldano.wisetech.R;
import com.jaldano.wisetech.inter.TabBeOnClickListener;

/**
 * The bottom tab bar of the main screen: one tab per title, a tap reports the tab's position, and
 * setCurIndexTag marks the tab the screen now shows.
 */
public class WisetechActivityTab extends LinearLayout {
    private TabBeOnClickListener tabBeOnClickListener;

    public WisetechActivityTab(Context context) {
        this(context, null);
    }

    public WisetechActivityTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Called from the constructor, so an override must not rely on subclass fields, which are
        // not yet set at that point.
        String[] titles = getResources().getStringArray(getTabTitles());
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(context);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            // A colour state list, so the text colour can follow the selected state that
            // setCurIndexTag sets.
            tab.setTextColor(getResources().getColorStateList(R.color.widget_tab_text));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabBeOnClickListener != null) {
                        tabBeOnClickListener.beClick(position, v);
                    }
                }
            });
            // Zero width with weight 1 shares the width equally, so three tabs each get a third.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setCurIndexTag(0);
    }

    /** The string array holding the tab titles. */
    protected int getTabTitles() {
        return R.array.widget_tabs_wisetech;
    }

    public void setTabBeOnClickListener(TabBeOnClickListener listener) {
        this.tabBeOnClickListener = listener;
    }

    public void setCurIndexTag(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // An index outside 0 to childCount minus 1 leaves no tab selected.
            getChildAt(i).setSelected(i == index);
        }
    }
}

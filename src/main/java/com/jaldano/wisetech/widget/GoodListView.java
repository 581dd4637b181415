/*
 * Wires a RefreshHeader into a ListView. Every touch goes to the header's tracker first, which
 * decides whether a pull has taken over. A finished pull reaches the registered listener through
 * the header's Target. Each refresh must be ended with onRefreshComplete, because the header
 * starts no new pull until then.
 */
package com.jaldano.wisetech.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldano.wisetech.R;
import com.jaldano.wisetech.widget.custom.RefreshHeader;

/**
 * A ListView that refreshes on a pull down from its top. Its refresh header is list position 0,
 * so the adapter's rows start at position 1; a "loading more" footer stays until removeFoot().
 * After onRefresh the header shows "refreshing" until onRefreshComplete().
 */
public class GoodListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final RefreshHeader header;
    private final TextView foot;
    private OnRefreshListener onRefreshListener;

    public GoodListView(Context context) {
        this(context, null);
    }

    public GoodListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new RefreshHeader(context, new RefreshHeader.Target() {
            @Override
            public boolean isAtTop() {
                // Counts as at the top only when the header row is first and the first child is
                // not scrolled above the list's top padding; an empty list also counts.
                return getFirstVisiblePosition() == 0
                        && (getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop());
            }

            @Override
            public void onRefresh() {
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            }
        });
        // Starts at zero height, and RefreshHeader resizes the header through these params, so
        // they must be set before any touch.
        header.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);
        foot = new TextView(context);
        foot.setGravity(Gravity.CENTER);
        foot.setText(R.string.widget_load_more);
        addFooterView(foot, null, false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void onRefreshComplete() {
        header.refreshComplete();
    }

    public void removeFoot() {
        removeFooterView(foot);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts once the tracker returns anything but the same event, that is a cancel or
        // null, which means a pull has taken the gesture.
        return header.track(ev) != ev || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MotionEvent own = header.track(ev);
        // A null means the pull consumed the event; otherwise the list gets the event itself, or
        // the cancel that stops its own scrolling when a pull begins.
        return own == null || super.onTouchEvent(own);
    }
}

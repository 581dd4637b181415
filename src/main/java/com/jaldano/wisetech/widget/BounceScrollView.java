/*
 * Passes every touch event to a PullTracker, which calls back through the Puller given here.
 * isAtTop tells the tracker when a pull may start, onPull shifts the first child down by the pull
 * distance, and onPullEnd animates the child back over 200 ms and, when told to refresh, calls the
 * listener.
 */
package com.jaldano.wisetech.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.jaldano.wisetech.widget.custom.PullTracker;

/**
 * A ScrollView whose content follows a pull down from the top and springs back on release; let
 * go far enough, the pull calls the refresh listener.
 */
public class BounceScrollView extends ScrollView {

    public interface OnRefreshListener {
        void onRefreshListener();
    }

    private final PullTracker tracker;
    private OnRefreshListener onRefreshListener;

    public BounceScrollView(Context context) {
        this(context, null);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tracker = new PullTracker(context, new PullTracker.Puller() {
            @Override
            public boolean isAtTop() {
                return getChildCount() > 0 && getScrollY() == 0;
            }

            @Override
            public void onPull(int distance, int threshold) {
                getChildAt(0).setTranslationY(distance);
            }

            @Override
            public void onPullEnd(boolean refresh) {
                View content = getChildAt(0);
                content.animate().translationY(0).setDuration(200).start();
                if (refresh && onRefreshListener != null) {
                    onRefreshListener.onRefreshListener();
                }
            }
        });
    }

    public void setOnrefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes the gesture from the children when the tracker returns a different event than the
        // one it got; otherwise ScrollView decides.
        return tracker.onTouchEvent(ev) != ev || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MotionEvent own = tracker.onTouchEvent(ev);
        // A null from the tracker counts as handled, and ScrollView never sees the event;
        // otherwise ScrollView gets the event the tracker returned.
        return own == null || super.onTouchEvent(own);
    }
}

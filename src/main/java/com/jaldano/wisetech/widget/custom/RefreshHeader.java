package com.jaldano.wisetech.widget.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldano.wisetech.R;

/**
 * The header a pull opens above a list: as tall as the pull and saying whether letting go
 * refreshes. A pull let go far enough starts a refresh: the header stays open saying
 * "refreshing", and no new pull starts, until refreshComplete(). Its layout params must be set
 * before the first touch.
 */
public class RefreshHeader extends TextView {

    /** The list the header belongs to. */
    public interface Target {
        boolean isAtTop();

        void onRefresh();
    }

    private final PullTracker tracker;
    private boolean refreshing;

    public RefreshHeader(Context context, final Target target) {
        super(context);
        setGravity(Gravity.CENTER);
        tracker = new PullTracker(context, new PullTracker.Puller() {
            @Override
            public boolean isAtTop() {
                return !refreshing && target.isAtTop();
            }

            @Override
            public void onPull(int distance, int threshold) {
                setText(distance >= threshold ? R.string.widget_release_to_refresh : R.string.widget_pull_to_refresh);
                setHeaderHeight(distance);
            }

            @Override
            public void onPullEnd(boolean refresh) {
                if (!refresh) {
                    setHeaderHeight(0);
                    return;
                }
                refreshing = true;
                setText(R.string.widget_refreshing);
                setHeaderHeight(tracker.getThreshold());
                target.onRefresh();
            }
        });
    }

    /** Follows the list's touches; see PullTracker.onTouchEvent for what comes back. */
    public MotionEvent track(MotionEvent ev) {
        return tracker.onTouchEvent(ev);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void refreshComplete() {
        refreshing = false;
        setHeaderHeight(0);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }
}

package com.jaldano.wisetech.widget.CircleRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;

import com.jaldano.wisetech.widget.custom.RefreshLayout;

/**
 * The pull-to-refresh layout with callbacks for both ends of a refresh: refreshing() when a pull
 * starts one, completeRefresh() when refreshComplete() ends it.
 */
public class CircleRefreshLayout extends RefreshLayout {

    public interface OnCircleRefreshListener {
        void completeRefresh();

        void refreshing();
    }

    private OnCircleRefreshListener circleListener;

    public CircleRefreshLayout(Context context) {
        super(context);
    }

    public CircleRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the place of a listener given to setRefreshListener. */
    public void setOnRefreshListener(final OnCircleRefreshListener listener) {
        circleListener = listener;
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.refreshing();
            }
        });
    }

    @Override
    public void refreshComplete() {
        boolean wasRefreshing = isRefreshing();
        super.refreshComplete();
        if (wasRefreshing && circleListener != null) {
            circleListener.completeRefresh();
        }
    }
}

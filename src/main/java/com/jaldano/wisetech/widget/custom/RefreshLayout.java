package com.jaldano.wisetech.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical layout around one content view that refreshes on a pull down: pulled down past the
 * threshold while the content is at its top, it shows "refreshing" in its header and calls the
 * listener, until refreshComplete() is called.
 */
public class RefreshLayout extends LinearLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final RefreshHeader header;
    private OnRefreshListener refreshListener;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new RefreshHeader(context, new RefreshHeader.Target() {
            @Override
            public boolean isAtTop() {
                View content = getChildCount() > 1 ? getChildAt(1) : null;
                return content == null || !content.canScrollVertically(-1);
            }

            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setHeadViewBg(int color) {
        header.setBackgroundColor(color);
    }

    protected boolean isRefreshing() {
        return header.isRefreshing();
    }

    public void refreshComplete() {
        header.refreshComplete();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return header.track(ev) != ev;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        header.track(ev);
        return true;
    }
}

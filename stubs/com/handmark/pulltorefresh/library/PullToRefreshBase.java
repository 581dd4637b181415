/*
 * Stand-in for the pull-to-refresh library's base view (com.handmark.pulltorefresh.library),
 * which no registry serves. A small working replacement: when its view is at the top, a pull
 * down opens the header row; released past the header's height it stays open and calls the
 * listener until onRefreshComplete(), else it closes.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private final T refreshableView;
    private final Header header;
    private final int touchSlop, defaultRefreshHeight;
    private OnRefreshListener<T> listener;
    private boolean friction = true, dragging, refreshing;
    private float startY;

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The header row: as tall as the pull, its content held at the bottom. */
    private static class Header extends FrameLayout {
        int pull;

        Header(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            setMeasuredDimension(getMeasuredWidth(), pull);
        }

        int contentHeight() {
            return getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
        }
    }

    protected PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultRefreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        header = new Header(context);
        refreshableView = createRefreshableView(context, header);
        addView(refreshableView,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Makes the view that scrolls and places the header row as its first row. */
    protected abstract T createRefreshableView(Context context, View header);

    /** True when the view shows its top, so a pull down means refresh. */
    protected abstract boolean isReadyForPull();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public void setHeaderLayout(View layout) {
        header.removeAllViews();
        header.addView(layout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** With friction a pull opens the header by half the finger's travel. */
    public void setHasPullUpFriction(boolean friction) {
        this.friction = friction;
    }

    public void onRefreshComplete() {
        refreshing = false;
        setPull(0);
    }

    private void setPull(int pull) {
        header.pull = pull;
        header.requestLayout();
    }

    private int refreshHeight() {
        return header.contentHeight() > 0 ? header.contentHeight() : defaultRefreshHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
                && event.getY() - startY > touchSlop && isReadyForPull()) {
            startY += touchSlop;
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return event.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setPull((int) (Math.max(0, event.getY() - startY) / (friction ? 2 : 1)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && header.pull >= refreshHeight()) {
                    refreshing = true;
                    setPull(refreshHeight());
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                } else {
                    setPull(0);
                }
                return true;
            default:
                return true;
        }
    }
}

package com.jaldano.wisetech.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A vertical wheel showing five rows of its adapter with the current item in the middle. Dragging
 * moves it row by row, a tap on another row moves that row to the middle, and scroll() moves it
 * by a number of items. A cyclic wheel wraps from the last item to the first; otherwise it stops
 * at either end.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private AbstractWheelAdapter viewAdapter;
    private int currentItem;
    private boolean cyclic;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    /** One reusable item view per visible row, handed back to the adapter. */
    private final View[] rowViews = new View[VISIBLE_ITEMS];
    private final Paint linePaint = new Paint();
    private final int minItemHeight;
    private final int touchSlop;
    private int itemHeight;
    private float downY, lastY, dragOffset;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        minItemHeight = Math.round(36 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(2);
    }

    /**
     * Keeps the current index, brought within the new adapter's items: a day wheel on day 31 that
     * gets a 30-day adapter shows day 30.
     */
    public void setViewAdapter(AbstractWheelAdapter adapter) {
        viewAdapter = adapter;
        Arrays.fill(rowViews, null);
        itemHeight = 0;
        currentItem = Math.max(0, Math.min(currentItem, getItemsCount() - 1));
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Out-of-range indexes wrap on a cyclic wheel and are held to the first or last item
     * otherwise. Listeners are not told: only moves the user (or scroll) makes are reported.
     */
    public void setCurrentItem(int index) {
        currentItem = index;
        moveBy(0);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * Moves by itemsToScroll items (negative moves back) and reports it as one scroll. The move
     * takes effect at once; time, the animation length asked for, is not waited for.
     */
    public void scroll(int itemsToScroll, int time) {
        notifyScrolling(true);
        moveBy(itemsToScroll);
        notifyScrolling(false);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void moveBy(int items) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int target = currentItem + items;
        currentItem = cyclic ? ((target % count) + count) % count : Math.max(0, Math.min(target, count - 1));
        invalidate();
    }

    private void notifyScrolling(boolean started) {
        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
            if (started) {
                listener.onScrollingStarted(this);
            } else {
                listener.onScrollingFinished(this);
            }
        }
    }

    private int getItemHeight() {
        if (itemHeight == 0 && getItemsCount() > 0) {
            View sample = viewAdapter.getItem(0, null, null);
            sample.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            itemHeight = Math.max(sample.getMeasuredHeight(), minItemHeight);
        }
        return itemHeight > 0 ? itemHeight : minItemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(minItemHeight * 3, widthMeasureSpec);
        int height = resolveSize(getItemHeight() * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int rowHeight = getItemHeight();
        float centerTop = (getHeight() - rowHeight) / 2f;
        for (int row = 0; row < VISIBLE_ITEMS && count > 0; row++) {
            int index = currentItem + row - VISIBLE_ITEMS / 2;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            View item = viewAdapter.getItem(index, rowViews[row], null);
            rowViews[row] = item;
            item.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
            item.layout(0, 0, getWidth(), item.getMeasuredHeight());
            canvas.save();
            canvas.translate(0, centerTop + (row - VISIBLE_ITEMS / 2) * rowHeight + dragOffset
                    + (rowHeight - item.getMeasuredHeight()) / 2f);
            item.draw(canvas);
            canvas.restore();
        }
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + rowHeight, getWidth(), centerTop + rowHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return false;
        }
        int rowHeight = getItemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) < touchSlop) {
                    return true;
                }
                if (!dragging) {
                    dragging = true;
                    notifyScrolling(true);
                }
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // A finger moving down brings the earlier items to the middle.
                while (dragOffset > rowHeight / 2f && (cyclic || currentItem > 0)) {
                    moveBy(-1);
                    dragOffset -= rowHeight;
                }
                while (dragOffset < -rowHeight / 2f && (cyclic || currentItem < getItemsCount() - 1)) {
                    moveBy(1);
                    dragOffset += rowHeight;
                }
                dragOffset = Math.max(-rowHeight / 2f, Math.min(dragOffset, rowHeight / 2f));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                if (dragging) {
                    dragging = false;
                    invalidate();
                    notifyScrolling(false);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    int rows = Math.round((event.getY() - getHeight() / 2f) / rowHeight);
                    if (rows != 0) {
                        scroll(rows, 0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}

/*
 * Holds one list row's content view between a left and a right menu that sit off screen on either
 * side, and slides all three by scrolling the layout sideways. A negative scroll reveals the left
 * menu and a positive one reveals the right. onInterceptTouchEvent records where each gesture
 * began and decides whether to take it. onTouchEvent then follows the drag and settles the row
 * when the finger lifts. setMenus builds the menu buttons, and each button reports its menu's
 * direction and its own index to one listener.
 */
package com.jaldano.wisetech.widget.recyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row with a content view and, beside it off screen, a left and a right menu. A sideways drag
 * slides the row; on release it settles open on the menu that is more than half shown, or closed.
 * A tap on an open row's content closes it; a tap on a closed row clicks the row.
 */
public class SwipeMenuLayout extends FrameLayout {

    /** Told which menu item was tapped. */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(SwipeMenuBridge bridge);
    }

    private final LinearLayout leftMenu;
    private final LinearLayout rightMenu;
    /**
     * Pixels a finger must move sideways before a drag starts, so a shaky tap or a vertical list
     * scroll does not slide the row.
     */
    private final int touchSlop;
    /**
     * A drag moves the row relative to downScrollX, the scroll at touch-down, so dragging an
     * already open row starts from its open position.
     */
    private float downX, downY;
    private int downScrollX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        leftMenu = new LinearLayout(context);
        rightMenu = new LinearLayout(context);
        addView(leftMenu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(rightMenu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setContentView(View content) {
        // Index 0 puts the content before both menus in child order, so it is drawn first;
        // onLayout tells the children apart by identity, not by index.
        addView(content, 0);
    }

    public void setMenus(SwipeMenu left, SwipeMenu right, OnMenuItemClickListener listener) {
        fillMenu(leftMenu, left, listener);
        fillMenu(rightMenu, right, listener);
    }

    private void fillMenu(LinearLayout menuView, SwipeMenu menu, final OnMenuItemClickListener listener) {
        // Clearing first lets setMenus run again on the same row and replace its buttons instead
        // of adding to them.
        menuView.removeAllViews();
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(getContext());
            button.setText(item.getText());
            button.setTextColor(item.getTextColor());
            button.setGravity(Gravity.CENTER);
            // A background of 0 means none was set, and the button keeps its default background.
            if (item.getBackground() != 0) {
                button.setBackgroundResource(item.getBackground());
            }
            // Built once per button, so every click reports this row, the menu's direction and the
            // item's index i.
            final SwipeMenuBridge bridge = new SwipeMenuBridge(this, menu.getDirection(), i);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMenuItemClick(bridge);
                    }
                }
            });
            menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
        }
    }

    public boolean isMenuOpen() {
        // Any non-zero scroll counts as open, including a row left part way through a drag.
        return getScrollX() != 0;
    }

    public void closeMenu() {
        scrollTo(0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == leftMenu) {
                // Each menu lies just outside the row's bounds. With a 1000 px row and a 200 px
                // right menu, that menu spans 1000 to 1200 and is fully shown when scrollX reaches
                // 200.
                child.layout(-child.getMeasuredWidth(), 0, 0, height);
            } else if (child == rightMenu) {
                child.layout(width, 0, width + child.getMeasuredWidth(), height);
            } else {
                child.layout(0, 0, width, height);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // Returning true hands the rest of the gesture to onTouchEvent. ev.getX() is not
            // scrolled, so open content occupies -scrollX to width - scrollX. With width 1000 and
            // scrollX 200, a touch at 500 is taken to close the row, while one at 900 falls on a
            // right menu button and reaches it.
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScrollX = getScrollX();
                dragging = false;
                // An open row keeps a touch on its content for itself, to close.
                return isMenuOpen() && ev.getX() >= -getScrollX() && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
            default:
                return false;
        }
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        // The move must pass the slop and be more sideways than vertical, and a row with no menu
        // items never drags. Once started, dragging stays true until the finger lifts, so later
        // moves are not tested again.
        if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)
                && leftMenu.getChildCount() + rightMenu.getChildCount() > 0) {
            dragging = true;
            if (getParent() != null) {
                // Stops the parent list from taking the gesture for a vertical scroll once the row
                // is sliding.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) {
                    // Follows the finger from the starting scroll, clamped to the menu widths.
                    // From closed, with a 150 px left menu, a drag 400 px to the right gives x =
                    // -400, which is held at -150.
                    int x = downScrollX - Math.round(ev.getX() - downX);
                    scrollTo(Math.max(-leftMenu.getWidth(), Math.min(x, rightMenu.getWidth())), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    int x = getScrollX();
                    // Settles on whichever menu is shown more than half. With a 200 px right menu,
                    // a release at scrollX 120 opens to 200, and a release at 80 closes to 0.
                    scrollTo(x > rightMenu.getWidth() / 2 ? rightMenu.getWidth()
                            : x < -leftMenu.getWidth() / 2 ? -leftMenu.getWidth() : 0, 0);
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (isMenuOpen()) {
                        closeMenu();
                    } else {
                        // A tap with no drag clicks the row only when it was closed; an open row
                        // is closed instead. A cancel without a drag changes nothing.
                        performClick();
                    }
                }
                dragging = false;
                break;
        }
        // Always true, so the row keeps receiving the gesture's later events.
        return true;
    }
}

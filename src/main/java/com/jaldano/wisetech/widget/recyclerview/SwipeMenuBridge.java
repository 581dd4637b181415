package com.jaldano.wisetech.widget.recyclerview;

/**
 * Handed to OnItemMenuClickListener: which menu (SwipeMenu.LEFT_DIRECTION or RIGHT_DIRECTION) and
 * which of its items (from 0) was tapped, and a way to close the row's menu.
 */
public class SwipeMenuBridge {
    private final SwipeMenuLayout layout;
    private final int direction;
    private final int position;

    SwipeMenuBridge(SwipeMenuLayout layout, int direction, int position) {
        this.layout = layout;
        this.direction = direction;
        this.position = position;
    }

    public void closeMenu() {
        layout.closeMenu();
    }

    public int getDirection() {
        return direction;
    }

    public int getPosition() {
        return position;
    }
}

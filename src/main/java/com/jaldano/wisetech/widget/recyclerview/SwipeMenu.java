package com.jaldano.wisetech.widget.recyclerview;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one side's menu of a row, in the order they are shown.
 */
public class SwipeMenu {
    /** The menu on the row's left, opened by swiping right. */
    public static final int LEFT_DIRECTION = 1;
    /** The menu on the row's right, opened by swiping left. */
    public static final int RIGHT_DIRECTION = -1;

    private final int direction;
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    public SwipeMenu(int direction) {
        this.direction = direction;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }

    int getDirection() {
        return direction;
    }
}

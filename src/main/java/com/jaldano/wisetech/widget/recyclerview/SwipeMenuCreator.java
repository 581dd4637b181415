package com.jaldano.wisetech.widget.recyclerview;

/**
 * Fills the menus of a new row: items added to swipeLeftMenu show when the row is swiped right,
 * items added to swipeRightMenu when it is swiped left. A menu left empty cannot be opened.
 */
public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}

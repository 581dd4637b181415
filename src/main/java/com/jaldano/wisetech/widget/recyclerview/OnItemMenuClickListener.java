package com.jaldano.wisetech.widget.recyclerview;

/**
 * Told when an item of a row's swipe menu is tapped; the bridge says which menu and item, and can
 * close the menu.
 */
public interface OnItemMenuClickListener {

    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}

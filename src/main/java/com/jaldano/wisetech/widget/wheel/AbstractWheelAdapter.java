package com.jaldano.wisetech.widget.wheel;

import android.view.View;
import android.view.ViewGroup;

/**
 * Items a WheelView scrolls through: the wheel asks for the count and for the view of each index
 * it shows, handing back a view it made earlier for the same row so it can be reused.
 */
public abstract class AbstractWheelAdapter {

    public abstract int getItemsCount();

    public abstract View getItem(int index, View convertView, ViewGroup parent);
}

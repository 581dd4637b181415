package com.jaldano.wisetech.widget.wheel;

/**
 * Told when a wheel starts moving (drag or scroll call) and when it has come to rest, so the new
 * current item can be read in onScrollingFinished.
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}

package com.jaldano.wisetech.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The screen's width in pixels, read from an activity.
 */
public class ConstantDisMet {
    public static int screenWidth;

    public static void init(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
    }
}

package com.jaldano.wisetech.utils;

import android.os.Build;

public class SystemUtil {

    /** The phone's model, e.g. "Pixel 7". */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** The Android version, e.g. "14". */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}

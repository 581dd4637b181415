/*
 * Shows short, long or custom-length messages through one static Toast built from the first
 * Context passed in; later Contexts are ignored. Each later call only swaps the text and duration
 * and shows it again, so a new message replaces the current one instead of queuing. hideToast
 * cancels the shown message but keeps the instance.
 */
package com.jaldano.wisetech.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 复用同一个Toast实例显示提示
 */
public class T {

    private static Toast toast;

    public static void showShort(Context context, CharSequence msg) {
        // Only this overload catches exceptions, and it drops them silently; the other overloads
        // let exceptions reach the caller.
        try {
            if (toast == null) {
                toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(msg);
                toast.setDuration(Toast.LENGTH_SHORT);
            }

            toast.show();
        } catch (Exception e) {
        }
    }

    public static void showShort(Context context, int resId) {
        if (toast == null) {
            toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        } else {
            // The resource id is resolved through the Context the Toast was first built with, not
            // the one passed to this call.
            toast.setText(resId);
            toast.setDuration(Toast.LENGTH_SHORT);
        }

        toast.show();
    }

    public static void showLong(Context context, CharSequence msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_LONG);
        }

        toast.show();
    }

    public static void showLong(Context context, int resId) {
        if (toast == null) {
            toast = Toast.makeText(context, resId, Toast.LENGTH_LONG);
        } else {
            toast.setText(resId);
            toast.setDuration(Toast.LENGTH_LONG);
        }

        toast.show();
    }

    /**
     * duration is passed straight to Toast, so it should be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void show(Context context, CharSequence msg, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, duration);
        } else {
            toast.setText(msg);
            toast.setDuration(duration);
        }

        toast.show();
    }

    public static void show(Context context, int resId, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context, resId, duration);
        } else {
            toast.setText(resId);
            toast.setDuration(duration);
        }

        toast.show();
    }

    public static void hideToast() {
        if (toast != null) {
            toast.cancel();
        }
    }
}

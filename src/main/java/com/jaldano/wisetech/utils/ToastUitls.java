/*
 * Shows text through one public static Toast that is created on the first call and then reused
 * with new text and duration; it is separate from the Toast in T.
 */
package com.jaldano.wisetech.utils;

import android.app.Activity;
import android.widget.Toast;

public class ToastUitls {
    public static Toast mToast;
    public static void showToast(String text,  Activity context,int duration) {
        if (mToast == null) {
            mToast = Toast.makeText(context, text, duration);
        } else {
            mToast.setText(text);
            mToast.setDuration(duration);
        }
        mToast.show();
    }
}

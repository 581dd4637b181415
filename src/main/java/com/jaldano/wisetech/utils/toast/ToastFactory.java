package com.jaldano.wisetech.utils.toast;

import android.content.Context;

import com.jaldano.wisetech.utils.T;

/**
 * Toasts through the one reused Toast of {@link T}.
 */
public class ToastFactory {

    public static IToast getInstance(final Context context) {
        return new IToast() {
            @Override
            public void makeTextShow(String text, long duration) {
                T.show(context, text, (int) duration);
            }
        };
    }
}

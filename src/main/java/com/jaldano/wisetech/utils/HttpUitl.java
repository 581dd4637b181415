package com.jaldano.wisetech.utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley queue for the cloud server.
 */
public class HttpUitl {
    private static RequestQueue queue;

    public static synchronized RequestQueue getvolleyHttp(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }
}

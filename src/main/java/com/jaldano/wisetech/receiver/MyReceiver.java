/*
 * Broadcast receiver whose onReceive and notification helpers have empty bodies, so delivered
 * intents cause no action. It also holds a string-keyed HashMap of AlarmHost values and a Handler
 * that flips the isOpen flag.
 */
package com.jaldano.wisetech.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.jaldano.wisetech.entry.bean.AlarmHost;

import java.util.HashMap;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    private HashMap<String, AlarmHost> cashs = new HashMap<>();
    /**
     * Each handled message inverts isOpen, so two messages bring it back to its earlier value.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isOpen = !isOpen;
        }
    };
    private boolean isOpen = false;

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    private void receivingNotification(Context context, Bundle bundle) {

    }

    /**
     * Returns an empty string whatever bundle is passed.
     */
    private static String printBundle(Bundle bundle) {
        return "";
    }


    private void receivingNotification2(Context context, Bundle bundle) {
    }

}

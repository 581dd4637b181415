/*
 * Broadcast receiver whose onReceive is empty, so delivered intents cause no action.
 */
package com.jaldano.wisetech.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class P2PPlayBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}

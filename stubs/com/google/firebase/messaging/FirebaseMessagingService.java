/*
 * Stand-in for Firebase Cloud Messaging's service (com.google.firebase.messaging), whose AAR does
 * not resolve here. A plain stand-in: a Service that a push message or a new token is handed to;
 * nothing connects to a push server.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

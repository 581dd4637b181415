/*
 * Service with an empty constructor whose onBind returns null, so binding gives clients no
 * interface.
 */
package com.jaldano.wisetech.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    public PushService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Background service that runs an app update check on request. On API 26+ it first goes to the
 * foreground with a low-importance notification. It then registers a non-exported receiver for
 * START_DWON_APK, and each such broadcast calls getUpdate. getUpdate sends the login token in a
 * checkUpdate request to UpdateHelper, set to auto-install. The update listener reports the start
 * of a download and the need for an update as app broadcasts.
 */
package com.jaldano.wisetech.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.jaldano.update.UpdateHelper;
import com.jaldano.update.listener.OnUpdateListener;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.bean.LoginBean;
import com.jaldano.wisetech.entry.bean.UpdateInfo;
import com.jaldano.wisetech.entry.post.Update;
import com.jaldano.wisetech.utils.SharePreferenceData;

public class MService extends Service {
    /**
     * The receiver is registered as not exported, so this action triggers a check only when sent
     * from within the app.
     */
    public static final String START_DWON_APK = "start_dwon_apk";

    @Override
    public void onCreate() {
        super.onCreate();


        // The foreground notification is used only on API 26+. Below that the service runs without
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("xxx", "xxx", NotificationManager.IMPORTANCE_LOW);
                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // If NotificationManager is unavailable, onCreate returns before startForeground
                // and before registering the receiver, so update requests are never received.
                if (manager == null) {
                    return;
                }
                manager.createNotificationChannel(channel);
                // PRIORITY_MAX matters only before API 26. On 26+ the channel's IMPORTANCE_LOW
                // decides, so the notification shows without sound.
                builder = new NotificationCompat.Builder(this, "xxx")
                        .setAutoCancel(true)
                        .setCategory(NotificationCompat.CATEGORY_SERVICE)
                        .setOngoing(true)
                        .setPriority(NotificationCompat.PRIORITY_MAX);
                Notification notification = builder.build();
                startForeground(1, notification);
            } else {
                Notification notification = new Notification.Builder(this, "MService").build();
                startForeground(1, notification);
            }
        }
        SystemLog.out(  "-----------new-update服务开启");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(START_DWON_APK);
        // From API 33 a runtime receiver must declare its export state. Earlier versions instead
        // require senders to hold the package-specific permission string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(START_DWON_APK)) {
                SystemLog.out(  "---------------------new-收到广播");
                getUpdate();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Catches the exception thrown when the receiver was never registered, for example
            // after the early return in onCreate.
            unregisterReceiver(receiver);
        } catch (Exception e) {

        }
    }

    /**
     * Serialises the method "checkUpdate", a new Update object as params, and the token with
     * fastjson. The token is an empty string when no login is stored.
     */
    public void getUpdate() {
        JSONstr nstr = new JSONstr();
        nstr.setMethod("checkUpdate");
        Update u = new Update();
        nstr.setParams(u);
        LoginBean loginBean = SharePreferenceData.getLoginDate(KlxSmartApplication.app);
        if (loginBean != null) {
            nstr.setToken(loginBean.getToken());
        } else {
            nstr.setToken("");
        }

        String json = JSON.toJSONString(nstr);
        // The JSON text is appended directly after "business?" with no encoding here, so the JSON
        // itself forms the query string.
        String m = ConstantUrl.HOST_NAME + "business?" + json;

        UpdateHelper.Builder builder = new UpdateHelper.Builder(this);
        builder
                .checkUrl(m)
                .isAutoInstall(true)
                .isHintNewVersion(false);
        UpdateHelper updateHelper = builder.build(this);
        updateHelper.check(onUpdateListener);

    }

    /**
     * Only the start of a download and the need for an update are forwarded. The other callbacks
     * ignore their arguments.
     */
    private OnUpdateListener onUpdateListener = new OnUpdateListener() {
        @Override
        public void onStartCheck() {

        }

        @Override
        public void onFinishCheck(UpdateInfo updateinfo) {

        }

        @Override
        public void onStartDownload() {
            // Implicit app broadcast with no extras.
            Intent intent = new Intent();
            intent.setAction("com.jaldano.wisetech.Pass_update");
            sendBroadcast(intent);
        }

        @Override
        public void onDownloading(int process) {

        }

        @Override
        public void onFinshDownload() {

        }

        @Override
        public void isNeedUpdate() {
            // Implicit app broadcast with no extras; it carries no version details.
            Intent intent = new Intent();
            intent.setAction("com.jaldano.wisetech.isNeedUpdate");
            sendBroadcast(intent);
        }

    };
}

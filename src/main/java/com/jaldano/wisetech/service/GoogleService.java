/*
 * Receives Firebase Cloud Messaging messages and turns them into app broadcasts and notifications.
 * A data payload triggers the ALARM_COME2 broadcast, is parsed into an AlarmHost and a
 * RecordMessage, and becomes an alarm notification unless a phone call is in progress. A
 * notification payload is shown through showDefaultNotificationV2 with its title and body. New
 * registration tokens are handed to sendRegistrationToServer.
 */
package com.jaldano.wisetech.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.activity.wisetech_ui.MainActivity;
import com.jaldano.wisetech.entry.bean.AlarmHost;
import com.jaldano.wisetech.entry.bean.RecordMessage;

public class GoogleService extends FirebaseMessagingService {
    @Override
    public void onCreate() {
        super.onCreate();
        SystemLog.out(  "------------------------------------谷歌 FirebaseMessagingService启动");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // 判断消息是否包含数据载荷
        if (remoteMessage.getData().size() > 0) {
            SystemLog.out(  "-------------------谷歌---报警Message data payload:" + remoteMessage.getData());
            String rr = JSON.toJSONString(remoteMessage.getData());
            Intent intent = new Intent();
            intent.setAction("com.jaldano.wisetech.ALARM_COME2");
            // Sent before the call check, so listeners hear about every data message, even during
            // a call.
            KlxSmartApplication.app.sendBroadcast(intent);

            AlarmHost alarmHost = JSON.parseObject(rr, AlarmHost.class);
            // isPhonePlaying is set by the call-state listener in NetworkReceiver. Returning here
            // also skips the notification-payload branch below.
            if (KlxSmartApplication.app.isPhonePlaying) {//看是否在通话
                return;
            }
            if (alarmHost != null) {
                // The same data map is parsed a second time, into RecordMessage, and eventType is
                // then set to "1".
                RecordMessage recordMessage = JSON.parseObject(rr, RecordMessage.class);
                recordMessage.setEventType("1");
                System.out.println("-------------------------recordMessage=" + JSON.toJSONString(recordMessage));
                // The title falls back to the device ID when the device name is null or empty.
                // Example: name "" and ID "A1" give the title "A1".
                KlxSmartApplication.app.showDefaultNotificationAlarm(TextUtils.isEmpty(alarmHost.getDeviceName())?alarmHost.getDeviceId():alarmHost.getDeviceName(), alarmHost.getContent(), alarmHost.getDeviceId(), alarmHost, recordMessage);
            }


        }
        // Handled separately from the data payload, so a message carrying both produces both
        // notifications when no call is active.
        if (remoteMessage.getNotification() != null) {
            SystemLog.out(  "-------------------谷歌---通知Message data payload:" + remoteMessage.getNotification().getBody());
            String title = remoteMessage.getNotification().getTitle();
            String content = remoteMessage.getNotification().getBody();
            KlxSmartApplication.app.showDefaultNotificationV2(title, content);
        }
    }

    private void handleNow() {
        SystemLog.out("-------------谷歌--handleNow");
    }

    @Override
    public void onNewToken(String s) {
        sendRegistrationToServer(s);
    }

    /**
     * Tapping the notification opens MainActivity with CLEAR_TOP, and FLAG_ONE_SHOT lets its
     * PendingIntent fire only once. On API 26+ the channel is created on every call; creating a
     * channel that already exists makes no new one.
     */
    private void sendNotification(String messageBody, String messageTitle) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        String channelId = "wisetech-nofi";
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.log_n)
                        .setContentTitle(messageTitle)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 makes each call replace the previous notification from this method.
        notificationManager.notify(0, notificationBuilder.build());
    }


    private void sendRegistrationToServer(String token) {

    }
}

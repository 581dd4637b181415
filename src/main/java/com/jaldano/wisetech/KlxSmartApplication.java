/*
 * Sets up the app-wide services when the process starts and holds state that screens share through
 * the static app field: native video handles by video number, an activity registry, a countdown
 * before another check code can be requested, and the current alarm channel. The setNotication
 * family picks one of four channels from the saved sound and vibration settings and records the
 * sound and vibration flags. showDefaultNotificationAlarm then broadcasts the floating alarm,
 * plays the sound if allowed and posts a notification that opens MainActivity on the device.
 */
package com.jaldano.wisetech;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.jaldano.wisetech.activity.wisetech_ui.MainActivity;
import com.jaldano.wisetech.entry.bean.AlarmHost;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.RecordMessage;
import com.jaldano.wisetech.entry.bean.Song;
import com.jaldano.wisetech.receiver.NetworkReceiver;
import com.jaldano.wisetech.service.FloatingAlarmService;
import com.jaldano.wisetech.service.MService;
import com.jaldano.wisetech.utils.ExceptionCrashHandler;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.p2p.core.P2PHandler;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;
import java.util.Locale;

/**
 * 程序入口: holds the running app (app), the native video handles of the play screens, the
 * activity registry, the SMS-code countdown and the alarm notifications.
 */
public class KlxSmartApplication extends Application {
    /**
     * Set in onCreate, so it is null before the Application is created.
     */
    public static KlxSmartApplication app;
    /**
     * Read once at startup; later changes to night mode do not update it here.
     */
    public static boolean nightMode;

    /** videoNo -> native device handle */
    public HashMap<String, Long> loginDeviceId = new HashMap<>();
    /** videoNo -> connect order */
    public HashMap<String, Integer> loginAl = new HashMap<>();
    public Long device_id;
    public boolean isFirstOpen = true;
    /** set by NetworkReceiver while a call is going on */
    public boolean isPhonePlaying = false;
    /** SMS-code countdown in ms; 200000 is idle */
    public long time = 200000L;

    /**
     * Keyed by name, so registering a second activity under the same name replaces the first.
     */
    private final HashMap<String, Activity> activitys = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private String topic;
    /**
     * Stays alarm_1 with sound and vibration until setNotication chooses; notify creates the
     * channel if it is still missing.
     */
    private String channelId = "alarm_1";
    private boolean sound = true;
    private boolean shock = true;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        nightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // 崩溃日志: MainActivity sends the last one as feedback
        ExceptionCrashHandler.getInstance().init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // 摄像机SDK的回调 -> broadcasts the settings screens wait for
        P2PHandler.getInstance().setSettingListener(new SettingListener());
        // 网络、来电状态
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        filter.addAction("com.jaldano.wisetech.ack");
        // From Android 13 a runtime receiver must declare whether it is exported; NOT_EXPORTED
        // keeps other apps from sending it these actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(new NetworkReceiver(), filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(new NetworkReceiver(), filter);
        }
        // 升级检查服务: answers the start_dwon_apk broadcasts of WelcomeActivity and the settings
        ContextCompat.startForegroundService(this, new Intent(this, MService.class));
    }

    public ImageLoader getImageLoader() {
        return ImageLoader.getInstance();
    }

    public void setActivity(String name, Activity activity) {
        activitys.put(name, activity);
    }

    public void removeActivity(String name) {
        activitys.remove(name);
    }

    /** Push topic of the logged-in account (MD5 of the account). */
    public void setTopic(String topic) {
        this.topic = topic;
        SystemLog.out("-----------------topic=" + topic);
    }

    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            // Each tick takes 1000 ms off and reschedules while time is positive, so from 200000
            // it runs 200 ticks and stops at 0.
            time -= 1000;
            if (time > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /** Starts the 200 s countdown before another check code may be asked for. */
    public void runTime() {
        // Dropping a pending tick first stops two chains from running at once, which would count
        // down twice as fast.
        handler.removeCallbacks(countDown);
        time = 200000L;
        handler.postDelayed(countDown, 1000);
    }

    public void initAppLanguage(Locale locale) {
        // Only resources read after this call use the new locale.
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.setLocale(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /** Alarm notifications as the sound and vibration settings say. */
    public void setNotication() {
        int sounds = SharePreferenceData.getSounds(this);
        int shocks = SharePreferenceData.getShock(this);
        // Zero means off: both off gives channel 4 (silent), sound off alone 3 (vibrate),
        // vibration off alone 2 (ring), otherwise 1.
        if (sounds == 0 && shocks == 0) {
            setNotification4();
        } else if (sounds == 0) {
            setNotification3();
        } else if (shocks == 0) {
            setNotification2();
        } else {
            setNotification1();
        }
    }

    /** 响铃+震动 */
    public void setNotification1() {
        setAlarmChannel(1, true, true);
    }

    /** 响铃 */
    public void setNotification2() {
        setAlarmChannel(2, true, false);
    }

    /** 震动 */
    public void setNotification3() {
        setAlarmChannel(3, false, true);
    }

    /** 静音 */
    public void setNotification4() {
        setAlarmChannel(4, false, false);
    }

    private void setAlarmChannel(int index, boolean sound, boolean shock) {
        this.sound = sound;
        this.shock = shock;
        // Each combination gets its own channel id because the app can't change a channel's
        // vibration after creating it.
        channelId = "alarm_" + index;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // the sound is played by the app (the chosen song), the channel only vibrates
            NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(null, null);
            channel.enableVibration(shock);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    /** An alarm pushed for a device: overlay, sound and a notification that opens the device. */
    public void showDefaultNotificationAlarm(String title, String content, String deviceId, AlarmHost alarmHost, RecordMessage record) {
        // Setting the package restricts delivery to this app's receivers.
        Intent floating = new Intent(FloatingAlarmService.ALARM_FLOAT);
        floating.setPackage(getPackageName());
        floating.putExtra("alarmHost", alarmHost);
        sendBroadcast(floating);
        // Set by the last setAlarmChannel; when it is off, no alarm audio plays and only the
        // channel's vibration, if any, remains.
        if (sound) {
            playMedia();
        }
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK is needed to start an activity from the Application context; CLEAR_TOP reuses
        // an existing MainActivity instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("action", 1);
        intent.putExtra("deviceId", deviceId);
        // MainActivity hands "device" on to the host's camera page
        DeviceBean device = new DeviceBean();
        device.setDeviceId(deviceId);
        device.setDeviceName(title);
        // alarmHost is dereferenced here, so callers must not pass null.
        device.setDeviceModel(alarmHost.getDeviceModel());
        intent.putExtra("device", device);
        // The device id's hash is used as the id, so a new alarm for the same device replaces its
        // earlier notification; a null device id uses id 1.
        notify(deviceId == null ? 1 : deviceId.hashCode(), channelId, title, content, intent);
    }

    public void showDefaultNotificationV2(String title, String content) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Fixed id 0, so each message notification replaces the previous one.
        notify(0, "message", title, content, intent);
    }

    private void notify(int id, String channel, String title, String content, Intent intent) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Creates a missing channel with default importance, e.g. the message channel, or alarm_1
        // if setNotication was never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channel) == null) {
            manager.createNotificationChannel(new NotificationChannel(channel, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The notification id is also the request code, which keeps each device's PendingIntent
        // separate; UPDATE_CURRENT puts in the latest extras and IMMUTABLE is required from
        // Android 12.
        PendingIntent pi = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channel)
                .setSmallIcon(R.mipmap.log_n)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(pi);
        // Before Android 8 there are no channels, so vibration is set on each notification; from 8
        // on, the channel decides.
        if (shock && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        }
        manager.notify(id, builder.build());
    }

    /** 播放报警声音: the chosen song, else the bundled one. */
    private void playMedia() {
        // Releases the previous player first so two alarm sounds never overlap.
        stopPlayMedia();
        Song song = SharePreferenceData.getSongs(this);
        try {
            // A song named like the mo_ren string is treated as no song, and the bundled raw sound
            // plays.
            if (song != null && !song.getFileName().equals(getString(R.string.mo_ren))) {
                player = new MediaPlayer();
                player.setDataSource(song.getFileUrl());
                player.prepare();
            } else {
                // MediaPlayer.create returns null on failure, hence the check before start.
                player = MediaPlayer.create(this, R.raw.message);
            }
            if (player != null) {
                player.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including one from prepare or start, releases the half-built player and
            // falls back to the bundled sound.
            stopPlayMedia();
            player = MediaPlayer.create(this, R.raw.message);
            if (player != null) {
                player.start();
            }
        }
    }

    public void stopPlayMedia() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            player.release();
            player = null;
        }
    }
}

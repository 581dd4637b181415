/*
 * Turns system network and call broadcasts into app broadcasts and shared state. A connectivity
 * change records Wi-Fi versus any other available network in the static mNetWorkType, then
 * broadcasts net_work_able or net_work_unable. An ack broadcast reads an integer result and may
 * show the quan_xian_bu_zu toast, at most once per 15 s window per instance. Any action not
 * matched by the other branches registers a call-state listener, and that listener keeps
 * KlxSmartApplication.app.isPhonePlaying current.
 */
package com.jaldano.wisetech.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.utils.SharePreferenceData;

public class NetworkReceiver extends BroadcastReceiver {
    /**
     * Only two kinds are told apart: Wi-Fi, and every other available network type.
     */
    public enum NETWORK_TYPE {
        NETWORK_2GOR3G4G,
        NETWORK_WIFI,
    }

    /**
     * Static, so every instance writes one shared value. It starts as Wi-Fi before any
     * connectivity broadcast arrives. The unavailable branch leaves it unchanged, so it keeps the
     * last connected type after the network drops.
     */
    public static NETWORK_TYPE mNetWorkType = NETWORK_TYPE.NETWORK_WIFI;
    /**
     * Sets isPhonePlaying true while ringing or off hook and false when idle. Only idle and
     * ringing also send an app broadcast. It runs only after the else branch of onReceive has
     * registered it with TelephonyManager.
     */
    private PhoneStateListener listener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    KlxSmartApplication.app.isPhonePlaying = false;
                    SystemLog.out("挂断");
                    Intent intent = new Intent();
                    intent.setAction("com.jaldano.wisetech.CALL_STATE_IDLE");
                    KlxSmartApplication.app.sendBroadcast(intent);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    KlxSmartApplication.app.isPhonePlaying = true;
                    SystemLog.out("接听");
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    KlxSmartApplication.app.isPhonePlaying = true;
                    SystemLog.out("响铃:来电号码" + phoneNumber);
                    Intent intent1 = new Intent();
                    intent1.setAction("com.jaldano.wisetech.CALL_STATE_RINGING");
                    KlxSmartApplication.app.sendBroadcast(intent1);
                    break;
            }

        }
    };
    /**
     * Gate for the ack handling below. Once cleared it stays false until the message posted 15000
     * ms later sets it back through mHandler.
     */
    private boolean isToast = true;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isToast = true;
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {//监听网络连接，包括wifi和移动数据的打开和关闭，以及连接上可用的连接都会接到监听
            ConnectivityManager conn = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = conn.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network. Both null and not-available
            // take the unable branch.
            if (networkInfo != null && networkInfo.isAvailable()) {
                int type = networkInfo.getType();
                if (type == ConnectivityManager.TYPE_WIFI) {
                    mNetWorkType = NETWORK_TYPE.NETWORK_WIFI;
                } else {
                    mNetWorkType = NETWORK_TYPE.NETWORK_2GOR3G4G;
                }
                // The returned LoginBean is not used here.
                SharePreferenceData.getLoginDate(KlxSmartApplication.app);
                Intent intent1 = new Intent();
                intent1.setAction("com.jaldano.wisetech.net_work_able");
                KlxSmartApplication.app.sendBroadcast(intent1);
            } else {
                Intent intent2 = new Intent();
                intent2.setAction("com.jaldano.wisetech.net_work_unable");
                KlxSmartApplication.app.sendBroadcast(intent2);
            }
        } else if (action.equals("com.jaldano.wisetech.ack")) {
            // A missing extra defaults to 0, which matches neither branch, so nothing happens.
            int result = intent.getIntExtra("result", 0);
            // For 9998 the login data is read every time. When isToast is still true, the 15 s
            // window starts without any toast, so a 9996 arriving inside that window stays silent.
            if (result == 9998) {
                SharePreferenceData.getLoginDate(KlxSmartApplication.app);
                if (isToast) {
                    isToast = false;
                    mHandler.sendEmptyMessageDelayed(0, 15000);
                }
            } else if (result == 9996) {
                // Example: a 9996 at t=0 shows the toast, a second one at t=5 s is ignored, and
                // one at t=16 s shows the toast again.
                if (isToast) {
                    Toast.makeText(KlxSmartApplication.app, KlxSmartApplication.app.getResources().getString(R.string.quan_xian_bu_zu), Toast.LENGTH_SHORT).show();
                    mHandler.sendEmptyMessageDelayed(0, 15000);
                    isToast = false;
                }
            }
        } else if (action.equals(Intent.ACTION_PACKAGE_REPLACED)) {
            SystemLog.out("------------安装包被替换，启动");
        } else if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            try {


                String phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);

            } catch (Exception e) {
            }
        } else {
            // Reached for every action the earlier branches do not match, and each time it
            // registers the same listener object. An exception from listen is swallowed, which
            // leaves isPhonePlaying unchanged.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
            } catch (Exception e) {
            }

        }
    }
}

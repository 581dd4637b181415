/*
 * Shows an alarm as a draggable overlay window drawn over other apps. onCreate inflates the popup,
 * wires its three buttons and registers a non-exported receiver for ALARM_FLOAT. Each such
 * broadcast replaces the shown alarm with a new one. Cancel hides the overlay, Sure starts a play
 * activity for the alarm's device and then hides it, and Sound posts a remoteControl command
 * through Volley carrying the stored login token. Sure and Sound read the alarmHost from the
 * latest broadcast, so they need one to have arrived first.
 */
package com.jaldano.wisetech.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;


import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.activity.wisetech_ui.ALPlayActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechMainPlayActivity;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.bean.AlarmHost;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.LoginBean;
import com.jaldano.wisetech.entry.post.RemoteControl;
import com.jaldano.wisetech.utils.HttpUitl;
import com.jaldano.wisetech.utils.SharePreferenceData;

import org.json.JSONException;
import org.json.JSONObject;

public class FloatingAlarmService extends Service {
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View view;
    private View btnSure;
    private TextView tvNo;
    private TextView tvName;
    private View btnCannecl;
    private TextView tvEvent;
    private TextView tvZone;
    private AlarmHost alarmHost;
    /**
     * Set true in onCreate. Being public and static, it can be read without a service instance.
     */
    public static boolean isStarted = false;
    /**
     * The intent must carry an AlarmHost as the Serializable extra "alarmHost".
     */
    public static final String ALARM_FLOAT = "ALARM_FLOAT";
    private View btnSound;

    /**
     * Sets alarmHost, which the Sure and Sound buttons read, and shows the overlay with it.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ALARM_FLOAT)) {
                // onCreate finds the text views before it registers this receiver, so they are set
                // when a broadcast arrives. If the extra is missing, alarmHost is null and the
                // getter calls that follow throw.
                alarmHost = (AlarmHost) intent.getSerializableExtra("alarmHost");
                tvNo.setText(alarmHost.getDeviceId());
                tvName.setText(alarmHost.getDeviceName());
                tvZone.setText(alarmHost.getZone());
                tvEvent.setText(alarmHost.getContent());
                showFloatingWindow();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        isStarted = true;
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        layoutParams = new WindowManager.LayoutParams();
        // From API 26 app overlays must use TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        layoutParams.format = PixelFormat.RGBA_8888;
        //这边居中显示
        layoutParams.gravity = Gravity.CENTER;

        // Not focusable, so key input goes to the window beneath. Not touch-modal, so touches
        // outside the window pass to other windows while touches inside reach the view.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        // Width and height are in raw pixels, so the on-screen size depends on screen density.
        layoutParams.width = 500;
        layoutParams.height = 700;
        //实例化根布局
        view = LayoutInflater.from(this).inflate(R.layout.pop_wisetech_alarm, null);
        btnCannecl = view.findViewById(R.id.btn_cannel);
        btnCannecl.setOnClickListener(onClickListener);
        btnSure = view.findViewById(R.id.btn_ensure);
        btnSure.setOnClickListener(onClickListener);
        tvNo = view.findViewById(R.id.tv_device_no);
        tvName = view.findViewById(R.id.tv_device_name);
        tvEvent = view.findViewById(R.id.tv_event);
        tvZone = view.findViewById(R.id.tv_zone);
        btnSound = view.findViewById(R.id.btn_sound);
        btnSound.setOnClickListener(onClickListener);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ALARM_FLOAT);
        // From API 33 a runtime receiver must declare its export state, and RECEIVER_NOT_EXPORTED
        // limits ALARM_FLOAT to senders inside the app. Earlier versions instead require senders
        // to hold the package-specific permission string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Buttons are told apart by view identity against the fields set in onCreate.
            if (v == btnCannecl) {
                dissFloatingWindow();
            } else if (v == btnSure) {
                // An empty zone opens ALPlayActivity with the alarm's host (id, name, model and
                // type); otherwise WisetechMainPlayActivity also receives the full alarm.
                if (TextUtils.isEmpty(alarmHost.getZone())) {
                    Intent intent = new Intent(FloatingAlarmService.this, ALPlayActivity.class);
                    DeviceBean deviceBean = new DeviceBean();
                    deviceBean.setDeviceId(alarmHost.getDeviceId());
                    deviceBean.setDeviceName(alarmHost.getDeviceName());
                    deviceBean.setDeviceModel(alarmHost.getDeviceModel());
                    deviceBean.setDeviceType(alarmHost.getDeviceType());
                    intent.putExtra("data", deviceBean);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(FloatingAlarmService.this, WisetechMainPlayActivity.class);
                    intent.putExtra("alarmHost", alarmHost);
                    DeviceBean deviceBean = new DeviceBean();
                    deviceBean.setDeviceId(alarmHost.getDeviceId());
                    intent.putExtra("data", deviceBean);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                // Runs after either activity launch, so the overlay always closes once Sure is
                // handled.
                dissFloatingWindow();
            } else if (v == btnSound) {
                // Sends control parameter 8 for the current alarm's device.
                deviceControl(8);
            }
        }
    };

    protected RequestQueue mRequest;
    /**
     * Builds a remoteControl request for alarmHost's device, with paraID set to i as text. Model
     * "18" adds paraValue "65535" only when i is 3, model "19" adds it for every i, and other
     * models send no paraValue. Example: i = 8 on model "18" sends paraID "8" with no paraValue,
     * while on model "19" it sends paraID "8" and paraValue "65535".
     */
    public void deviceControl(int i) {

        JSONstr nstr = new JSONstr();
        nstr.setMethod("remoteControl");
        RemoteControl rr = new RemoteControl();
        SystemLog.out("----------------------tostring"+alarmHost.toString());
        rr.setDeviceId(alarmHost.getDeviceId());
        rr.setParaID(i + "");
        if (alarmHost.getDeviceModel().equals("18")) {
            if (i == 3) {
                rr.setParaValue("65535");
            }
        }
        if (alarmHost.getDeviceModel().equals("19")) {
            rr.setParaValue("65535");
        }
        nstr.setParams(rr);
        String msfe = ConstantUrl.HOST_NAME + "command?";
        getNetDate(msfe, nstr);
    }

    /**
     * 互联网请求
     *
     * @param m  网址
     * @param st
     */
    public void getNetDate(String m, JSONstr st) {
       mRequest = HttpUitl.getvolleyHttp(FloatingAlarmService.this);
        // Uses the stored login token, or an empty string when no login is saved.
        LoginBean u = SharePreferenceData.getLoginDate(FloatingAlarmService.this);
        if (u != null) {
            st.setToken(u.getToken());
        } else {
            st.setToken("");
        }
        // fastjson serialises the request object, and the text is parsed again into an org.json
        // JSONObject because JsonObjectRequest takes that type.
        String profileJson = JSON.toJSONString(st);
        SystemLog.out("---------------OBJ---url=" + m + profileJson);

        try {
            JSONObject jsob = new JSONObject(profileJson);
            // With a body this sends a POST. Both listeners are empty, so the response and any
            // error are ignored.
            JsonObjectRequest mJsonRequest = new JsonObjectRequest
                    (m, jsob,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {

                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError volleyError) {

                                }
                            });
            mJsonRequest.setShouldCache(false);
            // 20000 ms timeout, 0 retries, backoff multiplier 1. With caching off, each tap sends
            // exactly one fresh request.
            mJsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                    20000,
                    0,
                    1f));
            mRequest.add(mJsonRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Keeps the base Service restart behaviour; intents passed here are not read.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Records whether view is attached to the WindowManager. removeView must only be called for an
     * attached view, and adding a view that is already attached throws.
     */
    private Boolean isAdd = false;

    /**
     * Needs API 23+ and the overlay permission; otherwise it shows nothing. It first removes any
     * attached overlay, so a new alarm replaces the old one instead of adding the same view twice.
     * layoutParams keeps its x and y, so the window reappears where it was last dragged.
     */
    private void showFloatingWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检测是否有悬浮窗权限
            if (Settings.canDrawOverlays(this)) {
                dissFloatingWindow();
                //添加到Window中
                windowManager.addView(view, layoutParams);
                isAdd = true;
                //设置悬浮窗的 OnTouch 监听
                view.setOnTouchListener(new FloatingOnTouchListener());
            }
        }

    }

    /**
     * Removes the view only if it is attached, and like show it does nothing below API 23 or
     * without the permission.
     */
    private void dissFloatingWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检测是否有悬浮窗权限
            if (Settings.canDrawOverlays(this)) {
                if (isAdd) {
                    windowManager.removeView(view);
                    isAdd = false;
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Drags the overlay by storing the last raw screen point on down and adding each move's delta
     * to layoutParams x and y, which are offsets from the centre gravity. Example: down at
     * (100,200), then a move to (130,190), shifts the window by (+30,-10).
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        private int x;
        private int y;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    layoutParams.x = layoutParams.x + movedX;
                    layoutParams.y = layoutParams.y + movedY;
                    // 更新悬浮窗控件布局
                    windowManager.updateViewLayout(v, layoutParams);
                    break;
                default:
                    break;
            }
            // Returns false, so events are not consumed here.
            return false;
        }
    }
}

/*
 * Shows live video from one device on an OpenGL surface, driving the video SDK through the
 * inherited play methods. onCreate reads the device and login details from the intent, and
 * initView reuses or creates a native device handle. Each resume posts message 1, which logs in
 * directly, or, when an alarm host was passed, first fetches the bound videos and logs in to the
 * one whose zone matches. A "success" connection status shows the visitor view and posts message 3
 * to start preview, and the "network frame arrieved" broadcast hides the start image and play
 * button. After the first frame, message 2 saves a snapshot that loadBg shows on the next open.
 */
package com.jaldano.wisetech.activity.wisetech_ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.glsurfaceviewdemo.JniHandler;
import com.example.glsurfaceviewdemo.OpenGLSurfaceView;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.activity.WisetechBasePlayActivity;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.AlarmHost;
import com.jaldano.wisetech.entry.bean.BindVideoBean;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.post.DeviceName;
import com.jaldano.wisetech.utils.ImageUtils;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.RotateTransformation;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields used here are inherited from the base play activity and filled in by onCreate:
 * device, deviceId, account, pw, port, device_id, loadPop, startView, btnPlay, timeView, btnView
 * and the begame, beTalk and beSounds flags.
 */
public class WisetechMainPlayActivity extends WisetechBasePlayActivity {


    /**
     * Set to 41 in initView.
     */
    public int fisyeye_mode;
    public int video_proportion;
    private View buttomView;
    private View titleView;
    private View btnFullScreen;
    private ImageView btnPlayList;
    private Button button1;
    private Button button2;
    private Button button3;
    private Button button4;
    private Button button5;
    private Button button6;
    private Button button7;
    private Button button8;

    /**
     * Device to return to when from is 1, read from the "from_device" extra.
     */
    private DeviceBean deviceHost;
    /**
     * Read from the "from" extra, default 0; the value 1 makes both the back button and the back
     * key open ALPlayActivity for deviceHost before finishing.
     */
    private int from;
    private TextView tv2;
    private TextView tv3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail_al_wisetech);
        titleView = findViewById(R.id.title_view);
        rootView = findViewById(R.id.root_view);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        // When true, the time view replaces the button bar once iniViewTime has run.
        boolean isPlayBack = getIntent().getBooleanExtra("isPlayBack", false);
        // A non-null alarm host makes message 1 fetch the bound videos and pick one by zone
        // instead of logging in directly.
        alarmHost = (AlarmHost) getIntent().getSerializableExtra("alarmHost");
        progress = findViewById(R.id.progress);
        viewVistor = findViewById(R.id.view_visitor);
        rootView = findViewById(R.id.root_view);
        btnPlayList = (ImageView) findViewById(R.id.btn_bottom_5);
        btnPlayList.setOnClickListener(onClickListener);
        device = (DeviceBean) getIntent().getSerializableExtra("data");
        // Without a videoViews extra, the bottom bar holding the video list button is hidden.
        videoViews = (List) getIntent().getSerializableExtra("videoViews");
        datas = (List<BindVideoBean>) getIntent().getSerializableExtra("datas");
        btnVideos = findViewById(R.id.btn_bottom_6);
        btnVideos.setOnClickListener(onClickListener);
        buttomView = findViewById(R.id.btn_view);
        if (videoViews == null) {
            buttomView.setVisibility(View.GONE);
        }
        startView = (ImageView) findViewById(R.id.iv_start_bg);
        osv = (OpenGLSurfaceView) findViewById(R.id.glsv1);
        // deviceId, account, pw and port are the login details; netSuccess type 5 may overwrite
        // them with those of a bound video.
        deviceId = getIntent().getStringExtra("device_id");
        account = getIntent().getStringExtra("account");
        bgLoading = findViewById(R.id.pb);
        bgLoading.setVisibility(View.GONE);
        loadPop = PopWindowInstance.createLoadingWindow(this);
        // Showing the popup dims the screen to 0.6, so dismissing it restores full opacity.
        loadPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1F);
            }
        });
        pw = getIntent().getStringExtra("pw");
        port = getIntent().getStringExtra("port");
        btnPlay = findViewById(R.id.btn_play);
        btnPlay.setOnClickListener(onClickListener);
        btnCapture = findViewById(R.id.btn_take_img);
        btnCapture.setOnClickListener(onClickListener);
        btnMute = findViewById(R.id.btn_muto);
        btnMute.setOnClickListener(onClickListener);
        btnFullScreen = findViewById(R.id.btn_full);
        btnFullScreen.setOnClickListener(onClickListener);
        name = getIntent().getStringExtra("name");
        tvTitle = (TextView) findViewById(R.id.tv_title);

        tvTitle.setText(name);
        // An empty device name falls back to the device number; either way this overrides the
        // "name" extra set just above.
        if (TextUtils.isEmpty(device.getDeviceName())) {

            tvTitle.setText(device.getDeviceNo());
        } else {
            // Keep only the part of the name before "(" or "-"
            if (device.getDeviceName().contains("(")) {
                // For "Gate(2)", the replace gives "Gate-2)" and the split gives ["Gate", "2)"],
                // so the device is renamed "Gate"; a name with "-" but no "(" is kept whole,
                // because only "(" starts the split.
                String[] nameParts = device.getDeviceName().replace("(", "-").split("-");
                device.setDeviceName(nameParts[0]);

            }

            tvTitle.setText(device.getDeviceName());
        }
        SystemLog.out("-----------------" + "deviceId=" + deviceId + " account=" + account + " port=" + port);
        // initView must run before any login, since it sets device_id.
        initView();
        makeDir();
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(onClickListener);
        btnRecord = (ImageView) findViewById(R.id.btn_record);
        btnRecord.setOnClickListener(onClickListener);
        btnVoice = findViewById(R.id.btn_voice);
        btnVoice.setOnClickListener(onClickListener);
        from = getIntent().getIntExtra("from", 0);
        deviceHost = (DeviceBean) getIntent().getSerializableExtra("from_device");
        // Registered here and unregistered in onDestroy; senders must use exactly these two action
        // strings.
        IntentFilter filter = new IntentFilter();
        filter.addAction("con_success");
        filter.addAction("network frame arrieved");
        registerReceiver(receiver, filter);
        makeDir();
        iniViewTime();
        if (isPlayBack) {
            timeView.setVisibility(View.VISIBLE);
            btnView.setVisibility(View.GONE);
        }

        // The loading popup needs the root view attached to a window, so it is first shown on a
        // global layout pass; isFrist keeps later layout passes from showing it again, and message
        // 3 dismisses it.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean isFrist = true;

            @Override
            public void onGlobalLayout() {

                if (isFrist) {
                    loadPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                    backgroundAlpha(0.6F);
                    isFrist = false;
                }
            }
        });
        loadBg();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Theme status 0 follows the app's night mode flag; any other status forces the dark
        // background and white labels.
        if (SharePreferenceData.getThemeStatus(this) == 0) {
            if (!KlxSmartApplication.nightMode) {
                rootView.setBackgroundResource(R.color.white);
                tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.bule_f70d3));
                tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.bule_f70d3));
            } else {
                rootView.setBackgroundResource(R.color.dark);
                tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
                tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            }
        } else {
            rootView.setBackgroundResource(R.color.dark);
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        }
        // Message 1 runs one second later and repeats the login or bind-video request on every
        // resume.
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Shows the snapshot that message 2 saved under this device number, rotated 180 degrees, as
     * the placeholder until frames arrive, or the default device image when no snapshot exists;
     * with no device, nothing is loaded.
     */
    private void loadBg() {
        if (device != null) {
            String path = SDCARDPATH + dataPath + "/" + device.getDeviceNo() + "_capture.jpeg";
            File file = new File(path);
            if (file.exists()) {
                Glide.with(this).load(file).transform(new RotateTransformation(this, 180)).into(startView);
            } else {

                Glide.with(this).load(R.drawable.ico_device_bg).into(startView);
            }


        }
    }

    /**
     * Looks this deviceId up in the application's loginDeviceId map, so reopening the same device
     * reuses its native handle instead of creating a second one. Otherwise it creates a handle
     * through JniHandler, caches it and stores it as the application's current device_id. The map
     * is emptied when the connection reports "close".
     */
    private void initView() {
        OpenGLSurfaceView view = (OpenGLSurfaceView) findViewById(R.id.glsv1);
        window.add(view);

        if (KlxSmartApplication.app.loginDeviceId.containsKey(deviceId)) {
            device_id = KlxSmartApplication.app.loginDeviceId.get(deviceId);
        } else {
            device_id = JniHandler.rs_create_device();
            SystemLog.out("--------------------------rs_create_device:" + device_id);
            KlxSmartApplication.app.loginDeviceId.put(deviceId, device_id);
            System.out.println("-------------devicice_id=" + device_id);
            KlxSmartApplication.app.device_id = device_id;
        }

        KlxSmartApplication.app.isFirstOpen = false;

        fisyeye_mode = 41;
        SystemLog.out("--------------------------rs_create_device:" + device_id);
    }

    /**
     * Both actions arrive on the main thread, so the views can be changed directly.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("con_success")) {
                SystemLog.out("-----------------登录成功");
                viewVistor.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
            } else if (intent.getAction().equals("network frame arrieved")) {
                bgLoading.setVisibility(View.GONE);
                startView.setVisibility(View.GONE);
                btnPlay.setVisibility(View.GONE);
            }

        }
    };


    private ImageView btnRecord;

    private OpenGLSurfaceView osv;
    private View btnCapture;
    private View btnMute;
    private View btnVoice;
    private View viewVistor;

    private View btnVideos;
    private View progress;


    /**
     * Buttons are told apart by identity with the fields assigned in onCreate.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnPlay) {
                play();
            } else if (v == btnBack) {
                // When from is 1, ALPlayActivity is opened for deviceHost before this screen
                // finishes; otherwise the screen just finishes.
                if (from==1){
                    WisetechMainPlayActivity.this.
                            startActivity(new Intent(WisetechMainPlayActivity.this, ALPlayActivity.class)
                                    .putExtra("device_id", deviceHost.getDeviceId())
                                    .putExtra("device", deviceHost));
                }
                finish();
            } else if (v == btnRecord) {
                // begame is true while recording. stop_record stores the record through
                // DataManager when recording stops.
                if (!begame) {
                    // begame becomes true only when start_record returns 0, while the icon
                    // switches to the on state in either case.
                    begame = start_record(device.getDeviceNo()) == 0;
                    btnRecord.setImageResource(R.drawable.btn_monitor_on_bg);
                } else {
                    stop_record(0, deviceId);
                    btnRecord.setImageResource(R.drawable.btn_monitor_bg);
                }
            } else if (v == btnCapture) {
                // The frame shown comes from the video SDK this screen plays through, so the
                // capture is taken there and saved for the gallery.
                capture(deviceId);
            } else if (v == btnMute) {
                // beTalk flips after each call whatever the call did, so the next tap takes the
                // opposite branch.
                if (beTalk == false) {
                    start_talk_to_device();
                } else {
                    stop_talk_to_device();
                }
                beTalk = !beTalk;
            } else if (v == btnFullScreen) {
                // full screen is not handled here
            } else if (v == btnVoice) {
                if (beSounds == false) {
                    startSounds();
                } else {
                    stopSounds();
                }
                beSounds = !beSounds;
            } else if (v == btnVideos) {
                // Finishing here sends this screen through onDestroy, which stops preview and logs
                // out before the list screen takes over with the same device, datas and
                // videoViews.
                startActivity(new Intent(WisetechMainPlayActivity.this, ALDeviceListActivity.class)
                        .putExtra("data", device)
                        .putExtra("datas", (Serializable) datas)
                        .putExtra("videoViews", (Serializable) videoViews));
                finish();
            } else if (v == btnPlayList) {
                // Ignored until played() has set isPlay.
                if (isPlay == false)
                    return;
                timeView.setVisibility(View.VISIBLE);
                btnView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Pending handler messages are removed first, so a delayed login, snapshot or play cannot run
     * after teardown. After that, preview is stopped, the device is logged out, and any running
     * recording or talk is ended.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        mHandler.removeCallbacksAndMessages(null);

        stop_preview(0);
        logout();

        if (begame) {
            stop_record(0, deviceId);
        }

        if (beTalk) {
            stop_talk_to_device();
        }
    }

    /**
     * False until the first frame has played; it gates the play list button.
     */
    boolean isPlay = false;

    @Override
    public void play() {
        super.play();
        btnPlay.setVisibility(View.GONE);
        start_preview(0, 0);
    }

    @Override
    public void connction_callback(String status) {
        SystemLog.out("--------------------connction_callback");
        try {
            // The SDK passes a JSON text, and only its "status" field is read; values other than
            // "success" and "close" are ignored, and malformed text is only logged.
            JSONObject jsonObject = new JSONObject(status);
            status = jsonObject.getString("status");
            // "success" is handed on as the "con_success" broadcast and routed through the handler
            // as message 3 so playback starts on the main thread. "close" empties both login maps, so the next open creates a fresh device and
            // index.
            if (status.equals("success")) {
                sendBroadcast(new Intent("con_success"));
                mHandler.sendEmptyMessage(3);
            } else if (status.equals("close")) {
                KlxSmartApplication.app.loginDeviceId.clear();
                KlxSmartApplication.app.loginAl.clear();
                Toast(getMyText(R.string.dui_fang_bu_zai_xian));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key with from equal to 1 is intercepted; every key still goes on to the
        // default handling afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (from==1){
                Intent intent = new Intent(this, ALPlayActivity.class);
                intent.putExtra("device_id", deviceHost.getDeviceId());
                intent.putExtra("device", deviceHost);
                startActivity(intent);
                finish();

            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void played() {
        super.played();
        // Two seconds after the first frame, message 2 saves a snapshot for loadBg.
        mHandler.sendEmptyMessageDelayed(2, 2000);
        // Enables the play list button.
        isPlay = true;
    }

    private AlarmHost alarmHost;

    /**
     * Replaced in onCreate by the "datas" extra, which may be null, and again by netSuccess type
     * 5; it is passed on to ALDeviceListActivity.
     */
    private List<BindVideoBean> datas = new ArrayList<>();

    @Override
    public void netSuccess(String json, int type) {
        super.netSuccess(json, type);
        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(json);
        Result result = JSON.parseObject(jsonObject.getString("result"), Result.class);
        String msg = MyCodeUitls.getToastStr(this, result.getCode());
        if (Integer.valueOf(result.getCode()) == 0) {
            switch (type) {

                // Type 5 is the getBindVideo reply requested by getNetData(5). It replaces datas
                // completely, also when the caller passed no "datas" list.
                case 5:
                    this.datas = new ArrayList<>();
                    // The bound videos come from the "videos" array inside the reply's data
                    // string.
                    List<BindVideoBean> alarmDevice = JSON.parseArray(JSON.parseObject(result.getData()).getString("videos"), BindVideoBean.class);
                    this.datas.addAll(alarmDevice);
                    // Log in to the video bound to the alarm's zone, the pushed "zone" (e.g. "3"
                    // and a bound zoneNo "03" match)
                    for (BindVideoBean deviceBean : this.datas) {

                        // Every matching video triggers a login, so with several matches the
                        // details of the last one remain in the fields.
                        if (Integer.parseInt(deviceBean.getZoneNo()) == Integer.parseInt(alarmHost.getZone().trim())) {
                            deviceId = deviceBean.getVideoNo();
                            port = deviceBean.getPort();
                            account = deviceBean.getAccount();
                            pw = deviceBean.getPassword();
                            login();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Created with the no-argument constructor on the main thread, so messages run on the main
     * looper: 1 logs in, 2 saves the snapshot and 3 starts playback.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (alarmHost == null) {
                    login();
                } else {
                    getNetData(5);
                }

            } else if (msg.what == 2) {
                // The extra second of waiting is part of the delay set in played(), before
                // reading the surface bitmap.
                Bitmap bitmap = osv.getBmp();
                // The flipped bitmap is saved as "<deviceNo>_capture.jpeg" in the same folder that
                // loadBg reads.
                bitmap = getFlipBitmap(bitmap);


                if (device != null) {

                    ImageUtils.saveImg(bitmap, SDCARDPATH + dataPath + "/", device.getDeviceNo() + "_capture"
                        + ".jpeg");
                }


            } else if (msg.what == 3) {
                // The first successful connection of a deviceId gets the current map size as its
                // index (the third distinct device gets 2), and later connections keep that index
                // until "close" clears the map.
                if (!KlxSmartApplication.app.loginAl.containsKey(deviceId)) {
                    KlxSmartApplication.app.loginAl.put(deviceId, KlxSmartApplication.app.loginAl.size());
                }
                // Any failure while showing the popup is ignored, so play() still runs.
                try {
                    loadPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                } catch (Exception e) {

                }
                play();
                loadPop.dismiss();
            }
        }
    };

    /**
     * Asks the devices endpoint for the videos bound to this device's id; tag comes back as the
     * type in netSuccess, where 5 is handled.
     */
    public void getNetData(int tag) {
        JSONstr jsonstr = new JSONstr();
        jsonstr.setMethod("getBindVideo");
        DeviceName deviceName = new DeviceName();
        deviceName.setDeviceId(device.getDeviceId());
        jsonstr.setParams(deviceName);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", jsonstr, 1, tag);
    }

    /**
     * Creates the fixed local folder, with any missing parents, when it does not exist yet.
     */
    public void makeDir() {
        File file = new File("/sdcard/klx/locate/");
        if (!file.exists()) {
            file.mkdirs();
        }
    }
}

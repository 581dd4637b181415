/*
 * Shows one alarm device passed in by intent, with the video channels bound to it, and drives a
 * short connect-and-play cycle for the selected channel. On resume the bound-channel list is
 * requested with request code 0. `netSuccess` stores the list, selects channel 0, prepares a
 * native handle (`intDevice`) and the channel credentials (`setvideoParam`), then posts message 1
 * so `mHandler` calls `login`. A "success" in `connction_callback` posts message 3, which
 * registers the channel in `loginAl` and calls `play`; the first network frame in
 * `preview_callback` posts message 2 to close the loading popup. Separately, a status request
 * (code 1) decodes the arming bits into the remote-control popup, and each remote command (code 3)
 * triggers a fresh status request.
 */
package com.jaldano.wisetech.activity.wisetech_ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.jaldano.wisetech.db.DataManager;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.AlarmDeviceStatus;
import com.jaldano.wisetech.entry.bean.BindVideoBean;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.post.DeviceName;
import com.jaldano.wisetech.entry.post.DeviceStatus;
import com.jaldano.wisetech.entry.post.RemoteControl;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.RotateTransformation;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.p2p.core.MediaPlayer;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state here is shared by the click handlers, the native callbacks and `netSuccess`, and most
 * calls go through the inherited base-class members.
 */
public class ALPlayActivity extends WisetechBasePlayActivity {


    /**
     * Alarm device read from the intent extra "data" or "device"; its `deviceId` keys every server
     * request, and `onResume` writes a trimmed name back into it.
     */
    private DeviceBean device;
    /**
     * Received from the intent and only forwarded as an extra to the activities this screen opens.
     */
    private List<DeviceBean> videoViews;
    private View btnPlay;
    private View btnBack;
    private View btnPlayBack;
    private View btnControll;
    private View btnAlList;
    private View btnLocateRecord;
    private View btncapture;
    private View btnPlayDown;
    private View btnSetting;
    private View btnStatus;
    private View btnCapter;
    private View btnSounds;

    private PopupWindow remotePop;
    private ImageView btnHome, btnOutHome, btnSos, btnUNdef;
    private View remoteBg;

    private AlarmDeviceStatus deviceStatus;
    private View view, viewBefore, btnLeft, btnRight;
    private TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7;
    private ImageView iv1, iv2, iv3;


    private ImageView startView;

    /**
     * Channel currently shown; it stays null until the first bound list arrives, and every channel
     * button returns early while it is null.
     */
    private BindVideoBean curIndexBind;
    /**
     * Bound channels from the last successful code-0 response, cleared and refilled on each one.
     */
    private List<BindVideoBean> datas = new ArrayList<>();
    /**
     * Index of `curIndexBind` in `datas`; the prev and next handlers keep it within 0 to size-1.
     */
    private int indexPox = 0;


    /**
     * The no-argument `Handler` binds to the looper of the thread that builds the activity, so
     * native callbacks reach the views through it. Message 1 calls `login`, 3 starts playback, and
     * 2 hides the loading popup.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                login();
            }
            if (msg.what == 3) {
                // The value is the map size at insertion, so the first channel gets 0 and the
                // second 1; the `containsKey` check keeps an existing entry when the same channel
                // connects again.
                if (!KlxSmartApplication.app.loginAl.containsKey(curIndexBind.getVideoNo())) {
                    KlxSmartApplication.app.loginAl.put(curIndexBind.getVideoNo(), KlxSmartApplication.app.loginAl.size());
                }
                viewBefore.setVisibility(View.GONE);
                // Any exception from showing the popup is swallowed, so `play()` below still runs.
                try {
                    loadPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                } catch (Exception e) {
                }
                play();
            }
            if (msg.what == 2) {
                loadPop.dismiss();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Theme status 0 follows the app-wide night-mode flag; any other value forces the dark
        // title background.
        if(SharePreferenceData.getThemeStatus(this)==0) {
            if (!KlxSmartApplication.nightMode) {
                view.setBackgroundResource(R.drawable.shape_title);
            } else {
                view.setBackgroundResource(R.drawable.shape_title_black);
            }
        }else{
            view.setBackgroundResource(R.drawable.shape_title_black);
        }
        hideStatu(R.drawable.shape_title_gradient_wisetech);
        if(TextUtils.isEmpty(device.getDeviceName()))
        {
            tvTitle.setText(device.getDeviceNo());
        }else {
            // Replacing "(" with "-" and splitting keeps the text before the first "(" or "-":
            // "Hall(2)" becomes "Hall-2)", then ["Hall","2)"], so "Hall" is stored on the device
            // and shown.
            if(device.getDeviceName().contains("("))
            {
                String nams[] =  device.getDeviceName().replace("(","-").split("-");
                device.setDeviceName(nams[0]);
            }
            tvTitle.setText(device.getDeviceName());
        }
        // Runs on every resume, so returning to this screen reloads the list and restarts login on
        // channel 0.
        getNetData(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_al_play);
        viewBefore = findViewById(R.id.view_before);
        btnLeft = findViewById(R.id.play_pre);
        // Does nothing on the first channel. Otherwise it logs out, steps back one, stops the
        // preview, reinitialises, and posts message 1 to log in again.
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(curIndexBind == null){ return; }
                if(indexPox == 0){ return; }
                logout();
                indexPox = indexPox - 1;
                stop_preview(0);
                curIndexBind = datas.get(indexPox);
                intDevice();
                setvideoParam();
                mHandler.sendEmptyMessage(1);
                loadPop.showAtLocation(rootView, Gravity.CENTER,0, 0);
            }
        });
        btnRight = findViewById(R.id.play_next);
        // The index advances only when a later channel exists; on the last channel the click does
        // nothing.
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(curIndexBind == null){ return; }
                if(indexPox <datas.size()-1){
                    indexPox = indexPox + 1;
                }else{ return; }
                curIndexBind = datas.get(indexPox);
                logout();
                stop_preview(0);
                setvideoParam();
                intDevice();
                mHandler.sendEmptyMessage(1);
                loadPop.showAtLocation(rootView, Gravity.CENTER,0, 0);
            }
        });
        view = findViewById(R.id.view);
        iv1 = (ImageView) findViewById(R.id.btn_bottom_1);
        iv2 = (ImageView) findViewById(R.id.btn_bottom_2);
        iv3 = (ImageView) findViewById(R.id.btn_bottom_3);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        tv5 = (TextView) findViewById(R.id.tv5);
        tv6 = (TextView) findViewById(R.id.tv6);
        tv7 = (TextView) findViewById(R.id.tv7);
        startView = (ImageView) findViewById(R.id.iv_start_bg);
        btnSetting = findViewById(R.id.btn_setting);
        btnSetting.setOnClickListener(onClickListener);
        btnStatus = findViewById(R.id.btn_bottom_7);
        btnStatus.setOnClickListener(onClickListener);
        rootView = findViewById(R.id.root_view);
        // When both extras are present, "data" takes precedence over "device".
        device = (DeviceBean) getIntent().getSerializableExtra(getIntent().hasExtra("data") ? "data" : "device");
        videoViews = (List<DeviceBean>) getIntent().getSerializableExtra("videoViews");
        btnPlay = findViewById(R.id.btn_play);
        btnPlay.setOnClickListener(onClickListener);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(onClickListener);
        btnPlayBack = findViewById(R.id.btn_bottom_5);
        btnPlayBack.setOnClickListener(onClickListener);
        btnAlList = findViewById(R.id.btn_bottom_6);
        btnAlList.setOnClickListener(onClickListener);
        btnControll = findViewById(R.id.btn_bottom_4);
        btnControll.setOnClickListener(onClickListener);
        btncapture = findViewById(R.id.btn_3);
        btncapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(curIndexBind == null){ return; }
                capture(curIndexBind.getVideoNo());
            }
        });
        btnPlayDown = findViewById(R.id.btn_1);
        // Posts message 3 directly, so playback starts through the same path as a successful
        // connection, without sending a new login.
        btnPlayDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(curIndexBind == null){ return; }
                mHandler.sendEmptyMessage(3);
            }
        });
        btnLocateRecord = findViewById(R.id.btn_4);
        btnLocateRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(curIndexBind == null){ return; }
                // The check treats a return of 0 from `start_record` as success, and only then is
                // `beRecord` set; any other value leaves the state unchanged and shows a failure
                // toast.
                if (!beRecord) {
                    int rec = start_record(curIndexBind.getVideoNo());
                    if (rec == 0) {
                        beRecord = true;
                        Toast(getMyText(R.string.kai_shi_lu_xiang));
                    } else {
                        Toast(getMyText(R.string.cao_zuo_shi_bai));
                    }
                } else {
                    stop_record(0, curIndexBind.getVideoNo());
                    Toast(getMyText(R.string.ting_zhi_lu_xiang));
                    beRecord = false;
                }
            }
        });
        btnSounds = findViewById(R.id.btn_5);
        btnSounds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(curIndexBind == null){ return; }
                // `beSounds` true means the sound is stopped; the first press calls `stopSounds`
                // and sets it.
                if (!beSounds) {
                    stopSounds();
                    beSounds = true;
                } else {
                    startSounds();
                    beSounds = false;
                }
            }
        });

        // The popup views must exist before the status reply arrives, because `initReloveData`
        // sets their images. `getDeviceStatus` sends request code 1.
        initRemoteWindowView();
        getDeviceStatus();
        loadBg();
    }

    /**
     * Adds the surface view to `window` on every call. It reuses the native device id cached per
     * video number in the app-wide `loginDeviceId`; otherwise it creates one with
     * `rs_create_device`, caches it, and also stores it as `app.device_id`.
     */
    private void intDevice() {
        OpenGLSurfaceView vs=findViewById(R.id.glsv1);

        window.add(vs);
        if(KlxSmartApplication.app.loginDeviceId.containsKey(curIndexBind.getVideoNo()))
        {
            device_id  = KlxSmartApplication.app.loginDeviceId.get(curIndexBind.getVideoNo());
        }else{
            device_id  = JniHandler.rs_create_device();
            SystemLog.out("--------------------------rs_create_device:"+device_id);
            KlxSmartApplication.app.loginDeviceId.put(curIndexBind.getVideoNo(),device_id);
            System.out.println("-------------devicice_id=" + device_id);
            KlxSmartApplication.app.device_id = device_id;
        }
        KlxSmartApplication.app.isFirstOpen = false;
        fisyeye_mode = 41;
    }

    /**
     * Expects a "status" field in `result`. Only the exact text "network frame arrieved" (spelled
     * as the native side sends it) posts message 2 and dismisses the loading popup.
     */
    @Override
    public void preview_callback(String result) {
        String conncate = JSON.parseObject(result).getString("status");
        if (conncate.equals("network frame arrieved")) {
            mHandler.sendEmptyMessage(2);
        }
        if (conncate.equals("preivew closed")) {
        }
    }

    /**
     * On "success" it posts message 3 to start playback. On "close" it empties both app-wide login
     * maps, so the next `intDevice` creates a fresh handle and the next connection registers
     * again. A malformed JSON string is only printed.
     */
    @Override
    public void connction_callback(String result) {
        SystemLog.out("--------------------connction_callback");
        try {
            JSONObject mJson = new JSONObject(result);
            String conncate = mJson.getString("status");
            if (conncate.equals("success")) {
                mHandler.sendEmptyMessage(3);
            }
            if (conncate.equals("close")) {
                KlxSmartApplication.app.loginDeviceId.clear();
                KlxSmartApplication.app.loginAl.clear();
                Toast(getMyText(R.string.dui_fang_bu_zai_xian));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the play button, then starts preview with arguments (0, 0) after the base
     * implementation runs.
     */
    @Override
    public void play() {
        super.play();
        btnPlay.setVisibility(View.GONE);
        start_preview(0, 0);
    }

    /**
     * Prefers the saved capture "<deviceNo>_capture.jpeg" under `WisetechMainPlayActivity`'s
     * paths, rotated 180 degrees, over the theme icon. Day styling applies only when theme status
     * is 0 and night mode is off; every other case falls through to the dark styling.
     */
    private void loadBg() {
        boolean hasCapture = false;
        if (device != null) {
            String url = WisetechMainPlayActivity.SDCARDPATH + WisetechMainPlayActivity.dataPath + "/" + device.getDeviceNo() + "_capture.jpeg";
            File file = new File(url);
            if (file.exists()) {
                Glide.with(this).load(file).transform(new RotateTransformation(ALPlayActivity.this, 180)).into(startView);
                hasCapture = true;
            }
        }
        if (SharePreferenceData.getThemeStatus(this) == 0) {
            if (!KlxSmartApplication.nightMode) {
                if (!hasCapture) {
                    Glide.with(this).load(R.drawable.ico_light).into(startView);
                }
                iv1.setImageResource(R.drawable.btn_al_bottom_day_1);
                iv2.setImageResource(R.drawable.btn_al_bottom_day_2);
                iv3.setImageResource(R.drawable.btn_al_bottom_day_3);
                tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                tv5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                tv6.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                tv7.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                return;
            }
        }
        if (!hasCapture) {
            Glide.with(this).load(R.drawable.ico_dark).into(startView);
        }
        iv1.setImageResource(R.drawable.btn_al_bottom_dark_1);
        iv2.setImageResource(R.drawable.btn_al_bottom_dark_2);
        iv3.setImageResource(R.drawable.btn_al_bottom_dark_3);
        tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        tv5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        tv6.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        tv7.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
    }

    /**
     * Requests the device status from the "command?" endpoint with request code 1; the reply is
     * handled in `netSuccess`.
     */
    public void getDeviceStatus() {
        JSONstr str = new JSONstr();
        str.setMethod("deviceStatus");
        DeviceStatus deviceStatus = new DeviceStatus();
        deviceStatus.setDeviceId(device.getDeviceId());
        str.setParams(deviceStatus);
        getNetDate(ConstantUrl.HOST_NAME + "command?", str, 1, 1);
    }

    /**
     * Decodes `sysStatus` as an integer. Bit 0x01 sets defence status 1, bit 0x02 sets 0, and
     * neither sets 2. For "3" both bits are set; the 0x02 block runs second, so the status ends at
     * 0 with its images. A non-numeric value throws, and the caller's catch absorbs it.
     */
    private void initReloveData() {
        int status = Integer.valueOf(deviceStatus.getSysStatus());
        int defection = status & 0x01;
        int nodefection = status & 0x02;
        // Clears the highlight colour set when a remote button was pressed.
        remoteBg.setBackgroundColor(KlxSmartApplication.app.getResources().getColor(R.color.transparent));
        if (defection != 0) {
            deviceStatus.setDenfenceStatus(1);
            btnHome.setImageResource(R.drawable.ico_left1);
            btnOutHome.setImageResource(R.drawable.ico_left_nor2);
            btnUNdef.setImageResource(R.drawable.ico_right_nor1);
            KlxSmartApplication.app.getResources().getString(R.string.li_jia_bu_fang);

        }
        if (nodefection != 0) {
            deviceStatus.setDenfenceStatus(0);
            btnHome.setImageResource(R.drawable.ico_left_nor1);
            btnOutHome.setImageResource(R.drawable.ico_left2);
            btnUNdef.setImageResource(R.drawable.ico_right_nor1);
            KlxSmartApplication.app.getResources().getString(R.string.zai_jia_bu_fang);
        }

        if (defection == 0 && nodefection == 0) {
            deviceStatus.setDenfenceStatus(2);
            btnHome.setImageResource(R.drawable.ico_left_nor1);
            btnOutHome.setImageResource(R.drawable.ico_left_nor2);
            btnUNdef.setImageResource(R.drawable.ico_right);
            KlxSmartApplication.app.getResources().getString(R.string.ce_fang);
        }
    }

    /**
     * Stops the preview and logs out. Recording is stopped only if active, and `curIndexBind` is
     * non-null then because the record button requires it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stop_preview(0);
        logout();
        if (beRecord) {
            stop_record(0, curIndexBind.getVideoNo());
        }
        if (beTalk) {
            stop_talk_to_device();
        }
    }


    /**
     * The reply's "result" field holds a `Result` whose code is mapped to a toast text, then
     * handling splits by request code. Code 3 is a remote-command reply, code 1 is the status, and
     * code 0 is the bound-channel list.
     */
    @Override
    public void netSuccess(String result, int requestCode) {
        String _result = JSON.parseObject(result).getString("result");
        Result r = JSON.parseObject(_result, Result.class);
        String ms = MyCodeUitls.getToastStr(this, r.getCode());
        // After a command reply the status is requested again, so the popup images follow the new
        // arming state.
        if (requestCode == 3) {
            Toast(ms);
            loadPop.dismiss();
            getDeviceStatus();
            if (remoteBg != null) {
                remoteBg.setBackgroundColor(KlxSmartApplication.app.getResources().getColor(R.color.transparent));
            }
        }

        if (requestCode == 1) {
            int code = Integer.valueOf(r.getCode());
            if (code == 0) {
                this.deviceStatus = JSON.parseObject(r.getData(), AlarmDeviceStatus.class);
                if (deviceStatus != null) {
                    try {
                        // Any exception from storing or decoding the status is swallowed, so the
                        // log line below still runs.
                        DataManager.intert(this, deviceStatus, device.getDeviceId());
                        initReloveData();
                    } catch (Exception e) {

                    }
                    SystemLog.out("---------------解析完成");
                }
            }
        }


        // The list is handled only when the result code is 0; its data must contain a "videos"
        // array. An empty array leaves `datas` empty and nothing is played.
        if (Integer.valueOf(r.getCode()) == 0 && requestCode == 0) {
            datas.clear();
            String str = JSON.parseObject(r.getData()).getString("videos");
            List<BindVideoBean> list = JSON.parseArray(str, BindVideoBean.class);
            datas.addAll(list);
            if (datas.size() > 0) {
                indexPox = 0;
                curIndexBind = datas.get(0);
                deviceId = curIndexBind.getVideoNo();
                intDevice();
                setvideoParam();
                // Uptime 0 is already past, so message 1 is delivered as soon as the queue reaches
                // it.
                mHandler.sendEmptyMessageAtTime(1, 0);
                try {
                    loadPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                } catch (Exception e) {
                }
            }
        }

    }


    /**
     * Copies the selected channel's credentials into inherited fields; every caller runs it before
     * posting message 1.
     */
    private void setvideoParam() {
        pw = curIndexBind.getPassword();
        port = curIndexBind.getPort();
        account = curIndexBind.getAccount();
        name = curIndexBind.getVideoName();
        deviceId = curIndexBind.getVideoNo();
    }

    /**
     * Showing the popup dims the window to 0.5 alpha; the dismiss listener restores it to 1.
     */
    private void initRemoteWindowView() {
        remotePop = PopWindowInstance.remote(this);
        remotePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        View view = remotePop.getContentView();
        remoteBg = view.findViewById(R.id.view_bg);
        remoteBg.setOnClickListener(onClickListener);
        btnHome = (ImageView) view.findViewById(R.id.btn_one);
        btnUNdef = (ImageView) view.findViewById(R.id.btn_two);
        btnOutHome = (ImageView) view.findViewById(R.id.btn_three);
        btnSos = (ImageView) view.findViewById(R.id.btn_four);

        btnHome.setOnClickListener(onClickListener);
        btnUNdef.setOnClickListener(onClickListener);
        btnOutHome.setOnClickListener(onClickListener);
        btnSos.setOnClickListener(onClickListener);
    }


    /**
     * `requestCode` is passed through so `netSuccess` can tell the list reply apart; this activity
     * passes only 0.
     */
    public void getNetData(int requestCode) {
        super.getNetData();
        JSONstr s = new JSONstr();
        s.setMethod("getBindVideo");
        DeviceName deviceName = new DeviceName();
        deviceName.setDeviceId(device.getDeviceId());
        s.setParams(deviceName);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", s, 1, requestCode);
    }

    /**
     * One listener serves the views set up in `onCreate` and the remote popup's buttons, and it
     * tells them apart by identity.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnBack) {
                finish();
            } else if (v == btnPlay) {
                if (datas == null) {
                    return;
                }
                if (datas.size() == 0) {
                    Toast(getMyText(R.string.zan_wu_she_bei));
                    return;
                }
                // Playback and replay both open the player with channel 0, whatever `indexPox`
                // holds; replay adds "isPlayBack" = true.
                BindVideoBean indexBean = datas.get(0);
                Intent intent = new Intent(ALPlayActivity.this, WisetechMainPlayActivity.class);
                intent.putExtra("device_id", indexBean.getVideoNo());
                intent.putExtra("pw", indexBean.getPassword());
                intent.putExtra("port", indexBean.getPort());
                intent.putExtra("account", indexBean.getAccount());
                intent.putExtra("name", indexBean.getVideoName());
                intent.putExtra("data", device);
                intent.putExtra("datas", (Serializable) datas);
                intent.putExtra("videoViews", (Serializable) videoViews);
                startActivity(intent);
            } else if (v == btnPlayBack) {
                if (datas == null) {
                    return;
                }
                if (datas.size() == 0) {
                    Toast(getMyText(R.string.zan_wu_she_bei));
                    return;
                }
                BindVideoBean indexBean = datas.get(0);
                Intent intent = new Intent(ALPlayActivity.this, WisetechMainPlayActivity.class);
                intent.putExtra("device_id", indexBean.getVideoNo());
                intent.putExtra("pw", indexBean.getPassword());
                intent.putExtra("port", indexBean.getPort());
                intent.putExtra("account", indexBean.getAccount());
                intent.putExtra("name", indexBean.getVideoName());
                intent.putExtra("data", device);
                intent.putExtra("datas", (Serializable) datas);
                intent.putExtra("isPlayBack", true);
                intent.putExtra("videoViews", (Serializable) videoViews);
                startActivity(intent);
            } else if (v == btnSetting) {
                Intent intent = new Intent(ALPlayActivity.this, WisetechAllSettingActivity.class);
                intent.putExtra("device", device);
                intent.putExtra("videoViews", (Serializable) videoViews);
                intent.putExtra("datas", (Serializable) datas);
                startActivity(intent);
            } else if (v == remoteBg) {
                remotePop.dismiss();
            } else if (v == btnAlList) {
                if (datas == null) {
                    return;
                }
                if (videoViews == null) {
                    return;
                }
                Intent intent = new Intent(ALPlayActivity.this, ALDeviceListActivity.class);
                intent.putExtra("data", device);
                intent.putExtra("datas", (Serializable) datas);
                intent.putExtra("videoViews", (Serializable) videoViews);
                startActivity(intent);
            } else if (v == btnControll) {
                remotePop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                backgroundAlpha(0.5f);
            } else if (v == btnHome) {
                // Each arming button tints the popup background and sends its own parameter ID:
                // home 1, `btnUNdef` 3, out 2, SOS 4. All use reply code 3, and the reply resets
                // the tint.
                remoteBg.setBackgroundColor(KlxSmartApplication.app.getResources().getColor(R.color.ff_DE));
                deviceControl(1, 3);
            } else if (v == btnUNdef) {
                remoteBg.setBackgroundColor(KlxSmartApplication.app.getResources().getColor(R.color.ff_7A));
                deviceControl(3, 3);
            } else if (v == btnOutHome) {
                remoteBg.setBackgroundColor(KlxSmartApplication.app.getResources().getColor(R.color.ff_40));
                deviceControl(2, 3);
            } else if (v == btnSos) {
                deviceControl(4, 3);
            } else if (v == btnStatus) {
                Intent intent = new Intent(ALPlayActivity.this, WisetechControllerActivity.class);
                intent.putExtra("data", device);
                intent.putExtra("datas", (Serializable) datas);
                intent.putExtra("videoViews", (Serializable) videoViews);
                startActivity(intent);
            }
        }
    };

    /**
     * `requestCode` becomes the parameter ID, while `paramsCode` is the code the reply is routed
     * by. For model "18" with ID 3, a parameter value of 65535 is added.
     */
    public void deviceControl(int requestCode, int paramsCode) {
        JSONstr s = new JSONstr();
        s.setMethod("remoteControl");
        RemoteControl remoteControl = new RemoteControl();
        remoteControl.setDeviceId(device.getDeviceId());
        remoteControl.setParaID(requestCode + "");
        if (device.getDeviceModel().equals("18") && requestCode == 3) {
            remoteControl.setParaValue(65535 + "");
        }
        s.setParams(remoteControl);
        getNetDate(ConstantUrl.HOST_NAME + "command?", s, 1, paramsCode);
    }

    /**
     * Asks the p2p `MediaPlayer` singleton for a screen capture; an `IOException` is only printed.
     */
    public void catureScreen() {
        try {
            MediaPlayer.getInstance()._CaptureScreen();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}

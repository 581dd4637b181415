/*
 * Shows an alarm page for one of two sources passed in the Intent: an Alarming from a device
 * already in StateDatas, or an AlarmHost whose bound cameras are fetched from the server. onCreate
 * fills the text views, asks for the current defence state, and starts vibration and/or a looping
 * sound according to saved preferences. A broadcast receiver, registered in onCreate and
 * unregistered in onDestroy, updates the defence icon, pauses the sound for phone calls or closes
 * the page. Button clicks ignore the alarm, open live video in ALPlayActivity, or toggle arming
 * through P2P, AV29 or server commands whose replies arrive in netSuccess.
 */
package com.jaldano.wisetech.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.AV29protocol.AV29ControlProtocol;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.StateDatas;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.activity.wisetech_ui.ALPlayActivity;
import com.jaldano.wisetech.db.DevicePass858Utils;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.AlarmHost;
import com.jaldano.wisetech.entry.bean.Alarming;
import com.jaldano.wisetech.entry.bean.BindVideoBean;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.Song;
import com.jaldano.wisetech.entry.post.Device1189;
import com.jaldano.wisetech.entry.post.DeviceName;
import com.jaldano.wisetech.entry.post.RemoteControl;
import com.jaldano.wisetech.utils.ByteUitls;
import com.jaldano.wisetech.utils.ImageUtils;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.utils.TimeUtils;
import com.jaldano.wisetech.utils.Utils;
import com.p2p.core.P2PHandler;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 收到报警时启动的报警页面主界面
 */
public class AlarmActivity extends BaseActivity {
    /**
     * Set only from the "alarming" extra; when non-null, the single-device path is taken in
     * onCreate, in the receive button and in the cancel-sounds button, and mhost is not used
     * there.
     */
    private Alarming alarming;// 报警实体
    private View btnCanncelSounds;// 取消报警声音按钮
    private TextView xtTv;// 显示报警设备名称
    private TextView tvTime;// 显示报警时间
    private TextView tvArea;// 显示报警区域
    private TextView tvType;// 显示报警类型
    private View btnDefense;// 撤防布防管理按钮
    private View btnReceiver;// 接受按钮
    private View btnUnReceiver;// 忽略按钮
    private ImageView iv;// 显示截屏图
    private Vibrator vibrator;// 震动器
    private MediaPlayer player;// 声音播放器
    /**
     * Looked up in StateDatas by the alarm source id; it stays null on the host path, which sends
     * the defence button to the mhost branch and makes the receiver's icon updates do nothing.
     */
    private DeviceBean device;// 报警设备(若是单独设备时)
    /**
     * Chosen in netSuccess from the bound camera list; while it is null on the host path, the
     * receive button only shows a toast.
     */
    private DeviceBean deviceHost;// 报警主机对应主摄
    /**
     * Read from the "alarmHost" extra; the host path (getNetData, netSuccess, the deviceControl
     * methods) reads it without a null check, so it must be present whenever alarming is absent.
     */
    private AlarmHost mhost;// 主机报警实体
    /**
     * Starts as true; when true, the defence button sends the "off" variant of each command. It is
     * flipped by the button, by replies in netSuccess, or by the state broadcasts.
     */
    private boolean isDefence = true;// 是否为布防状态
    /**
     * Set by the ignore button and by onDestroy; the handler and the completion listener check it,
     * so no new playback starts once the page is closing.
     */
    private boolean isFinish = false;// 判断是否关闭本页
    private ImageView ivDefence;

    /**
     * Loops the alarm sound by restarting it after each completion; once isFinish is true, the
     * next completion stops and releases the player instead of restarting it.
     */
    private final MediaPlayer.OnCompletionListener loopUntilFinish = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            if (isFinish) {
                player.stop();
                player.release();
            } else
                mediaPlayer.start();
        }
    };

    /**
     * Any message starts playback; onCreate sends it with a 1000 ms delay when the sound
     * preference is 1. The isFinish check means a page closed within that second plays nothing.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isFinish)
                return;
            // A saved song is used unless it is null or its file name equals the default label
            // string, in which case the bundled raw sound is played.
            Song songs = SharePreferenceData.getSongs(AlarmActivity.this);
            if (songs != null && !songs.getFileName().equals(getMyText(R.string.mo_ren))) {
                //  播放自定义报警声音
                player = new MediaPlayer();
                // prepare() runs synchronously here; if setDataSource or prepare throws
                // IOException, the catch below falls back to the bundled sound, so some sound
                // always plays in this branch.
                try {
                    player.setDataSource(songs.getFileUrl());
                    player.prepare();
                    player.start();
                    player.setOnCompletionListener(loopUntilFinish);
                } catch (IOException e) {
                    // On an IOException the bundled sound is played instead.
                    e.printStackTrace();
                    // The failed player is released before the field is replaced, so its native
                    // resources are not left behind.
                    player.release();
                    player = MediaPlayer.create(AlarmActivity.this, R.raw.message);
                    player.start();
                    player.setOnCompletionListener(loopUntilFinish);
                }
            } else {
                // 播放系统默认报警声音
                player = MediaPlayer.create(AlarmActivity.this, R.raw.message);
                player.start();
                player.setOnCompletionListener(loopUntilFinish);
            }
        }

        ;
    };

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarmcj);
        Window window = getWindow();
        // rootView is the anchor for the loading popup shown at the centre while defence commands
        // are pending.
        rootView = findViewById(R.id.root_view);
        window.addFlags(4718592);
        window.addFlags(2097280);
        // Registers this page under the key "AlarmActivity"; onDestroy removes the same key.
        app.setActivity("AlarmActivity", this);
        // The receiver is registered before the state queries below are sent, so their reply
        // broadcasts can reach it.
        regFiter();
        mhost = (AlarmHost) getIntent().getSerializableExtra("alarmHost");
        btnCanncelSounds = findViewById(R.id.btn_canncel_sounds);
        btnCanncelSounds.setOnClickListener(onClickListener);
        // 报警声音提示及取消--预留
        btnCanncelSounds.setVisibility(View.GONE);
        xtTv = (TextView) findViewById(R.id.alarm_device_text);
        ivDefence = (ImageView) findViewById(R.id.ivDefence);
        // For a host of type "0" with model 64, 75, 85, 80 or 90, the defence icon is hidden.
        // After 2000 ms a background thread then sends the door_notifcation broadcast through the
        // application context, so the main thread is never blocked by the sleep.
        if (mhost != null) {
            if ((mhost.getDeviceType().equals("0") && mhost.getDeviceModel().equals("64")
                    || (mhost.getDeviceModel().equals("75") && mhost.getDeviceType().equals("0")))
                    || (mhost.getDeviceModel().equals("85") && mhost.getDeviceType().equals("0"))
                    || (mhost.getDeviceModel().equals("80") && mhost.getDeviceType().equals("0"))
                    || (mhost.getDeviceModel().equals("90") && mhost.getDeviceType().equals("0")))// 门磁不需要布撤防
            {
                ivDefence.setVisibility(View.GONE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                            Intent intents = new Intent();
                            intents.setAction("com.jaldano.wisetech.door_notifcation");
                            KlxSmartApplication.app.sendBroadcast(intents);
                            SystemLog.out("------------------发送门磁刷新弹屏");
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }
        tvTime = (TextView) findViewById(R.id.alarm_time_text);
        tvArea = (TextView) findViewById(R.id.alarm_area_text);
        tvType = (TextView) findViewById(R.id.alarm_type_text);
        iv = (ImageView) findViewById(R.id.alarm_img);
        btnDefense = findViewById(R.id.defense);
        btnDefense.setOnClickListener(onClickListener);
        btnReceiver = findViewById(R.id.alarm_check_btn2);
        btnReceiver.setOnClickListener(onClickListener);
        btnDefense.setOnClickListener(onClickListener);
        btnUnReceiver = findViewById(R.id.alarm_ignore_btn);
        btnUnReceiver.setOnClickListener(onClickListener);
        alarming = (Alarming) getIntent().getSerializableExtra("alarming");
        // 判断是否有独立的告警信息
        if (alarming != null) {
            // 判断设备是否是否在设备列表里
            device = StateDatas.getDevices().get(alarming.getSrcId());
            if (device != null) {
                // The stored password is converted with EntryPassword before every P2P or AV29
                // call in this class.
                String password = P2PHandler.getInstance().EntryPassword(
                        device.getPassword());
                // 获取设备布撤防状态
                if (device.getDeviceModel().equals("3")) {
                    AV29ControlProtocol.getInstance().getDeviceStatus(
                            device.getDeviceNo(), password);
                    if (alarming.getType() == 13) {
                        tvArea.setVisibility(View.GONE);
                    }
                } else {
                    P2PHandler.getInstance().getDefenceStates(
                            device.getDeviceNo(), password, 0);
                    if (alarming.getType() == 3) {
                        tvArea.setVisibility(View.GONE);
                    }
                }
                xtTv.setText(device.getDeviceName());
                tvTime.setText(TimeUtils.getCurrentTime());
                // Group 0 hides the area row; the area text is still set from the group, so only
                // its visibility changes.
                if (alarming.getiGroup() == 0) {
                    tvArea.setVisibility(View.GONE);
                }
                tvArea.setText(Utils.getDefenceAreaByGroup(this,
                        alarming.getiGroup()));
                tvType.setText(alarming.getTypeDes());
                tvType.setVisibility(View.VISIBLE);
                tvTime.setText(TimeUtils.getCurrentTime());
                device = StateDatas.getDevices().get(alarming.getSrcId());
                // Shows a cached screenshot for the device if one exists on storage; otherwise the
                // image view keeps its layout content.
                updateImage(device.getDeviceNo(), this.iv);
            }
        } else {
            // Host path: models "23" and "24" hide the defence button, matching the click branch
            // that hides it for the same models. getNetData then fetches the cameras bound to this
            // host.
            if ((mhost.getDeviceModel().equals("23") || mhost
                    .getDeviceModel().equals("24"))) {
                btnDefense.setVisibility(View.GONE);
            }
            getNetData();
        }
        // 判断是否响铃震动
        if (SharePreferenceData.getSounds(AlarmActivity.this) == 0 && SharePreferenceData.getShock(AlarmActivity.this) == 0) {
        } else if (SharePreferenceData.getSounds(AlarmActivity.this) == 0 && SharePreferenceData.getShock(AlarmActivity.this) == 1) {
            // 震动
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // The 6000 ms vibration is immediately replaced by the pattern with repeat index 0.
            // The pattern alternates off and on for 1000 ms each (wait 1 s, vibrate 1 s, wait 1 s,
            // vibrate 1 s) and repeats from the start until vibrator.cancel() is called.
            vibrator.vibrate(6 * 1000);
            long[] times = {1 * 1000, 1 * 1000, 1 * 1000, 1 * 1000};
            vibrator.vibrate(times, 0);
        } else if (SharePreferenceData.getSounds(AlarmActivity.this) == 1 && SharePreferenceData.getShock(AlarmActivity.this) == 0) {
            // 响铃
            mHandler.sendEmptyMessageDelayed(0, 1000);
        } else if (SharePreferenceData.getSounds(AlarmActivity.this) == 1 && SharePreferenceData.getShock(AlarmActivity.this) == 1) {
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(6 * 1000);
            long[] times = {1 * 1000, 1 * 1000, 1 * 1000, 1 * 1000};
            vibrator.vibrate(times, 0);
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * 更新设备截屏图片
     *
     * @param deviceNo
     * @param iv
     */
    public void updateImage(String deviceNo, ImageView iv) {
        // Loads /sdcard/screenshot/tempHead/<value of getJWLoginDate>/<deviceNo>.jpg through
        // ImageUtils with the arguments 200, 200. For deviceNo "1234" the file name is 1234.jpg in
        // that folder, and a missing file leaves the view unchanged.
        if (iv == null) // 若图片控件不存在
            return;
        Bitmap bitmap = null;
        // 查找本地图片
        File file = new File("/sdcard/screenshot/tempHead/"
                + SharePreferenceData.getJWLoginDate(KlxSmartApplication.app)
                + "/" + deviceNo + ".jpg");
        if (file.exists())
            bitmap = ImageUtils.getBitmap(file, 200, 200);
        if (iv != null && bitmap != null) {
            iv.setImageBitmap(bitmap);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On a HOME key down event the page finishes, stops and releases the sound, cancels
        // vibration, and returns true to consume the key. Every other key goes to the base class.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_HOME:
                    finish();
                    if (player != null) {
                        if (player.isPlaying()) {
                            player.stop();
                        }
                        player.release();
                    }
                    if (vibrator != null) {
                        vibrator.cancel();
                    }
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getNetData() {
        // Calls the base class and then requests the bound camera list with index 0. Any exception
        // is caught and ignored, so a failure leaves the host fields unfilled.
        super.getNetData();
        try {
            getNetData(0);
        } catch (Exception e) {

        }

    }

    /**
     * Builds a "getBindVideo" request carrying the host device id and posts it to HOST_NAME +
     * "devices?". The index goes in as the last argument of getNetDate, and netSuccess handles id
     * 0 as the camera-list reply.
     */
    public void getNetData(int index) {
        JSONstr jstr = new JSONstr();
        jstr.setMethod("getBindVideo");
        DeviceName name = new DeviceName();
        name.setDeviceId(mhost.getDeviceId());
        jstr.setParams(name);
        this.getNetDate(ConstantUrl.HOST_NAME + "devices?",
                jstr, 1, index);
    }

    @Override
    public void netSuccess(String str, int id) {
        super.netSuccess(str, id);
        JSONObject jse = JSON.parseObject(str);
        String re = jse.getString("result");
        Result result = JSON.parseObject(re, Result.class);
        String toastStr = MyCodeUitls.getToastStr(this, result.getCode());
        if (Integer.valueOf(result.getCode()) == 0) {
            if (id == 0) {

                // The data's "videos" array replaces the whole contents of bvs, so nothing from an
                // earlier reply is kept.
                JSONObject se = JSON.parseObject(result.getData());
                String jsar = se.getString("videos");
                List<BindVideoBean> bv = JSON.parseArray(jsar, BindVideoBean.class);
                bvs.clear();
                bvs.addAll(bv);
                SystemLog.out("-------------g=" + mhost.getZone().trim());
                xtTv.setText(mhost.getDeviceName());
                tvTime.setText(TimeUtils.getCurrentTime());
                // The area text joins the zone name, the zone number after a space and the part
                // number after "-", skipping empty parts and part "00". For example, "Hall", "03",
                // "01" gives "Hall 03-01"; "Hall", "03", "00" gives "Hall 03"; and an empty name
                // gives " 03".
                String areaStr = "";
                if (!TextUtils.isEmpty(mhost.getZoneName()))
                    areaStr = areaStr + mhost.getZoneName();
                if (!TextUtils.isEmpty(mhost.getZoneNo()))
                    areaStr = areaStr + " " + mhost.getZoneNo();
                if (!TextUtils.isEmpty(mhost.getPartNo()) && !mhost.getPartNo().equals("00"))
                    areaStr = areaStr + "-" + mhost.getPartNo();
                tvArea.setText(areaStr);
                tvType.setText(mhost.getContent());
                // With no zone number, the first bound camera is used: the StateDatas entry when
                // one exists, otherwise a DeviceBean built from the bind record. An empty list
                // leaves deviceHost unchanged.
                if (TextUtils.isEmpty(mhost.getZoneNo())) {
                    if (bvs.size() > 0) {
                        deviceHost = StateDatas.getDevices().get(bvs.get(0).getVideoNo());
                        if (deviceHost == null) {
                            deviceHost = new DeviceBean();
                            deviceHost.setDeviceNo(bvs.get(0).getVideoNo());
                            deviceHost.setPassword(bvs.get(0).getPassword());
                            deviceHost.setDeviceName(bvs.get(0).getVideoName());
                            deviceHost.setDeviceModel(bvs.get(0).getDeviceModel());
                            deviceHost.setDeviceType(bvs.get(0).getDeviceType());
                        }
                    }
                } else {
                    // For these event codes the method returns after this block, so zone matching
                    // is skipped. Only the listed type "0" models get a new DeviceBean built from
                    // the first bound camera (not looked up in StateDatas); other models keep
                    // deviceHost as it was.
                    if ((mhost.getEventCode().equals("04")
                            || mhost.getEventCode().equals("1126")
                            || mhost.getEventCode().equals("0D")
                            || mhost.getEventCode().equals("0A")
                            || mhost.getEventCode().equals("1103")
                            || mhost.getEventCode().equals("1105"))) {
                        if (mhost.getDeviceType().equals("0") && (mhost.getDeviceModel().equals("1")
                                || mhost.getDeviceModel().equals("2")
                                || mhost.getDeviceModel().equals("3")
                                || mhost.getDeviceModel().equals("4")
                                || mhost.getDeviceModel().equals("5")
                                || mhost.getDeviceModel().equals("7")
                                || mhost.getDeviceModel().equals("8")
                                || mhost.getDeviceModel().equals("13")
                                || mhost.getDeviceModel().equals("14")
                                || mhost.getDeviceModel().equals("50")
                                || mhost.getDeviceModel().equals("51")
                                || mhost.getDeviceModel().equals("16")
                                || mhost.getDeviceModel().equals("27")
                                || mhost.getDeviceModel().equals("25"))) {
                            if (bvs.size() > 0) {
                                deviceHost = new DeviceBean();
                                deviceHost.setDeviceNo(bvs.get(0).getVideoNo());
                                deviceHost.setPassword(bvs.get(0).getPassword());
                                deviceHost.setDeviceName(bvs.get(0)
                                        .getVideoName());
                                deviceHost.setDeviceType(bvs.get(0)
                                        .getDeviceType());
                                deviceHost.setDeviceModel(bvs.get(0)
                                        .getDeviceModel());
                            }
                        }
                        return;
                    }
                    // Finds the camera bound to the alarm zone. A bind zone matches if it equals
                    // the host zone or if "0" plus it equals the trimmed host zone, so bind "3"
                    // matches host "03". The first match wins through break and replaces any
                    // fallback. Each non-match before that sets deviceHost to the first camera if
                    // it is still null, so without any match the first camera is used.
                    for (int i = 0; i < bvs.size(); i++) {
                        SystemLog.out("-------------g bvs.get(i).getZoneNo()="
                                + bvs.get(i).getZoneNo() + " g=" + mhost.getZoneNo() + "   改变后= 0" + bvs.get(i).getZoneNo());
                        if (bvs.get(i).getZoneNo().equals(mhost.getZoneNo())
                                || ("0" + bvs.get(i).getZoneNo()).equals(mhost
                                .getZoneNo().trim())) {
                            tvTime.setText(TimeUtils.getCurrentTime());
                            deviceHost = StateDatas.getDevices().get(
                                    bvs.get(i).getVideoNo());
                            if (deviceHost == null) {
                                deviceHost = new DeviceBean();
                                deviceHost.setDeviceNo(bvs.get(i).getVideoNo());
                                deviceHost.setPassword(bvs.get(i).getPassword());
                                deviceHost.setDeviceName(bvs.get(i)
                                        .getVideoName());
                                deviceHost.setDeviceModel(bvs.get(i)
                                        .getDeviceModel());
                                deviceHost.setDeviceType(bvs.get(i)
                                        .getDeviceType());
                            }
                            SystemLog.out("---------------------创建视频");
                            break;
                        } else {
                            if (deviceHost == null) {
                                if (bvs.size() > 0) {
                                    deviceHost = new DeviceBean();
                                    deviceHost.setDeviceNo(bvs.get(0)
                                            .getVideoNo());
                                    deviceHost.setPassword(bvs.get(0)
                                            .getPassword());
                                    deviceHost.setDeviceName(bvs.get(0)
                                            .getVideoName());
                                    deviceHost.setDeviceModel(bvs.get(0)
                                            .getDeviceModel());
                                    deviceHost.setDeviceType(bvs.get(0)
                                            .getDeviceType());
                                }
                            }

                        }
                    }
                }
            } else if (id == 1) {
                // A defence reply flips isDefence, except for model "19", which deviceControl
                // already flips when it sends. It then dismisses the loading popup and redraws the
                // icon from the new state.
                if (!mhost.getDeviceModel().equals("19"))
                    isDefence = !isDefence;
                loadPop.dismiss();
                if (isDefence) {

                    ivDefence.setImageResource(R.drawable.alarm_defence_on);
                } else {
                    ivDefence.setImageResource(R.drawable.alarm_defence_off);
                }
            }
        } else {
            if (id == 7) {
                Toast(toastStr);
            } else {
                finish();
            }

        }
    }

    /**
     * Bound camera records from the most recent getBindVideo reply, read by netSuccess when
     * choosing deviceHost.
     */
    private List<BindVideoBean> bvs = new ArrayList<BindVideoBean>();

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignore: stops and releases the player and sets it to null, so onDestroy does not
            // release it again. It also cancels vibration and sets isFinish before finishing the
            // page.
            if (v == btnUnReceiver) {
                try {
                    if (player != null) {
                        if (player.isPlaying()) {
                            player.stop();
                        }
                        player.release();
                        player = null;
                    }

                    if (vibrator != null) {
                        vibrator.cancel();
                    }
                } catch (Exception e) {

                }
                isFinish = true;
                finish();
            } else if (v == btnReceiver) {
                // 查看监控
                Intent intent = null;
                if (alarming != null) {
                    intent = new Intent(AlarmActivity.this,
                            ALPlayActivity.class);
                    intent.putExtra("data", (Serializable) StateDatas.getDevices().get(
                            alarming.getSrcId()));
                } else if (deviceHost == null) {
                    Toast(getMyText(R.string.mei_you_shi_pin_she_bei));
                    return;
                } else {
                    intent = new Intent(AlarmActivity.this,
                            ALPlayActivity.class);
                    intent.putExtra("device_id", mhost.getDeviceId());
                    intent.putExtra("deviceHost", deviceHost);
                    intent.putExtra("device", deviceHost);
                    intent.putExtra("host", mhost);
                }
                if (player != null && player.isPlaying()) {
                    player.stop();
                }
                if (vibrator != null) {
                    vibrator.cancel();
                }
                intent.putExtra("state", 2);
                startActivity(intent);
                finish();
            } else if (v == btnDefense) {

                // Single-device path: when isDefence is true it passes false (AV29) or 0 (P2P),
                // otherwise true or 1. It flips isDefence at once, without waiting for a reply, so
                // the icon changes only through later state broadcasts.
                if (device != null) {
                    String password = P2PHandler.getInstance().EntryPassword(
                            device.getPassword());
                    if (isDefence) {
                        if (device.getDeviceModel().equals("3")) {
                            AV29ControlProtocol.getInstance()
                                    .setDefenceSwitch(device.getDeviceNo(),
                                            password, false, "com.jaldano.wisetechSET_REMOTE_DEFENCE");
                        } else {
                            P2PHandler
                                    .getInstance()
                                    .setRemoteDefence(device.getDeviceNo(),
                                            password, 0, 0);
                        }
                    } else {
                        if (device.getDeviceModel().equals("3")) {
                            AV29ControlProtocol.getInstance()
                                    .setDefenceSwitch(device.getDeviceNo(),
                                            password, true, "com.jaldano.wisetechSET_REMOTE_DEFENCE");
                        } else {
                            P2PHandler
                                    .getInstance()
                                    .setRemoteDefence(device.getDeviceNo(),
                                            password, 1, 0);
                        }
                    }
                    isDefence = !isDefence;
                } else if (mhost.getDeviceType().equals("0")) { // 报警主机
                    if (mhost.getDeviceModel().equals("1")
                            || mhost.getDeviceModel().equals("2")
                            || mhost.getDeviceModel().equals("3")
                            || mhost.getDeviceModel().equals("4")
                            || mhost.getDeviceModel().equals("5")
                            || mhost.getDeviceModel().equals("7")
                            || mhost.getDeviceModel().equals("8")
                            || mhost.getDeviceModel().equals("13")
                            || mhost.getDeviceModel().equals("14")
                            || mhost.getDeviceModel().equals("50")
                            || mhost.getDeviceModel().equals("51")) {
                        if (isDefence) {
                            deviceControl1289(mhost.getDeviceId(),
                                    "quitGuard", 1);
                        } else {
                            deviceControl1289(mhost.getDeviceId(), "doGuard", 1);
                        }
                    } else if (mhost.getDeviceModel().equals("16")) {
                        DeviceBean d = new DeviceBean();
                        d.setDeviceNo(mhost.getDeviceId());
                        String password = DevicePass858Utils.findPwById(AlarmActivity.this,
                                mhost.getDeviceId());
                        if (isDefence) {
                            loadPop.showAtLocation(rootView, Gravity.CENTER, 0,
                                    0);
                            deviceControl858(3, 1, password);
                        } else {
                            loadPop.showAtLocation(rootView, Gravity.CENTER, 0,
                                    0);
                            deviceControl858(1, 1, password);
                        }
                    } else if (mhost.getDeviceModel().equals("25")
                            || mhost.getDeviceModel().equals("27")) {
                        DeviceBean d = new DeviceBean();
                        d.setDeviceNo(mhost.getDeviceId());
                        String password = DevicePass858Utils.findPwById(AlarmActivity.this,
                                mhost.getDeviceId());
                        // The initial 178 is overwritten in both branches below, so only the
                        // isDefence choice decides the value sent.
                        int index = 178;
                        if (isDefence) {
                            index = 178;
                            loadPop.showAtLocation(rootView, Gravity.CENTER, 0,
                                    0);
                            deviceControl858(index, 1, password);
                        } else {
                            index = 176;
                            loadPop.showAtLocation(rootView, Gravity.CENTER, 0,
                                    0);
                            deviceControl858(index, 1, password);
                        }
                    } else if (mhost.getDeviceModel().equals("23")
                            || mhost.getDeviceModel().equals("24")) {
                        btnDefense.setVisibility(View.GONE);
                    } else {
                        if (isDefence) {
                            loadPop.showAtLocation(rootView, Gravity.CENTER, 0,
                                    0);
                            deviceControl(3, 1);
                        } else {
                            loadPop.showAtLocation(rootView, Gravity.CENTER, 0,
                                    0);
                            deviceControl(1, 1);
                        }
                    }
                }
            } else if (v == btnCanncelSounds) {
                // Single-device path: sends the cmd bytes through three P2P calls: as raw bytes
                // with their length, through setFishEye, and as hex text from bytes2hex01.
                // setFishEye needs the device number and the raw password to be numeric strings
                // for Integer.valueOf. The host path sends paraId 0x08 with id 7, so a failed
                // reply shows a toast instead of closing.
                if (alarming != null) {
                    device = StateDatas.getDevices().get(alarming.getSrcId());
                    String password = P2PHandler.getInstance().EntryPassword(
                            device.getPassword());
                    if (device != null) {
                        P2PHandler.getInstance().vSendDataToURAT(
                                device.getDeviceNo(), password, cmd, cmd.length,
                                true, 0);
                        P2PHandler.getInstance().setFishEye(
                                Integer.valueOf(device.getDeviceNo()),
                                Integer.valueOf(device.getPassword()), 99999,
                                cmd, 0);
                        String cmdStr = ByteUitls.bytes2hex01(cmd);
                        P2PHandler.getInstance().sendCustomCmd(
                                device.getDeviceNo(), password, cmdStr, 0);

                        SystemLog.out("---------------------发送命令");
                    }
                } else {
                    {
                        deviceControl(0x08, 7);
                    }
                }
            }
        }
    };
    private byte[] cmd2 = {0x01, 0x00, 0x34, (byte) 0x95};
    /**
     * Payload sent unchanged by the cancel-sounds branch, both as raw bytes and as hex text.
     */
    private byte[] cmd = {(byte) 0x95, 0x34, 0x00, 0x01};
    /**
     * Handles the seven actions registered in regFiter. The two state actions read the protect
     * status already stored on the shared device bean, not any intent extra: "0" shows off and
     * clears isDefence, "1" shows on and sets it, and any other value changes nothing.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(
                    "com.jaldano.wisetechRET_GET_REMOTE_DEFENCE")) {
                // 设备布撤防状态
                if (device != null) {
                    if (device.getProtectStatus().equals("0")) {
                        ivDefence.setImageResource(R.drawable.alarm_defence_off);
                        isDefence = false;
                    } else if (device.getProtectStatus().equals("1")) {
                        ivDefence.setImageResource(R.drawable.alarm_defence_on);
                        isDefence = true;
                    }
                }
            } else if (intent.getAction().equals("com.jaldano.wisetech.ALARM_COME2")) {
                SystemLog.out("---------s收到广播关闭");
                finish();
            } else if (intent.getAction().equals(
                    "com.jaldano.wisetech.vRetGetIndexFriendStatus")) {
                if (device != null) {
                    if (device.getProtectStatus().equals("0")) {
                        ivDefence.setImageResource(R.drawable.alarm_defence_off);
                        isDefence = false;
                    } else if (device.getProtectStatus().equals("1")) {
                        ivDefence.setImageResource(R.drawable.alarm_defence_on);
                        isDefence = true;
                    }
                }
            } else if (intent.getAction().equals(
                    "com.jaldano.wisetech.vRetGetIndexFriendStatus1")) {
                // The Status1 and Status2 actions only redraw the icon, on and off respectively,
                // when the intent's "id" equals this device's number; isDefence is left unchanged.
                if (device == null)// 若设备为空
                    return;
                String id = intent.getStringExtra("id");
                if (id.equals(device.getDeviceNo())) {
                    ivDefence.setImageResource(R.drawable.alarm_defence_on);
                }
            } else if (intent.getAction().equals(
                    "com.jaldano.wisetech.vRetGetIndexFriendStatus2")) {
                if (device == null)// 若设备为空
                    return;
                String id = intent.getStringExtra("id");
                if (id.equals(device.getDeviceNo())) {
                    ivDefence.setImageResource(R.drawable.alarm_defence_off);
                }
            } else if (intent.getAction().equals("com.jaldano.wisetech.CALL_STATE_RINGING")) {
                // An incoming call pauses the sound and closes the page, and onDestroy then
                // releases the player. A later idle broadcast restarts the sound only if the
                // player is still set and not playing.
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
                finish();
            } else if (intent.getAction().equals("com.jaldano.wisetech.CALL_STATE_IDLE")) {
                if (player != null) {
                    if (!player.isPlaying()) {
                        player.start();
                    }
                }
            }
        }
    };

    /**
     * 注册广播
     */
    private void regFiter() {
        // Registers the seven actions handled by the receiver. Each string must match its sender
        // character for character, and the same receiver must be unregistered once, which
        // onDestroy does.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jaldano.wisetechRET_GET_REMOTE_DEFENCE");
        filter.addAction("com.jaldano.wisetech.ALARM_COME2");
        filter.addAction("com.jaldano.wisetech.vRetGetIndexFriendStatus");
        filter.addAction("com.jaldano.wisetech.CALL_STATE_IDLE");
        filter.addAction("com.jaldano.wisetech.vRetGetIndexFriendStatus2");
        filter.addAction("com.jaldano.wisetech.vRetGetIndexFriendStatus1");
        filter.addAction("com.jaldano.wisetech.CALL_STATE_RINGING");
        registerReceiver(receiver, filter);
    }

    /**
     * 获取网络控制参数(家用设备或电话报警主机)
     *
     * @param paraId
     */
    public void deviceControl(int paraId, int id) // 1:布防 3：撤防 8:静音
    {

        // Posts a "remoteControl" request to HOST_NAME + "command?" with paraId as text. For model
        // 18, paraValue is 65535 only with paraId 3. Model 19 always sends 65535 and updates
        // isDefence, the popup and the icon here, before any reply, because netSuccess skips the
        // flip for that model.
        JSONstr jstr = new JSONstr();
        jstr.setMethod("remoteControl");
        RemoteControl remoteControl = new RemoteControl();
        SystemLog.out("----------------------tostring" + mhost.toString());
        remoteControl.setDeviceId(mhost.getDeviceId());
        remoteControl.setParaID(paraId + "");
        if (mhost.getDeviceModel().equals("18") && (paraId == 3))
            remoteControl.setParaValue(65535 + "");
        if (mhost.getDeviceModel().equals("19"))
        {
            remoteControl.setParaValue(65535 + "");
            isDefence = !isDefence;
            loadPop.dismiss();
            if (isDefence) {
                ivDefence.setImageResource(R.drawable.alarm_defence_on);
            } else {
                ivDefence.setImageResource(R.drawable.alarm_defence_off);
            }
        }
        jstr.setParams(remoteControl);
        this.getNetDate(ConstantUrl.HOST_NAME + "command?", jstr, 1, id);
    }

    /**
     * 获取网络控制参数(858设备)
     *
     * @param paraId
     */
    public void deviceControl858(int paraId, int id, String password) // 1:布防 3：撤防
    {

        // Same request shape as deviceControl, but paraValue carries the password stored for the
        // host by DevicePass858Utils.
        JSONstr jstr = new JSONstr();
        jstr.setMethod("remoteControl");
        RemoteControl remoteControl = new RemoteControl();
        remoteControl.setDeviceId(mhost.getDeviceId());
        remoteControl.setParaID(paraId + "");
        remoteControl.setParaValue(password);
        jstr.setParams(remoteControl);
        this.getNetDate(ConstantUrl.HOST_NAME + "command?", jstr, 1, id);
    }

    /**
     * 发送布撤防控制命令(1189G协议主机)
     *
     * @param requestType doGuard:布防 quitGuard:撤防
     */
    public void deviceControl1289(String deviceId, String requestType,
                                  int id)
    {
        // Shows the loading popup itself, unlike the other two senders, whose callers show it. It
        // then posts a "1189G" guard control request with the fixed operator and guard zone values
        // set below.
        loadPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        JSONstr jstr = new JSONstr();
        jstr.setMethod("1189G");
        Device1189 remoteControl = new Device1189();
        remoteControl.setDeviceId(deviceId);
        remoteControl.setOperator(166);
        remoteControl.setRequestType(requestType);
        remoteControl.setMsgType("guardControlRequest");
        remoteControl.setGuardZone(65535);

        jstr.setParams(remoteControl);
        this.getNetDate(ConstantUrl.HOST_NAME + "command?", jstr, 1, id);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinish is set first, so a pending handler message or a completion callback cannot
        // start the sound again. The player is released only if the ignore button has not already
        // set it to null, and any exception during cleanup is ignored.
        isFinish = true;
        unregisterReceiver(receiver);

        try {
            if (player != null) {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
            }
            app.removeActivity("AlarmActivity");
            if (vibrator != null) {
                vibrator.cancel();
            }
        } catch (Exception e) {

        }
    }
}

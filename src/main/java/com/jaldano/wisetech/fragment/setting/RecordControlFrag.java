/*
 * Shows and changes a device's recording settings by sending P2PHandler requests and painting the
 * replies, which come back as broadcasts. onAttach takes the device from the host
 * DeviceSettingActivity, onCreateView binds the views, builds the format dialog and registers the
 * receiver, and onResume asks for the settings and the SD card capacity. Clicks only send set
 * requests, and the views change when replies arrive. Each set reply shows a toast and sends
 * getNpcSettings again, so the get branches repaint the mode, switch, duration and plan from what
 * the device reports. radioSwitch, sdcard and planTime keep the last values reported, and the
 * receiver is unregistered in onDestroy.
 */
package com.jaldano.wisetech.fragment.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.activity.device.DeviceSettingActivity;
import com.jaldano.wisetech.adapter.DateNumericAdapter;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.SDCard;
import com.jaldano.wisetech.fragment.BaseFragment;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.Utils;
import com.jaldano.wisetech.widget.wheel.WheelView;
import com.p2p.core.P2PHandler;

/**
 * 功能描述： 录像控制 Fragment
 */
public class RecordControlFrag extends BaseFragment {

    /**
     * Set by the cast in onAttach and used as the Context for the wheel adapters, the dialog and
     * receiver registration, so this fragment can only be attached to a DeviceSettingActivity; any
     * other host throws ClassCastException.
     */
    private DeviceSettingActivity settingActivity;
    /**
     * Device whose number and password, passed through EntryPassword, go with every P2PHandler
     * request here.
     */
    private DeviceBean data;

    private TextView tvSDtitle;
    private View sdView1, sdView2;
    private TextView tvSDallSpace, tvSDlastSpace;
    private View SDview, btnSDFormat;

    private Dialog mDialog;
    /**
     * Last card reported by vRetGetSdCard; the dialog's positive button reads its ID to choose
     * which card setSdFormat targets.
     */
    private SDCard sdcard;
    /**
     * Layout title saved before any broadcast arrives, so it can be put back after the no-card
     * message has replaced it.
     */
    private CharSequence sdTitleText;

    private RadioGroup rgMode, rgTime;
    private View vOne, vTwo, vThree, btnPlanTime;
    private RadioButton radioManual, radioAlarm, radioSchedule;
    private RadioButton radioOneMin, radioTwoMin, radioThreeMin;
    private ImageView btnRecord;
    private WheelView wvFh, wvFm, wvTh, wvTm;
    private TextView tvTime;

    /**
     * Remote recording state from the last report: 0 is off and 1 is on, and a tap on btnRecord
     * requests the opposite. Any other value keeps the image unchanged, and taps then send
     * nothing.
     */
    private int radioSwitch;
    /**
     * Alarm recording duration index 0 to 2 as last reported by the device.
     */
    private int time;
    /**
     * Last non-empty plan string received, the same text shown in tvTime.
     */
    private String planTime;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        settingActivity= (DeviceSettingActivity) activity;
        data=settingActivity.getDevice();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_record_control,
                container, false);

        //SD卡配置
        tvSDtitle = (TextView) rootView.findViewById(R.id.tv_sd_title);
        sdTitleText = tvSDtitle.getText();
        sdView1 = rootView.findViewById(R.id.tv_sd_one);
        sdView2 = rootView.findViewById(R.id.tv_sd_two);
        tvSDallSpace = (TextView) rootView.findViewById(R.id.tv_sd_all_space);
        tvSDlastSpace = (TextView) rootView.findViewById(R.id.tv_sd_last_space);
        btnSDFormat = rootView.findViewById(R.id.btn_format);
        btnSDFormat.setOnClickListener(onClickListener);
        SDview = rootView.findViewById(R.id.sd_view);

        //录像模式
        rgMode = (RadioGroup) rootView.findViewById(R.id.radio_group);
        rgMode.setOnCheckedChangeListener(onCheckedChangeListener);
        vOne = rootView.findViewById(R.id.one_part);
        vTwo = rootView.findViewById(R.id.two_part);
        vThree = rootView.findViewById(R.id.three_part);
        radioManual = (RadioButton) rootView.findViewById(R.id.radio_one);
        radioAlarm = (RadioButton) rootView.findViewById(R.id.radio_two);
        radioSchedule = (RadioButton) rootView.findViewById(R.id.radio_three);
        radioManual.setOnClickListener(onClickListener);
        radioAlarm.setOnClickListener(onClickListener);
        radioSchedule.setOnClickListener(onClickListener);

        //远程录像
        btnRecord = (ImageView) rootView.findViewById(R.id.record_img);
        btnRecord.setOnClickListener(onClickListener);

        //报警录像时长
        rgTime = (RadioGroup) rootView.findViewById(R.id.radio_group_2);
        radioOneMin = (RadioButton) rootView.findViewById(R.id.radio_one_time);
        radioTwoMin = (RadioButton) rootView.findViewById(R.id.radio_two_time);
        radioThreeMin = (RadioButton) rootView.findViewById(R.id.radio_three_time);
        radioOneMin.setOnClickListener(onClickListener);
        radioTwoMin.setOnClickListener(onClickListener);
        radioThreeMin.setOnClickListener(onClickListener);

        //定时任务
        wvFh = (WheelView) rootView.findViewById(R.id.hour_from);
        // Hour wheels cover 0 to 23 and minute wheels 0 to 59. Because each range starts at 0, the
        // receiver and the plan button use a wheel's item index as the hour or minute itself.
        // Cyclic wheels wrap from 23 back to 0.
        wvFh.setViewAdapter(new DateNumericAdapter(settingActivity, 0, 23));
        wvFh.setCyclic(true);
        wvFm = (WheelView) rootView.findViewById(R.id.minute_from);
        wvFm.setViewAdapter(new DateNumericAdapter(settingActivity, 0, 59));
        wvFm.setCyclic(true);
        wvTh = (WheelView) rootView.findViewById(R.id.hour_to);
        wvTh.setViewAdapter(new DateNumericAdapter(settingActivity, 0, 23));
        wvTh.setCyclic(true);
        wvTm = (WheelView) rootView.findViewById(R.id.minute_to);
        wvTm.setViewAdapter(new DateNumericAdapter(settingActivity, 0, 59));
        wvTm.setCyclic(true);
        btnPlanTime = rootView.findViewById(R.id.change_plan_time);
        btnPlanTime.setOnClickListener(onClickListener);
        tvTime = (TextView) rootView.findViewById(R.id.time_text);
        // Placeholder shown until a plan reply arrives.
        tvTime.setText("00:00-00:00");


        // Built once and reused for each format request. The card ID is parsed with
        // Integer.valueOf, so it must be a decimal string. The device's answer comes back as
        // vRetSdFormat.
        mDialog = PopWindowInstance.getAlertDialog(settingActivity,
                getMyText(R.string.shi_fou_ge_shi_hua_sd_ka).toString(),
                getMyText(R.string.ti_shi).toString(), new PopWindowInstance.DialogClickListener() {
                    @Override
                    public void negative(int id) {
                        mDialog.dismiss();
                    }

                    @Override
                    public void positive(int id) {
                        String pws = P2PHandler.getInstance().EntryPassword(
                                data.getPassword());
                        P2PHandler.getInstance().setSdFormat(data.getDeviceNo(),
                                pws, Integer.valueOf(sdcard.getSDcardID()),0);
                        mDialog.dismiss();
                    }
                }, 0);

        // The receiver is registered here, before onResume sends the first requests, so the views
        // are already bound when replies arrive.
        regFiter();

        return rootView;
    }

    private void regFiter() {
        IntentFilter intent = new IntentFilter();
        // 获取录像方式
        intent.addAction("com.jaldano.wisetech.vRetGetRecordTypeResult");
        // 设置录像方式
        intent.addAction("com.jaldano.wisetech.vRetSetRecordTypeResult");
        // 获取远程录像状态
        intent.addAction("com.jaldano.wisetech.vRetGetRemoteRecordResult");
        // 设置远程录像状态
        intent.addAction("com.jaldano.wisetech.vRetSetRemoteRecordResult");
        // 获取报警录像时长
        intent.addAction("com.jaldano.wisetech.vRetGetRecordTimeResult");
        // 设置报警录像时长
        intent.addAction("com.jaldano.wisetech.vRetSetRecordTimeResult");
        // 获取录像计划时间
        intent.addAction("com.jaldano.wisetech.vRetGetRecordPlanTimeResult");
        // 获取sd卡信息
        intent.addAction("com.jaldano.wisetech.vRetGetSdCard");
        // 格式化sd卡
        intent.addAction("com.jaldano.wisetech.vRetSdFormat");
        // 设置录像计划时间
        intent.addAction("com.jaldano.wisetech.vRetSetRecordPlanTimeResult");
        // On API 33 and later the receiver must declare whether other apps may reach it.
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from inside the app. Older versions use
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            settingActivity.registerReceiver(receiver, intent, Context.RECEIVER_NOT_EXPORTED);
        } else {
            settingActivity.registerReceiver(receiver, intent);
        }
    }

    /**
     * Dispatches on the action. Get replies update views and fields, and set replies show a toast
     * and then request the settings again, whether the set succeeded or failed.
     */
    private BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Computed for every broadcast but used only by branches that send a follow-up
            // request.
            String mPassword = P2PHandler.getInstance().EntryPassword(data.getPassword());
            String action = intent.getAction();
            // 获取录像方式
            if (action.equals("com.jaldano.wisetech.vRetGetRecordTypeResult")) {
                // A missing extra defaults to 0 and selects manual, and values outside 0 to 2
                // change nothing. setChecked fires rgMode's change listener, which swaps the
                // panels. It does not fire the buttons' click listener, so a reported value is
                // never sent back to the device.
                int type = intent.getIntExtra("type", 0);
                if (type == 0) {
                    radioManual.setChecked(true);
                } else if (type == 1) {
                    radioAlarm.setChecked(true);
                } else if (type == 2) {
                    radioSchedule.setChecked(true);
                }
                // 设置录像方式
            } else if (action.equals("com.jaldano.wisetech.vRetSetRecordTypeResult")) {
                // The default of 1 makes a missing result count as failure; only 0 is success.
                int result = intent.getIntExtra("result", 1);
                if (result == 0) {
                    Toast(getMyText(R.string.cao_zuo_cheng_gong));
                } else {
                    Toast(getMyText(R.string.cao_zuo_shi_bai));
                }
                P2PHandler.getInstance().getNpcSettings(data.getDeviceNo(),
                        mPassword, 0);
                // 获取远程录像状态
            } else if (action.equals("com.jaldano.wisetech.vRetGetRemoteRecordResult")) {
                // The reported state is stored even when it is neither 0 nor 1, which leaves the
                // image unchanged and disables the toggle.
                radioSwitch = intent.getIntExtra("state", 0);
                if (radioSwitch == 0) {
                    btnRecord.setImageResource(R.drawable.setting_status_off);
                } else if (radioSwitch == 1) {
                    btnRecord.setImageResource(R.drawable.setting_status_on);
                }
                SystemLog.out("------------远程录像radioSwitch=" + radioSwitch);
                // 设置远程录像状态
            } else if (action.equals("com.jaldano.wisetech.vRetSetRemoteRecordResult")) {
                int result = intent.getIntExtra("result", 1);
                if (result == 0) {
                    Toast(getMyText(R.string.cao_zuo_cheng_gong));
                } else {
                    Toast(getMyText(R.string.cao_zuo_shi_bai));
                }
                P2PHandler.getInstance().getNpcSettings(data.getDeviceNo(),
                        mPassword, 0);
                // 获取报警录像时长
            } else if (action.equals("com.jaldano.wisetech.vRetGetRecordTimeResult")) {
                // The index maps to the buttons in order: 0 selects the first, 1 the second, 2 the
                // third.
                time = intent.getIntExtra("time", 0);
                if (time == 0) {
                    radioOneMin.setChecked(true);
                } else if (time == 1) {
                    radioTwoMin.setChecked(true);
                } else if (time == 2) {
                    radioThreeMin.setChecked(true);
                }
                // 设置报警录像时长
            } else if (action.equals("com.jaldano.wisetech.vRetSetRecordTimeResult")) {
                int result = intent.getIntExtra("result", 1);
                if (result == 0) {
                    Toast(getMyText(R.string.cao_zuo_cheng_gong));
                } else {
                    Toast(getMyText(R.string.cao_zuo_shi_bai));
                }
                P2PHandler.getInstance().getNpcSettings(data.getDeviceNo(),
                        mPassword, 0);
                // 获取定时录像计划
            } else if (action.equals("com.jaldano.wisetech.vRetGetRecordPlanTimeResult")) {
                // Expects the form hh:mm-hh:mm. For example "08:30-17:45" splits on the dash into
                // "08:30" and "17:45", then on the colons, and Integer.valueOf turns "08", "30",
                // "17" and "45" into wheel indexes 8, 30, 17 and 45. An empty or missing string
                // leaves the wheels and text as they were.
                String time = intent.getStringExtra("time");
                if (!TextUtils.isEmpty(time)) {
                    String[] f_s = time.split("-");
                    String[] f = f_s[0].split(":");
                    String[] s = f_s[1].split(":");
                    String fh = f[0];
                    String fm = f[1];
                    String sh = s[0];
                    String sm = s[1];
                    wvFh.setCurrentItem(Integer.valueOf(fh));
                    wvFm.setCurrentItem(Integer.valueOf(fm));
                    wvTh.setCurrentItem(Integer.valueOf(sh));
                    wvTm.setCurrentItem(Integer.valueOf(sm));
                    tvTime.setText(time);
                    planTime = time;

                }
                // 设置定时录像计划
            } else if (action.equals("com.jaldano.wisetech.vRetSetRecordPlanTimeResult")) {
                int result = intent.getIntExtra("result", 1);
                if (result == 0) {
                    Toast(getMyText(R.string.cao_zuo_cheng_gong));
                } else {
                    Toast(getMyText(R.string.cao_zuo_shi_bai));
                }
                P2PHandler.getInstance().getNpcSettings(data.getDeviceNo(),
                        mPassword, 0);
                // 获取SD卡信息
            } else if (action.equals("com.jaldano.wisetech.vRetGetSdCard")) {
                sdcard = (SDCard) intent.getSerializableExtra("sdcard");

                // A missing card and a total space of "0" both count as no card. SDview is made
                // visible only in this branch, and the else branch leaves its visibility as it
                // was.
                if (sdcard != null && !sdcard.getAllSpace().equals("0")) {
                    SDview.setVisibility(View.VISIBLE);
                    tvSDtitle.setText(sdTitleText);
                    sdView1.setVisibility(View.VISIBLE);
                    sdView2.setVisibility(View.VISIBLE);
                    btnSDFormat.setVisibility(View.VISIBLE);
                    // Both sizes are shown as the device reports them, with an M suffix.
                    tvSDlastSpace.setText(sdcard.getLastSpace() + "M");
                    tvSDallSpace.setText(sdcard.getAllSpace() + "M");
                } else {
                    tvSDtitle.setText(getMyText(R.string.she_bei_wei_cha_tf_ka));
                    sdView1.setVisibility(View.GONE);
                    sdView2.setVisibility(View.GONE);
                    btnSDFormat.setVisibility(View.GONE);
                }
                // 格式化SD卡
            } else if (action.equals("com.jaldano.wisetech.vRetSdFormat")) {
                // Only 0x50 counts as success. A missing extra defaults to 0x52, which takes the
                // failure branch. On success the capacity is requested again so the sizes refresh
                // through vRetGetSdCard.
                int result = intent.getIntExtra("result", 0x52);
                if (result == 0x50) {
                    Toast(getMyText(R.string.cao_zuo_cheng_gong));
                    P2PHandler.getInstance().getSdCardCapacity(data.getDeviceNo(),
                            mPassword, 0);
                } else {
                    Toast(getMyText(R.string.cao_zuo_shi_bai));
                }
            }

        }
    };

    /**
     * Shows exactly one of the three mode panels, matching the checked button. It runs both for
     * user taps and for setChecked calls made by the receiver.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (group == rgMode) {
                switch (checkedId) {
                    case R.id.radio_one:
                        vOne.setVisibility(View.VISIBLE);
                        vTwo.setVisibility(View.GONE);
                        vThree.setVisibility(View.GONE);
                        break;
                    case R.id.radio_two:
                        vOne.setVisibility(View.GONE);
                        vTwo.setVisibility(View.VISIBLE);
                        vThree.setVisibility(View.GONE);
                        break;
                    case R.id.radio_three:
                        vOne.setVisibility(View.GONE);
                        vTwo.setVisibility(View.GONE);
                        vThree.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Each tap sends one set request built from the current device and password, and waits for the
     * reply broadcast. Mode and duration values are the same 0 to 2 indexes that the get branches
     * map back to buttons.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String mPassword = P2PHandler.getInstance().EntryPassword(
                    data.getPassword());
            if (v == radioManual) { // 手动
                P2PHandler.getInstance().setRecordType(data.getDeviceNo(),
                        mPassword, 0, 0);

            } else if (v == radioAlarm) {  // 报警
                P2PHandler.getInstance().setRecordType(data.getDeviceNo(),
                        mPassword, 1, 0);

            } else if (v == radioSchedule) { //定时
                P2PHandler.getInstance().setRecordType(data.getDeviceNo(),
                        mPassword, 2, 0);

            } else if (v == btnRecord) {
                // Sends the opposite of the last reported state, 0 to 1 or 1 to 0. The image
                // itself changes only when a new state report arrives.
                if (radioSwitch == 0) {
                    P2PHandler.getInstance().setRemoteRecord(data.getDeviceNo(),
                            mPassword, 1, 0);
                } else if (radioSwitch == 1) {
                    P2PHandler.getInstance().setRemoteRecord(data.getDeviceNo(),
                            mPassword, 0, 0);
                }

                SystemLog.out("------------btnRecord");

            } else if (v == radioOneMin) {
                P2PHandler.getInstance().setRecordTime(data.getDeviceNo(),
                        mPassword, 0, 0);

            } else if (v == radioTwoMin) {
                P2PHandler.getInstance().setRecordTime(data.getDeviceNo(),
                        mPassword, 1, 0);

            } else if (v == radioThreeMin) {
                P2PHandler.getInstance().setRecordTime(data.getDeviceNo(),
                        mPassword, 2, 0);

            } else if (v == btnPlanTime) {
                // The four wheel indexes are handed to Utils.convertPlanTime in order: start hour,
                // start minute, end hour, end minute.
                String time = Utils.convertPlanTime(wvFh.getCurrentItem(),
                        wvFm.getCurrentItem(), wvTh.getCurrentItem(),
                        wvTm.getCurrentItem());
                P2PHandler.getInstance().setRecordPlanTime(data.getDeviceNo(),
                        mPassword, time, 0);
            } else if (v == btnSDFormat) {
                // Formatting starts only from the dialog's positive button, never directly from
                // this tap.
                mDialog.show();
            }

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Requests again on every resume, so values changed elsewhere show on return.
        getNetData();
    }

    @Override
    public void getNetData() {
        super.getNetData();
        String pws = P2PHandler.getInstance().EntryPassword(data.getPassword());
        // The same request the receiver sends after each set reply, so its answers reach the get
        // branches. SD card size comes from its own request below.
        P2PHandler.getInstance().getNpcSettings(data.getDeviceNo(), pws, 0);
        P2PHandler.getInstance().getSdCardCapacity(data.getDeviceNo(),
                pws, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView and uses the same activity Context, which
        // unregisterReceiver requires.
        settingActivity.unregisterReceiver(receiver);
    }

}

/*
 * Shows the settings menu for one alarm host device passed in through the launching intent, opens
 * a separate setting screen for each menu button, and drives a firmware update check with a
 * progress popup. onCreate reads the device and two lists from the intent, wires every button to
 * one shared click listener, builds the progress popup, then requests the device version and its
 * bound videos. Replies arrive in netSuccess: request code 10 refills the bound video list, and
 * request code 1 carries an update status that picks a message and popup state. Statuses 1, 6 and
 * 7, and server code 100004, post a delayed handler message that sends another updateStatus
 * request, so polling repeats until a reply stops posting it or onDestroy clears the handler.
 */
package com.jaldano.wisetech.activity.wisetech_ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechAcrossZoneSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechAlarmHostDefenceActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechEmailSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechEventSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechGPRSActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechMessageWarnSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechNetParamsSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechPassWordManageActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechTimerDenfenceSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechUserNameActivity;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.BindVideoBean;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.HostDeviceUpdateResult;
import com.jaldano.wisetech.entry.bean.HostDeviceVersion;
import com.jaldano.wisetech.entry.post.DeviceName;
import com.jaldano.wisetech.entry.post.DeviceStatus;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WisetechSettingActivity extends BaseActivity {

    private View mainView;
    private DeviceBean device;
    /**
     * Bound videos forwarded to ALDeviceListActivity; onCreate replaces it from the intent and
     * substitutes an empty list when the extra is absent, so it is not null after onCreate.
     */
    private List<BindVideoBean> datas = new ArrayList<>();
    private View btnVideo;
    private View btnAlarmMsg;
    private HostDeviceVersion hdVersion;
    private TextView tvMsg;
    private TextView tvProgress, tvUpdate;
    private View btnPassWord;
    private View btnUserName;
    private View btnAcross;
    private View btnTimerDenfence;
    private HostDeviceUpdateResult hduResult;
    /**
     * Replaced in onCreate by the "videoViews" intent extra without a null fallback, so it can be
     * null; the video button checks for that before opening the list screen.
     */
    protected List<DeviceBean> videoViews = new ArrayList<>();
    private View btnZone;
    private View btnGSM;
    private View leftBg;
    /**
     * Menu labels recoloured in onResume to match the light or dark theme.
     */
    private TextView tv1,tv3,tv5,tv7,tv8,tv11,tv12,tv14,tv15,tv16,tv17;
    private View vMail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_host_setting_wisetech);

        // getSerializableExtra returns null when the extra is missing; the cast is unchecked, so a
        // wrong element type only fails when the list is read.
        videoViews = (List<DeviceBean>) getIntent().getSerializableExtra("videoViews");
        datas = (List<BindVideoBean>) getIntent().getSerializableExtra("datas");

        if (datas == null) {
            datas = new ArrayList<>();
        }

        mainView = findViewById(R.id.control_main_frame);
        rootView = findViewById(R.id.root_view);
        leftBg = findViewById(R.id.left_bg);
        btnVideo = findViewById(R.id.btn_video);
        btnAlarmMsg = findViewById(R.id.btn_event_msg);
        // Every network request and every screen opened from this menu reads this device, so the
        // intent must carry a DeviceBean under "data".
        device = (DeviceBean) getIntent().getSerializableExtra("data");
        tvMsg = (TextView) findViewById(R.id.tv_device_msg);
        tvUpdate = (TextView) findViewById(R.id.tv_update_message);
        btnPassWord = findViewById(R.id.btn_pass_word);
        btnPassWord.setOnClickListener(onClickListener);
        btnUserName = findViewById(R.id.btn_user_name);
        btnUserName.setOnClickListener(onClickListener);
        btnAcross = findViewById(R.id.btn_across);
        btnAcross.setOnClickListener(onClickListener);

        btnAlarmMsg.setOnClickListener(onClickListener);
        btnVideo.setOnClickListener(onClickListener);

        btnNetParam = findViewById(R.id.btn_net_param);
        btnNetParam.setOnClickListener(onClickListener);
        btnEmail = findViewById(R.id.btn_email);
        btnEmail.setOnClickListener(onClickListener);
        vMail = findViewById(R.id.view_email);
        // When the device model string equals "43", the email button and its view_email divider
        // are hidden, so that screen cannot be opened for this model.
        if(device.getDeviceModel().equals("43")){
            btnEmail.setVisibility(View.GONE);
            vMail.setVisibility(View.GONE);

        }

        btnEvent = findViewById(R.id.btn_event);
        btnEvent.setOnClickListener(onClickListener);
        btnTimerDenfence = findViewById(R.id.btn_timer_denfence);
        btnTimerDenfence.setOnClickListener(onClickListener);
        btnMessage = findViewById(R.id.btn_message);
        btnMessage.setOnClickListener(onClickListener);
        btnZone = findViewById(R.id.btn_zone);
        btnZone.setOnClickListener(onClickListener);
        // The download progress popup is built once and reused for every poll of one update; its
        // bar runs from 0 to 100 and its label starts at "0.00%".
        popDownProgress = PopWindowInstance.createUpdateProgressDialog2(this);
        // The shared dismiss listener restores the window alpha that was lowered to 0.6 when the
        // popup was shown.
        popDownProgress.setOnDismissListener(onDismissListener);
        tv = (TextView) popDownProgress.getContentView().findViewById(R.id.tv);
        tv.setText(getResources().getString(R.string.gu_jian_geng_xin));
        progressBar = (ProgressBar) popDownProgress.getContentView().findViewById(R.id.pb);
        progressBar.setMax(100);
        tvProgress = (TextView) popDownProgress.getContentView().findViewById(R.id.tv_progress);
        tvProgress.setText("0.00%");

        btnGSM = findViewById(R.id.btn_gsm);
        btnGSM.setOnClickListener(onClickListener);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv5 = (TextView) findViewById(R.id.tv5);
        tv7 = (TextView) findViewById(R.id.tv7);
        tv8 = (TextView) findViewById(R.id.tv8);
        tv11 = (TextView) findViewById(R.id.tv11);
        tv12 = (TextView) findViewById(R.id.tv12);
        tv14 = (TextView) findViewById(R.id.tv14);
        tv15 = (TextView) findViewById(R.id.tv15);
        tv16 = (TextView) findViewById(R.id.tv16);
        tv17 = (TextView) findViewById(R.id.tv17);

        // The first fetch runs as soon as the views exist, so the version reply can show the
        // progress popup over rootView.
        getNetData();
    }

    /**
     * The theme is checked on every resume rather than once, so a theme change made on another
     * screen shows when the user returns here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Light colours are used only when the stored theme status is 0 and the app-wide night
        // mode is off; every other combination takes the dark branch.
        if(SharePreferenceData.getThemeStatus(this) == 0 && !KlxSmartApplication.nightMode){
            mainView.setBackgroundResource(R.drawable.shape_title);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv7.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv8.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv11.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv12.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv14.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv15.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv16.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv17.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            leftBg.setBackgroundResource(R.drawable.shape_wisetech_setting_bg2);
            hideStatu(R.drawable.shape_title_gradient_wisetech);
        }else {
            mainView.setBackgroundResource(R.drawable.shape_title_black);
            leftBg.setBackgroundResource(R.drawable.shape_wisetech_setting_dark_bg2);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv7.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv8.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv11.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv12.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv14.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv15.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv16.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv17.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            hideStatu(R.drawable.shape_title_gradient_wisetech);
        }
    }

    /**
     * Pending poll messages are removed first, so no updateStatus request is sent after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private PopupWindow popUpdate;

    /**
     * Builds a confirm dialog around msg; cancel just closes it, while sure sends the
     * updateRequest and then closes it, and its dismiss listener resets the window alpha.
     */
    private void popUpdate(String msg) {
        popUpdate = PopWindowInstance.createUpdateAlertDialog(this, msg);
        popUpdate.setOnDismissListener(onDismissListener);
        View cannel = popUpdate.getContentView().findViewById(R.id.btn_cannel);
        View sure = popUpdate.getContentView().findViewById(R.id.btn_sure);
        cannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpdate.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDevice();
                popUpdate.dismiss();
            }
        });
    }

    /**
     * The back button goes through the shared click listener, whose btnBack branch finishes the
     * activity.
     */
    @Override
    public void iniTitle() {
        super.iniTitle();
        btnBack.setOnClickListener(onClickListener);
        tvTitle.setText(getMyText(R.string.sys));
    }

    /**
     * Posts a deviceStatus command for the current device to the command endpoint with last
     * argument 0, a value netSuccess has no dedicated branch for.
     */
    public void getDeviceState() {
        JSONstr jsont1 = new JSONstr();
        jsont1.setMethod("deviceStatus");
        DeviceStatus deviceStatus = new DeviceStatus();
        deviceStatus.setDeviceId(device.getDeviceId());
        jsont1.setParams(deviceStatus);

        getNetDate(ConstantUrl.HOST_NAME + "command?", jsont1, 1, 0);
    }

    /**
     * Requests the device version with last argument 0, so netSuccess handles the reply only
     * through its code checks; a 100004 code still schedules a poll.
     */
    private void getDeviceVersion() {

        JSONstr jsont1 = new JSONstr();
        jsont1.setMethod("deviceVersion");
        DeviceName deviceName = new DeviceName();
        deviceName.setDeviceId(device.getDeviceId());
        jsont1.setParams(deviceName);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", jsont1, 1, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (popDownProgress != null && popDownProgress.isShowing()) {
            // While the firmware progress popup is showing, every touch is swallowed, so the user
            // cannot leave or tap the menu during an upgrade.
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Also called again after status 2 (upgrade finished) to refresh the version and bound videos.
     */
    @Override
    public void getNetData() {
        super.getNetData();
        getDeviceVersion();
        getBindDevice();
    }

    /**
     * Last argument 10 matches the branch in netSuccess that rebuilds the bound video list.
     */
    private void getBindDevice() {
        JSONstr jsont1 = new JSONstr();
        jsont1.setMethod("getBindVideo");
        DeviceName deviceName = new DeviceName();
        deviceName.setDeviceId(device.getDeviceId());
        jsont1.setParams(deviceName);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", jsont1, 1, 10);
    }

    /**
     * Starts an upgrade with updateRequest; its reply uses request code 1, the same as a status
     * poll, so the first answer and every later poll go through the same status branch.
     */
    private void updateDevice() {
        JSONstr jsont1 = new JSONstr();
        jsont1.setMethod("updateRequest");
        DeviceName deviceName = new DeviceName();
        deviceName.setDeviceId(device.getDeviceId());
        jsont1.setParams(deviceName);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", jsont1, 1, 1);
    }

    /**
     * Each poll sends updateStatus; it is sent by mHandler, which runs it after the delay set in
     * netSuccess.
     */
    private void updateDeviceStates() {
        JSONstr jsont1 = new JSONstr();
        jsont1.setMethod("updateStatus");
        DeviceName deviceName = new DeviceName();
        deviceName.setDeviceId(device.getDeviceId());
        jsont1.setParams(deviceName);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", jsont1, 1, 1);
    }

    /**
     * Both views belong to the progress popup content built in onCreate, not to the activity
     * layout.
     */
    private ProgressBar progressBar;
    private TextView tv;

    @Override
    public void netFail(String error, int requestCode) {
        super.netFail(error, requestCode);
        // The failure message is shown only when an upgrade popup was open; failures of other
        // requests only reach the base class.
        if (popDownProgress.isShowing()) {
            // The dismiss is wrapped so that an exception from it is ignored and the failure toast
            // still shows.
            try {
                popDownProgress.dismiss();
            } catch (Exception e) {

            }
            Toast(getMyText(R.string.cao_zuo_shi_bai));
        }
    }

    @Override
    public void netSuccess(String success, int requestCode) {
        super.netSuccess(success, requestCode);
        // The reply is expected to hold a "result" object that maps onto Result, whose code is a
        // numeric string such as "0".
        JSONObject object = JSON.parseObject(success);
        Result result = JSON.parseObject(object.getString("result"), Result.class);
        if (result != null) {
            TextUtils.isEmpty(result.getData());
        }
        if (Integer.valueOf(result.getCode()) == 0 && requestCode == 10) {
            // The existing list is cleared and refilled rather than replaced, so the same instance
            // stays held in datas. Example: a "videos" array of three entries leaves datas with
            // three BindVideoBean items.
            datas.clear();
            List<BindVideoBean> list = JSON.parseArray(JSON.parseObject(result.getData()).getString("videos"), BindVideoBean.class);
            datas.addAll(list);
        }
        String string_err_show = MyCodeUitls.getToastStr(this, result.getCode());
        // Code 0 is success; only request code 1, an update request or poll, is examined further
        // here.
        if (Integer.valueOf(result.getCode()).intValue() == 0) {
            if (requestCode == 1) {
                // A successful update reply closes the confirm dialog if one was ever built.
                if (popUpdate != null) {
                    popUpdate.dismiss();
                }
                // An empty data field on an update reply ends the flow with a failure toast and
                // schedules no further poll.
                if (TextUtils.isEmpty(result.getData())) {
                    Toast(getMyText(R.string.cao_zuo_shi_bai));
                    SystemLog.out("-----操作失败");
                    return;
                }
                hduResult = JSON.parseObject(result.getData(), HostDeviceUpdateResult.class);
                // updateResult is a status string; "0" shows the dang_qian_yi_shi_zui_xin_ban
                // message and closes any open progress popup.
                if (hduResult.getUpdateResult().equals("0")) {
                    if (popDownProgress.isShowing()) {
                        try {
                            popDownProgress.dismiss();
                        } catch (Exception e) {

                        }
                    }
                    Toast(getMyText(R.string.dang_qian_yi_shi_zui_xin_ban));
                } else if (hduResult.getUpdateResult().equals("1")) {
                    Toast(getMyText(R.string.kai_shi_qi_dong_sheng_ji));
                    if (!popDownProgress.isShowing()) {
                        try {
                            popDownProgress.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                            backgroundAlpha(0.6f);
                        } catch (Exception e) {

                        }
                    }
                    mHandler.sendEmptyMessageDelayed(0, 3000);
                } else if (hduResult.getUpdateResult().equals("2")) {
                    Toast(getMyText(R.string.sheng_ji_wan_cheng));
                    if (popDownProgress.isShowing()) {
                        try {
                            popDownProgress.dismiss();
                        } catch (Exception e) {

                        }
                    }
                    getNetData();
                } else if (hduResult.getUpdateResult().equals("3")) {
                    if (popDownProgress.isShowing()) {
                        try {
                            popDownProgress.dismiss();
                        } catch (Exception e) {

                        }
                    }
                    Toast(getMyText(R.string.lian_jie_gu_jian_fu_wu_qi_shi_bai));
                } else if (hduResult.getUpdateResult().equals("4")) {
                    if (popDownProgress.isShowing()) {
                        popDownProgress.dismiss();
                    }
                    Toast(getMyText(R.string.sheng_ji_shi_bai));
                } else if (hduResult.getUpdateResult().equals("5")) {
                    if (popDownProgress.isShowing()) {
                        popDownProgress.dismiss();
                    }
                    Toast(getMyText(R.string.ying_jian_ban_ben_bu_xiang_fu));
                } else if (hduResult.getUpdateResult().equals("6")) {
                    if (!popDownProgress.isShowing()) {
                        try {
                            popDownProgress.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                            backgroundAlpha(0.6f);
                        } catch (Exception e) {

                        }
                    }
                    // The percentage string is parsed as a float; any value other than exactly 100
                    // is shown as text and truncated for the bar. Example: "45.67" gives the label
                    // "45.67%" and a bar at 45, while "100" shows 99 until status 2 closes the
                    // popup.
                    if (Float.valueOf(hduResult.getPercentage()) != 100f) {
                        tvProgress.setText(hduResult.getPercentage() + "%");
                        int percent = (int) Float.valueOf(hduResult.getPercentage()).floatValue();
                        progressBar.setProgress(percent);
                    } else {
                        tvProgress.setText("99%");
                        progressBar.setProgress(99);
                    }
                    mHandler.sendEmptyMessageDelayed(0, 3000);
                } else if (hduResult.getUpdateResult().equals("7")) {
                    if (!popDownProgress.isShowing()) {
                        try {
                            popDownProgress.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                            backgroundAlpha(0.6f);
                        } catch (Exception e) {

                        }
                    }
                    if (Float.valueOf(hduResult.getPercentage()) != 100f) {
                        tvProgress.setText(hduResult.getPercentage() + "%");
                        int percent = (int) Float.valueOf(hduResult.getPercentage()).floatValue();
                        progressBar.setProgress(percent);
                    } else {
                        tvProgress.setText("99%");
                        progressBar.setProgress(99);
                    }
                    mHandler.sendEmptyMessageDelayed(0, 3000);
                }
            }
        } else if (Integer.valueOf(result.getCode()).intValue() == 100004) {
            mHandler.sendEmptyMessageDelayed(0, 10000);
        }
    }

    private PopupWindow popDownProgress;
    /**
     * One listener serves every menu button and the back button, matching the clicked view by
     * identity; a view not listed here does nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Most setting screens receive both the "device_id" string and the whole device under
            // "device"; the zone, GSM and user name screens read it under "data" instead.
            if (v == btnNetParam) {
                Intent intent = new Intent(WisetechSettingActivity.this, WisetechNetParamsSettingActivity.class);
                intent.putExtra("device_id", device.getDeviceId());
                intent.putExtra("device", device);
                startActivity(intent);
            }
            else if (v == btnEmail) {
                Intent intent = new Intent(WisetechSettingActivity.this, WisetechEmailSettingActivity.class);
                intent.putExtra("device_id", device.getDeviceId());
                intent.putExtra("device", device);
                startActivity(intent);
            } else if (v == btnVideo) {
                // Opening the video list needs both lists, and videoViews can be null when the
                // launching intent did not supply it.
                if (datas == null || videoViews == null) {
                    return;
                }
                Intent intent = new Intent(WisetechSettingActivity.this, ALDeviceListActivity.class);
                intent.putExtra("data", device);
                // The lists are passed as Serializable casts, so the target screen gets the data
                // through the intent, not a shared reference.
                intent.putExtra("datas", (Serializable) datas);
                intent.putExtra("videoViews", (Serializable) videoViews);
                startActivity(intent);
            } else if (v == btnEvent) {
                Intent intent = new Intent(WisetechSettingActivity.this, WisetechEventSettingActivity.class);
                intent.putExtra("device_id", device.getDeviceId());
                intent.putExtra("device", device);
                startActivity(intent);
            } else if (v == btnAlarmMsg) {
                //报警日志
                Intent intent = new Intent(WisetechSettingActivity.this, WisetechEventActivity.class);
                intent.putExtra("device_id", device.getDeviceId());
                intent.putExtra("data", device);
                startActivity(intent);

            } else if(v == btnTimerDenfence){
                Intent intent = new Intent(WisetechSettingActivity.this, WisetechTimerDenfenceSettingActivity.class);
                intent.putExtra("device_id", device.getDeviceId());
                intent.putExtra("device", device);
                startActivity(intent);

            }else if(v == btnAcross){
                //跨防区
                Intent intent = new Intent(WisetechSettingActivity.this, WisetechAcrossZoneSettingActivity.class);
                intent.putExtra("device_id", device.getDeviceId());
                intent.putExtra("device", device);
                startActivity(intent);

            }else if(v == btnPassWord){
                Intent intent = new Intent(WisetechSettingActivity.this, WisetechPassWordManageActivity.class);
                intent.putExtra("device_id", device.getDeviceId());
                intent.putExtra("device", device);
                startActivity(intent);

            }else if(v==btnMessage){
                //报警信息
                Intent intent=new Intent(WisetechSettingActivity.this,WisetechMessageWarnSettingActivity.class);
                intent.putExtra("device_id", device.getDeviceId());
                intent.putExtra("device", device);
                startActivity(intent);
            } else if(v == btnBack){
                finish();
            }else if(v == btnZone){
                Intent intent=new Intent(WisetechSettingActivity.this,WisetechAlarmHostDefenceActivity.class);
                intent.putExtra("data", device);
                startActivity(intent);
            }else if(v == btnGSM){
                Intent intent=new Intent(WisetechSettingActivity.this,WisetechGPRSActivity.class);
                intent.putExtra("data", device);
                intent.putExtra("device_id",device.getDeviceId());
                startActivity(intent);
            }else if(v == btnUserName){
                Intent intent=new Intent(WisetechSettingActivity.this,WisetechUserNameActivity.class);
                intent.putExtra("data", device);
                intent.putExtra("device_id",device.getDeviceId());
                startActivity(intent);
            }
        }
    };
    /**
     * These buttons are compared by identity in onClick and stay null until onCreate assigns them.
     */
    private View btnNetParam;
    private View btnEvent;
    private View btnEmail;
    private View btnMessage;

    /**
     * Shared by the confirm dialog and the progress popup; each path that shows a popup dims the
     * window to 0.6, and any dismiss brings it back to full opacity.
     */
    private PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    };


    /**
     * Built with no looper argument while the activity is constructed, so it uses the current
     * thread's looper and poll requests are sent from that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 0 is used; every delayed poll scheduled in netSuccess arrives here and
            // sends one updateStatus request.
            if (msg.what == 0) {
                updateDeviceStates();
            }
        }
    };

}

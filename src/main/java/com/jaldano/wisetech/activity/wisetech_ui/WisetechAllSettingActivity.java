/*
 * Shows the settings screen for one alarm host device and sends its commands to the server.
 * onCreate reads the device and its linked lists from the intent, wires the buttons and switches
 * to one shared click listener, builds the restart and factory-reset confirm dialogs and the
 * rename popup, and seeds the status from the local cache. onResume then requests fresh status and
 * applies the light or dark theme. Every server call goes through getNetDate with a request code,
 * and netSuccess branches on that code. The deviceStatus field is shared by the click handlers,
 * the cache seed and initReloveData, which unpacks status bit masks into the status object's
 * fields.
 */
package com.jaldano.wisetech.activity.wisetech_ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechAlarmHostDefenceActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechPhoneCenterSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechReceiverPhoneSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechTimeSettingActivity;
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
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * rootView, tvTitle and btnBack are assigned here but not declared here, so they come from
 * BaseActivity, as do getNetDate, netSuccess and netFail.
 */
public class WisetechAllSettingActivity extends BaseActivity {
    private View btnEdit, ivShare;
    private TextView tvName, tvNo, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv16, tv15, tv14, tv13;
    private ImageView ivSwitchAlarmSounds, ivSwitchLinkage, ivbtnAlarmState, ivbtnDeviceState;
    private View btnReset, btnSys, btnPhone, btnTime, btnAlarmCenter, btnWireless, btnShare, btnPang, btnAlarm, btnDeviceState;
    private View mainView, leftBg, rightBg;
    private ImageView iv;

    private DeviceBean device;
    private Dialog resetDialog, resetSettingDialog;
    private PopupWindow editPopWindow;
    private EditText etName;
    private View btnSureUpdateName, btnCancelUpdateName;
    /**
     * Both lists start empty, but onCreate replaces them with the intent extras, which are null
     * when the caller did not supply them; here they are only forwarded to the system settings
     * screen.
     */
    private List<BindVideoBean> datas = new ArrayList<>();
    protected List<DeviceBean> videoViews = new ArrayList<>();
    /**
     * Restores full window opacity when the rename popup closes, undoing the 0.7 dimming set by
     * the edit button; confirm and cancel both dismiss, so both paths restore it.
     */
    private PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    };

    /**
     * One listener serves every clickable view and picks the branch by identity with the stored
     * view fields, so a field must be assigned in onCreate before its click can match any branch.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Dismissing first restores the background through the dismiss listener; the raw text
            // is sent as the new name, even when empty.
            if (v == btnSureUpdateName) {
                editPopWindow.dismiss();
                updateName(etName.getText().toString());
            } else if (v == btnCancelUpdateName) {
                editPopWindow.dismiss();
            } else if (v == btnReset) {//重启
                resetDialog.show();
            } else if (v == btnEdit) {
                // Prefills the field with the current name, or with an empty string when it has
                // none, and puts the cursor at the end before showing the popup centred over
                // rootView.
                etName.setText(TextUtils.isEmpty(device.getDeviceName()) ? "" : device.getDeviceName());
                etName.setSelection(etName.getText().length());
                editPopWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                backgroundAlpha(0.7f);
            } else if (v == ivSwitchAlarmSounds) {
                // Toggles are ignored until a status exists. The branch depends on the stored
                // flag: when it is 0, paraID 4 is sent with request code 5, otherwise paraID 5
                // with code 6. Both codes make netSuccess request status again, so the switch
                // image only changes once the refreshed status arrives.
                if (deviceStatus == null) return;
                if (deviceStatus.getAlarmNoStatus() == 0) {
                    deviceControl(4, 5);
                } else {
                    deviceControl(5, 6);
                }

            } else if (v == ivSwitchLinkage) {
                if (deviceStatus == null) return;
                // Same pattern for the relay flag: 0 sends paraID 6 with request code 8, any other
                // value sends paraID 7 with code 9; both codes trigger a status refresh.
                if (deviceStatus.getRelayStatus() == 0) {
                    deviceControl(6, 8);
                } else {
                    deviceControl(7, 9);
                }

            } else if (v == btnSys) {
                // Forwards the device and the two lists received in onCreate unchanged.
                Intent intent4 = new Intent(WisetechAllSettingActivity.this, WisetechSettingActivity.class);
                intent4.putExtra("data", (Serializable) device);
                intent4.putExtra("datas", (Serializable) datas);
                intent4.putExtra("videoViews", (Serializable) videoViews);
                startActivity(intent4);
            } else if (v == btnShare) {
                Intent intent4 = new Intent(WisetechAllSettingActivity.this, WisetechShareOptionActivity.class);
                intent4.putExtra("data", (Serializable) device);
                intent4.putExtra("type", 1);
                startActivity(intent4);
            } else if (v == btnBack) {
                finish();
            } else if (v == btnPang) { //安全区域
                Intent intent4 = new Intent(WisetechAllSettingActivity.this, WisetechAlarmHostDefenceActivity.class);
                intent4.putExtra("data", (Serializable) device);
                startActivity(intent4);

            } else if (v == btnPhone) {//电话接收
                Intent intent4 = new Intent(WisetechAllSettingActivity.this, WisetechReceiverPhoneSettingActivity.class);
                intent4.putExtra("device_id", device.getDeviceId());
                intent4.putExtra("device", (Serializable) device);
                startActivity(intent4);
            } else if (v == btnTime) {//定时器
                Intent intent4 = new Intent(WisetechAllSettingActivity.this, WisetechTimeSettingActivity.class);
                intent4.putExtra("device_id", device.getDeviceId());
                intent4.putExtra("device", (Serializable) device);
                startActivity(intent4);
            } else if (v == btnAlarmCenter) {//报警中心
                Intent intent4 = new Intent(WisetechAllSettingActivity.this, WisetechPhoneCenterSettingActivity.class);
                intent4.putExtra("device_id", device.getDeviceId());
                intent4.putExtra("device", (Serializable) device);
                startActivity(intent4);
            } else if (v == btnWireless) {//无线设备
                Intent intent4 = new Intent(WisetechAllSettingActivity.this, WisetechWirelessDevicesActivity.class);
                intent4.putExtra("device", (Serializable) device);
                startActivity(intent4);
            } else if (v == btnAlarm) {
                // Needs a status, as the toggles do; the whole decoded status object is handed to
                // the next screen as the "data" extra.
                if (deviceStatus == null) return;
                Intent intent4 = new Intent(WisetechAllSettingActivity.this, RemoteAlarmStatusActivity.class);
                intent4.putExtra("data", deviceStatus);
                startActivity(intent4);
            } else if (v == btnDeviceState) {
                if (deviceStatus == null) return;
                Intent intent4 = new Intent(WisetechAllSettingActivity.this, RemotePowerStatusActivity.class);
                intent4.putExtra("data", deviceStatus);
                startActivity(intent4);

            }
        }
    };
    /**
     * Last known status of this host, taken from the cache in onCreate or from a successful
     * request-code-0 reply; null until one of them provides it. After decoding, its flag fields
     * hold masked bit values such as 16 or 32, not 1, so the code tests them against 0.
     */
    private AlarmDeviceStatus deviceStatus;

    /**
     * Recomputed from scratch on each initReloveData call: isAlarm from the alarm bits and
     * isDevice from the system status bits.
     */
    private boolean isAlarm, isDevice;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wisetech_alarm_host_all_setting);
        // The extras are cast without checks, so callers must pass lists of these element types
        // under these keys.
        videoViews = (List<DeviceBean>) getIntent().getSerializableExtra("videoViews");
        datas = (List<BindVideoBean>) getIntent().getSerializableExtra("datas");
        iv = (ImageView) findViewById(R.id.iv);
        leftBg = findViewById(R.id.left_bg);
        rightBg = findViewById(R.id.right_v);
        rootView = findViewById(R.id.root_view);

        btnPhone = findViewById(R.id.btn_phone);
        btnPhone.setOnClickListener(onClickListener);
        btnTime = findViewById(R.id.btn_time);
        btnTime.setOnClickListener(onClickListener);
        mainView = findViewById(R.id.main_view);
        btnAlarmCenter = findViewById(R.id.btn_alarm_center);
        btnAlarmCenter.setOnClickListener(onClickListener);
        ivbtnAlarmState = (ImageView) findViewById(R.id.iv100);
        ivbtnDeviceState = (ImageView) findViewById(R.id.iv101);
        ivShare = findViewById(R.id.view7);
        btnAlarm = findViewById(R.id.btn_alarm_state);
        btnDeviceState = findViewById(R.id.btn_device_state);
        btnWireless = findViewById(R.id.v_wireless);
        btnWireless.setOnClickListener(onClickListener);
        btnAlarm.setOnClickListener(onClickListener);
        btnDeviceState.setOnClickListener(onClickListener);
        // The device extra must be present: its id, name, number, shareStatus and shareRight are
        // all read below, and the two share fields are compared with equals, which throws on null.
        device = (DeviceBean) getIntent().getSerializableExtra("device");
        // Restart confirmation: the positive button sends paraID 10 with request code 10, whose
        // reply only shows the server's result as a toast.
        resetDialog = PopWindowInstance.getAlertDialog(this, (String) getMyText(R.string.shi_fou_chong_qi_she_bei), (String) getMyText(R.string.ti_shi), new PopWindowInstance.DialogClickListener() {
            @Override
            public void negative(int control) {
                resetDialog.dismiss();
            }

            @Override
            public void positive(int control) {
                deviceControl(10, 10);
                resetDialog.dismiss();
            }
        }, 0);

        // Factory-reset confirmation: the positive button sends paraID 9 with request code 11, and
        // a reply for that code deletes this device's cached alarm host entry.
        resetSettingDialog = PopWindowInstance.getAlertDialog(this, (String) getMyText(R.string.shi_fou_hui_fu_chu_chang_she_zhi), (String) getMyText(R.string.ti_shi), new PopWindowInstance.DialogClickListener() {
            @Override
            public void negative(int control) {
                resetSettingDialog.dismiss();
            }

            @Override
            public void positive(int control) {
                deviceControl(9, 11);
            }
        }, 0);
        // The name field and its two buttons live in the popup's own content view, so they are
        // looked up there rather than in the activity layout.
        editPopWindow = PopWindowInstance.createPopEditText(this);
        editPopWindow.setOnDismissListener(onDismissListener);
        etName = (EditText) editPopWindow.getContentView().findViewById(R.id.et_name);
        btnSureUpdateName = editPopWindow.getContentView().findViewById(R.id.btn_sure);
        btnCancelUpdateName = editPopWindow.getContentView().findViewById(R.id.btn_cannel);
        btnSureUpdateName.setOnClickListener(onClickListener);
        btnCancelUpdateName.setOnClickListener(onClickListener);
        btnEdit = findViewById(R.id.btn_edit);
        btnEdit.setOnClickListener(onClickListener);
        btnReset = findViewById(R.id.btn_reset);
        btnReset.setOnClickListener(onClickListener);
        btnShare = findViewById(R.id.btn_share);
        btnShare.setOnClickListener(onClickListener);
        // The share button and ivShare are shown only when shareStatus is exactly "0"; any other
        // value hides both.
        if (device.getShareStatus().equals("0")) {
            btnShare.setVisibility(View.VISIBLE);
            ivShare.setVisibility(View.VISIBLE);
        } else {
            btnShare.setVisibility(View.GONE);
            ivShare.setVisibility(View.GONE);
        }
        ivSwitchAlarmSounds = (ImageView) findViewById(R.id.iv_alarm_sound_switch);
        ivSwitchAlarmSounds.setOnClickListener(onClickListener);
        ivSwitchLinkage = (ImageView) findViewById(R.id.iv_alarm_linkage_switch);
        ivSwitchLinkage.setOnClickListener(onClickListener);
        btnSys = findViewById(R.id.btn_sys);
        btnSys.setOnClickListener(onClickListener);
        // The system settings entry is hidden only when shareRight is "1"; every other value shows
        // it.
        if (device.getShareRight().equals("1")) {
            btnSys.setVisibility(View.GONE);
        } else {
            btnSys.setVisibility(View.VISIBLE);
        }
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getMyText(R.string.setting));
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(onClickListener);
        btnPang = findViewById(R.id.btn_pang);
        btnPang.setOnClickListener(onClickListener);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvName.setText(device.getDeviceName());
        tvNo = (TextView) findViewById(R.id.tv_no);
        tvNo.setText(device.getDeviceNo());
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        tv5 = (TextView) findViewById(R.id.tv5);
        tv6 = (TextView) findViewById(R.id.tv6);
        tv7 = (TextView) findViewById(R.id.tv7);
        tv8 = (TextView) findViewById(R.id.tv8);
        tv9 = (TextView) findViewById(R.id.tv9);
        tv10 = (TextView) findViewById(R.id.tv10);

        tv13 = (TextView) findViewById(R.id.tv13);
        tv14 = (TextView) findViewById(R.id.tv14);
        tv15 = (TextView) findViewById(R.id.tv15);
        tv16 = (TextView) findViewById(R.id.tv16);
        // Seeds the status from the local cache so the toggles and status screens work before the
        // network reply. If decoding the cached status throws, the catch below sets the switch
        // images from the flags as stored.
        deviceStatus = DataManager.findAlarmHost(device.getDeviceId(), this);
        if (deviceStatus != null) {
            try {
                TextUtils.isEmpty("" + deviceStatus.getCsq());
                initReloveData();
            } catch (Exception e) {
                // Decoding the cached status failed: show the stored switch states as they are
                if (deviceStatus.getAlarmNoStatus() != 0) {
                    ivSwitchAlarmSounds.setImageResource(R.drawable.setting_status_on);
                } else {
                    ivSwitchAlarmSounds.setImageResource(R.drawable.setting_status_off);
                }
                if (deviceStatus.getRelayStatus() != 0) {
                    ivSwitchLinkage.setImageResource(R.drawable.setting_status_on);
                } else {
                    ivSwitchLinkage.setImageResource(R.drawable.setting_status_off);
                }
            }

        }
    }

    /**
     * Runs after onCreate and again whenever the user returns from a sub-screen, so the status is
     * requested anew each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getNetData();
        hideStatu(R.drawable.shape_title_gradient_wisetech);
        // The light palette is used only when the saved theme status is 0 and night mode is off;
        // any other combination gets the dark palette.
        if (SharePreferenceData.getThemeStatus(this) == 0 && !KlxSmartApplication.nightMode) {
            mainView.setBackgroundResource(R.drawable.shape_title);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv6.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv7.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv8.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv9.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv10.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv13.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv14.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv15.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv16.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tvName.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.black));
            tvNo.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.black));
            iv.setImageResource(R.drawable.ico_light);
            leftBg.setBackgroundResource(R.drawable.shape_wisetech_setting_bg2);
            rightBg.setBackgroundResource(R.drawable.shape_bg_persol_item);
        } else {
            mainView.setBackgroundResource(R.drawable.shape_title_black);
            leftBg.setBackgroundResource(R.drawable.shape_wisetech_setting_dark_bg2);

            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv6.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv7.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv8.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv9.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv10.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv14.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv13.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv15.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv16.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvName.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvNo.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            iv.setImageResource(R.drawable.ico_dark);
            rightBg.setBackgroundResource(R.drawable.shape_bg_persol_item_dark2);
        }


    }

    @Override
    public void getNetData() {
        JSONstr json = new JSONstr();
        json.setMethod("deviceStatus");
        // This local request-parameter object shadows the deviceStatus field, which stays
        // untouched here.
        DeviceStatus deviceStatus = new DeviceStatus();
        deviceStatus.setDeviceId(device.getDeviceId());
        json.setParams(deviceStatus);
        getNetDate(ConstantUrl.HOST_NAME + "command?", json, 1,0);
    }

    //远程控制设备
    public void deviceControl(int controlType, int requestCode) {
        // controlType is sent as the paraID string and requestCode picks the netSuccess branch: 5,
        // 6, 8 and 9 refresh status, 10 shows a toast, 11 drops the cache. For example,
        // deviceControl(6, 8) sends paraID "6" and, on success, requests status again.
        JSONstr json = new JSONstr();
        json.setMethod("remoteControl");
        RemoteControl remoteControl = new RemoteControl();
        remoteControl.setDeviceId(device.getDeviceId());
        remoteControl.setParaID(controlType + "");
        json.setParams(remoteControl);
        getNetDate(ConstantUrl.HOST_NAME + "command?", json, 1, requestCode);
    }

    /**
     * Sends the rename to the devices endpoint with request code 12; the reply only shows a toast,
     * and tvName and device keep the old name.
     */
    private void updateName(String name) {
        JSONstr json = new JSONstr();
        json.setMethod("modifyDeviceName");
        DeviceName deviceName = new DeviceName();
        try {
            // With no device the parameter object is sent without an id or name.
            if (device != null) {
                deviceName.setDeviceId(device.getDeviceId());
                deviceName.setDeviceName(name);
            }
            json.setParams(deviceName);
            getNetDate(ConstantUrl.HOST_NAME + "devices?", json, 1, 12);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void netFail(String json, int requestCode) {
        super.netFail(json, requestCode);
    }

    @Override
    public void netSuccess(String data, int requestCode) {
        super.netSuccess(data, requestCode);
        JSONObject jsonObject = JSON.parseObject(data);
        Result result = JSON.parseObject(jsonObject.getString("result"), Result.class);
        String toastResult = MyCodeUitls.getToastStr(this, result.getCode());
        // Reply to a status request sent by getNetData.
        if (requestCode == 0) {
            mHandler.sendEmptyMessageDelayed(0, 1000);
            SystemLog.out("--------------刷新完成");
            // Only result code 0 replaces the status; any other code keeps the previous
            // deviceStatus and switch images.
            if (Integer.valueOf(result.getCode()) == 0) {
                deviceStatus = JSON.parseObject(result.getData(), AlarmDeviceStatus.class);
                if (deviceStatus != null) {
                    try {
                        // The status is cached before its bit masks are decoded. If caching or
                        // decoding throws, the empty catch leaves the switch images as they were,
                        // although deviceStatus already refers to the new object.
                        DataManager.intert(this, deviceStatus, device.getDeviceId());

                        // Decoding overwrites alarmNoStatus and relayStatus with the bit 4 and bit
                        // 5 masks of sysStatus, so the images set next follow those bits.
                        initReloveData();
                        if (deviceStatus.getAlarmNoStatus() != 0) {
                            ivSwitchAlarmSounds.setImageResource(R.drawable.setting_status_on);
                        } else {
                            ivSwitchAlarmSounds.setImageResource(R.drawable.setting_status_off);
                        }
                        if (deviceStatus.getRelayStatus() != 0) {
                            ivSwitchLinkage.setImageResource(R.drawable.setting_status_on);
                        } else {
                            ivSwitchLinkage.setImageResource(R.drawable.setting_status_off);
                        }
                    } catch (Exception e) {

                    }
                    SystemLog.out("---------------解析完成");

                }

            }

        } else if (requestCode == 5) {
            // Replies to the four toggle commands all request fresh status, and the code-0 reply
            // then redraws both switches.
            getNetData();
        } else if (requestCode == 6) {
            getNetData();

        } else if (requestCode == 8) {
            getNetData();
        } else if (requestCode == 9) {
            getNetData();
        } else if (requestCode == 10) {
            // Reply to the restart command.
            Toast(toastResult);
        } else if (requestCode == 11) {
            // Reply to the factory-reset command: the cached alarm host for this device id is
            // removed.
            DataManager.deleteAlarmHost(device.getDeviceId(), this);
        } else if (requestCode == 12) {
            // Reply to the rename request.
            Toast(toastResult);
        }
    }

    /**
     * Unpacks the sysStatus and alarmStatus bit masks of deviceStatus into its individual fields,
     * then derives isAlarm and isDevice. deviceStatus must be non-null; both callers wrap this
     * call in try/catch.
     */
    private void initReloveData() {

        int para1 = Integer.valueOf(deviceStatus.getSysStatus());
        // Each mask keeps the bit's own value rather than 1, so para1_5 is either 0 or 16 and
        // para1_11 either 0 or 1024.
        int para1_1 = para1 & 1;
        int para1_2 = para1 & 2;
        int para1_3 = para1 & 4;
        int para1_4 = para1 & 8;
        int para1_5 = para1 & 0x10;
        int para1_6 = para1 & 0x20;
        int para1_7 = para1 & 0x40;
        int para1_8 = para1 & 0x80;
        int para1_9 = para1 & 0x100;
        int para1_10 = para1 & 0x200;
        int para1_11 = para1 & 0x400;

        // Defence mode: bit 0 gives 1, bit 1 gives 0, both clear gives 2. When both bits are set
        // the bit 1 check runs later and wins, so sysStatus 3 gives 0. The result strings are
        // looked up but not stored.
        if (para1_1 != 0) {
            deviceStatus.setDenfenceStatus(1);
            String result = KlxSmartApplication.app.getResources().getString(R.string.li_jia_bu_fang);
        }
        if (para1_2 != 0) {
            deviceStatus.setDenfenceStatus(0);
            String result = KlxSmartApplication.app.getResources().getString(R.string.zai_jia_bu_fang);
        }
        if (para1_1 == 0 && para1_2 == 0) {
            deviceStatus.setDenfenceStatus(2);
            String result = KlxSmartApplication.app.getResources().getString(R.string.ce_fang);
        }

        // Bit 2 goes to power, 3 to current, 4 to alarm sound, 5 to relay, 6 to phone, and 7 to 10
        // to the remaining fields. Example: sysStatus 18 (0x12) gives defence 0, alarmNoStatus 16
        // and every other field 0, so the sound switch shows on and linkage shows off.
        deviceStatus.setAlarmNoStatus(para1_5);
        deviceStatus.setPhoneStatus(para1_7);
        deviceStatus.setPowerStatus(para1_3);
        deviceStatus.setCurrentStatus(para1_4);
        deviceStatus.setRelayStatus(para1_6);
        deviceStatus.setZoonWoring(para1_8);
        deviceStatus.setZoonPang(para1_9);
        deviceStatus.setGsmStatus(para1_10);
        deviceStatus.setLAN(para1_11);


        // alarmStatus bits 0 to 6 fill the seven alarm fields, each with its masked value; bits
        // above 6 are ignored.
        para1 = Integer.valueOf(deviceStatus.getAlarmStatus());
        deviceStatus.setZoonAlarm(para1 & 1);
        deviceStatus.setKeyHurrpAlarm(para1 & 2);
        deviceStatus.setKeyFireAlarm(para1 & 4);
        deviceStatus.setKeyHelpAlarm(para1 & 8);
        deviceStatus.setControlHurrpAlarm(para1 & 0x10);
        deviceStatus.setDeviceBrokenAlarm(para1 & 0x20);
        deviceStatus.setHurrpAlarm(para1 & 0x40);


        // isAlarm is true when any of the seven alarm fields just set is nonzero, i.e. when any of
        // alarmStatus bits 0 to 6 is set. Example: alarmStatus 4 sets keyFireAlarm to 4, so
        // isAlarm becomes true; alarmStatus 128 leaves it false.
        isAlarm = false;
        if (deviceStatus.getZoonAlarm() != 0) {
            isAlarm = true;
        }
        if (deviceStatus.getKeyHurrpAlarm() != 0) {
            isAlarm = true;
        }
        if (deviceStatus.getKeyFireAlarm() != 0) {
            isAlarm = true;
        }
        if (deviceStatus.getKeyHelpAlarm() != 0) {
            isAlarm = true;
        }
        if (deviceStatus.getControlHurrpAlarm() != 0) {
            isAlarm = true;
        }
        if (deviceStatus.getDeviceBrokenAlarm() != 0) {
            isAlarm = true;
        }
        if (deviceStatus.getHurrpAlarm() != 0) {
            isAlarm = true;
        }
        // isDevice is true when any of sysStatus bits 2 to 10 is set; the defence bits 0 and 1
        // alone leave it false. Example: sysStatus 1 gives false, while 0x20 sets relayStatus to
        // 32 and gives true.
        isDevice = false;
        if (deviceStatus.getPowerStatus() != 0) {
            isDevice = true;
        }
        if (deviceStatus.getLAN() != 0) {
            isDevice = true;
        }
        if (deviceStatus.getCurrentStatus() != 0) {
            isDevice = true;
        }

        if (deviceStatus.getAlarmNoStatus() != 0) {
            isDevice = true;
        }
        if (deviceStatus.getRelayStatus() != 0) {
            isDevice = true;
        }
        if (deviceStatus.getPhoneStatus() != 0) {
            isDevice = true;
        }
        if (deviceStatus.getZoonWoring() != 0) {
            isDevice = true;
        }
        if (deviceStatus.getZoonPang() != 0) {
            isDevice = true;
        }
        if (deviceStatus.getGsmStatus() != 0) {
            isDevice = true;
        }
    }
}

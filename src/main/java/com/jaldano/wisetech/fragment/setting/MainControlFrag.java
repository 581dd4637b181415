/*
 * Acts as the device settings menu and runs firmware updates. Each menu row only broadcasts a
 * REPLACE_* action with isEnforce set to true. On every resume the device is reread from
 * DeviceSettingActivity and an update check is sent through P2PHandler. Replies arrive as
 * broadcasts. A check reporting a newer version builds a confirm dialog. Confirming opens a
 * progress popup and starts the update. Progress replies update the percentage, and any other
 * update reply ends the update and checks again. The receiver also keeps the device password in
 * step with CHANGE_PASS_WORD broadcasts and reports ack failures.
 */
package com.jaldano.wisetech.fragment.setting;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.activity.device.DeviceSettingActivity;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.fragment.BaseFragment;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.p2p.core.P2PHandler;

public class MainControlFrag extends BaseFragment {

    /**
     * Menu rows. Each one only sends a broadcast and leaves the screen change to whatever receives
     * it.
     */
    private View btnTime, btnVideo, btnSecurity, btnNet, btnAlarm, btnRecord,
            btnDefenceArea, btnDeviceInfo;

    private View btnUpdate;
    private TextView tvUpdate;
    private ImageView ivRemind;
    /**
     * Stays null until a check reports a newer version, and is set back to null when an update
     * ends. The update row does nothing while it is null.
     */
    private AlertDialog mDialog;
    /**
     * Progress popup shown during an update. Its text shows the percentage and its button cancels
     * the update.
     */
    private PopupWindow popLoading;
    private View popView;
    private View btnCannecl;
    private TextView tvPopLoading;

    private PopupWindow.OnDismissListener onDissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);
        }
    };
    /**
     * Taken from DeviceSettingActivity's static field. Only the REPLACE_* broadcasts use it; the
     * receiver is registered on activity instead.
     */
    private android.content.Context mContext;
    /**
     * Reread from the host on every resume. Its password can be replaced by a CHANGE_PASS_WORD
     * broadcast.
     */
    private DeviceBean data;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnTime) {
                Intent intent = new Intent();
                intent.setAction("com.jaldano.wisetechREPLACE_SETTING_TIME");
                intent.putExtra("isEnforce", true);
                mContext.sendBroadcast(intent);
            } else if (v == btnVideo) {
                Intent intent = new Intent();
                intent.setAction("com.jaldano.wisetechREPLACE_VIDEO_CONTROL");
                intent.putExtra("isEnforce", true);
                mContext.sendBroadcast(intent);
            } else if (v == btnSecurity) {
                Intent intent = new Intent();
                intent.setAction("com.jaldano.wisetechREPLACE_SECURITY_CONTROL");
                intent.putExtra("isEnforce", true);
                mContext.sendBroadcast(intent);
            } else if (v == btnNet) {
                Intent intent = new Intent();
                intent.setAction("com.jaldano.wisetechREPLACE_NET_CONTROL");
                intent.putExtra("isEnforce", true);
                mContext.sendBroadcast(intent);
            } else if (v == btnAlarm) {
                Intent intent = new Intent();
                intent.setAction("com.jaldano.wisetechREPLACE_ALARM_CONTROL");
                intent.putExtra("isEnforce", true);
                mContext.sendBroadcast(intent);
            } else if (v == btnRecord) {
                Intent intent = new Intent();
                intent.setAction("com.jaldano.wisetechREPLACE_RECORD_CONTROL");
                intent.putExtra("isEnforce", true);
                mContext.sendBroadcast(intent);
            } else if (v == btnDefenceArea) {
                Intent intent = new Intent();
                intent.setAction("com.jaldano.wisetechREPLACE_DEFENCE_AREA_CONTROL");
                intent.putExtra("isEnforce", true);
                mContext.sendBroadcast(intent);
            } else if (v == btnDeviceInfo) {
                Intent intent = new Intent();
                intent.setAction("com.jaldano.wisetechREPLACE_DEVICE_INFO_CONTROL");
                intent.putExtra("isEnforce", true);
                mContext.sendBroadcast(intent);
            } else if (v == btnUpdate) {
                // The null check is needed because the dialog exists only after a newer version
                // has been reported.
                if (mDialog != null) {
                    mDialog.show();
                }
            } else if (v == btnCannecl) {
                // Asks the device to stop the update and closes the popup. The dismiss listener
                // restores the background, and a later vRetCancelDeviceUpdate resets the text to
                // 0%.
                String param = P2PHandler.getInstance().EntryPassword(data.getPassword());
                P2PHandler.getInstance().cancelDeviceUpdate(data.getDeviceNo(), param, 0);
                popLoading.dismiss();
            }
        }
    };

    /**
     * Becomes true in onDestroy. After that, a 9999 ack shows no toast.
     */
    private boolean isClose = false;

    @Override
    public void iniTitle() {
        super.iniTitle();
        btnTime = rootView.findViewById(R.id.time_control);
        btnTime.setOnClickListener(onClickListener);
        btnVideo = rootView.findViewById(R.id.video_control);
        btnVideo.setOnClickListener(onClickListener);
        btnSecurity = rootView.findViewById(R.id.security_control);
        btnSecurity.setOnClickListener(onClickListener);
        btnNet = rootView.findViewById(R.id.net_control);
        btnNet.setOnClickListener(onClickListener);
        btnAlarm = rootView.findViewById(R.id.alarm_control);
        btnAlarm.setOnClickListener(onClickListener);
        btnRecord = rootView.findViewById(R.id.record_control);
        btnRecord.setOnClickListener(onClickListener);
        btnDefenceArea = rootView.findViewById(R.id.defenceArea_control);
        btnDefenceArea.setOnClickListener(onClickListener);
        btnDeviceInfo = rootView.findViewById(R.id.btn_deivce_info);
        btnDeviceInfo.setOnClickListener(onClickListener);
        btnUpdate = rootView.findViewById(R.id.check_device_update);
        btnUpdate.setOnClickListener(onClickListener);

        // The update row starts hidden, but the receiver still updates tvUpdate and ivRemind.
        btnUpdate.setVisibility(View.GONE);
        tvUpdate = (TextView) rootView.findViewById(R.id.tv_update);
        ivRemind = (ImageView) rootView.findViewById(R.id.iv);

        // The loading popup and its cancel button are created once here. The receiver uses
        // popLoading and tvPopLoading, so this must run before any update reply arrives.
        popLoading = PopWindowInstance.createUpdateLoadingWindow(activity);
        popView = popLoading.getContentView();
        btnCannecl = popView.findViewById(R.id.btn_cannel);
        btnCannecl.setOnClickListener(onClickListener);
        tvPopLoading = (TextView) popView.findViewById(R.id.tv_progress);
        popLoading.setOnDismissListener(onDissListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The reply to this check comes back as vRetCheckDeviceUpdate.
        data = ((DeviceSettingActivity) activity).getDevice();
        String s = P2PHandler.getInstance().EntryPassword(data.getPassword());
        P2PHandler.getInstance().checkDeviceUpdate(data.getDeviceNo(), s, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = DeviceSettingActivity.mContext;
        rootView = inflater.inflate(R.layout.activity_detail_setting, container, false);

        // The receiver stays registered from view creation until onDestroy.
        regist();

        return rootView;
    }

    private void regist() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jaldano.wisetech.vRetCheckDeviceUpdate");
        filter.addAction("com.jaldano.wisetech.vRetCancelDeviceUpdate");
        filter.addAction("com.jaldano.wisetech.vRetDoDeviceUpdate");
        filter.addAction("com.jaldano.wisetech.CHANGE_PASS_WORD");
        filter.addAction("com.jaldano.wisetech.ack");
        activity.registerReceiver(receiver, filter);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.jaldano.wisetech.vRetCheckDeviceUpdate")) {
                String curversion = intent.getStringExtra("cur_version");
                String upgversion = intent.getStringExtra("upg_version");
                if (upgversion.equals("0.0.0.0")) {
                    tvUpdate.setText(getMyText(R.string.dang_qian_yi_shi_zui_xin_ban));
                    ivRemind.setVisibility(View.GONE);
                } else {
                    tvUpdate.setText(getMyText(R.string.fa_xian_xin_ban_ben));
                    ivRemind.setVisibility(View.VISIBLE);
                    mDialog = PopWindowInstance.getAlertDialog(activity, getMyText(R.string.gu_jian_ban_ben).toString() + curversion + ',' + getMyText(R.string.ke_geng_xin_zhi) + upgversion, getMyText(R.string.ti_shi).toString(), new PopWindowInstance.DialogClickListener() {
                        @Override
                        public void negative(int i) {
                            mDialog.dismiss();
                        }

                        @Override
                        public void positive(int i) {
                            // Confirming shows the progress popup, dims the screen to 0.7 and
                            // starts the update with a freshly encoded password.
                            mDialog.dismiss();
                            popLoading.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                            backgroundAlpha(0.7f);

                            String param = P2PHandler.getInstance().EntryPassword(data.getPassword());
                            P2PHandler.getInstance().doDeviceUpdate(data.getDeviceNo(), param, 0);

                        }
                    }, 0);
                }

            } else if (action.equals("com.jaldano.wisetech.vRetDoDeviceUpdate")) {

                int result = intent.getIntExtra("result", 0);
                // A result of 1 is a progress report: a value of 42 shows "42%". Any other result
                // ends the update: a new check is sent, the popup closes, the row shows the
                // up-to-date text, and mDialog is cleared until the check reports again.
                if (result == 1) {
                    int value = intent.getIntExtra("value", 0);
                    tvPopLoading.setText(value + "%");
                } else {
                    String param = P2PHandler.getInstance().EntryPassword(data.getPassword());
                    P2PHandler.getInstance().checkDeviceUpdate(data.getDeviceNo(), param, 0);
                    popLoading.dismiss();
                    tvUpdate.setText(getMyText(R.string.dang_qian_yi_shi_zui_xin_ban));
                    ivRemind.setVisibility(View.GONE);
                    mDialog = null;
                }

            } else if (action.equals("com.jaldano.wisetech.vRetCancelDeviceUpdate")) {
                tvPopLoading.setText("0%");
            } else if (action.equals("com.jaldano.wisetech.CHANGE_PASS_WORD")) {
                String pw = intent.getStringExtra("pw");
                String no = intent.getStringExtra("no");
                // The password change is applied only when its number matches this device. Later
                // P2P calls use the new password because each call encodes data's current
                // password.
                if (data.getDeviceNo().equals(no)) {
                    data.setPassword(pw);
                }
            }

            // This check is separate from the chain above. 9998 sets error type 1 on mEmptyView
            // when that view exists. 9999 shows the mi_ma_cuo_wu toast unless isClose is set.
            if (action.equals("com.jaldano.wisetech.ack")) {
                int state = intent.getIntExtra("result", 0);
                if (state == 9998) {
                    if (mEmptyView != null) mEmptyView.setErrorType(1);
                } else if (state == 9999) {
                    if(isClose){
                        return;
                    }
                    SystemLog.out("-----------------mainControl");
                    Toast(getMyText(R.string.mi_ma_cuo_wu).toString());
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity.unregisterReceiver(receiver);
        isClose=true;
    }
}

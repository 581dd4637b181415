/*
 * Shows the status of one alarm host, passed in the launching intent under "data", and lets the
 * user start and follow a firmware update. onCreate binds the views and sends two requests, one
 * for status and one for version. Every reply comes back through netSuccess, which branches on the
 * integer given as the request's last argument: 0 for status, 1 for version and 2 for update
 * replies. Status replies fill the battery, signal, version and zone lines, and update replies
 * switch the progress panels, update button and toasts by a result code. A Handler drives a
 * simulated percentage counter that ends by restoring the update button, and onResume repaints the
 * colours for the light or dark theme.
 */
package com.jaldano.wisetech.activity.wisetech_ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.AlarmDeviceStatus;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.HostDeviceUpdateResult;
import com.jaldano.wisetech.entry.bean.HostDeviceVersion;
import com.jaldano.wisetech.entry.post.DeviceName;
import com.jaldano.wisetech.entry.post.DeviceStatus;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.utils.TimeUtils;

/**
 * 主机控制界面
 */
public class WisetechControllerActivity extends BaseActivity {

    private TextView tvDC; //电池
    private TextView tvDCwarn; //电池告警
    private TextView tvGSM;
    private TextView tvVersion; //版本信息
    private TextView tvVersionWarn;
    private TextView tvBattery; //低电量提示
    private TextView tvFaulte; //故障通道
    private TextView btnUpdate; //升级
    private ImageView ivProgress1,ivProgress2,ivProgress3,ivProgress4,ivProgress5;
    private TextView tvTime;
    /**
     * Read once from the intent extra "data" in onCreate. Every request method uses its device id,
     * so it must be non-null before any request is sent.
     */
    private DeviceBean device;

    /**
     * Simulated percentage for the update panel. Only the handler changes it: message 0 resets it
     * to 0 and each message 1 adds 1.
     */
    private int progress;

    /**
     * Built with the no-argument constructor, so it runs on the thread that creates the activity
     * and may touch views. Message 1 adds one percent and reschedules itself every 100 ms until
     * 100, then schedules the closing message 2 one second later. From a message 0 the whole run
     * takes about 100 × 100 ms + 1 s, roughly 11 s.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                progress = 0;
                tvProgress.setText(progress + "%");
                tvProgress.setVisibility(View.VISIBLE);
                // Each message 0 starts its own chain of message 1. Pending messages are removed
                // only when the screen is destroyed, so every send of 0 adds a chain.
                mHandler.sendEmptyMessageDelayed(1, 100);
            } else if (msg.what == 1) {
                progress++;
                tvProgress.setText(progress + "%");
                // At 100 the ticking stops, and the one-second delay keeps 100% on screen before
                // the closing branch hides the panel.
                if (progress >= 100) {
                    mHandler.sendEmptyMessageDelayed(2, 1000);
                } else {
                    mHandler.sendEmptyMessageDelayed(1, 100);
                }
            } else {
                // Any message other than 0 or 1 ends the run: the panels are hidden, the button
                // returns with the retry text, and tvTime gets the current time.
                showPross(false);
                viewUpdate.setVisibility(View.GONE);
                btnUpdate.setVisibility(View.VISIBLE);
                btnUpdate.setText(getMyText(R.string.zai_yi_ci));
                tvTime.setText(TimeUtils.getCurrentTime());
            }
        }
    };
    /**
     * Last status parsed from a successful status reply. initReloveData reads only this field.
     */
    private AlarmDeviceStatus deviceStatus;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private View bg1;
    private View bg2;
    private View bg3;
    private View bg4;

    /**
     * viewUpdate is shown while an update is requested or running and swaps places with btnUpdate.
     * showPross shows and hides the five progressView panels together.
     */
    private View viewUpdate, progressView1, progressView2, progressView3, progressView4, progressView5;
    private View view;
    private TextView tvProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wisetech_controller_status);
        rootView = findViewById(R.id.root_view);
        device = (DeviceBean) getIntent().getSerializableExtra("data");
        tvTime = findViewById(R.id.tv_time);
        tvDC = findViewById(R.id.tv_dianchi);
        tvDCwarn = findViewById(R.id.tv_dianchi_warn);
        tvGSM = findViewById(R.id.tv_gsm);
        tvVersion = findViewById(R.id.tv_version);
        tvVersionWarn = findViewById(R.id.tv_version_warn);
        tvBattery = findViewById(R.id.tv_battery);
        tvFaulte = findViewById(R.id.tv_faulte);
        btnUpdate = findViewById(R.id.btn_update);
        // The same listener also serves the back button, wired in iniTitle, and tells the two
        // apart by reference.
        btnUpdate.setOnClickListener(onClickListener);
        tvProgress = findViewById(R.id.tv_progress);
        viewUpdate = findViewById(R.id.update_view);
        ivProgress1 = findViewById(R.id.iv_progress1);
        ivProgress2 = findViewById(R.id.iv_progress2);
        ivProgress3 = findViewById(R.id.iv_progress3);
        ivProgress4 = findViewById(R.id.iv_progress4);
        ivProgress5 = findViewById(R.id.iv_progress5);

        progressView1 = findViewById(R.id.progress1);
        progressView2 = findViewById(R.id.progress2);
        progressView3 = findViewById(R.id.progress3);
        progressView4 = findViewById(R.id.progress4);
        progressView5 = findViewById(R.id.progress5);
        view = findViewById(R.id.view);
        // Glide decodes each drawable as an animated GIF and caches both its source and its
        // transformed data on disk.
        Glide.with(this)
                .load(R.drawable.load)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivProgress1);

        Glide.with(this)
                .load(R.drawable.load1)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivProgress3);

        Glide.with(this)
                .load(R.drawable.load2)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivProgress4);

        Glide.with(this)
                .load(R.drawable.load3)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivProgress5);


        // The progress panels start hidden. The two requests that follow deliver their replies to
        // netSuccess under codes 0 and 1, and the labels stay empty until those replies arrive.
        showPross(false);
        getNetData();
        getDeviceVersion();
    }


    /**
     * Shows (true) or hides (false) all five progress panels at once. The handler's closing step
     * and the update results 2 to 5 call it with false.
     */
    private void showPross(boolean is) {
        if (is) {
            progressView1.setVisibility(View.VISIBLE);
            progressView2.setVisibility(View.VISIBLE);
            progressView3.setVisibility(View.VISIBLE);
            progressView4.setVisibility(View.VISIBLE);
            progressView5.setVisibility(View.VISIBLE);
        } else {
            progressView1.setVisibility(View.GONE);
            progressView2.setVisibility(View.GONE);
            progressView3.setVisibility(View.GONE);
            progressView4.setVisibility(View.GONE);
            progressView5.setVisibility(View.GONE);
        }
    }

    /**
     * Held in a field so the button listeners created in popUpdate can dismiss the same popup.
     */
    private PopupWindow popUpdate;

    /**
     * Builds the update confirmation popup from PopWindowInstance with the given text. Cancel only
     * dismisses. Confirm sends the update request, whose reply lands in netSuccess under code 2,
     * and then dismisses. Either way, the dismiss listener resets the window background alpha to
     * 1.
     */
    private void popUpdate(String data) {
        popUpdate = PopWindowInstance.createUpdateAlertDialog(this, data);
        popUpdate.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        View btnCannel = popUpdate.getContentView().findViewById(R.id.btn_cannel);
        View btnSure = popUpdate.getContentView().findViewById(R.id.btn_sure);
        btnCannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpdate.dismiss();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDevice();
                popUpdate.dismiss();
            }
        });
    }


    /**
     * Looks up the four tiles and their labels again on each resume and repaints the colours, so a
     * theme or night-mode change made elsewhere shows when the user returns. The light palette is
     * used only when the stored theme status is 0 and night mode is off; every other combination
     * takes the dark branch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);

        bg1 = findViewById(R.id.bg1);
        bg2 = findViewById(R.id.bg2);
        bg3 = findViewById(R.id.bg3);
        bg4 = findViewById(R.id.bg4);

        hideStatu(R.drawable.shape_title_gradient_wisetech);
        if (SharePreferenceData.getThemeStatus(this) == 0 && !KlxSmartApplication.nightMode) {
            view.setBackgroundResource(R.drawable.shape_title);
            progressView1.setBackgroundResource(R.color.E6E3EA);
            progressView2.setBackgroundResource(R.color.E6E3EA);
            progressView3.setBackgroundResource(R.color.E6E3EA);
            progressView4.setBackgroundResource(R.color.E6E3EA);
            progressView5.setBackgroundResource(R.color.E6E3EA);

            bg1.setBackgroundResource(R.drawable.shape_controller_bg);
            bg2.setBackgroundResource(R.drawable.shape_controller_bg);
            bg3.setBackgroundResource(R.drawable.shape_controller_bg);
            bg4.setBackgroundResource(R.drawable.shape_controller_bg);

            tvDC.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tvFaulte.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tvDCwarn.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tvGSM.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tvVersion.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tvVersionWarn.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
        } else {
            view.setBackgroundResource(R.drawable.shape_title_black);
            progressView1.setBackgroundResource(R.color.FF2B2A2F);
            progressView2.setBackgroundResource(R.color.FF2B2A2F);
            progressView3.setBackgroundResource(R.color.FF2B2A2F);
            progressView4.setBackgroundResource(R.color.FF2B2A2F);
            progressView5.setBackgroundResource(R.color.FF2B2A2F);
            bg1.setBackgroundResource(R.drawable.shape_controller_bg_dark2);
            bg2.setBackgroundResource(R.drawable.shape_controller_bg_dark2);
            bg3.setBackgroundResource(R.drawable.shape_controller_bg_dark2);
            bg4.setBackgroundResource(R.drawable.shape_controller_bg_dark2);
            tvVersionWarn.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvVersion.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvDC.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvFaulte.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvDCwarn.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvGSM.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));

        }

    }

    /**
     * Each reply is first unwrapped from its "result" object into a Result and then handled by
     * request code. A status reply is applied only when the result code parses to 0, and
     * Integer.valueOf throws on a non-numeric code. Version and update replies are handled
     * whatever the code.
     */
    @Override
    public void netSuccess(String response, int success) {
        super.netSuccess(response, success);
        Result result = JSON.parseObject(JSON.parseObject(response).getString("result"), Result.class);
        String msg = MyCodeUitls.getToastStr(this, result.getCode());
        if (success == 0) { //获取主机状态
            if (Integer.valueOf(result.getCode()) == 0) {
                deviceStatus = JSON.parseObject(result.getData(), AlarmDeviceStatus.class);
                initReloveData();
            }
            return;
        }
        if (success == 1) { //获取主机版本
            HostDeviceVersion mHostDeviceVersion = JSON.parseObject(result.getData(), HostDeviceVersion.class);
            if (mHostDeviceVersion != null) {
                // Any difference between the newest and the running version strings shows the
                // new-version notice, not only a newer one. For example, "1.2" against "1.2" shows
                // the up-to-date text.
                if (!mHostDeviceVersion.getNewSoftVer().equals(mHostDeviceVersion.getNowSoftVer())) {
                    tvVersionWarn.setText(getMyText(R.string.fa_xian_xin_ban_ben));
                } else {
                    tvVersionWarn.setText(getMyText(R.string.dang_qian_yi_shi_zui_xin_ban));
                }
            }
            return;
        }

        // Update replies come from the update request. An empty data string counts as failure and
        // leaves the panels as they were.
        if (success == 2) {
            if (TextUtils.isEmpty(result.getData())){
                Toast(getMyText(R.string.cao_zuo_shi_bai));
                SystemLog.out("-----操作失败");
                return;
            }
            HostDeviceUpdateResult mHostDeviceUpdateResult = JSON.parseObject(result.getData(), HostDeviceUpdateResult.class);
            // Each result below sets a toast and the visibility of tvProgress, viewUpdate,
            // btnUpdate and the progress panels. Codes 2 to 5 bring back the update button. Code 0
            // hides the counter and panels but keeps viewUpdate shown and the button hidden. Codes
            // 1, 6 and 7 restart the simulated counter after 3 s.
            if (mHostDeviceUpdateResult.getUpdateResult().equals("0")) { //0 无需升级
                Toast(getMyText(R.string.dang_qian_yi_shi_zui_xin_ban));
                tvProgress.setVisibility(View.GONE);
                viewUpdate.setVisibility(View.VISIBLE);
                btnUpdate.setVisibility(View.GONE);
                showPross(false);
            } else if (mHostDeviceUpdateResult.getUpdateResult().equals("1")) { //1 ：开始启动升级
                Toast(getMyText(R.string.kai_shi_qi_dong_sheng_ji));
                // The counter starts only 3 s later, when message 0 arrives and resets it to 0%.
                mHandler.sendEmptyMessageDelayed(0, 3000);
                tvProgress.setVisibility(View.VISIBLE);
                viewUpdate.setVisibility(View.VISIBLE);
                btnUpdate.setVisibility(View.GONE);
                showPross(true);
            } else if (mHostDeviceUpdateResult.getUpdateResult().equals("2")) { //2：升级完成
                Toast(getMyText(R.string.sheng_ji_wan_cheng));
                // After a finished update, the status and version are fetched again so the labels
                // show the new version.
                getNetData();
                getDeviceVersion();
                tvProgress.setVisibility(View.GONE);
                viewUpdate.setVisibility(View.GONE);
                btnUpdate.setVisibility(View.VISIBLE);
                showPross(false);
            } else if (mHostDeviceUpdateResult.getUpdateResult().equals("3")) { //3：连接固件服务器失败
                Toast(getMyText(R.string.lian_jie_gu_jian_fu_wu_qi_shi_bai));
                tvProgress.setVisibility(View.GONE);
                viewUpdate.setVisibility(View.GONE);
                btnUpdate.setVisibility(View.VISIBLE);
                showPross(false);
            }else if (mHostDeviceUpdateResult.getUpdateResult().equals("4")){ //4：升级失败
                Toast(getMyText(R.string.sheng_ji_shi_bai));
                tvProgress.setVisibility(View.GONE);
                viewUpdate.setVisibility(View.GONE);
                btnUpdate.setVisibility(View.VISIBLE);
                showPross(false);
            }else if (mHostDeviceUpdateResult.getUpdateResult().equals("5")){ //5：硬件版本不相符
                Toast(getMyText(R.string.ying_jian_ban_ben_bu_xiang_fu));
                tvProgress.setVisibility(View.GONE);
                viewUpdate.setVisibility(View.GONE);
                btnUpdate.setVisibility(View.VISIBLE);
                showPross(false);
            }else if (mHostDeviceUpdateResult.getUpdateResult().equals("6")){ //6：升级进行中，返回当前进度
                // A reported percentage of exactly 100 is displayed as 99%: "100" and "100.0" both
                // give 99%, while "45" gives 45%. Float.valueOf throws if the percentage is not a
                // number.
                if (Float.valueOf(mHostDeviceUpdateResult.getPercentage()) != 100){
                    tvProgress.setText(mHostDeviceUpdateResult.getPercentage() + "%");
                } else
                    tvProgress.setText("99%");
                showPross(true);
                // Three seconds later, message 0 replaces this server value with 0% and the
                // simulated count takes over.
                mHandler.sendEmptyMessageDelayed(0, 3000);
            }else if (mHostDeviceUpdateResult.getUpdateResult().equals("7")){
                if (Float.valueOf(mHostDeviceUpdateResult.getPercentage()) != 100)
                    tvProgress.setText(mHostDeviceUpdateResult.getPercentage() + "%");
                else
                    tvProgress.setText("99%");
                showPross(true);
                mHandler.sendEmptyMessageDelayed(0, 3000);
            }
        }
    }


    /**
     * Tests bit position − 1, so positions are 1-based. For num 5 (binary 101), positions 1 and 3
     * are true and position 2 is false. Shift binds tighter than &, so the shifted value is what
     * gets masked.
     */
    private boolean isOne(long num, int position) {
        return ((num >> (position - 1) & 0x01) == 1);
    }

    private void initReloveData() {
        // Bit 0x04 of the system status marks low battery: "6" gives 6 & 4 = 4, which is low, and
        // "3" gives 0, which is normal. The status must be a decimal integer string, or
        // Integer.valueOf throws.
        if ((Integer.valueOf(deviceStatus.getSysStatus()) & 0x04) != 0) {
            tvDC.setText(getMyText(R.string.dian_chi_di_dian));
            tvDCwarn.setVisibility(View.VISIBLE);
        } else {
            tvDC.setText(getMyText(R.string.dian_chi_zheng_chang));
            tvDCwarn.setVisibility(View.GONE);
        }
        // Signal strength and version are appended to their labels as received.
        tvGSM.setText(getMyText(R.string.gsm_xin_hao) + deviceStatus.getCsq());
        tvVersion.setText(getMyText(R.string.dang_qian_ban_ben) + deviceStatus.getVersion());

        String ZoneLowBattery = deviceStatus.getZoneLow();
        Long ZoneLowBatteryInt = 0L;
        // A null or empty zone string counts as 0, so no zones are listed. Otherwise it must be a
        // decimal that fits a long.
        if (!TextUtils.isEmpty(ZoneLowBattery))
            ZoneLowBatteryInt = Long.valueOf(ZoneLowBattery);
        String batteryString = "";
        // Zones 1 to 40 map to bits 0 to 39, and higher bits are ignored. Each set zone is
        // appended after two spaces, so the zone string "5" gives "  1  3" and 0 gives an empty
        // label.
        for (int i = 1; i <= 40; i++) {
            boolean is = isOne(ZoneLowBatteryInt, i);
            if (is) {
                batteryString = batteryString + "  " + i;
            }
        }
        tvBattery.setText(batteryString);

        // Fault zones use the same bit-to-zone mapping as low-battery zones.
        String ZoneMalfunction = deviceStatus.getZoneFault();
        Long ZoneMalfunctionInt = 0L;
        if (!TextUtils.isEmpty(ZoneMalfunction))
            ZoneMalfunctionInt = Long.valueOf(ZoneMalfunction);
        String faulteString = "";
        for (int i = 1; i <= 40; i++) {
            boolean flag = isOne(ZoneMalfunctionInt, i);
            if (flag) {
                faulteString = faulteString + "  " + i;
            }
        }
        tvFaulte.setText(faulteString);
    }


    /**
     * Requests the host status by device id on the command endpoint. The trailing 0 is the value
     * netSuccess checks for the status branch. It is also called from the update button and after
     * a completed update to refresh the labels.
     */
    @Override
    public void getNetData() {
        JSONstr jstr = new JSONstr();
        jstr.setMethod("deviceStatus");
        DeviceStatus mDeviceStatus = new DeviceStatus();
        mDeviceStatus.setDeviceId(device.getDeviceId());
        jstr.setParams(mDeviceStatus);
        getNetDate(ConstantUrl.HOST_NAME + "command?", jstr, 1, 0);
    }

    /**
     * Asks the server to start an update. The trailing 2 sends its reply to the update-result
     * branch. It is called from the popup's confirm button.
     */
    private void updateDevice() { //请求升级
        JSONstr jstr = new JSONstr();
        jstr.setMethod("updateRequest");
        DeviceName mDeviceName = new DeviceName();
        mDeviceName.setDeviceId(device.getDeviceId());
        jstr.setParams(mDeviceName);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", jstr, 1, 2);
    }

    /**
     * Asks for the update state on the same endpoint and with the same code 2 as updateDevice, so
     * its replies go through the same update-result handling.
     */
    private void updateDeviceStates() { //获取升级结果
        JSONstr jstr = new JSONstr();
        jstr.setMethod("updateStatus");
        DeviceName mDeviceName = new DeviceName();
        mDeviceName.setDeviceId(device.getDeviceId());
        jstr.setParams(mDeviceName);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", jstr, 1, 2);
    }

    /**
     * Fetches the running and newest software versions. Code 1 selects the version branch of
     * netSuccess.
     */
    private void getDeviceVersion() {
        JSONstr jstr = new JSONstr();
        jstr.setMethod("deviceVersion");
        DeviceName mDeviceName = new DeviceName();
        mDeviceName.setDeviceId(device.getDeviceId());
        jstr.setParams(mDeviceName);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", jstr, 1, 1);
    }

    /**
     * Shared by the back and update buttons. The update button shows the panel, hides itself,
     * refreshes the status and version, shows the progress panels and starts the simulated counter
     * after one second; it sends no update request itself.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnBack) {
                finish();
            } else if (v == btnUpdate) {
                viewUpdate.setVisibility(View.VISIBLE);
                btnUpdate.setVisibility(View.GONE);
                getNetData();
                getDeviceVersion();
                showPross(true);
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    /**
     * Removing every pending message stops the counter chain, so no handler step touches the views
     * of a destroyed activity. This runs before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Sets the title text and routes the back button through the shared listener, which finishes
     * the activity.
     */
    @Override
    public void iniTitle() {
        super.iniTitle();
        tvTitle.setText(getMyText(R.string.zhu_ji_kong_zhi));
        btnBack.setOnClickListener(onClickListener);
    }
}

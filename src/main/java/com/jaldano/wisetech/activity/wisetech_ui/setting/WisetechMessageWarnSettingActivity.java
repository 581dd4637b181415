/*
 * Shows and changes a device's three push switches (AlarmPush, ArmPush, SysPush) on one screen.
 * onCreate reads the device id from the intent and sends a getPushSwitch query to the devices
 * endpoint. A reply with code 0 becomes mw, and setView draws each switch as on or off. A tap
 * flips one field of mw, and setDatas sends the whole object as pushSwitch. That reply starts a
 * fresh query, so the icons change only after the server's state comes back.
 */
package com.jaldano.wisetech.activity.wisetech_ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.alarm_host.BaseProgrammingActivity;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.MessageWarn;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.widget.custom.RefreshLayout;

/**
 * 消息提醒
 */
public class WisetechMessageWarnSettingActivity extends BaseProgrammingActivity {

    private ImageView btnStatus;
    private View btnSetting;
    private ImageView btnAlarms;
    private ImageView btnDenfence;

    /**
     * Switch state from the last successful query. Each push field is "1" for on and anything else
     * for off, and device_id is set back on it so that pushSwitch requests name the device.
     */
    private MessageWarn mw;
    private String device_id;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each branch flips only the local value in mw and then sends all of it. The icon is
            // not redrawn here but after the query that follows the pushSwitch reply.
            if (view == btnAlarms) {
                if (mw.getAlarmPush().equals("1")) {
                    mw.setAlarmPush("0");
                } else {
                    mw.setAlarmPush("1");
                }
                setDatas();
            } else if (view == btnDenfence) {
                if (mw.getArmPush().equals("1")) {
                    mw.setArmPush("0");
                } else {
                    mw.setArmPush("1");
                }
                setDatas();
            } else if (view == btnStatus) {
                if (mw.getSysPush().equals("1")) {
                    mw.setSysPush("0");
                } else {
                    mw.setSysPush("1");
                }
                setDatas();
            } else if (view == btnBack) {
                finish();
            }
        }
    };
    private TextView tv1,tv2,tv3;
    private View view;

    @Override
    protected void onResume() {
        super.onResume();
        // Light styling applies only when the stored theme status is 0 and night mode is off, and
        // every other case gets the dark title and white labels.
        if (SharePreferenceData.getThemeStatus(this) == 0 && !KlxSmartApplication.nightMode) {
            view.setBackgroundResource(R.drawable.shape_title);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            hideStatu(R.drawable.shape_title_gradient_wisetech);
        } else {
            view.setBackgroundResource(R.drawable.shape_title_black);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            hideStatu(R.drawable.shape_title_gradient_wisetech);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_warn_setting_wisetech);

        view = findViewById(R.id.view);

        device_id = getIntent().getStringExtra("device_id");
        btnStatus = (ImageView) findViewById(R.id.btn_status_msg);
        btnStatus.setOnClickListener(onClickListener);
        btnSetting = findViewById(R.id.btn_setting);
        btnAlarms = (ImageView) findViewById(R.id.btn_alarm_msg);
        btnAlarms.setOnClickListener(onClickListener);
        btnDenfence = (ImageView) findViewById(R.id.btn_defence_msg);
        btnDenfence.setOnClickListener(onClickListener);

        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);

        // Runs last because its reply leads to setView, which needs the three switch views found
        // above.
        getNetData();
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        btnBack.setOnClickListener(onClickListener);

        btnSetting.setVisibility(View.GONE);

        tvTitle.setText(getMyText(R.string.xin_xiao_xi_ti_xing));

        ((RefreshLayout) mainView).setHeadViewBg(getResources().getColor(R.color.white));
    }

    @Override
    public void getNetData() {
        super.getNetData();
        // The query carries a MessageWarn that holds only the device id. Its final argument 0
        // matches the tag-0 branch of netSuccess, which parses the switch state.
        JSONstr jsONstr = new JSONstr();
        jsONstr.setMethod("getPushSwitch");
        MessageWarn messageWarn = new MessageWarn();
        messageWarn.setDeviceId(device_id);
        jsONstr.setParams(messageWarn);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", jsONstr, 1, 0);
    }

    @Override
    public void netSuccess(String result, int tag) {
        super.netSuccess(result, tag);
        JSONObject jsonObject = JSON.parseObject(result);
        // The response's "result" member is parsed into Result. The toast text is built from its
        // code, but only the tag-1 branch shows it.
        Result resultInfo = JSON.parseObject(jsonObject.getString("result"), Result.class);
        String str = MyCodeUitls.getToastStr(this, resultInfo.getCode());
        // Only a tag-0 reply with code 0 replaces mw. With any other code, mw and the icons keep
        // what they had.
        if (Integer.valueOf(resultInfo.getCode()) == 0 && tag == 0) {
            mw = JSON.parseObject(resultInfo.getData(), MessageWarn.class);
            if (mw != null) {
                mw.setDeviceId(device_id);
                mEmptyView.setErrorType(4);
                setView();
            }
        }
        // A tag-1 reply answers a pushSwitch change. Whatever its code, the switches are queried
        // again so the icons follow the server, and the code's message is shown.
        if (tag == 1) {
            //再走一遍查询接口
            JSONstr jsONstr = new JSONstr();
            jsONstr.setMethod("getPushSwitch");
            MessageWarn messageWarn = new MessageWarn();
            messageWarn.setDeviceId(device_id);
            jsONstr.setParams(messageWarn);
            getNetDate(ConstantUrl.HOST_NAME + "devices?", jsONstr, 1, 0);
            Toast(str);
        }
    }

    private void setView() {
        if (loadPop.isShowing()) {
            loadPop.dismiss();
        }
        // Any value other than "1" shows the off icon. For example, AlarmPush "1", ArmPush "0" and
        // SysPush "0" draw on, off, off.
        if (mw.getAlarmPush().equals("1")) {
            btnAlarms.setImageResource(R.drawable.setting_status_on);
        } else {
            btnAlarms.setImageResource(R.drawable.setting_status_off);
        }

        if (mw.getArmPush().equals("1")) {
            btnDenfence.setImageResource(R.drawable.setting_status_on);
        } else {
            btnDenfence.setImageResource(R.drawable.setting_status_off);
        }

        if (mw.getSysPush().equals("1")) {
            btnStatus.setImageResource(R.drawable.setting_status_on);
        } else {
            btnStatus.setImageResource(R.drawable.setting_status_off);
        }
    }

    @Override
    public void setDatas() {
        // Sending goes ahead when there is no device or its share right is anything but "1". A
        // share right of "1" only shows the permission toast, and the toggle already applied to mw
        // in onClick stays in place.
        if (device == null || !device.getShareRight().equals("1")) {
            // The request sends mw with all three switches, not just the changed one. Its final
            // argument 1 matches the tag-1 branch of netSuccess.
            JSONstr jsONstr = new JSONstr();
            jsONstr.setMethod("pushSwitch");
            jsONstr.setParams(mw);
            getNetDate(ConstantUrl.HOST_NAME + "devices?", jsONstr, 1, 1);   //改推送设置
        } else {
            Toast(getMyText(R.string.quan_xian_bu_zu));
        }
    }
}

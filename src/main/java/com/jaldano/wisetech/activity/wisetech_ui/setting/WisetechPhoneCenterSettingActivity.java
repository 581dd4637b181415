/*
 * Shows and edits an alarm host's phone center settings and its forward center address on one
 * screen. onCreate binds the views, builds the center picker popup and starts two requests: the
 * inherited datas list holds the switch at index 0 and seven field values at indexes 1 to 7, which
 * setView copies into the fields, while the center ip, port and account come from a
 * getForwardCenter reply that netSuccess handles as type 2. Saving writes the fields back into
 * datas and calls setDatas. A successful type 1 reply then sends the center values with
 * setForwardCenter, and its type 3 reply ends the save. onResume restyles the labels and fields
 * for the light or dark theme each time the screen returns.
 */
package com.jaldano.wisetech.activity.wisetech_ui.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.activity.alarm_host.setting.BaseAlarmHostSettingActivity;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.CenterInfo;
import com.jaldano.wisetech.entry.bean.MultiGet;
import com.jaldano.wisetech.entry.post.CenterAlarm;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.widget.custom.RefreshLayout;
import com.jaldano.wisetech.widget.wheel.WheelView;

import java.util.List;

/**
 * Relies on the base class for datas, deviceId, rootView, loadPop, btnBack and tvTitle, and for
 * the request helpers getNetData, getNetDate and setDatas, none of which are declared here.
 */
public class WisetechPhoneCenterSettingActivity extends BaseAlarmHostSettingActivity {

    /** 報警中心 */
    private TextView btnAlarmCenter;
    /** 啟動開關 */
    private ImageView btnSwitch;
    /** 設置 */
    private View btnSetting;
    /**
     * Its background is swapped by onResume, and setView also gives it a white header colour when
     * it is a RefreshLayout.
     */
    private View mainView;
    /**
     * Center picker, built once in onCreate from alarm; its wheel and its ensure and cancel
     * buttons are looked up inside its content view, not the activity layout.
     */
    private PopupWindow pop;
    // alarm centers with their matching ip and port, same index in each array
    private String[] alarm = {"Alpha", "Bravo", "Charlie", "Delta", "Echo", "Foxtrot", "Golf"},
            ips = {"203.0.113.10", "203.0.113.11", "203.0.113.12", "203.0.113.13", "203.0.113.14",
                    "203.0.113.15", "203.0.113.16"},
            ports = {"2223", "23001", "6052", "8085", "5110", "6565", "8085"};
    /** 主頁顯示的選中 */
    private int cuIndex;
    /**
     * Labels that are only recoloured in onResume and never change text here.
     */
    private TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12;

    /**
     * etIp, etPort and etSIA feed setCenterAlarm; the other seven are written to datas indexes 1
     * to 7 when saving and filled back from them by setView.
     */
    private EditText etPhone1, etPhone2, etCid, etCallCount, etTest, etDTMFinterval, etDTMFcontinue, etIp, etPort, etSIA;

    /** Pop確定 */
    private View btnSure;
    /** Pop 取消 */
    private View btnCannecl;
    /** Pop */
    private WheelView wv;

    @Override
    protected void onResume() {
        super.onResume();
        // Light styling is used only when the stored theme status is 0 and the app-wide night mode
        // flag is off; any other combination takes the dark branch. Both branches pass the same
        // gradient to hideStatu, so only the view colours and backgrounds differ.
        if (SharePreferenceData.getThemeStatus(this)==0&&!KlxSmartApplication.nightMode) {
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
            tv11.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv12.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));

            // 電話 布局
            etPhone1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etPhone1.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etPhone1.setBackgroundResource(R.drawable.shape_et_setting3);

            etPhone2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etPhone2.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etPhone2.setBackgroundResource(R.drawable.shape_et_setting3);

            etCid.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etCid.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etCid.setBackgroundResource(R.drawable.shape_et_setting3);

            etCallCount.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etCallCount.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etCallCount.setBackgroundResource(R.drawable.shape_et_setting3);

            etTest.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etTest.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etTest.setBackgroundResource(R.drawable.shape_et_setting3);

            etDTMFcontinue.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etDTMFcontinue.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etDTMFcontinue.setBackgroundResource(R.drawable.shape_et_setting3);

            etDTMFinterval.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etDTMFinterval.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etDTMFinterval.setBackgroundResource(R.drawable.shape_et_setting3);

            // 服務器信息
            btnAlarmCenter.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            btnAlarmCenter.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            btnAlarmCenter.setBackgroundResource(R.drawable.shape_et_setting3);

            etIp.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etIp.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etIp.setBackgroundResource(R.drawable.shape_et_setting3);

            etPort.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etPort.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etPort.setBackgroundResource(R.drawable.shape_et_setting3);

            etSIA.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etSIA.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etSIA.setBackgroundResource(R.drawable.shape_et_setting3);

            hideStatu(R.drawable.shape_title_gradient_wisetech);
        } else {
            mainView.setBackgroundResource(R.drawable.shape_title_black);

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
            tv11.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv12.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));

            // 電話 布局
            etPhone1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etPhone1.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etPhone1.setBackgroundResource(R.drawable.shape_et_setting_dark2);

            etPhone2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etPhone2.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etPhone2.setBackgroundResource(R.drawable.shape_et_setting_dark2);

            etCid.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etCid.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etCid.setBackgroundResource(R.drawable.shape_et_setting_dark2);

            etCallCount.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etCallCount.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etCallCount.setBackgroundResource(R.drawable.shape_et_setting_dark2);

            etTest.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etTest.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etTest.setBackgroundResource(R.drawable.shape_et_setting_dark2);

            etDTMFcontinue.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etDTMFcontinue.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etDTMFcontinue.setBackgroundResource(R.drawable.shape_et_setting_dark2);

            etDTMFinterval.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etDTMFinterval.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etDTMFinterval.setBackgroundResource(R.drawable.shape_et_setting_dark2);

            // 服務器信息
            btnAlarmCenter.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            btnAlarmCenter.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            btnAlarmCenter.setBackgroundResource(R.drawable.shape_et_setting_dark2);

            etIp.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etIp.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etIp.setBackgroundResource(R.drawable.shape_et_setting_dark2);

            etPort.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etPort.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etPort.setBackgroundResource(R.drawable.shape_et_setting_dark2);

            etSIA.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etSIA.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etSIA.setBackgroundResource(R.drawable.shape_et_setting_dark2);

            hideStatu(R.drawable.shape_title_gradient_wisetech);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view is bound here because onResume, which runs right after onCreate, dereferences
        // each of them without a null check.
        setContentView(R.layout.activity_phone_center_setting_wisetech);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);
        tv6 = findViewById(R.id.tv6);
        tv7 = findViewById(R.id.tv7);
        tv8 = findViewById(R.id.tv8);
        tv9 = findViewById(R.id.tv9);
        tv10 = findViewById(R.id.tv10);
        tv11 = findViewById(R.id.tv11);
        tv12 = findViewById(R.id.tv12);
        mainView = findViewById(R.id.view);
        rootView = findViewById(R.id.root_view);

        btnAlarmCenter = (TextView)findViewById(R.id.et_alarm_center);
        btnAlarmCenter.setOnClickListener(onClickListener);

        etIp = (EditText)findViewById(R.id.et_ip);
        etPort = (EditText)findViewById(R.id.et_port);
        etSIA = (EditText)findViewById(R.id.et_SIA);

        btnSetting = findViewById(R.id.btn_setting);
        btnSetting.setOnClickListener(onClickListener);

        // The popup's wheel lists alarm, so a wheel position is also a valid index into ips and
        // ports.
        pop = PopWindowInstance.createSelectKeyOther(this, alarm, null);
        wv = (WheelView)pop.getContentView().findViewById(R.id.wv_one);

        btnSure = pop.getContentView().findViewById(R.id.btn_ensure);
        btnSure.setOnClickListener(onClickListener);
        btnCannecl = pop.getContentView().findViewById(R.id.btn_cannel);
        btnCannecl.setOnClickListener(onClickListener);
        // Any dismissal, whether from the ensure or cancel button, restores full opacity, undoing
        // the 0.7 dimming applied when the picker is opened.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        rootView = findViewById(R.id.root_view);
        // Shows the loading popup only after the root view has been laid out, since showAtLocation
        // needs an anchor attached to a window. isFist keeps later layout passes from showing it
        // again, although the listener stays registered.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean isFist = true;
            @Override
            public void onGlobalLayout() {
                // 第一次進來時候顯示
                if(isFist) {
                    loadPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                    isFist = false;
                }
            }
        });
        // initEditText binds the fields and switch that setView and the save handler use, so it
        // runs before the data requests go out.
        initEditText();
        getNetData();
    }

    /**
     * One listener serves the back button, the center label, the popup's two buttons, the switch
     * and the save button, choosing the branch by comparing view identity.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v == btnBack) {
                finish();
            } else if (v == btnAlarmCenter) {
                pop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                backgroundAlpha(0.7f);
            } else if(v == btnSure) {
                // Copies the three parallel entries at the wheel position; picking index 2, for
                // example, sets the port to 6052 and the label to Charlie. Dismissing the popup
                // then restores the background opacity.
                etPort.setText(ports[wv.getCurrentItem()]);
                etIp.setText(ips[wv.getCurrentItem()]);
                btnAlarmCenter.setText(alarm[wv.getCurrentItem()]);
                pop.dismiss();
            } else if(v == btnCannecl) {
                pop.dismiss();
            } else if(v == btnSwitch) {
                // Toggling only changes the image and datas entry 0 locally; nothing reaches the
                // device until the save button runs setDatas.
                if (datas == null) {
                    return;
                }
                //电话中心
                if (datas.get(0).getParaValue().equals("0")) {
                    btnSwitch.setImageResource(R.drawable.setting_status_on);
                    datas.get(0).setParaValue("1");
                } else {
                    btnSwitch.setImageResource(R.drawable.setting_status_off);
                    datas.get(0).setParaValue("0");
                }
            } else if(v == btnSetting) {
                // Without loaded datas there is nothing to write into, so the press is ignored.
                if (datas == null) {
                    return;
                }
                // Both DTMF times must be at least 50. An empty or lower value toasts the allowed
                // range and returns before any entry in datas is changed, so nothing is sent.
                if(TextUtils.isEmpty(etDTMFcontinue.getText().toString()) || Integer.valueOf(etDTMFcontinue.getText().toString()) < 50) {
                    Toast(getMyText(R.string.dtmf_de_chi_xu_shi_jian).toString() + getMyText(R.string.wu_shi_dao_er_wu_ling_miao).toString());
                    return;
                }
                if(TextUtils.isEmpty(etDTMFinterval.getText().toString()) || Integer.valueOf(etDTMFinterval.getText().toString()) < 50) {
                    Toast(getMyText(R.string.dtmf_de_jian_ge_shi_jian).toString() + getMyText(R.string.wu_shi_dao_er_wu_ling_miao).toString());
                    return;
                }
                // These indexes must line up with the ones setView reads, or each value would be
                // saved under another parameter. Entry 0 already holds the switch state from the
                // toggle.
                datas.get(1).setParaValue(etPhone1.getText().toString());
                datas.get(2).setParaValue(etPhone2.getText().toString());
                datas.get(3).setParaValue(etCid.getText().toString());
                datas.get(4).setParaValue(etCallCount.getText().toString());
                datas.get(5).setParaValue(etTest.getText().toString());
                datas.get(6).setParaValue(etDTMFcontinue.getText().toString());
                datas.get(7).setParaValue(etDTMFinterval.getText().toString());
                // The center address is not sent here; netSuccess sends it only after a successful
                // type 1 reply, while at least one of label, ip or port is filled in.
                setDatas();
            }
        }
    };

    /**
     * Binds the phone fields and the switch, and attaches the shared click listener to the switch
     * so the toggle branch can run.
     */
    private void initEditText() {
        // 电话
        etPhone1 = (EditText)findViewById(R.id.et_phone);
        etPhone2 = (EditText)findViewById(R.id.et_phone2);
        etCid = (EditText)findViewById(R.id.et_cid);
        etCallCount = (EditText)findViewById(R.id.et_call_count);
        etTest = (EditText)findViewById(R.id.et_test);
        etDTMFinterval = (EditText)findViewById(R.id.et_dtmf_interval);
        etDTMFcontinue = (EditText)findViewById(R.id.et_dtmf_continue);
        btnSwitch = (ImageView) findViewById(R.id.btn_switch);
        btnSwitch.setOnClickListener(onClickListener);
        etCid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        tvTitle.setText(getResources().getText(R.string.dian_hua_zhong_xin));
        // onClickListener is a field initializer, so it is already set whenever this attaches it
        // to the back button.
        btnBack.setOnClickListener(onClickListener);
    }

    @Override
    public void getNetData() {
        super.getNetData();
        // Issues the parameter request and the center request one after another. Their handlers,
        // setView and the type 2 branch of netSuccess, write disjoint sets of views, so the order
        // in which the replies come back does not change what is shown.
        getNetData(new int[]{16, 23});
        getCenterAlarm();
    }

    public void getCenterAlarm() {
        // Asks for the device's forward center with only deviceId set; the final 2 is the type
        // that netSuccess parses into CenterInfo.
        JSONstr strGet = new JSONstr();
        strGet.setMethod("getForwardCenter");
        CenterAlarm js = new CenterAlarm();
        js.setDeviceId(deviceId);
        strGet.setParams(js);
        getNetDate(ConstantUrl.HOST_NAME + "command?", strGet, 1, 2);
    }

    public void setCenterAlarm() {
        // Sends the center fields as they stand, with protocol type fixed to 0 and the SIA text
        // put into both account setters. It is called only when at least one of label, ip or port
        // is non-empty, so one or two of them can still be empty here. The final 3 is the type
        // whose reply ends the save in netSuccess.
        JSONstr strGet = new JSONstr();
        strGet.setMethod("setForwardCenter");
        CenterAlarm js = new CenterAlarm();
        js.setDeviceId(deviceId);
        js.setCenterIP(etIp.getText().toString());
        js.setCenterPort(etPort.getText().toString());
        js.setProtocolType("0");
        js.setCIDAccount(etSIA.getText().toString());
        js.setCidAccount(etSIA.getText().toString());
        strGet.setParams(js);
        getNetDate(ConstantUrl.HOST_NAME + "command?", strGet, 1, 3);
    }

    @Override
    public void netFail(String msg, int type) {
        super.netFail(msg, type);
    }

    /**
     * Last center reply, replaced on each successful type 2 reply that carries an ip; only its ip,
     * port and CID account are read.
     */
    private CenterInfo info;

    @Override
    public void netSuccess(String s, int type) {
        // Every reply arrives as raw JSON whose result object carries a code string and data; type
        // picks the handling. Types 1, 2 and 3 are handled in this method and never reach the base
        // class.
        SystemLog.out("-----data---------netSuccess-s=" + s);
        JSONObject object = JSON.parseObject(s);
        String str = object.getString("result");
        Result result = JSON.parseObject(str, Result.class);
        String toast = MyCodeUitls.getToastStr(this, result.getCode());
        // A type 2 reply updates the center views only when its code is 0 and it carries a
        // non-empty ip; otherwise every field keeps what it had and nothing is toasted or
        // dismissed.
        if (Integer.valueOf(result.getCode()) == 0 && type == 2) {
            info = JSON.parseObject(result.getData(), CenterInfo.class);
            if(!TextUtils.isEmpty(info.getCenterIP())) {
                // The loop has no break, so the last matching ip wins; with the current distinct
                // ips at most one matches. If none matches, cuIndex keeps its previous value (0 on
                // first load), so the wheel shows that entry while the label is cleared and the ip
                // and port fields show the device's own values.
                boolean matched = false;
                for(int i = 0; i < alarm.length; i++) {
                    if (ips[i].equals(info.getCenterIP())) {
                        cuIndex = i;
                        matched = true;
                    }
                }
                // With an ip equal to the Charlie entry, the loop sets cuIndex to 2, so the wheel,
                // label and ip agree. The port is shown as the device reports it, even if it
                // differs from ports[2].
                wv.setCurrentItem(cuIndex);
                etIp.setText(info.getCenterIP());
                etPort.setText(info.getCenterPort());
                etSIA.setText(info.getCIDAccount());
                btnAlarmCenter.setText(matched ? alarm[cuIndex] : "");
            }
        }
        if (type == 1) {
            // A successful type 1 response does not finish the save while any of the center label,
            // ip or port is filled in. It sends the center request (answered as type 3) and returns,
            // so its own result code is never toasted and the loading popup stays up until type 3
            // arrives. Otherwise the type 1 result decides the toast.
            if (Integer.valueOf(result.getCode()) == 0 && (!TextUtils.isEmpty(btnAlarmCenter.getText().toString()) || !TextUtils.isEmpty(etIp.getText().toString()) || !TextUtils.isEmpty(etPort.getText().toString()))) {
                setCenterAlarm();
                return;
            }
            // Reached only when the code is non-zero or all three center inputs are empty, so the
            // save ends on this reply and its own code picks the toast.
            if(Integer.valueOf(result.getCode()) == 0) {
                Toast(getMyText(R.string.cao_zuo_cheng_gong));
            } else {
                Toast(getMyText(R.string.cao_zuo_shi_bai));
            }
            loadPop.dismiss();
        }
        // Ends the save begun by a type 1 reply, so its code alone decides the final toast, and
        // the loading popup left up by the type 1 branch is closed here.
        if (type == 3) {
            if (Integer.valueOf(result.getCode()) == 0) {
                Toast(getMyText(R.string.cao_zuo_cheng_gong));
            } else {
                Toast(getMyText(R.string.cao_zuo_shi_bai));
            }
            loadPop.dismiss();
            return;
        }
        // Type 1 falls through to this point after its toast, and a type 2 reply never returns
        // early, which is why the check excludes all three types and passes only the others to
        // super.
        if (type != 2 && type !=3 && type !=1 ) {
            super.netSuccess(s, type);
        }
    }

    @Override
    public void setView() {
        // The instanceof check already rules out null, so the first test adds nothing to it.
        if(mainView != null && mainView instanceof RefreshLayout) {
            ((RefreshLayout)mainView).setHeadViewBg(getResources().getColor(R.color.white));
        }
        List<MultiGet> dat = datas;
        //电话中心
        if (datas.get(0).getParaValue().equals("0")) {
            btnSwitch.setImageResource(R.drawable.setting_status_off);
        } else {
            btnSwitch.setImageResource(R.drawable.setting_status_on);
        }
        // Expects datas to hold at least eight entries, in the same order that the save handler
        // writes back to.
        MultiGet p1 = datas.get(1);
        etPhone1.setText(p1.getParaValue() + "");
        MultiGet p2 = datas.get(2);
        etPhone2.setText(p2.getParaValue()+"");
        MultiGet p3 = datas.get(3);
        etCid.setText(p3.getParaValue()+"");
        MultiGet p4 = datas.get(4);
        etCallCount.setText(p4.getParaValue()+"");
        MultiGet p5 = datas.get(5);
        etTest.setText(p5.getParaValue()+"");
        MultiGet p6 = datas.get(6);
        etDTMFcontinue.setText(p6.getParaValue()+"");
        MultiGet p7 = datas.get(7);
        etDTMFinterval.setText(p7.getParaValue()+"");
    }
}

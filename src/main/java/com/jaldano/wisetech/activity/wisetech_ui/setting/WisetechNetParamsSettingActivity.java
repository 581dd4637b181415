/*
 * Edits a device's network parameters: two address/port pairs, the heartbeat, the interval and an
 * optional DNS entry. The base class loads them into datas through getNetData and fills the fields
 * through setView, which maps indices 0 to 5, and 6 when present, onto the seven EditTexts. The
 * save button opens a confirmation dialog. Its positive action checks the heartbeat and both
 * addresses, writes the field text back into the same datas entries and calls setDatas. A loading
 * popup is shown on the first layout pass and closed by netSuccess, and theme colours are
 * reapplied on each onResume.
 */
package com.jaldano.wisetech.activity.wisetech_ui.setting;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.alarm_host.setting.BaseAlarmHostSettingActivity;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.MultiGet;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.RegularUtil;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.widget.custom.RefreshLayout;

/**
 * 这是网络参数设置
 */
public class WisetechNetParamsSettingActivity extends BaseAlarmHostSettingActivity {

    /**
     * Each field matches one datas index: etMainIp 0, etMainPort 1, etFuIp 2, etFuPort 3,
     * etHeartBeat 4, etInterval 5, etDns 6.
     */
    private EditText etMainIp, etFuIp, etMainPort, etFuPort,
            etHeartBeat, etInterval, etDns;

    private boolean isPut = false;//标识是进行过提交操作
    private AlertDialog mDialog;
    /**
     * mainView here is the view with id "view". onResume recolours it, and setView checks it for
     * RefreshLayout.
     */
    private View btnSetting, mainView;
    private TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7;
    private View view1,view2,view3,view4,view5,view6,view7;

    @Override
    protected void onResume() {
        super.onResume();
        // Light styling applies only for theme status 0 with night mode off. Only the dark branch
        // sets hint colours; in the light branch the hints keep the colours the layout gives them.
        if (SharePreferenceData.getThemeStatus(this) == 0 && !KlxSmartApplication.nightMode) {
            mainView.setBackgroundResource(R.drawable.shape_title);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv6.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv7.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));

            view1.setBackgroundResource(R.drawable.shape_et_setting3);
            view2.setBackgroundResource(R.drawable.shape_et_setting3);
            view3.setBackgroundResource(R.drawable.shape_et_setting3);
            view4.setBackgroundResource(R.drawable.shape_et_setting3);
            view5.setBackgroundResource(R.drawable.shape_et_setting3);
            view6.setBackgroundResource(R.drawable.shape_et_setting3);
            view7.setBackgroundResource(R.drawable.shape_et_setting3);

            etMainIp.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_gray));
            etFuIp.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_gray));
            etMainPort.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_gray));
            etFuPort.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_gray));
            etHeartBeat.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_gray));
            etInterval.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_gray));
            etDns.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_gray));

            hideStatu(R.drawable.shape_title_gradient_wisetech);
        }
        else {
            mainView.setBackgroundResource(R.drawable.shape_title_black);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv6.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv7.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));

            view1.setBackgroundResource(R.drawable.shape_et_setting_dark4);
            view2.setBackgroundResource(R.drawable.shape_et_setting_dark4);
            view3.setBackgroundResource(R.drawable.shape_et_setting_dark4);
            view4.setBackgroundResource(R.drawable.shape_et_setting_dark4);
            view5.setBackgroundResource(R.drawable.shape_et_setting_dark4);
            view6.setBackgroundResource(R.drawable.shape_et_setting_dark4);
            view7.setBackgroundResource(R.drawable.shape_et_setting_dark4);

            etMainIp.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etFuIp.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etMainPort.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etFuPort.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etHeartBeat.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etInterval.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etDns.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));

            etMainIp.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_gray));
            etFuIp.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_gray));
            etMainPort.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_gray));
            etFuPort.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_gray));
            etHeartBeat.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_gray));
            etInterval.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_gray));
            etDns.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_gray));

            hideStatu(R.drawable.shape_title_gradient_wisetech);

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_params_setting_wisetech);
        rootView = findViewById(R.id.root_view);

        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        tv5 = (TextView) findViewById(R.id.tv5);
        tv6 = (TextView) findViewById(R.id.tv6);
        tv7 = (TextView) findViewById(R.id.tv7);

        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        view4 = findViewById(R.id.view4);
        view5 = findViewById(R.id.view5);
        view6 = findViewById(R.id.view6);
        view7 = findViewById(R.id.view7);



        mainView = findViewById(R.id.view);
        btnSetting = findViewById(R.id.btn_setting);
        // onClickListener is a field initializer, so it already holds its listener when onCreate
        // runs, even though it is written lower in the file.
        btnSetting.setOnClickListener(onClickListener);

        // The dialog is built once and reused. All checking and writing happens in positive;
        // negative only closes the dialog.
        mDialog = PopWindowInstance.getAlertDialog(this,
                getString(R.string.shi_fou_ti_jiao),
                getString(R.string.ti_shi),
                new PopWindowInstance.DialogClickListener() {
                    @Override
                    public void negative(int pos) {
                        mDialog.dismiss();
                    }

                    @Override
                    public void positive(int pos) {
                        // Nothing is written until a load has filled datas.
                        if (datas == null) return;
                        int heartBeat;
                        // Empty or non-numeric text becomes 0, so it fails the same range check.
                        // For example, "5" and "" are both rejected, while "30" passes.
                        try {
                            heartBeat = Integer.valueOf(etHeartBeat.getText().toString());
                        } catch (NumberFormatException e) {
                            // 非数字输入按超出范围处理
                            heartBeat = 0;
                        }
                        // The heartbeat must be at least 10. There is no upper bound, and the
                        // interval field is not checked.
                        if (heartBeat < 10) {
                            Toast(getMyText(R.string.xin_tiao_zhou_qi).toString() +
                                    getMyText(R.string.xin_tiao_zhou_qi_fan_wei).toString());
                            return;
                        }
                        // An empty address is accepted. A non-empty one must pass RegularUtil.isIP
                        // or RegularUtil.Iswww after trimming, but the untrimmed text is what gets
                        // stored.
                        String ip = etMainIp.getText().toString();
                        if (!TextUtils.isEmpty(ip)) {
                            if (!RegularUtil.isIP(ip.trim()) && !RegularUtil.Iswww(ip.trim())) {
                                Toast(getMyText(R.string.zhu_ip_di_zhi_ge_shi_cuo_wu));
                                return;
                            }
                        }
                        // The main address is stored before etFuIp is checked. If etFuIp is
                        // rejected, the new value stays in datas index 0 without being sent.
                        datas.get(0).setParaValue(ip);
                        ip = etFuIp.getText().toString();
                        if (!TextUtils.isEmpty(ip)) {
                            if (!RegularUtil.isIP(ip.trim()) && !RegularUtil.Iswww(ip.trim())) {
                                Toast(getMyText(R.string.fu_ip_di_zhi_ge_shi_cuo_wu));
                                return;
                            }
                        }
                        datas.get(2).setParaValue(ip);

                        // A port is copied only when its address field is non-empty. With an empty
                        // address, that port entry keeps its loaded value.
                        if (!TextUtils.isEmpty(etMainIp.getText().toString())){
                            datas.get(1).setParaValue(etMainPort.getText().toString());
                        }
                        if (!TextUtils.isEmpty(etFuIp.getText().toString())){
                            datas.get(3).setParaValue(etFuPort.getText().toString());
                        }

                        // The heartbeat and interval are stored as raw text; only the heartbeat
                        // has passed the check above.
                        datas.get(4).setParaValue(etHeartBeat.getText().toString());
                        datas.get(5).setParaValue(etInterval.getText().toString());
                        // The DNS entry exists only when the loaded list has more than six items.
                        // Otherwise etDns is neither filled nor saved.
                        if (datas.size() > 6) {
                            datas.get(6).setParaValue(etDns.getText().toString());
                        }
                        setDatas();
                    }
                }, 0);
        // The fields are looked up before getNetData so that setView can fill them when the reply
        // arrives.
        initEt();
        getNetData();
        // 监听全局Layout变化
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean isFist = true;

            @Override
            public void onGlobalLayout() {
                if (isFist) {
                    loadPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                    isFist = false;
                }
            }
        });
    }

    @Override
    public void getNetData() {
        super.getNetData();
        getNetData(33, 38, 7);
    }

    @Override
    public void netSuccess(String result, int tag) {
        if (tag == 0 && isPut) {
            JSONObject jsonObject = JSON.parseObject(result);
            Result re = JSON.parseObject(jsonObject.getString("result"), Result.class);
            Toast(MyCodeUitls.getToastStr(this, re.getCode()));
            isPut = false;
        }
        // The loading popup closes on each successful reply, before the base class handles the
        // result.
        if (loadPop.isShowing()) {
            loadPop.dismiss();
        }
        super.netSuccess(result, tag);
    }

    @Override
    public void netFail(String fail, int tag) {
        // The network hint is shown only for a non-empty failure text, and this override does not
        // call super.
        if (!TextUtils.isEmpty(fail)) {
            try {
                Toast(getMyText(R.string.please_net_is_open));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setView() {
        if (mainView != null && mainView instanceof RefreshLayout) {
            ((RefreshLayout) mainView).setHeadViewBg(getResources().getColor(R.color.white));
        }
        // setView expects at least six entries in datas; index 6 is read only when it exists. Each
        // field's cursor is moved to the end of the loaded text.
        MultiGet m1 = datas.get(0);
        etMainIp.setText(m1.getParaValue());
        etMainIp.setSelection(etMainIp.length());

        MultiGet m2 = datas.get(1);
        etMainPort.setText(m2.getParaValue());
        etMainPort.setSelection(etMainPort.length());

        MultiGet m3 = datas.get(2);
        etFuIp.setText(m3.getParaValue());
        etFuIp.setSelection(etFuIp.length());

        MultiGet m4 = datas.get(3);
        etFuPort.setText(m4.getParaValue());
        etFuPort.setSelection(etFuPort.length());

        MultiGet m5 = datas.get(4);
        etHeartBeat.setText(m5.getParaValue());
        etHeartBeat.setSelection(etHeartBeat.length());

        MultiGet m6 = datas.get(5);
        etInterval.setText(m6.getParaValue());
        etInterval.setSelection(etInterval.length());

        if (datas.size() > 6) {
            MultiGet m7 = datas.get(6);
            etDns.setText(m7.getParaValue());
            etDns.setSelection(etDns.length());
        }
    }

    /**
     * 初始化输入框
     */
    private void initEt() {
        // These lookups must run before getNetData's reply reaches setView and before the dialog's
        // positive action reads the fields.
        etMainIp = (EditText) findViewById(R.id.et_ip_main);
        etFuIp = (EditText) findViewById(R.id.et_fu);
        etMainPort = (EditText) findViewById(R.id.et_main_port);
        etFuPort = (EditText) findViewById(R.id.et_port_fu);
        etHeartBeat = (EditText) findViewById(R.id.et_heart_beat);
        etInterval = (EditText) findViewById(R.id.et_interval);
        etDns = (EditText) findViewById(R.id.et_dns);
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        tvTitle.setText(getMyText(R.string.wang_luo_can_shu));
        // Back shares one listener with the save button, and the listener tells the two apart by
        // view identity.
        btnBack.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Back closes the screen without saving. The save button only opens the confirmation
            // dialog.
            if (view == btnBack) {
                WisetechNetParamsSettingActivity.this.finish();
            } else if (view == btnSetting) {
                mDialog.show();
            }
        }
    };
}

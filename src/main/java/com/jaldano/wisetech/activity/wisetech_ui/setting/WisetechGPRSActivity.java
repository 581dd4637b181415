/*
 * Edits the host's GPRS parameters. Entries 0, 1 and 2 of datas mirror the text fields etApnName,
 * etUser and etPassword, and entry 3 drives the switch image. setView copies the fetched values
 * into the fields and the switch. A tap on the switch changes entry 3 in memory at once, while the
 * text fields are copied back only when the setting button is pressed, just before setDatas. The
 * loading popup is shown once, after the first layout pass.
 */
package com.jaldano.wisetech.activity.wisetech_ui.setting;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.alarm_host.setting.BaseAlarmHostSettingActivity;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.MultiGet;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.widget.custom.RefreshLayout;

import java.util.List;

public class WisetechGPRSActivity extends BaseAlarmHostSettingActivity {

    private EditText etUser, etPassword, etApnName;
    private View btnSetting, view;
    private ImageView btnSw;
    private TextView tv1, tv2, tv3, tv4;

    /**
     * This field shadows the base class's device, so the DeviceBean read from the intent extra
     * "data" in onCreate is visible only to this class.
     */
    private DeviceBean device;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (btnBack == v) {
                finish();
            } else if (v == btnSw) {
                // Entry 3 must exist before the switch can toggle it; otherwise the tap does
                // nothing. "0" becomes "1", and any other value, such as "1" or "2", becomes "0".
                // The change stays only in datas until the setting button calls setDatas.
                if (datas == null || datas.size() < 4) {
                    return;
                }
                MultiGet multiGet = datas.get(3);
                if (multiGet.getParaValue().equals("0")) {
                    multiGet.setParaValue("1");
                    btnSw.setImageResource(R.drawable.setting_status_on);
                } else {
                    multiGet.setParaValue("0");
                    btnSw.setImageResource(R.drawable.setting_status_off);
                }
            } else if (v == btnSetting) {
                //设置数据
                if (datas == null || datas.size() == 0) {
                    return;
                }
                // The text fields are copied into entries 0 to 2 right before setDatas, so the
                // base implementation sees the edited text together with the switch flag already
                // held in entry 3.
                datas.get(0).setParaValue(etApnName.getText().toString());
                datas.get(1).setParaValue(etUser.getText().toString());
                datas.get(2).setParaValue(etPassword.getText().toString());
                setDatas();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The light label colours and field backgrounds are used only for theme status 0 outside
        // night mode; every other case gets white text and dark field shapes.
        if (SharePreferenceData.getThemeStatus(this) == 0) {
            if (!KlxSmartApplication.nightMode) {
                view.setBackgroundResource(R.drawable.shape_title);
                tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                etApnName.setBackgroundResource(R.drawable.shape_et_setting3);
                etUser.setBackgroundResource(R.drawable.shape_et_setting3);
                etPassword.setBackgroundResource(R.drawable.shape_et_setting3);
            } else {
                view.setBackgroundResource(R.drawable.shape_title_black);
                tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
                tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
                tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
                tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
                etApnName.setBackgroundResource(R.drawable.shape_et_setting_dark2);
                etUser.setBackgroundResource(R.drawable.shape_et_setting_dark2);
                etPassword.setBackgroundResource(R.drawable.shape_et_setting_dark2);
            }
        } else {
            view.setBackgroundResource(R.drawable.shape_title_black);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etApnName.setBackgroundResource(R.drawable.shape_et_setting_dark2);
            etUser.setBackgroundResource(R.drawable.shape_et_setting_dark2);
            etPassword.setBackgroundResource(R.drawable.shape_et_setting_dark2);
        }
        hideStatu(R.drawable.shape_title_gradient_wisetech);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gsm_wisetech);
        view = findViewById(R.id.view);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        device = (DeviceBean) getIntent().getSerializableExtra("data");
        etUser = (EditText) findViewById(R.id.et_user);
        etPassword = (EditText) findViewById(R.id.et_pw);
        etApnName = (EditText) findViewById(R.id.et_anp_name);
        btnSw = (ImageView) findViewById(R.id.btn_switch);
        btnSw.setOnClickListener(onClickListener);
        getNetData();
        rootView = findViewById(R.id.root_view);
        // The listener stays registered for every layout pass, so isFist lets the popup be
        // anchored to rootView only once, after it is first laid out.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean isFist = true;
            @Override
            public void onGlobalLayout() {
                if(isFist){
                    loadPop.showAtLocation(rootView,Gravity.CENTER,0,0);
                    isFist=false;
                }
            }
        });

    }

    @Override
    public void setView() {
        super.setView();
        // The header background is changed only when the base class's mainView is a RefreshLayout.
        if (mainView != null && mainView instanceof RefreshLayout) {
            RefreshLayout refreshLayout = (RefreshLayout) mainView;
            refreshLayout.setHeadViewBg(getResources().getColor(R.color.white));
        }
        List<MultiGet> datas = this.datas;
        // With an empty or missing list, the fields keep whatever text they already show.
        if (datas == null || datas.size() == 0) {
            return;
        }
        //接入点
        MultiGet multiGet = datas.get(0);
        etApnName.setText(multiGet.getParaValue());
        multiGet = datas.get(1);
        etUser.setText(multiGet.getParaValue());
        multiGet = datas.get(2);
        etPassword.setText(multiGet.getParaValue());
        multiGet = datas.get(3);
        // Only "0" shows the off image and any other value shows on, matching how the switch tap
        // treats entry 3.
        if (multiGet.getParaValue().equals("0")) {
            btnSw.setImageResource(R.drawable.setting_status_off);
        } else {
            btnSw.setImageResource(R.drawable.setting_status_on);
        }
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        // iniTitle looks up the title, back and setting views itself, which is why btnSetting gets
        // its listener here rather than in onCreate.
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("GPRS");
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(onClickListener);
        btnSetting = findViewById(R.id.btn_setting);
        btnSetting.setOnClickListener(onClickListener);
    }

    @Override
    public void getNetData() {
        super.getNetData();
        // The listener and setView read datas entries 0 to 3, so all four must be present for
        // every field and the switch to be filled.
        getNetData(8, 10, 39);
    }
}

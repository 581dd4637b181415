/*
 * Shows and edits an alarm host's mail settings: an on/off switch, server address and port, user,
 * password, sender, and one or more receiver addresses. onCreate binds the views, attaches one
 * shared click listener and requests data. When the base class calls setView, the seven entries of
 * datas (indexes 0 to 6) are copied into the fields. The comma-separated receiver value is split
 * between etReceiver and extra inflated rows, which are tracked in ets. The setting button checks
 * the fields, writes them back into the same entries and calls setDatas, while onResume applies a
 * light or dark colour set.
 */
package com.jaldano.wisetech.activity.wisetech_ui.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.alarm_host.setting.BaseAlarmHostSettingActivity;
import com.jaldano.wisetech.entry.bean.MultiGet;
import com.jaldano.wisetech.utils.RegularUtil;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.widget.BounceScrollView;
import com.jaldano.wisetech.widget.MyEmptyView2;
import com.jaldano.wisetech.widget.custom.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 邮箱设置界面
 */
public class WisetechEmailSettingActivity extends BaseAlarmHostSettingActivity {
    /**
     * Each field mirrors one entry of datas: address 1, port 2, user 3, password 4, sender 5, and
     * etReceiver holds the first address of entry 6.
     */
    private EditText etSMIPaddrsss, etSMIPport, etUser, etPass, etSend, etReceiver;
    private ImageView btnSwitch;
    private View btnSetting, btnAdd;
    private View mainView;// 设置的主界面
    /**
     * EditTexts of the extra receiver rows inflated into fl, in display order; on save their
     * non-empty texts follow etReceiver in the comma list, so this order is the saved order.
     */
    private List<View> ets;
    /**
     * Container that receives each inflated extra receiver row, from setView or the add button.
     */
    private LinearLayout fl;

    private BounceScrollView bsv;

    private TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7;
    private View view, view1, view2, view3, view4, view5, view6, view7, view8;

    @Override
    protected void onResume() {
        super.onResume();
        // The light set is used only when the theme status is 0 and night mode is off; every other
        // combination falls through to the dark set below.
        if (SharePreferenceData.getThemeStatus(this) == 0) {
            if (!KlxSmartApplication.nightMode) {
                view.setBackgroundResource(R.drawable.shape_title);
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
                btnAdd.setBackgroundResource(R.color.white);
                view8.setBackgroundResource(R.color.white);
                etReceiver.setBackgroundResource(R.drawable.shape_et_setting3);
                hideStatu(R.drawable.shape_title_gradient_wisetech);
                // Returning here keeps the dark block below from overwriting the light colours
                // just applied.
                return;
            }
        }
        // Dark set: the same views as the light branch, with dark drawables for the title and
        // field backgrounds and white label text.
        view.setBackgroundResource(R.drawable.shape_title_black);
        tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        tv5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        tv6.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        tv7.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        view1.setBackgroundResource(R.drawable.shape_et_setting_dark2);
        view2.setBackgroundResource(R.drawable.shape_et_setting_dark2);
        view3.setBackgroundResource(R.drawable.shape_et_setting_dark2);
        view4.setBackgroundResource(R.drawable.shape_et_setting_dark2);
        view5.setBackgroundResource(R.drawable.shape_et_setting_dark2);
        btnAdd.setBackgroundResource(R.color.black);
        view6.setBackgroundResource(R.drawable.shape_et_setting_dark2);
        view8.setBackgroundResource(R.color.dark);
        etReceiver.setBackgroundResource(R.drawable.shape_et_setting_dark2);
        hideStatu(R.drawable.shape_title_gradient_wisetech);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_manger_setting_wisetech);

        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        tv5 = (TextView) findViewById(R.id.tv5);
        tv6 = (TextView) findViewById(R.id.tv6);
        tv7 = (TextView) findViewById(R.id.tv7);

        view = findViewById(R.id.view);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        view4 = findViewById(R.id.view4);
        view5 = findViewById(R.id.view5);
        view6 = findViewById(R.id.view6);
        view7 = findViewById(R.id.view7);
        view8 = findViewById(R.id.view8);

        // ets must exist before getNetData, because setView clears and fills it when data arrives.
        ets = new ArrayList<>();
        btnSetting = findViewById(R.id.btn_setting);
        btnSetting.setOnClickListener(onClickListener);

        btnAdd = findViewById(R.id.iv_add);
        btnAdd.setOnClickListener(onClickListener);

        mainView = findViewById(R.id.main_view);
        fl = (LinearLayout) findViewById(R.id.btn_more_container);
        bsv = (BounceScrollView) findViewById(R.id.bsv);
        // Pull-to-refresh requests the same data again, and setView then rebuilds the receiver
        // rows from scratch.
        bsv.setOnrefreshListener(new BounceScrollView.OnRefreshListener() {
            @Override
            public void onRefreshListener() {
                getNetData();
            }
        });
        mEmptyView2 = (MyEmptyView2) findViewById(R.id.empty_view2);
        rootView = findViewById(R.id.root_view);
        // The loading popup is shown on the first layout pass, when rootView is attached and can
        // anchor it; isFist stops later layout passes from showing it again.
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
        // initEt runs before getNetData so the fields and the switch exist before any response
        // fills them.
        initEt();
        getNetData();
    }

    @Override
    public void netSuccess(String msg, int what) {
        super.netSuccess(msg, what);
        // The popup is closed on both success and failure.
        loadPop.dismiss();
    }

    @Override
    public void netFail(String msg, int what) {
        super.netFail(msg, what);
        loadPop.dismiss();
        mEmptyView2.setErrorType(4);
    }

    @Override
    public void getNetData() {
        super.getNetData();
        // Delegates to the base overload with the two values 48 and 54.
        getNetData(48, 54);
    }

    /**
     * 初始化edittext
     */
    private void initEt() {
        btnSwitch = ((ImageView) findViewById(R.id.btn_switch));
        btnSwitch.setOnClickListener(onClickListener);

        etSMIPaddrsss = (EditText) findViewById(R.id.et_smip_address);
        etSMIPport = (EditText) findViewById(R.id.et_smip_port);
        etUser = (EditText) findViewById(R.id.et_user);
        etPass = (EditText) findViewById(R.id.et_pass);
        etReceiver = (EditText) findViewById(R.id.et_receiver_mail);
        etSend = (EditText) findViewById(R.id.et_send_mail);

        etSMIPport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips empty text so clearing the field does not try to parse an empty string.
                if (TextUtils.isEmpty(s))
                    return;
                // Parsing as Long lets values beyond the int range still be compared. For example,
                // typing 70000 fails the upper check, so the text becomes "65535" with the caret
                // at 5; setText fires this watcher again, and 65535 then passes unchanged.
                Long mDelay = Long.valueOf(etSMIPport.getText().toString());
                if (mDelay < 0) {
                    etSMIPport.setText("0");
                    etSMIPport.setSelection(1);
                }
                if (mDelay > 65535) {
                    etSMIPport.setText("65535");
                    etSMIPport.setSelection(5);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void setView() {
        super.setView();

        if (mainView != null && mainView instanceof RefreshLayout)
            ((RefreshLayout) mainView).setHeadViewBg(getResources().getColor(R.color.white));
        if (datas != null) {
            mEmptyView2.setErrorType(4);
        }
        // Entry 0 holds the switch state: "0" shows the off image, and any other value shows the
        // on image.
        if (datas.get(0).getParaValue().equals("0")){
            btnSwitch.setImageResource(R.drawable.setting_status_off);
        }
        else{
            btnSwitch.setImageResource(R.drawable.setting_status_on);
        }

        MultiGet bean_smip_address = datas.get(1);
        etSMIPaddrsss.setText(bean_smip_address.getParaValue());

        MultiGet bean_smip_port = datas.get(2);
        etSMIPport.setText(bean_smip_port.getParaValue());

        MultiGet bean_user = datas.get(3);
        etUser.setText(bean_user.getParaValue());

        MultiGet bean_pass = datas.get(4);
        etPass.setText(bean_pass.getParaValue());

        MultiGet bean_send = datas.get(5);
        etSend.setText(bean_send.getParaValue());

        MultiGet bean_receiver = datas.get(6);
        // Old rows, their ets entries and the first field are cleared so that a refresh does not
        // stack duplicates.
        fl.removeAllViews();
        ets.clear();
        etReceiver.setText("");
        if (!TextUtils.isEmpty(bean_receiver.getParaValue())) {
            if (bean_receiver.getParaValue().contains(",")) {
                String[] split = bean_receiver.getParaValue().split(",");
                for (int i = 0; i < split.length; i++) {
                    if (i == 0) {
                        etReceiver.setText(split[0]);
                        etReceiver.setSelection(etReceiver.getText().toString().length());
                    } else {
                        // Rows come from the same layout as the add button's rows, so saving reads
                        // both kinds in the same way through ets.
                        RelativeLayout rl = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_edit, null);
                        EditText et = ((EditText) rl.findViewById(R.id.et));
                        ets.add(et);
                        fl.addView(rl);
                        ((LinearLayout.LayoutParams) rl.getLayoutParams()).setMargins(0, 10, 0, 0);
                        et.setText(split[i]);
                        // Puts the caret at the end of the restored address.
                        et.setSelection(et.getText().toString().length());
                    }
                }
            } else {
                etReceiver.setText(bean_receiver.getParaValue());
            }
        }
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        // Sets the screen title; the back button shares the one click listener below.
        tvTitle.setText(getMyText(R.string.you_xiang_guan_li));
        btnBack.setOnClickListener(onClickListener);
        // The empty view is linked to mainView only when it was found.
        if (mEmptyView2 != null)
            mEmptyView2.setMainView(mainView);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves every button and picks the action by comparing the clicked
            // view's identity.
            if (v == btnBack) {
                finish();
            } else if (v == btnSwitch) {
                // The toggle changes only entry 0 in memory, flipping between "0" and "1"; it is
                // sent only when the setting button calls setDatas.
                if (datas == null) return;
                if (datas.get(0).getParaValue().equals("0")) {
                    btnSwitch.setImageResource(R.drawable.setting_status_on);
                    datas.get(0).setParaValue("1");
                } else {
                    btnSwitch.setImageResource(R.drawable.setting_status_off);
                    datas.get(0).setParaValue("0");
                }
            } else if (v == btnSetting) {
                // Entries are updated in place, so a later validation return leaves the earlier
                // entries changed in datas without setDatas being called.
                if (datas == null) return;
                MultiGet bean_smip_address = datas.get(1);
                String IP = etSMIPaddrsss.getText().toString();
                bean_smip_address.setParaValue(IP);

                // The port is saved only together with an address; an empty address also clears
                // entry 2.
                if(!TextUtils.isEmpty(IP)){
                    MultiGet bean_smip_pport = datas.get(2);
                    bean_smip_pport.setParaValue(etSMIPport.getText().toString());
                }else{
                    MultiGet bean_smip_pport = datas.get(2);
                    bean_smip_pport.setParaValue("");
                }

                // A non-empty password requires a user name. With an empty password, the user text
                // is still saved and entry 4 is set to empty.
                if(!TextUtils.isEmpty(etPass.getText().toString())){
                    if (TextUtils.isEmpty(etUser.getText().toString())) {
                        Toast(getMyText(R.string.put_user_name));
                        return;
                    }
                    MultiGet bean_user = datas.get(3);
                    bean_user.setParaValue(etUser.getText().toString());
                    MultiGet bean_pass = datas.get(4);
                    bean_pass.setParaValue(etPass.getText().toString());
                }else{
                    MultiGet bean_user = datas.get(3);
                    bean_user.setParaValue(etUser.getText().toString());
                    MultiGet bean_pass = datas.get(4);
                    bean_pass.setParaValue("");
                }

                MultiGet bean_send = datas.get(5);
                // The sender is checked with RegularUtil.isEmail only when non-empty, so an empty
                // sender is saved as is.
                if(!TextUtils.isEmpty(etSend.getText().toString())){
                    if(!RegularUtil.isEmail(etSend.getText().toString())){
                        Toast(getMyText(R.string.you_xiang_di_zhi_shu_ju));
                        return;
                    }
                }
                bean_send.setParaValue(etSend.getText().toString());

                MultiGet bean_receiver = datas.get(6);
                // isFirst marks the first non-empty row, which needs a comma only if etReceiver
                // already supplied an address.
                boolean isFirst = true;
                String receiver = "";
                if(!TextUtils.isEmpty(etReceiver.getText().toString())){
                    if(!RegularUtil.isEmail(etReceiver.getText().toString())){
                        Toast(getMyText(R.string.you_xiang_di_zhi_shu_ju));
                        return;
                    }
                }
                receiver = etReceiver.getText().toString();
                for (int i = 0; i < ets.size(); i++) {
                    if (!TextUtils.isEmpty(((EditText) ets.get(i)).getText().toString())) {
                        if(!RegularUtil.isEmail(((EditText) ets.get(i)).getText().toString())){
                            Toast(getMyText(R.string.you_xiang_di_zhi_shu_ju));
                            return;
                        }
                        if (isFirst) {
                            if (TextUtils.isEmpty(receiver))
                                receiver = ((EditText) ets.get(i)).getText().toString();
                            else
                                receiver += "," + ((EditText) ets.get(i)).getText().toString();
                            isFirst = false;
                        } else {
                            receiver += "," + ((EditText) ets.get(i)).getText().toString();
                        }
                    }
                }
                // The joined list replaces entry 6, and setDatas then submits all seven entries.
                bean_receiver.setParaValue(receiver);
                setDatas();
            } else if (v == btnAdd) {
                // The button adds no row once ets holds two, so it allows at most three receiver
                // fields; rows restored in setView are counted too.
                if (ets.size() > 1) return;
                RelativeLayout rl = (RelativeLayout) LayoutInflater.from(WisetechEmailSettingActivity.this).inflate(R.layout.item_edit, null);
                EditText et = ((EditText) rl.findViewById(R.id.et));
                ets.add(et);
                fl.addView(rl);
                (((LinearLayout.LayoutParams) rl.getLayoutParams())).setMargins(0, 10, 0, 0);
            }
        }
    };
}

/*
 * Registration screen that checks a phone number or email, a password typed twice and a
 * verification code, then posts a "register" request; a second button posts a "checkCode" request
 * for the code. Both requests go to the same users endpoint and are told apart by the last
 * argument to getNetDate (0 for register, 1 for the code), which netSuccess switches on as
 * requestCode. The get-code button runs a countdown driven by mHandler that reads the
 * application-wide time field, so a countdown started earlier resumes when the screen is reopened.
 * onResume restyles the views for the light or dark theme, and the loading popup dims the window
 * until it is dismissed.
 */
package com.jaldano.wisetech.activity.wisetech_ui;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.BarUtils;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.post.PhoneCheckCode;
import com.jaldano.wisetech.entry.post.Regist;
import com.jaldano.wisetech.utils.MD5;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.RegularUtil;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class RegistActivity extends BaseActivity {
    private View top;
    private TextView tvLeftBack, tvTitleBar, btnGetCode;
    private View btnNext;
    private EditText etPhone, etCode, etPass, etPass2;

    /**
     * One loading popup serves both requests: it is shown after each request is sent and dismissed
     * in both netSuccess and netFail.
     */
    private PopupWindow popLoading;
    private MD5 md5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar flag exists only from API 19, so the white tint behind it is
        // applied only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager mTintManager = new SystemBarTintManager(this);
            mTintManager.setStatusBarTintEnabled(true);
            // enable navigation bar tint
            mTintManager.setNavigationBarTintEnabled(false);
            mTintManager.setStatusBarTintResource(R.color.white);//状态栏背景色
            mTintManager.setStatusBarAlpha(1);
        }
        setContentView(R.layout.activity_wisetech_register);
        tvLeftBack = findViewById(R.id.left_back);
        tvTitleBar = findViewById(R.id.tv_title);

        top = findViewById(R.id.top);
        popLoading = PopWindowInstance.createLoadingWindow(this);
        // Restores full window opacity whenever the loading popup closes, undoing the 0.5 dimming
        // applied when it was shown.
        popLoading.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        rootView = findViewById(R.id.root_view);
        md5 = new MD5();

        // The listener runs on every layout pass until the root is found at the very top of the
        // screen; it removes itself right after adding the margin, so the status bar height is
        // added only once.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // push the title bar below the status bar when the layout starts at the screen top
                        int[] location = new int[2];
                        rootView.getLocationOnScreen(location);
                        if (location[1] == 0) {
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) top.getLayoutParams();
                            layoutParams.topMargin += BarUtils.getStatusBarHeight();
                            top.setLayoutParams(layoutParams);
                            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
    }

    @Override
    public void iniTitle() {
        // tvTitle and btnBack are inherited fields, read right after super.iniTitle().
        super.iniTitle();
        tvTitle.setText(getMyText(R.string.regist));
        btnBack.setOnClickListener(onClickListener);
        btnNext = findViewById(R.id.res_btn);
        btnNext.setOnClickListener(onClickListener);

        btnGetCode = findViewById(R.id.btn_code);
        btnGetCode.setOnClickListener(onClickListener);

        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPass = findViewById(R.id.et_pass);
        etPass2 = findViewById(R.id.et_pass_2);
        // An app.time of exactly 200000 or at or below zero counts as no countdown running;
        // otherwise the countdown resumes, e.g. 45300 ms shows "45s" and the next tick is queued
        // one second later.
        if (KlxSmartApplication.app.time == 200000L || KlxSmartApplication.app.time <= 0) {
            btnGetCode.setEnabled(true);
            btnGetCode.setText(KlxSmartApplication.app.getResources().getText(R.string.huo_qu_yan_zheng_ma));
        } else {
            btnGetCode.setEnabled(false);
            int time = (int) (KlxSmartApplication.app.time / 1000);
            btnGetCode.setText(time + "s");
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Light styling only when the stored theme status is 0 and night mode is off; any other
        // combination gets the dark styling.
        if (SharePreferenceData.getThemeStatus(KlxSmartApplication.app) == 0 && !KlxSmartApplication.nightMode) {
            hideStatu(R.color.white);
            rootView.setBackgroundResource(R.color.white);
            tvLeftBack.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tvTitleBar.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etPhone.setBackgroundResource(R.color.white);
            etPass.setBackgroundResource(R.color.white);
            etCode.setBackgroundResource(R.color.white);
            etPass2.setBackgroundResource(R.color.white);
            btnGetCode.setBackgroundResource(R.drawable.btn_code_wisetech);
            btnGetCode.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
        } else {
            hideStatu(R.color.dark);
            rootView.setBackgroundResource(R.color.dark);
            tvLeftBack.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvTitleBar.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etPhone.setBackgroundResource(R.drawable.shape_bg_persol_item_dark3);
            etPass.setBackgroundResource(R.drawable.shape_bg_persol_item_dark3);
            etCode.setBackgroundResource(R.drawable.shape_bg_persol_item_dark3);
            etPass2.setBackgroundResource(R.drawable.shape_bg_persol_item_dark3);
            btnGetCode.setBackgroundResource(R.drawable.btn_code_wisetech_dark);
            btnGetCode.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            // Hint colours are set only in the dark branch; the light branch keeps whatever the
            // layout defines.
            etPhone.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etPass.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etCode.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etPass2.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
        }
    }

    @Override
    public void netSuccess(String result, int requestCode) {
        super.netSuccess(result, requestCode);
        // The response must be a JSON object whose "result" field holds a Result; its code picks
        // the toast text and, through Integer.valueOf, the outcome, so a non-numeric code throws
        // NumberFormatException.
        JSONObject res = JSON.parseObject(result);

        Result r = JSON.parseObject(res.getString("result"), Result.class);
        String s = MyCodeUitls.getToastStr(this, r.getCode());
        popLoading.dismiss();
        Toast(s);
        if (Integer.valueOf(r.getCode()) == 0) {
            // Request 0 is registration: on success the entered account and plain password are
            // stored and the screen closes.
            if (requestCode == 0) {
                SharePreferenceData.saveUser2(this, etPhone.getText().toString(), etPass.getText().toString());
                finish();
            } else if (requestCode == 1) {
                btnGetCode.setEnabled(false);
                mHandler.sendEmptyMessage(0);
                KlxSmartApplication.app.runTime();
            }
        }
    }

    @Override
    public void netFail(String result, int requestCode) {
        super.netFail(result, requestCode);
        // Only the popup is closed; a countdown already started by getCodeNetWork keeps running.
        popLoading.dismiss();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: account format,
     * empty password, length, matching repeat, empty code.
     */
    private void getRegistNetWork() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        String pass = etPass.getText().toString();
        String pass2 = etPass2.getText().toString();
        // The account is accepted if it matches either the email or the phone pattern.
        if (!RegularUtil.isEmail(phone) && !RegularUtil.isPhone(phone)) {
            Toast(getMyText(R.string.ge_shi_cuo_wu));
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            Toast.makeText(this, KlxSmartApplication.app.getResources().getText(R.string.put_pass_word), Toast.LENGTH_SHORT).show();
            return;
        } else if (pass.length() < 6) {
            Toast.makeText(this, KlxSmartApplication.app.getResources().getText(R.string.put_pass_word_of_6), Toast.LENGTH_SHORT).show();
            return;
        } else if (pass.length() > 16) {
            Toast.makeText(this, KlxSmartApplication.app.getResources().getText(R.string.put_pass_word_than_16), Toast.LENGTH_SHORT).show();
            return;
        } else if (!pass.equals(pass2)) {
            Toast(getMyText(R.string.liang_ci_shu_ru_de_mi_ma_bu_yi_zhi));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, KlxSmartApplication.app.getResources().getText(R.string.put_code), Toast.LENGTH_SHORT).show();
            return;
        }

        JSONstr jsoNstr = new JSONstr();
        jsoNstr.setMethod("register");
        Regist reg = new Regist();
        // The country code is always "86"; the field that does not apply is sent as an empty
        // string.
        reg.setCountryCode("86");
        // The phone pattern is tested first, so input matching both patterns is registered as a
        // phone number with user type "0"; email gets "1".
        if (RegularUtil.isPhone(phone)) {
            reg.setPhoneNo(etPhone.getText().toString());
            reg.setEmail("");
            reg.setUserType("0");
        } else {
            reg.setEmail(etPhone.getText().toString());
            reg.setPhoneNo("");
            reg.setUserType("1");
        }

        // the first four hex digits of the hash are inserted into the hash at fixed positions
        String md5ofStr = md5.getMD5ofStr(pass);
        String md5Head = md5.getMD5ofStr(pass).substring(0, 4);
        String s1 = md5Head.substring(0, 1);
        String s2 = md5Head.substring(1, 2);
        String s3 = md5Head.substring(2, 3);
        String s4 = md5Head.substring(3, 4);
        // Each insert shifts the later characters by one, so the head characters land after every
        // eight digest characters: for a 32-character digest h0..h31 the result is h0..h7 s1
        // h8..h15 s2 h16..h23 s3 h24..h31 s4, 36 characters long. The insert at 35 needs a digest
        // of at least 32 characters.
        StringBuffer sb = new StringBuffer(md5ofStr);
        sb.insert(8, s1);
        sb.insert(17, s2);
        sb.insert(26, s3);
        sb.insert(35, s4);
        reg.setPassword(sb.toString());
        reg.setVerifyCode(code);
        jsoNstr.setParams(reg);
        // Request code 0 routes the reply to the registration branch of netSuccess.
        getNetDate(ConstantUrl.HOST_NAME + "users?", jsoNstr, 1, 0);
        popLoading.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        // Dims the window while the popup is up; the popup's dismiss listener sets it back to 1.
        backgroundAlpha(0.5f);
    }

    /**
     * One listener for all three buttons, dispatching on view identity.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (btnBack == v) { //左上角返回
                finish();
            } else if (btnNext == v) {
                getRegistNetWork();
            } else if (btnGetCode == v) {
                getCodeNetWork();
            }
        }
    };

    /**
     * Message 0 writes the remaining seconds on the button and queues the next tick; at 1 s it
     * queues message 1, which re-enables the button a second later, e.g. 1800 ms shows "1s" then
     * the button text is restored. When the time reads 0 no further message is queued.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                int time = (int) (KlxSmartApplication.app.time / 1000);
                btnGetCode.setText(time + "s");
                if (time == 1) {
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                } else if (time > 0) {
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                }
            } else {
                btnGetCode.setEnabled(true);
                btnGetCode.setText(KlxSmartApplication.app.getResources().getText(R.string.huo_qu_yan_zheng_ma));
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops every queued tick so the handler does not touch this screen's views after it is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Only the account format is checked here; the button's enabled state stops repeat requests
     * while a countdown runs.
     */
    private void getCodeNetWork() {
        String phone = etPhone.getText().toString();

        if (!RegularUtil.isEmail(phone) && !RegularUtil.isPhone(phone)) {
            Toast(getMyText(R.string.ge_shi_cuo_wu));
            return;
        }
        if (btnGetCode.isEnabled()) {
            PhoneCheckCode code = new PhoneCheckCode();
            code.setCheckType("0");
            code.setAccountName(phone);
            JSONstr jsoNstr = new JSONstr();
            jsoNstr.setMethod("checkCode");
            jsoNstr.setParams(code);
            // Request code 1 routes the reply to the code branch of netSuccess.
            getNetDate(ConstantUrl.HOST_NAME + "users?", jsoNstr, 1, 1);
            popLoading.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            // The countdown starts as soon as the request is sent, before any reply arrives; a
            // successful reply repeats these three steps.
            btnGetCode.setEnabled(false);
            mHandler.sendEmptyMessage(0);
            KlxSmartApplication.app.runTime();
        }
    }
}

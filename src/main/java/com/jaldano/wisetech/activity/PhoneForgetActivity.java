/*
 * Drives a password-reset screen for an account given as a phone number or email. Tapping the code
 * button posts a Handler message that validates the account, starts a countdown on that button and
 * sends a "checkCode" request. Confirming sends a "retrievePwd" request with the check code and
 * the MD5 of the new password. Both requests go through the base activity's getNetDate, and
 * netSuccess tells their responses apart by a type tag: 0 for the reset and 1 for the check code.
 * A successful reset stores the account and password in preferences and closes the screen.
 */
package com.jaldano.wisetech.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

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
import com.jaldano.wisetech.entry.post.RetrievePwd;
import com.jaldano.wisetech.utils.MD5;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.RegularUtil;
import com.jaldano.wisetech.utils.SharePreferenceData;

public class PhoneForgetActivity extends BaseActivity {
    private EditText etPhone;
    private EditText etCode;
    private EditText etAgain;
    private EditText etNew;
    private TextView btnCode;
    private View btnEnsure;
    private MD5 md5;

    private TextView tv;
    private TextView tv1;
    private View top;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_phone_pw_wisetech);
        rootView = findViewById(R.id.root_view);
        // Prefills the account field from the "phone" intent extra passed by the caller.
        String phone = getIntent().getStringExtra("phone");
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPhone.setText(phone);
        etCode = (EditText) findViewById(R.id.et_code);
        etNew = (EditText) findViewById(R.id.et_pass);
        etAgain = (EditText) findViewById(R.id.et_pass_2);
        btnCode = (TextView) findViewById(R.id.btn_code);
        btnCode.setOnClickListener(onClickListener);
        btnEnsure = findViewById(R.id.res_btn);
        btnEnsure.setOnClickListener(onClickListener);
        md5 = new MD5();


        tv = findViewById(R.id.left_back);
        tv1 = findViewById(R.id.tv_title);
        top = findViewById(R.id.top);
        // Runs on every layout pass. The listener removes itself only after it adds the status-bar
        // margin, so the margin is added at most once; if the root never sits at the top of the
        // screen, the listener stays attached without changing anything.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                rootView.getLocationOnScreen(location);
                // Layout drawn under the status bar: push the top bar down by its height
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
    protected void onResume() {
        super.onResume();

        // Light styling applies only when the stored theme status is 0 and night mode is off;
        // every other combination gets the dark styling. Running this in onResume reapplies the
        // theme each time the screen returns to the foreground.
        if (SharePreferenceData.getThemeStatus(KlxSmartApplication.app) == 0 && !KlxSmartApplication.nightMode) {
            hideStatu(R.color.white);
            rootView.setBackgroundResource(R.color.white);
            tv.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etPhone.setBackgroundResource(R.color.white);
            etAgain.setBackgroundResource(R.color.white);
            etCode.setBackgroundResource(R.color.white);
            etNew.setBackgroundResource(R.color.white);
            btnCode.setBackgroundResource(R.drawable.btn_code_wisetech);
            btnCode.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
        } else {
            hideStatu(R.color.dark);
            rootView.setBackgroundResource(R.color.dark);
            tv.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etPhone.setBackgroundResource(R.drawable.shape_bg_persol_item_dark3);
            etNew.setBackgroundResource(R.drawable.shape_bg_persol_item_dark3);
            etCode.setBackgroundResource(R.drawable.shape_bg_persol_item_dark3);
            etAgain.setBackgroundResource(R.drawable.shape_bg_persol_item_dark3);
            btnCode.setBackgroundResource(R.drawable.btn_code_wisetech_dark);
            btnCode.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));

            etPhone.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etNew.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etCode.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etAgain.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks, which repost themselves every second, so none reach the
        // views after the screen is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        btnBack.setOnClickListener(onClickListener);
        tvTitle.setText(getMyText(R.string.forget));
    }

    @Override
    public void netSuccess(String jsonString, int type) {
        super.netSuccess(jsonString, type);
        // Both request types answer with a "result" object whose code is turned into toast text,
        // so every response shows a message, whether it succeeded or failed.
        JSONObject jsonObject = JSON.parseObject(jsonString);
        String p = jsonObject.getString("result");
        Result result = JSON.parseObject(p, Result.class);
        String error = MyCodeUitls.getToastStr(PhoneForgetActivity.this, result.getCode());
        // Closes the loading popup that resetPw or getAccountByPhoneResult opened before sending.
        loadPop.dismiss();
        Toast(error);

        // Only code 0 counts as success, and only the reset (type 0) acts on it; a successful
        // check-code response just shows its toast.
        if (Integer.valueOf(result.getCode()) == 0) {
            // type 0: password reset request; type 1: check code request
            if (type == 0) {
                SharePreferenceData.saveUser(PhoneForgetActivity.this, etPhone.getText().toString(), "");
                // The confirmation field is saved here; resetPw has already checked that it equals
                // the new password.
                SharePreferenceData.saveUser2(PhoneForgetActivity.this, etPhone.getText().toString(), etAgain.getText().toString());
                finish();
            }
        }
    }

    /**
     * One listener serves the back, code and confirm buttons, matched by view identity.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnBack) {
                finish();
            } else if (v == btnCode) {
                // Goes through the Handler, which validates the account before anything is sent.
                mHandler.sendEmptyMessage(1);
            } else if (v == btnEnsure) {
                resetPw();
            }

        }
    };

    /**
     * Checks run in this order: account format (email or phone), non-empty check code, non-empty
     * new password, then matching confirmation. The first failure shows its toast and returns
     * without sending, so "abc" with a valid code and matching passwords stops at the format
     * check.
     */
    public void resetPw() {
        String ph = etPhone.getText().toString();


        if (!RegularUtil.isEmail(ph) && !RegularUtil.isPhone(ph)) {
            Toast(getMyText(R.string.ge_shi_cuo_wu));
            return;
        }

        String new_peas = etNew.getText().toString();
        String new_peas2 = etAgain.getText().toString();
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            Toast(getMyText(R.string.put_code));
            return;
        }

        if (TextUtils.isEmpty(new_peas)) {
            Toast(getMyText(R.string.please_put_new_pass_word));
            return;
        }

        if (!new_peas.equals(new_peas2)) {
            Toast(getMyText(R.string.err_for_new_pass));
            return;
        }

        RetrievePwd phoneEn = new RetrievePwd();
        phoneEn.setAccountName(ph);
        // Only the MD5 hash of the password leaves the device; the check code is sent as typed.
        phoneEn.setPassword(md5.getMD5ofStr(new_peas));
        phoneEn.setCheckCode(etCode.getText().toString());

        JSONstr jSONstr = new JSONstr();
        jSONstr.setMethod("retrievePwd");
        jSONstr.setParams(phoneEn);

        // The last argument, 0, is the type that netSuccess receives and treats as the reset
        // request.
        getNetDate(ConstantUrl.HOST_NAME + "users" + "?", jSONstr, 1, 0);

        loadPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Does no validation itself; it is reached only from the Handler's message 1, which has
     * already checked the account format.
     */
    public void getAccountByPhoneResult() {
        String ph = etPhone.getText().toString();
        PhoneCheckCode phoneEn = new PhoneCheckCode();
        phoneEn.setCheckType("0");
        phoneEn.setAccountName(ph);

        JSONstr jSONstr = new JSONstr();
        jSONstr.setMethod("checkCode");
        jSONstr.setParams(phoneEn);

        // Type 1 tells netSuccess this is the check-code request, so success only shows a toast.
        getNetDate(ConstantUrl.HOST_NAME + "users" + "?", jSONstr, 1, 1);

        loadPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        // Message 0 was already posted just before this call, so removing it first keeps a single
        // countdown chain. Two chains would drop count by 2 each second.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessage(0);
        KlxSmartApplication.app.runTime();
    }

    /**
     * Countdown start in seconds. Each tick shows count, decrements it and reposts after 1000 ms,
     * so the button shows 200 down to 0 and is restored on the tick where count is -1.
     */
    private int count = 200;
    // what 0: countdown tick on the code button; what 1: request a check code
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // End of the countdown: the button is re-enabled and shows its original label, and
                // no further tick is posted.
                if (count < 0) {
                    btnCode.setEnabled(true);
                    btnCode.setText(getMyText(R.string.huo_qu_yan_zheng_ma));
                    return;
                } else {
                    //refresh
                    btnCode.setText(count + "");
                    count--;
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                }
            } else if (msg.what == 1) {
                String ph = etPhone.getText().toString();
                if (!RegularUtil.isEmail(ph) && !RegularUtil.isPhone(ph)) {
                    Toast(getMyText(R.string.ge_shi_cuo_wu));
                    return;
                }
                // Restarts the countdown from 200 for every new request.
                count = 200;
                mHandler.sendEmptyMessage(0);
                // Keeps the button disabled while the countdown runs, so no new code can be
                // requested until it ends.
                btnCode.setEnabled(false);
                getAccountByPhoneResult();
            }
        }
    };
}

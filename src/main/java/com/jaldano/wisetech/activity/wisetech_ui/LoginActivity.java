/*
 * Runs a login screen: it takes an account and password, builds a "login" request and shows a
 * dimming loading popup while the request runs. The password is hashed and rearranged, and the
 * request also carries language and time-zone fields. A result code of 0 saves the returned login
 * data and the typed credentials, then posts message 0 to mHandler, which opens MainActivity and
 * finishes this screen; any other code dismisses the popup and shows a toast. onResume refills the
 * fields from stored values and picks a light or dark palette. mHandler also runs the delayed
 * steps: the stored-account rejection, channel-id polling and deferred login.
 */
package com.jaldano.wisetech.activity.wisetech_ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.activity.PhoneForgetActivity;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.LoginBean;
import com.jaldano.wisetech.entry.post.Login;
import com.jaldano.wisetech.utils.Language;
import com.jaldano.wisetech.utils.MD5;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.utils.TimeUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class LoginActivity extends BaseActivity {

    private EditText etUser;
    private EditText etPass;
    private View btnLogin;
    private View btnRegist;
    private View btnForget;
    private MD5 md5;
    private PopupWindow popLoading;

    private View rootView;

    /**
     * Shared by both fields, so editing either one re-checks both; the login button is enabled
     * only while neither field is empty. The text set in onResume also fires this, so refilled
     * credentials enable the button without typing.
     */
    private TextWatcher t = new TextWatcher() {

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            if (!TextUtils.isEmpty(etUser.getText()) && !TextUtils.isEmpty(etPass.getText())) {
                btnLogin.setEnabled(true);
            } else {
                btnLogin.setEnabled(false);
            }
            SystemLog.out("-------------------------onTextChanged");
        }

        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        }

        @Override
        public void afterTextChanged(final Editable s) {

        }
    };
    private TextView tv;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent status bar with a white tint is applied only on API 19 and above, before the
        // layout is inflated.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(false);
            tintManager.setStatusBarTintResource(R.color.white);
            tintManager.setStatusBarAlpha(1.0f);
        }
        setContentView(R.layout.activity_wisetech_login);

        tv = (TextView) findViewById(R.id.left_back);
        tv1 = (TextView) findViewById(R.id.tv_title);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);

        isLogin = true;
        rootView = findViewById(R.id.root_view);
        rootView.setOnClickListener(this.onClickListener);
        // The popup is created once and reused by every login attempt. Its dismiss listener resets
        // the window alpha that login() lowers to 0.5, so every dismiss path also undims the
        // screen.
        popLoading = PopWindowInstance.createLoadingWindow(this);
        popLoading.setOnDismissListener(this.onDismissListener);
        md5 = new MD5();
        etUser = (EditText) findViewById(R.id.et_user);
        etPass = (EditText) findViewById(R.id.et_pass);
        btnRegist = findViewById(R.id.btn_regist);
        btnLogin = findViewById(R.id.btn_login);
        btnForget = findViewById(R.id.btn_forget);
        btnRegist.setOnClickListener(this.onClickListener);
        btnLogin.setOnClickListener(this.onClickListener);
        btnForget.setOnClickListener(this.onClickListener);

        etUser.addTextChangedListener(t);
        etPass.addTextChangedListener(t);
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each field is refilled only when its stored value is non-empty, and the cursor is moved
        // to the end of the text.
        if (!TextUtils.isEmpty(SharePreferenceData.getUserName2(LoginActivity.this))) {
            etUser.setText(SharePreferenceData.getUserName2(LoginActivity.this));
            etUser.setSelection(SharePreferenceData.getUserName2(LoginActivity.this).length());
        }

        if (!TextUtils.isEmpty(SharePreferenceData.getPassWord2(LoginActivity.this))) {
            etPass.setText(SharePreferenceData.getPassWord2(LoginActivity.this));
            etPass.setSelection(SharePreferenceData.getPassWord2(LoginActivity.this).length());
        }
        // The light palette is used only when theme status is 0 and night mode is off. Any other
        // theme value, or night mode, selects the dark palette with all texts and hints in white.
        if (SharePreferenceData.getThemeStatus(KlxSmartApplication.app) == 0 && !KlxSmartApplication.nightMode) {
            hideStatu(R.color.white);
            rootView.setBackgroundResource(R.color.white);
            tv.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.gray_collect));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.gray_collect));
            etUser.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.gray_collect));
            etPass.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.gray_collect));
            etUser.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etPass.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
        } else {
            hideStatu(R.color.dark);
            rootView.setBackgroundResource(R.color.dark);
            tv.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etUser.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etPass.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etUser.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etPass.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        }
    }

    private void login() {
        String user = etUser.getText().toString();
        String pass = etPass.getText().toString();
        JSONstr jsonstr = new JSONstr();
        jsonstr.setMethod("login");
        Login l = new Login();
        l.setUserName(user);
        l.setPassword(md5.getMD5ofStr(pass));
        l.setAppType("10");
        l.setPushType("2");
        SharePreferenceData.getChannelId(KlxSmartApplication.app);
        SystemLog.out("------------------login-registrationID=" + md5.getMD5ofStr(user));
        // The registration id is the hash of the account name, the same value the login click
        // stores as the channel id.
        l.setRegistrationId(md5.getMD5ofStr(user));
        // Language codes: "2" when Language.isTr is true, otherwise "0" for isZh, otherwise "1".
        // isTr is checked first, so it wins if both are true.
        if (Language.isTr(this)) {
            l.setLanguage("2");
        } else if (Language.isZh(this)) {
            l.setLanguage("0");
        } else {
            l.setLanguage("1");
        }
        String srr = md5.getMD5ofStr(pass);

        // The first four hash characters are inserted back into the hash every 9 positions from index 8
        int in = 9;
        int space = 1;
        String str = srr.substring(0, 4);
        String a = str.substring(0, space);
        String b = str.substring(1, 2);
        String c = str.substring(2, 3);
        String d = str.substring(3, 4);

        // Each insert shifts later characters right, so the offsets 8, 17, 26 and 35 already count
        // the characters inserted before them. The result is hash[0..7], a, hash[8..15], b,
        // hash[16..23], c, hash[24..31], d, then the rest of the hash. The last insert needs the
        // hash to be at least 32 characters long, or StringBuffer throws
        // StringIndexOutOfBoundsException.
        StringBuffer sb = new StringBuffer(srr);
        sb.insert(8, a);
        sb.insert(8 + in, b);
        sb.insert(8 + in * 2, c);
        sb.insert(8 + in * 3, d);
        l.setPassword(sb.toString());

        l.setTimeZone(TimeUtils.getZone());
        jsonstr.setParams(l);
        // The popup is shown and the background dimmed after the request is issued; netSuccess and
        // netFail dismiss the popup again.
        getNetDate(ConstantUrl.HOST_NAME + "users?", jsonstr, 1, 1);
        popLoading.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.5f);
    }

    @Override
    public void netSuccess(final String s, final int itemPos) {
        super.netSuccess(s, itemPos);
        // The body must hold a "result" object whose code parses as an integer. A non-numeric code
        // makes Integer.valueOf throw NumberFormatException, and a missing result leaves result
        // null.
        JSONObject jsonObject = JSON.parseObject(s);
        String res = jsonObject.getString("result");
        Result result = JSON.parseObject(res, Result.class);
        String str = MyCodeUitls.getToastStr(this, result.getCode());
        if (Integer.valueOf(result.getCode()) == 0) {
            LoginBean loginBean = JSON.parseObject(result.getData(), LoginBean.class);
            // The bean is given the account and the plain typed password from the fields before it
            // is serialized and saved as the login data.
            loginBean.setAccount(etUser.getText().toString());
            loginBean.setPw(etPass.getText().toString());
            SharePreferenceData.saveJPUSH(this);
            SharePreferenceData.saveLoginDate(this, JSON.toJSONString(loginBean));
            String str1;
            String user = etUser.getText().toString();
            // An account without "@" is treated as a phone number and stored with the "86-"
            // prefix, so "13800000000" becomes "86-13800000000", while an email is kept as typed.
            // This is the same "86-" form the login click compares against the logged-out account.
            if (!user.contains("@")) {
                str1 = "86-" + user;
            } else {
                str1 = user;
            }
            String pass = etPass.getText().toString();

            SharePreferenceData.saveUser(this, str1, "");
            SharePreferenceData.saveUser2(this, etUser.getText().toString(), pass);/* 手动记住 */
            // Navigation goes through the handler as message 0, which also dismisses the popup and
            // shows the success toast.
            mHandler.sendEmptyMessage(0);
        } else {
            popLoading.dismiss();
            Toast(str);
        }
    }

    @Override
    public void netFail(final String s, final int itemPos) {
        super.netFail(s, itemPos);
        // A failure only dismisses the popup when it is showing. The toast is left to the
        // superclass.
        if (popLoading.isShowing()) {
            popLoading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the queue stops delayed messages 2, 3 and 4 from firing after destruction,
        // since they would show the popup or start a login on a finished activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Message 2 polls every 2 seconds until a channel id is stored, keeping the popup up, then
     * sends message 3, which calls login(). Message 4 ends the logged-out-account path with a
     * toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {/* 登录成功 */
                if (popLoading.isShowing()) {
                    popLoading.dismiss();
                }
                Toast(LoginActivity.this.getMyText(R.string.login_success));
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            } else if (msg.what == 1) {
                Result result = (Result) msg.obj;
            } else if (msg.what == 2) {
                if (TextUtils.isEmpty(SharePreferenceData.getChannelId(KlxSmartApplication.app))) {
                    if (!popLoading.isShowing()) {
                        popLoading.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                    }
                    mHandler.sendEmptyMessageDelayed(2, 2000);
                } else {
                    mHandler.sendEmptyMessageDelayed(3, 0);
                }

            } else if (msg.what == 3) {
                login();
            } else if (msg.what == 4) {
                popLoading.dismiss();
                Toast(LoginActivity.this.getMyText(R.string.zhang_hao_bu_cun_zai));
            }
        }
    };

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            // btnBack is not assigned in this class, so this branch depends on the inherited
            // field.
            if (v == btnBack) {
                finish();
            } else if (v == btnRegist) {

                startActivity(RegistActivity.class, null);

            } else if (v == btnLogin) {
                // Both fields are checked again here, because the button can be reached without
                // the text watcher having enabled it, for example from the layout's initial state.
                if (TextUtils.isEmpty(etUser.getText().toString()) || TextUtils.isEmpty(etPass.getText().toString())) {
                    Toast(getMyText(R.string.zhang_hao_huo_mi_ma_cuo_wu));
                } else {
                    String logOutAccount = SharePreferenceData.getLogOutAccount(LoginActivity.this);
                    System.out.println("--------------------logOutAccount=" + logOutAccount);
                    // When the stored logged-out account equals "86-" plus the typed account, no
                    // request is sent. The popup is shown, and message 4 after 1.5 seconds
                    // dismisses it and shows the zhang_hao_bu_cun_zai text.
                    if (SharePreferenceData.getLogOutAccount(LoginActivity.this).equals("86-" + etUser.getText().toString())) {
                        if (!popLoading.isShowing()){
                            popLoading.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                        }
                        mHandler.sendEmptyMessageDelayed(4,1500);
                    } else {
                        hideSoftKeyboard(LoginActivity.this);

                        String user = etUser.getText().toString();
                        // The channel id is stored as the account hash before the request starts,
                        // so the message-2 polling finds it non-empty and moves straight to login.
                        SharePreferenceData.saveChannelId(KlxSmartApplication.app,
                                md5.getMD5ofStr(etUser.getText().toString()));
                        if (!popLoading.isShowing()) {
                            popLoading.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                        }
                        if (TextUtils.isEmpty(user)) {
                            mHandler.sendEmptyMessageDelayed(2, 2000);
                        } else {
                            login();
                        }
                    }
                }
            } else if (v == btnForget) {
                startActivity(new Intent(LoginActivity.this, PhoneForgetActivity.class));
            } else if (v == rootView) {
                InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    };

    private PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Restores full opacity, undoing the 0.5 alpha set when the loading popup was shown.
            backgroundAlpha(1f);
        }
    };
}

/*
 * Login screen that collects a user name and password and sends a "login" request through
 * getNetDate. The response comes back in netSuccess or netFail. On a success code, it stores the
 * login record and credentials, then moves to MainActivity through handler message 0. If the login
 * lock flag is set, onCreate first opens the pattern or numeric password check. A RESULT_OK from
 * that check submits the request through loginResult. onResume refills the fields from saved
 * credentials and applies the dark or light palette. mHandler carries the delayed steps: a
 * channel-id wait loop, a retry of login, success navigation and the unknown-account message.
 */
package com.jaldano.wisetech.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.BarUtils;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.activity.wisetech_ui.FirstActivity;
import com.jaldano.wisetech.activity.wisetech_ui.MainActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechInputPwActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechPatternPwActivity;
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

public class LoginActivity extends BaseActivity{

	private View rootView;
	private View top;
	private PopupWindow popLoading;
	private View btnLogin;
	private View btnForget;
	private EditText etPass;
	private EditText etUser;
	private View btnBack;
	private TextView tvTtitle;
	private MD5 md5;
	private ImageView ivCheck;
	private View btnRember;

	private TextView tv,tv1,tv2,tv3;
	/**
	 * Shared by both fields, so every edit in either one re-checks them; the login button is
	 * enabled only while both are non-empty.
	 */
	private TextWatcher textWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			if (TextUtils.isEmpty(etUser.getText())||TextUtils.isEmpty(etPass.getText())) {
				btnLogin.setEnabled(false);
			}else{
				btnLogin.setEnabled(true);
			}
			SystemLog.out("-------------------------onTextChanged");
		}
		
		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			
		}
		
		@Override
		public void afterTextChanged(Editable arg0) {
			
		}
	};

	/**
	 * Undoes the 0.5 dimming applied by login and loginResult whenever the loading popup closes,
	 * whichever path closed it.
	 */
	private PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {

		@Override
		public void onDismiss() {
			backgroundAlpha(1f);
		}
	};

	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			if (view == btnBack) {
				LoginActivity.this.finish();
			} else if (view == btnLogin) {
				String logoutUser = SharePreferenceData.getLogOutAccount(LoginActivity.this);
				System.out.println("--------------------logOutAccount="+logoutUser);
				// A typed number that matches the stored logged-out account, in the "86-" prefixed
				// form saveUser writes for non-email names, is not submitted. The loading popup
				// shows for 1.5 s, then message 4 closes it and shows the zhang_hao_bu_cun_zai
				// text.
				if (SharePreferenceData.getLogOutAccount(LoginActivity.this).equals("86-"+etUser.getText().toString())) {
					if (!popLoading.isShowing()) {
						popLoading.showAtLocation(rootView, Gravity.CENTER,0,0);
					}
					mHandler.sendEmptyMessageDelayed(4, 1500);
				}else{
					hideSoftKeyboard(LoginActivity.this);
					String user = etUser.getText().toString();
					// The saved channel id is the MD5 of the user name, the same value login sends
					// as the registration id.
					SharePreferenceData.saveChannelId(KlxSmartApplication.app, md5.getMD5ofStr(etUser.getText().toString()));
					if (!popLoading.isShowing()) {
						popLoading.showAtLocation(rootView, Gravity.CENTER,0,0);
					}
					// With an empty name, message 2 starts a loop that re-checks the channel id
					// every 2 s and calls login through message 3 once it is set.
					if (TextUtils.isEmpty(user)) {
						mHandler.sendEmptyMessageDelayed(2, 2000);
					} else {
						login();
					}
				}
			} else if (view == btnForget) {
				Intent intent = new Intent(LoginActivity.this,PhoneForgetActivity.class);
		        startActivity(intent);
			} else if (view == rootView) {
				// 软件盘隐藏
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			} else if (view == btnRember) {
				// Toggles whether netSuccess keeps the password in the saved credentials; the
				// check image follows the flag.
				isChecked = !isChecked;
				if (isChecked) {
					ivCheck.setImageResource(R.drawable.checkbox_pressed);
				}else{
					ivCheck.setImageResource(R.drawable.checkbox_normal);
				}
				
			} else if (view == btnBack) {
				Intent intent = new Intent(LoginActivity.this,FirstActivity.class);
				startActivity(intent);
			}
		}
	};
	
	/**
	 * Starts true, so the password is remembered unless the user unticks the box.
	 */
	private Boolean isChecked = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wisetech_login);
		isLogin = true;

		top = findViewById(R.id.top);
		rootView = findViewById(R.id.root_view);
		ivCheck = (ImageView) findViewById(R.id.iv_check);
		btnBack = findViewById(R.id.btn_back);
		btnBack.setOnClickListener(onClickListener);
		tvTtitle = (TextView) findViewById(R.id.tv_title);
		tvTtitle.setText(getMyText(R.string.login));
		rootView.setOnClickListener(onClickListener);
		popLoading = PopWindowInstance.createLoadingWindow(this);
		popLoading.setOnDismissListener(onDismissListener);
		md5 = new MD5();
		

		etUser = (EditText) findViewById(R.id.et_user);
		etPass = (EditText) findViewById(R.id.et_pass);
		btnRember = findViewById(R.id.btn_remeber);
		btnRember.setOnClickListener(onClickListener);
		btnLogin = findViewById(R.id.btn_login);
		btnForget = findViewById(R.id.btn_forget);
		btnLogin.setOnClickListener(onClickListener);
		btnForget.setOnClickListener(onClickListener);
		etUser.addTextChangedListener(textWatcher);
		etPass.addTextChangedListener(textWatcher);
		tv = (TextView) findViewById(R.id.left_back);
        tv1 = (TextView) findViewById(R.id.tv_title);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
		// The pattern check takes priority over the numeric password. Both use request code 100
		// and checkPw 1, and if neither is stored, no check runs.
		if (SharePreferenceData.getLoginPatternOpen(this)==1) {
			if (!TextUtils.isEmpty(SharePreferenceData.getPatternPw(this))) {
				Intent intent = new Intent(this, WisetechPatternPwActivity.class);
				intent.putExtra("checkPw", 1);
				startActivityForResult(intent, 100);
			}else if(!TextUtils.isEmpty(SharePreferenceData.getSettingPw(this))){
				Intent intent = new Intent(this, WisetechInputPwActivity.class);
				intent.putExtra("checkPw", 1);
				startActivityForResult(intent, 100);
				}
		}
		// Runs on each layout pass until the root view reports a screen y of 0, meaning it is
		// drawn under the status bar. It then adds the status bar height to the top bar's margin
		// once. Removing the listener stops the margin from growing on later layouts.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			
			@Override
			public void onGlobalLayout() {
				// 处理沉浸式页面流式整体下移
				int[] location = new int[2];
				rootView.getLocationOnScreen(location);
				if (location[1] == 0) {
					ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) top.getLayoutParams();
					params.topMargin += BarUtils.getStatusBarHeight();
					top.setLayoutParams(params);
					rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
			}
		});
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a passed lock check (request 100, RESULT_OK) submits the login; a cancelled check
		// leaves the form as is.
		if (requestCode==100&&resultCode==RESULT_OK) {
			loginResult();
		}
	}

	@Override
	public void iniTitle() {
		super.iniTitle();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Filling the fields fires textWatcher, so saved credentials also enable the login button;
		// the selection puts the cursor after the text.
		if (!TextUtils.isEmpty(SharePreferenceData.getUserName2(this))) {
			etUser.setText(SharePreferenceData.getUserName2(this));
			etUser.setSelection(SharePreferenceData.getUserName2(this).length());
		}
		if(!TextUtils.isEmpty(SharePreferenceData.getPassWord2(this))){
			etPass.setText(SharePreferenceData.getPassWord2(this));
			etPass.setSelection(SharePreferenceData.getPassWord2(this).length());
		}

		// The dark palette applies when the stored theme status is non-zero or night mode is on;
		// otherwise the light palette is used.
		if (SharePreferenceData.getThemeStatus(KlxSmartApplication.app) != 0 || KlxSmartApplication.nightMode) {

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

		} else {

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
		}

	}

	/**
	 * Builds and sends the login request from the current field contents. The popup and dimming
	 * are shown here, and the dismiss listener undoes the dimming when the reply arrives.
	 */
	private void login() {
		String user = etUser.getText().toString();
		String pass = etPass.getText().toString();
		JSONstr jsonStr = new JSONstr();
		jsonStr.setMethod("login");
		Login login = new Login();
		login.setUserName(user);
		// This plain digest is replaced below by the padded form before sending.
		login.setPassword(md5.getMD5ofStr(pass));
		login.setAppType("10");
		login.setPushType("2");
		SharePreferenceData.getChannelId(KlxSmartApplication.app);
		SystemLog.out("------------------login-registrationID="+md5.getMD5ofStr(user));
		login.setRegistrationId(md5.getMD5ofStr(user));
		// Language codes are checked in order: "2" when isTr, else "0" when isZh, else "1".
		if (Language.isTr(this)) {
			login.setLanguage("2");
		}else if (Language.isZh(this)) {
			login.setLanguage("0");
		}else{
			login.setLanguage("1");
		}
		String md5of = md5.getMD5ofStr(pass);
		// The first four characters of the password digest are inserted back into it.
		String md51 = md5.getMD5ofStr(pass).substring(0,4);
		String first = md51.substring(0,1);
		String second = md51.substring(1,2);
		String third = md51.substring(2,3);
		String fourth = md51.substring(3,4);
		StringBuffer buffer = new StringBuffer(md5of);
		// Each insert index counts the characters added before it, so one character lands after
		// every eight digest characters. For a 32-character digest d, the result is d[0..7] d0
		// d[8..15] d1 d[16..23] d2 d[24..31] d3, 36 characters in total.
		buffer.insert(8, first);
		buffer.insert(17,second);
		buffer.insert(26,third);
		buffer.insert(35,fourth);
		login.setPassword(buffer.toString());
		login.setTimeZone(TimeUtils.getZone());
		jsonStr.setParams(login);
		// The reply is delivered to netSuccess or netFail.
		getNetDate(ConstantUrl.HOST_NAME + "users?", jsonStr, 1, 1);
		popLoading.showAtLocation(rootView, Gravity.CENTER, 0, 0);
		backgroundAlpha(0.5f);
	}

	/**
	 * Same request as login, sent after a passed lock check; unlike login, it does not open the
	 * loading popup.
	 */
	private void loginResult() {
		String user = etUser.getText().toString();
		String pass = etPass.getText().toString();
		JSONstr jsonStr = new JSONstr();
		jsonStr.setMethod("login");
		Login login = new Login();
		login.setUserName(user);
		login.setPassword(md5.getMD5ofStr(pass));
		login.setAppType("10");
		login.setPushType("2");
		SharePreferenceData.getChannelId(KlxSmartApplication.app);
		SystemLog.out("------------------login-registrationID="+md5.getMD5ofStr(user));
		login.setRegistrationId(md5.getMD5ofStr(user));
		if (Language.isTr(this)) {
			login.setLanguage("2");
		}else if (Language.isZh(this)) {
			login.setLanguage("0");
		}else{
			login.setLanguage("1");
		}
		String md5of = md5.getMD5ofStr(pass);
		String md51 = md5.getMD5ofStr(pass).substring(0,4);
		String first = md51.substring(0,1);
		String second = md51.substring(1,2);
		String third = md51.substring(2,3);
		String fourth = md51.substring(3,4);
		StringBuffer buffer = new StringBuffer(md5of);
		buffer.insert(8, first);
		buffer.insert(17,second);
		buffer.insert(26,third);
		buffer.insert(35,fourth);
		login.setPassword(buffer.toString());
		login.setTimeZone(TimeUtils.getZone());
		jsonStr.setParams(login);
		getNetDate(ConstantUrl.HOST_NAME + "users?", jsonStr, 1, 1);
		backgroundAlpha(0.5f);
	}

	/**
	 * Message codes: 0 success navigation, 2 channel-id wait loop, 3 run login, 4 unknown-account
	 * notice.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				if (popLoading.isShowing()) {
					// Dismissing also restores full background alpha through onDismissListener
					// before MainActivity opens.
					popLoading.dismiss();
				}
				Toast(getMyText(R.string.login_success));
				Intent intent = new Intent(LoginActivity.this,
						MainActivity.class);
				startActivity(intent);
				LoginActivity.this.finish();
			} else if (msg.what == 1) {
				Result result = (Result) msg.obj;
			} else if (msg.what == 2) {
				// 注册码没拿到继续等待
				if (TextUtils.isEmpty(SharePreferenceData
						.getChannelId(KlxSmartApplication.app))) {
					if (!popLoading.isShowing()) {
						popLoading.showAtLocation(rootView, Gravity.CENTER, 0,
								0);
					}
					mHandler.sendEmptyMessageDelayed(2, 2000);
				} else {
					mHandler.sendEmptyMessageDelayed(3, 0);
				}
			} else if (msg.what == 3) {
				login();
			}else if (msg.what == 4) {
				popLoading.dismiss();
				Toast(getMyText(R.string.zhang_hao_bu_cun_zai));
			}
		}
	};

	@Override
	public void netSuccess(String result, int method) {
		super.netSuccess(result, method);
		// The response body holds a "result" field whose string is parsed again as a Result; a
		// code of 0 means success.
		Result result2 = JSON.parseObject(JSON.parseObject(result).getString(
				"result"), Result.class);
		String toastStr = MyCodeUitls.getToastStr(LoginActivity.this,
				result2.getCode());
		if (Integer.valueOf(result2.getCode()) == 0) {
			LoginBean loginBean = JSON.parseObject(result2.getData(),
					LoginBean.class);
			String str = "86-";
			// The stored login record carries the typed account and the plain password next to the
			// server data. GuideActivity checks this record for null to decide whether to skip the
			// login screen.
			loginBean.setAccount(etUser.getText().toString());
			loginBean.setPw(etPass.getText().toString());
			SharePreferenceData.saveJPUSH(this);
			SharePreferenceData.saveLoginDate(this, JSON.toJSONString(loginBean));
			String user = etUser.getText().toString();
			if (user.contains("@")) {
				str = user;
			}else{
				str+=user;
			}
			String pw = etPass.getText().toString();
			SharePreferenceData.saveUser(this, str, "");
			// The second saved pair is what onResume uses to refill the fields; the password is
			// kept only while the remember box is ticked.
			if (isChecked) {
				SharePreferenceData.saveUser2(LoginActivity.this, etUser.getText().toString(), pw);
			}else{
				SharePreferenceData.saveUser2(LoginActivity.this, etUser.getText().toString(), "");
			}
			mHandler.sendEmptyMessage(0);
		} else {
			// On a failure code, the popup closes and the message chosen by MyCodeUitls for that
			// code is shown.
			popLoading.dismiss();
			Toast(toastStr);
		}
	}

	@Override
	public void netFail(String error, int method) {
		super.netFail(error, method);
		// Closing the popup also brings back full background alpha through the dismiss listener.
		if (popLoading.isShowing()) {
			popLoading.dismiss();
		}
	}

}

/*
 * Shows and edits the signed-in user's profile. onCreate first fills the form from the locally
 * stored ModifyUserInfo, then requests fresh data from the users endpoint. Every server call goes
 * through getNetDate with a type tag (0 fetch, 2 save, 5 logout), and netSuccess switches on that
 * tag to update the bean, the local store or the saved login. The bean field is shared state:
 * setView reads it, and the wheel, date picker, activity results and crop callback write to it, so
 * those paths expect it to be non-null.
 */
package com.jaldano.wisetech.activity.wisetech_ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.adapter.DateSexAdapter;
import com.jaldano.wisetech.db.UserDateDbUtils;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.ModifyUserInfo;
import com.jaldano.wisetech.entry.post.LogintOut;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.utils.camera.CropHandler;
import com.jaldano.wisetech.utils.camera.CropHelper;
import com.jaldano.wisetech.utils.camera.CropParams;
import com.jaldano.wisetech.widget.wheel.OnWheelScrollListener;
import com.jaldano.wisetech.widget.wheel.WheelView;

import java.util.Calendar;

public class WisetechModifyUserInfoActivity extends BaseActivity implements CropHandler {

	private Dialog mDialog;
	private PopupWindow popLoading;

	/**
	 * Profile being shown. It starts as the locally cached copy and is replaced wholesale by each
	 * successful fetch, so changes made to the old object before the fetch returns are lost.
	 */
	private ModifyUserInfo bean;

	private TextView tvWelcome;
	private TextView tvWelcome2;
	private EditText tvAccount;
	private EditText tvName;
	private EditText tvAddress;
	private EditText tvEmail;
	private WheelView wvSex;
	private DatePickerDialog mDatePicker;

	private View btnBack;
	private View btnSetting;

	private CropParams mCropParams;
	/**
	 * Cropped photo path, kept apart from bean so it survives the fetched bean replacing the old
	 * one.
	 */
	private String imagePath;

	private PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
		@Override
		public void onDismiss() {
			// Sets the background alpha back to 1, fully opaque, once the loading popup closes.
			backgroundAlpha(1f);
		}
	};
	private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {


		@Override
		public void onDateSet(DatePicker datePicker, int year, int month, int day) {
			// DatePicker months are zero-based, hence the +1, and there is no zero padding: (1990,
			// 0, 5) is stored as "1990-1-5".
			bean.setBornDate(year + "-" + (month + 1) + "-" + day);
			setView();
		}
	};
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Back closes without saving; the setting button sends the edited fields to the
			// server.
			if (view == btnBack) {
				WisetechModifyUserInfoActivity.this.finish();
			} else if (view == btnSetting) {
				setUserDate();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_wisetech_user_info);
		rootView = findViewById(R.id.root_view);
		tvWelcome = (TextView) findViewById(R.id.tv_welcome);
		tvWelcome2 = (TextView) findViewById(R.id.tv_user_name);

		popLoading = PopWindowInstance.createLoadingWindow(this);
		popLoading.setOnDismissListener(onDismissListener);
		tvAccount = (EditText) findViewById(R.id.tv_account);
		mDialog = PopWindowInstance.getAlertDialog(this, (String) getMyText(R.string
						.shi_fou_zhu_xiao_zhang_hao),
				(String) getMyText(R.string.ti_shi), new PopWindowInstance.DialogClickListener() {
					@Override
					public void negative(int which) {
						mDialog.dismiss();

					}

					@Override
					public void positive(int which) {
						loginOut();
					}
				}, 0);
		btnBack = findViewById(R.id.btn_back);
		btnBack.setOnClickListener(onClickListener);
		btnSetting = findViewById(R.id.btn_setting);
		btnSetting.setOnClickListener(onClickListener);

		tvName = (EditText) findViewById(R.id.tv_name);
		tvAddress = (EditText) findViewById(R.id.tv_address);
		tvEmail = (EditText) findViewById(R.id.tv_email);
		wvSex = (WheelView) findViewById(R.id.tv_sex);
		wvSex.setViewAdapter(new DateSexAdapter(this));
		wvSex.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {

			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				if (bean != null) {
					// Stores the selected wheel index as a string, so index 1 becomes "1"; nothing
					// is stored while bean is null.
					bean.setSex(wvSex.getCurrentItem() + "");
				}
			}
		});

		Calendar calendar = Calendar.getInstance();
		mDatePicker = new DatePickerDialog(this, onDateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

		mCropParams = new CropParams(this);

		// The cached profile lets the form show before the network answers; if it is null, setView
		// is skipped.
		bean = UserDateDbUtils.getUserDateBean(this);

		if (bean != null) {
			imagePath = bean.getImagePath();
			setView();
		}
		// Runs even when a cache exists, so the server copy replaces it in netSuccess.
		getNetData();
	}

	/**
	 * Called from the dialog's positive button. It posts a logout request tagged 5, on whose
	 * success netSuccess clears the saved login and closes the screen.
	 */
	public void loginOut() {
		mDialog.dismiss();
		loadPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
		JSONstr jsoNstr = new JSONstr();
		LogintOut logintOut = new LogintOut();
		logintOut.setOutType("1"); // 这里的outType字段设为 1
		jsoNstr.setParams(logintOut);
		jsoNstr.setMethod("logout");
		popLoading.showAtLocation(rootView, Gravity.CENTER, 0, 0);
		getNetDate(ConstantUrl.HOST_NAME + "users?", jsoNstr, 1, 5);
	}


	@Override
	public void getNetData() {
		super.getNetData();
		JSONstr jsonStr = new JSONstr();
		jsonStr.setMethod("getUserInfo");
		jsonStr.setParams(new Object());
		// Tag 0 marks this as the profile fetch in netSuccess.
		getNetDate(ConstantUrl.HOST_NAME + "users?", jsonStr, 1, 0);

	}


	@Override
	public void netSuccess(String data, int type) {
		super.netSuccess(data, type);
		// The response wraps a result object whose code drives every branch; Integer.valueOf
		// throws NumberFormatException if that code is not numeric.
		JSONObject jsonObject = JSON.parseObject(data);
		Result result = JSON.parseObject(jsonObject.getString("result"), Result.class);
		String str = MyCodeUitls.getToastStr(this, result.getCode());
		// For a save, a zero code copies the same form fields setUserDate sent into the bean and
		// the local database; the toast shows the code's message whatever the code is.
		if (type == 2) {
			if (Integer.valueOf(result.getCode()) == 0 && bean != null) {
				bean.setPhoneNO(tvEmail.getText().toString());
				bean.setEmail(tvName.getText().toString());
				bean.setRealName(tvAccount.getText().toString());
				UserDateDbUtils.update(this, bean);
			}
			Toast(str);
		}
		loadPop.dismiss();
		// Everything below runs only on code 0. Type 0 replaces the bean with server data and
		// reattaches the kept image path before storing it locally; types 1 and 5 clear the stored
		// login and finish.
		if (Integer.valueOf(result.getCode()) == 0) {
			if (type == 0) {
				bean = JSON.parseObject(result.getData(), ModifyUserInfo.class);
				if (bean != null) {
					bean.setImagePath(imagePath);
					setView();
					UserDateDbUtils.update(this, bean);
				}
			} else if (type == 1) {
				SharePreferenceData.cleanLoginDate(this);
				finish();
			} else if (type == 5) {
				loadPop.dismiss();

				Toast(getMyText(R.string.cao_zuo_cheng_gong));

				if (Integer.valueOf(result.getCode()) == 0) {
					SharePreferenceData.cleanLoginDate(this);
					finish();
				}
			}

		}
	}

	private void setView() {


		tvWelcome.setText(bean.getRealName());
		tvWelcome2.setText(bean.getEmail());
		tvAccount.setText(bean.getRealName()); //用户名
		tvName.setText(bean.getEmail()); //邮箱
		// Unlike the other fields, this one shows the saved login password rather than bean data.
		tvAddress.setText(SharePreferenceData.getLoginDate(this).getPw());//密码
		tvEmail.setText(bean.getPhoneNO()); //电话
	}

	@Override
	public void iniTitle() {
		super.iniTitle();

	}

	public void setUserDate() {

		JSONstr jsonStr = new JSONstr();
		jsonStr.setMethod("modifyUserInfo");
		// Sends only phone, email and real name, read from tvEmail, tvName and tvAccount
		// respectively, tagged 2.
		ModifyUserInfo modifyUserInfo = new ModifyUserInfo();
		try {
			modifyUserInfo.setPhoneNO(tvEmail.getText().toString());
			modifyUserInfo.setEmail(tvName.getText().toString());
			modifyUserInfo.setRealName(tvAccount.getText().toString());

		} catch (Exception e) {
			e.printStackTrace();
		}
		jsonStr.setParams(modifyUserInfo);
		loadPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);

		getNetDate(ConstantUrl.HOST_NAME + "users?", jsonStr, 1, 2);
	}

	@Override
	protected void onActivityResult(int requestCode,
	                                int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// CropHelper sees every result first; the switch then handles string results passed back
		// in the "data" extra.
		CropHelper.handleResult(this, requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			String dataResult = data.getStringExtra("data");
			// Request codes 1 to 5 pick the bean field to set; any other code leaves the bean
			// unchanged but still redraws.
			switch (requestCode) {
				case 1:
					bean.setEmail(dataResult); //邮箱
					break;
				case 2:
					bean.setNickName(dataResult); //用户名
					break;
				case 3:
					bean.setAddress(dataResult); //地址
					break;
				case 4:
					bean.setRealName(dataResult);
					break;
				case 5:
					bean.setPhoneNO(dataResult);
					break;

			}
			setView();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	@Override
	public void onPhotoCropped(Uri uri) {

		// The path is recorded only when the crop params disable compression; onCompressed stores
		// nothing.
		if (!mCropParams.compress) {
			imagePath = uri.getPath();
			bean.setImagePath(uri.getPath());
		}
	}

	@Override
	public void handleIntent(Intent intent, int requestCode) {
		// CropHelper starts its intents through this method, so their results return via
		// onActivityResult.
		startActivityForResult(intent, requestCode);
	}

	@Override
	public void onFailed(String message) {

	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onCompressed(Uri uri) {
	}

	@Override
	public CropParams getCropParams() {
		return mCropParams;
	}
}

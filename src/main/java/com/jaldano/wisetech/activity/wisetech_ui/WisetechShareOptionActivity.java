/*
 * Shows a form for sharing a device with another user by name and sends the share request to the
 * server. onCreate reads the device and a type flag from the launching intent, fills the
 * share-right spinner and records the chosen position in checkIndex. iniTitle wires the back and
 * confirm buttons and pre-fills the name from the device. Confirming validates both fields and
 * calls shareDevice, which posts a "shareDevice" request. netSuccess parses the reply, shows a
 * message for its code and closes the screen when the code is 0.
 */
package com.jaldano.wisetech.activity.wisetech_ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.post.DeviceShare;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.SharePreferenceData;

/**
 * 设备分享
 */
public class WisetechShareOptionActivity extends BaseActivity {

	private EditText etShareName;
	private EditText etShareObject;
	private View btnSure;
	private DeviceBean bean;
	/**
	 * Read from the intent extra "type" (0 if absent); only the value 1 makes the share-right
	 * spinner visible.
	 */
	private int type;
	private Spinner sp;
	/**
	 * Spinner position sent as the share right, so position 2 is sent as "2"; stays 0 until a
	 * selection is reported.
	 */
	private int checkIndex;
	private View bg;
	private View bg1;
	private View bg2;
	private TextView tv1;
	private TextView tv2;

	/**
	 * Handles both the back and confirm buttons by comparing the clicked view, since iniTitle
	 * registers this one listener on each.
	 */
	private View.OnClickListener onClickListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (v==btnBack) {
				finish();
			}else if (v==btnSure) {
				String shareName = etShareName.getText().toString();
				String shareObject = etShareObject.getText().toString();
				// TextUtils.isEmpty rejects only null or zero-length text, so a name made only of
				// spaces passes and is sent.
				if (TextUtils.isEmpty(shareName)) {
					Toast(getMyText(R.string.she_bei_ming_cheng_bu_neng_wei_kong));
					return;
				}
				if (TextUtils.isEmpty(shareObject)) {
					Toast(getMyText(R.string.fen_xiang_dui_xiang_bu_neng_wei_kong));
					return;
				}
				shareDevice(shareName,shareObject);
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		// The light palette is used only when the saved theme status is 0 and night mode is off;
		// any other combination falls through to the dark palette.
		if (SharePreferenceData.getThemeStatus(this)==0&&!KlxSmartApplication.nightMode) {
			rootView.setBackgroundResource(R.color.tab);
			bg.setBackgroundResource(R.drawable.shape_title2);
			bg1.setBackgroundResource(R.color.white);
			bg2.setBackgroundResource(R.color.white);
			etShareName.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
			etShareName.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.black));
			etShareObject.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
			etShareObject.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.black));
			tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.black_font_color));
			tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.black_font_color));
		}else {
			bg.setBackgroundResource(R.drawable.shape_title_black);
			rootView.setBackgroundResource(R.color.dark);
			bg1.setBackgroundResource(R.color.black);
			bg2.setBackgroundResource(R.color.black);
			etShareName.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			etShareName.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			etShareObject.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			etShareObject.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_device_wisetech);
		rootView=findViewById(R.id.root_view);
		bg=findViewById(R.id.bg);
		bg1 = findViewById(R.id.bg1);
		bg2 = findViewById(R.id.bg2);
		tv1=(TextView) findViewById(R.id.tv1);
		tv2=(TextView) findViewById(R.id.tv2);
		// The same theme test is repeated here so the spinner rows are built from matching light
		// or dark item layouts.
		Integer status = SharePreferenceData.getThemeStatus(this);
		bean = (DeviceBean) getIntent().getSerializableExtra("data");
		type = getIntent().getIntExtra("type", 0);
		sp = (Spinner) findViewById(R.id.sp);
		// For any other type the spinner keeps the visibility set in the layout.
		if (type==1) {
			sp.setVisibility(View.VISIBLE);
		}
		String[] data = getResources().getStringArray(R.array.share_type);
		ArrayAdapter<String> adapter;
		if (status==0&&!KlxSmartApplication.nightMode) {
             adapter=new ArrayAdapter<String>(this, R.layout.item_sp, data);
			 adapter.setDropDownViewResource(R.layout.item_sp_check);
		}else {
			 adapter=new ArrayAdapter<String>(this, R.layout.item_sp_dark, data);
			 adapter.setDropDownViewResource(R.layout.item_sp_check_dark);
		}
		sp.setAdapter(adapter);
		sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View itemView,
					int position, long id) {
				// Only the position is kept; the label from share_type is never sent.
				checkIndex=position;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
	}
	@Override
	public void iniTitle() {
		super.iniTitle();
		etShareName = (EditText) findViewById(R.id.et_device_name);
		etShareObject = (EditText) findViewById(R.id.et_share_object);
		btnBack.setOnClickListener(onClickListener);
		
		tvTitle.setText(getMyText(R.string.fen_xiang_she_bei));
		btnSure = findViewById(R.id.btn_sure);
		btnSure.setOnClickListener(onClickListener);
		// Pre-fills the share name with the device's current name, so bean must already hold the
		// intent's "data" device here.
		etShareName.setText(bean.getDeviceName());
	}

	/**
	 * 请求网络分享设备
	 */
	private void shareDevice(String shareName,String shareObject){
		// The request is a method name plus a params object; here the params carry device id,
		// chosen name, share right and target user name.
		JSONstr request = new JSONstr();
		request.setMethod("shareDevice");
		DeviceShare share = new DeviceShare();
		share.setDeviceId(bean.getDeviceId());
		try {
			share.setDeviceName(shareName);
			share.setShareRight(String.valueOf(checkIndex));
			share.setUserName(shareObject);
			request.setParams(share);
			// Sent to the devices endpoint on the configured host; the reply is delivered to
			// netSuccess.
			getNetDate(ConstantUrl.HOST_NAME+"devices?", request,1, 0);
		} catch (Exception e) {
			// A failure while building the request is only printed, so nothing is sent and no
			// message is shown.
			e.printStackTrace();
		}
		
	}
	
	@Override
	public void netSuccess(String str, int newsid) {
		super.netSuccess(str, newsid);
		// The reply must contain a "result" object; its code selects the toast text through
		// MyCodeUitls.
		JSONObject object = JSON.parseObject(str);
		String result = object.getString("result");
		Result r = JSON.parseObject(result, Result.class);
		Toast(MyCodeUitls.getToastStr(this, r.getCode()));
		// Integer.valueOf throws on a code that is not numeric; only code 0 closes the screen, so
		// on other codes the form stays open for another try.
		if (Integer.valueOf(r.getCode())==0) {
			finish();
		}
	}
	
	
}

/*
 * Presents three buttons for the wireless device settings of one device and opens a different
 * settings screen for each. The device comes from the intent extra "device" in onCreate and is
 * handed on to whichever screen is chosen, always with type 1. onResume sets the title, hooks up
 * the back button and reapplies the light or dark colours each time the screen returns to the
 * front, so a theme change made on a child screen shows up on return.
 */
package com.jaldano.wisetech.activity.wisetech_ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechAlarmHostDefenceActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechControlSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechUnLinkAlarmSettingActivity;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.utils.SharePreferenceData;

public class WisetechWirelessDevicesActivity extends BaseActivity {
	private View btnOne;
	private View btnTwo;
	private View btnThree;
	private DeviceBean device;
	/**
	 * tv1 to tv3 are found by the same ids as the three buttons, so each pair is one view and
	 * those buttons must be TextViews in the layout or the casts fail.
	 */
	private TextView tv1;
	private TextView tv2;
	private TextView tv3;
	private View view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wireless_device);
		device = (DeviceBean) getIntent().getSerializableExtra("device");
		btnOne = findViewById(R.id.btn_one);
		btnTwo = findViewById(R.id.btn_two);
		btnThree = findViewById(R.id.btn_three);
		btnOne.setOnClickListener(onClickListener);
		btnTwo.setOnClickListener(onClickListener);
		btnThree.setOnClickListener(onClickListener);
		tv1=(TextView) findViewById(R.id.btn_one);
		tv2=(TextView) findViewById(R.id.btn_two);
		tv3=(TextView) findViewById(R.id.btn_three);
		view=findViewById(R.id.view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered here rather than in onCreate; re-registering the same listener on each resume
		// simply replaces it.
		btnBack.setOnClickListener(onClickListener);
		tvTitle.setText(getMyText(R.string.wu_xian_zhuang_zhi));
		// The light styling is chosen only when the theme status is 0 and night mode is off; both
		// branches set the same status-bar drawable.
		if (SharePreferenceData.getThemeStatus(this)==0&&!KlxSmartApplication.nightMode) {
			view.setBackgroundResource(R.drawable.shape_title);
			btnOne.setBackgroundResource(R.drawable.shape_zone_bg2);
			btnTwo.setBackgroundResource(R.drawable.shape_zone_bg2);
			btnThree.setBackgroundResource(R.drawable.shape_zone_bg2);
			tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
			tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
			tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
			hideStatu(R.drawable.shape_title_gradient_wisetech);
		}else {
			view.setBackgroundResource(R.drawable.shape_title_black);
			btnOne.setBackgroundResource(R.drawable.shape_zone_bg_dark);
			btnTwo.setBackgroundResource(R.drawable.shape_zone_bg_dark);
			btnThree.setBackgroundResource(R.drawable.shape_zone_bg_dark);
			tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			hideStatu(R.drawable.shape_title_gradient_wisetech);
		}
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v==btnBack) {
				finish();
			}else if (v==btnOne) {
				Intent intent = new Intent(WisetechWirelessDevicesActivity.this,WisetechAlarmHostDefenceActivity.class);
				// The alarm host defence screen receives the device under the key "data", while
				// the other two screens expect "device_id" and "device".
				intent.putExtra("data", device);
				intent.putExtra("type", 1);
				startActivity(intent);
			}else if (v==btnTwo) {
				Intent intent = new Intent(WisetechWirelessDevicesActivity.this,WisetechControlSettingActivity.class);
				// Both the id and the whole device are passed, so the target screen can read
				// either.
				intent.putExtra("device_id", device.getDeviceId());
				intent.putExtra("device", device);
				intent.putExtra("type", 1);
				startActivity(intent);
			}else if (v==btnThree) {
				Intent intent = new Intent(WisetechWirelessDevicesActivity.this,WisetechUnLinkAlarmSettingActivity.class);
				intent.putExtra("device_id", device.getDeviceId());
				intent.putExtra("device", device);
				intent.putExtra("type", 1);
				startActivity(intent);
			}
		}
	};
	
	
}

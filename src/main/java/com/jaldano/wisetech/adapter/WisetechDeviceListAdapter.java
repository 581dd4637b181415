/*
 * Builds each row of the device list from the DeviceBean at that position: name and number, then a
 * status icon, side panel, number colour and arm button chosen from the bean's online and protect
 * status and the theme. convertView is not used, so each call inflates and binds a new row. Click
 * handlers on the row's buttons either call deviceFragment.deviceControl with a command code and
 * the bean, or start another activity with the bean, the full data list and the videoViews list as
 * extras. Devices with type "1" and model "13" get their own play screen, setting icon and status
 * look.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.MyBaseAdaprer;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.wisetech_ui.ALPlayActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechAllSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechMainPlayActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechShareOptionActivity;
import com.jaldano.wisetech.activity.wisetech_ui.fragment.DeviceFragment;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.io.Serializable;
import java.util.List;

/**
 * 设备列表适配器
 * 
 */
public class WisetechDeviceListAdapter extends MyBaseAdaprer {

	/**
	 * Target of the device commands; it may be null, and then the control handlers return after
	 * their online check without sending anything.
	 */
	private DeviceFragment deviceFragment;
	/**
	 * Passed to the play and setting activities as a Serializable extra, so the list's runtime
	 * class must implement Serializable or the cast throws ClassCastException.
	 */
	private List<DeviceBean> videoViews;

	public WisetechDeviceListAdapter(List<?> datas, Context mContext,
			DeviceFragment deviceFragment, List<DeviceBean> videoViews) {
		super(datas, mContext);
		this.deviceFragment = deviceFragment;
		this.videoViews = videoViews;
	}
	
	/**
	 * Exposes the base class's data list, so callers read the same beans the rows are built from.
	 */
	public List<? extends Object> getDatas(){
		return datas;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Read once per row; 0 together with KlxSmartApplication.nightMode being false selects the
		// light colours used throughout this method, and any other combination selects the dark
		// ones.
		Integer themeStatus = SharePreferenceData.getThemeStatus(mContext);
		View v = inflater
				.inflate(R.layout.item_device_list_wisetech, null);
		TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
		TextView tv_no = (TextView) v.findViewById(R.id.tv_no);
		TextView tv_status = (TextView) v.findViewById(R.id.tv_status);
		ImageView iv_status = (ImageView) v.findViewById(R.id.iv_b80);
		View right = v.findViewById(R.id.right);
		final View view = v.findViewById(R.id.view);
		final ImageView btn_arm = (ImageView) v.findViewById(R.id.btn_arm);
		View rootView = v.findViewById(R.id.root_view);
		// Every element is assumed to be a DeviceBean; the bean is final so the listeners below
		// can capture it.
		final DeviceBean bean = (DeviceBean) datas.get(position);
		// Falls back to the device number when the name is null or empty, so the name field is not
		// left blank.
		tv_name.setText(TextUtils.isEmpty(bean.getDeviceName()) ? bean
				.getDeviceNo() : bean.getDeviceName());
		tv_no.setText(bean.getDeviceNo());
		final View btnInHome = v.findViewById(R.id.btn_in_home);
		final View btnMore = v.findViewById(R.id.btn_more);
		v.findViewById(R.id.btn_sounds).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A lineStatus of "0" stops the command with a toast; any other value falls
				// through to the fragment call.
				if (bean.getLineStatus().equals("0")) {
					Toast(getMyText(R.string.dui_fang_bu_zai_xian));
					return;
				}
				if (deviceFragment == null)
					return;
				// The sounds button sends code 15; the in-home, defence and undefence buttons send
				// 2, 1 and 3, all with the same second argument 4.
				deviceFragment.deviceControl(15, 4, bean);
			}
		});
		btnMore.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The type "1" / model "13" devices open WisetechMainPlayActivity with connection
				// fields and both lists; all others open ALPlayActivity with only the bean and
				// videoViews.
				if(bean.getDeviceType().equals("1") && bean.getDeviceModel().equals("13")){
					Intent intent = new Intent(mContext,WisetechMainPlayActivity.class);
					intent.putExtra("device_id", bean.getDeviceNo());
					intent.putExtra("pw", bean.getPassword());
					intent.putExtra("port",bean.getPort());
					intent.putExtra("account", bean.getAccount());
					intent.putExtra("name", bean.getDeviceName());
					intent.putExtra("data", bean);//回放的初始对象
					// datas is cast the same way as videoViews, so it must also be Serializable at
					// runtime.
					intent.putExtra("datas", (Serializable)datas);
					intent.putExtra("videoViews", (Serializable) videoViews);			
					mContext.startActivity(intent);
				}else{
					Intent intent = new Intent(mContext,ALPlayActivity.class);
					intent.putExtra("data", bean);//回放的初始对象
					intent.putExtra("videoViews", (Serializable) videoViews);			
					mContext.startActivity(intent);
				}
				
			}
		});
		btnInHome.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (bean.getLineStatus().equals("0")) {
					Toast(getMyText(R.string.dui_fang_bu_zai_xian));
					return;
				}
				if (deviceFragment == null)
					return;
				deviceFragment.deviceControl(2, 4, bean);
			}
		});
		// 布防
		v.findViewById(R.id.btn_defence).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (bean.getLineStatus().equals("0")) {
							Toast(getMyText(R.string.dui_fang_bu_zai_xian));
							return;
						}
						if (deviceFragment == null)
							return;
						deviceFragment.deviceControl(1, 4, bean);
					}
				});
		// 撤防
		v.findViewById(R.id.btn_undefence).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (bean.getLineStatus().equals("0")) {
							Toast(getMyText(R.string.dui_fang_bu_zai_xian));
							return;
						}
						if (deviceFragment == null)
							return;
						deviceFragment.deviceControl(3, 4, bean);
					}
				});

		View btnShare = v.findViewById(R.id.btn_share);
		// The share button shows only when shareStatus is exactly "0"; any other value hides it
		// and removes it from the layout.
		if (bean.getShareStatus().equals("0")) {
			btnShare.setVisibility(View.VISIBLE);
		} else {
			btnShare.setVisibility(View.GONE);
		}
		btnShare.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(mContext,
						WisetechShareOptionActivity.class);
				if (bean != null) {
					intent.putExtra("data", bean);
					// The type extra is 0 for deviceType "1" and 1 for every other type.
					if (bean.getDeviceType().equals("1")) {
						intent.putExtra("type", 0);
					} else {
						intent.putExtra("type", 1);
					}
					mContext.startActivity(intent);
				}
			}
		});
		// 设置与视频，视频设备型号为13
		ImageView btnSetting = (ImageView) v.findViewById(R.id.btn_setting);
		if (bean.getDeviceType().equals("1") && bean.getDeviceModel().equals("13")) {//视频 13
			btnSetting.setImageResource(R.drawable.ico_video_btn);
			btnSetting.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Video devices hand the bean to the fragment here instead of opening the
					// settings screen.
					deviceFragment.iniSelectZonne(bean);
				}
			});
		} else {
			btnSetting.setImageResource(R.drawable.ico_device_setting_wisetech);
			btnSetting.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,
							WisetechAllSettingActivity.class);
					intent.putExtra("device", bean);
					intent.putExtra("videoViews", (Serializable) videoViews);
					intent.putExtra("datas", (Serializable) datas);
					mContext.startActivity(intent);
				}
			});
		}
		// 在家布防，撤防，布防，在线状态

		if (bean.getLineStatus().equals("1")) {//在线
			// Online rows take their look from protectStatus: "0" uses the list_2 images and
			// ce_fang text, "2" list_1 and bu_fang, "3" list_3 and zai_jia_bu_fang; any other
			// value keeps the layout's defaults.
			if (bean.getProtectStatus().equals("0")) {
				iv_status.setImageResource(R.drawable.wisetech_device_list_2);
				if (themeStatus == 0 && !KlxSmartApplication.nightMode) {
					right.setBackgroundResource(R.drawable.wisetech_device_list_right_2);
				} else {
					right.setBackgroundResource(R.drawable.wisetech_device_list_right_dark);
				}
				tv_no.setTextColor(KlxSmartApplication.app.getResources()
						.getColor(R.color.wisetech_text2));
				btn_arm.setImageResource(R.drawable.ico_undef);
				tv_status.setText(getMyText(R.string.ce_fang));
			} else if (bean.getProtectStatus().equals("2")) {
				iv_status.setImageResource(R.drawable.wisetech_device_list_1);
				if (themeStatus == 0 && !KlxSmartApplication.nightMode) {
					right.setBackgroundResource(R.drawable.wisetech_device_list_right_1);
				} else {
					right.setBackgroundResource(R.drawable.wisetech_device_list_right_dark);
				}

				tv_no.setTextColor(KlxSmartApplication.app.getResources()
						.getColor(R.color.wisetech_text1));
				btn_arm.setImageResource(R.drawable.ico_def);
				tv_status.setText(getMyText(R.string.bu_fang));

			} else if (bean.getProtectStatus().equals("3")) {
				iv_status.setImageResource(R.drawable.wisetech_device_list_3);
				if (themeStatus == 0 && !KlxSmartApplication.nightMode) {
					right.setBackgroundResource(R.drawable.wisetech_device_list_right_3);
				} else {
					right.setBackgroundResource(R.drawable.wisetech_device_list_right_dark);
				}
				tv_no.setTextColor(KlxSmartApplication.app.getResources()
						.getColor(R.color.wisetech_text3));
				btn_arm.setImageResource(R.drawable.ico_homedef);
				tv_status.setText(getMyText(R.string.zai_jia_bu_fang));
			}
			// Runs after the protect branches and overrides them, so an online video device always
			// shows the list_2 look with its status text hidden, whatever its protectStatus.
			if(bean.getDeviceType().equals("1") && bean.getDeviceModel().equals("13")){
				iv_status.setImageResource(R.drawable.wisetech_device_list_2);
				if (themeStatus == 0 && !KlxSmartApplication.nightMode) {
					right.setBackgroundResource(R.drawable.wisetech_device_list_right_2);
				} else {
					right.setBackgroundResource(R.drawable.wisetech_device_list_right_dark);
				}
				tv_no.setTextColor(KlxSmartApplication.app.getResources()
						.getColor(R.color.wisetech_text2));
				btn_arm.setImageResource(R.drawable.ico_undef);
				tv_status.setVisibility(View.INVISIBLE);
			}
		} else {//不在线
			// Any lineStatus other than "1", including "0", gets the offline look.
			iv_status.setImageResource(R.drawable.wisetech_device_list_4);
			if (themeStatus == 0 && !KlxSmartApplication.nightMode) {
				right.setBackgroundResource(R.drawable.wisetech_device_list_right_4);
			} else {
				right.setBackgroundResource(R.drawable.wisetech_device_list_right_dark);
			}
			tv_no.setTextColor(KlxSmartApplication.app.getResources()
					.getColor(R.color.wisetech_text4));
			btn_arm.setImageResource(R.drawable.ico_unline);
			tv_status.setText(getMyText(R.string.li_xian));
			// Offline video devices are overridden the same way, but their status text stays
			// visible and reads ce_fang instead of being hidden.
			if(bean.getDeviceType().equals("1") && bean.getDeviceModel().equals("13")){
				iv_status.setImageResource(R.drawable.wisetech_device_list_2);
				if (themeStatus == 0 && !KlxSmartApplication.nightMode) {
					right.setBackgroundResource(R.drawable.wisetech_device_list_right_2);
				} else {
					right.setBackgroundResource(R.drawable.wisetech_device_list_right_dark);
				}
				tv_no.setTextColor(KlxSmartApplication.app.getResources()
						.getColor(R.color.wisetech_text2));
				btn_arm.setImageResource(R.drawable.ico_undef);
				tv_status.setText(getMyText(R.string.ce_fang));			
			}
		}
		// The panel named view is visible only when the bean is marked clicked and is not a type
		// "1" / model "13" device; every other case hides it.
		if(bean.getBeClick()){
			
			if(bean.getDeviceType().equals("1") && bean.getDeviceModel().equals("13")){
				view.setVisibility(View.GONE);
			}else{
				view.setVisibility(View.VISIBLE);
			}
		}else{
			if(bean.getDeviceType().equals("1") && bean.getDeviceModel().equals("13")){
				view.setVisibility(View.GONE);
			}else{
				view.setVisibility(View.GONE);
			}
			
		}
		
		btn_arm.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (bean.getLineStatus().equals("0")) {
					Toast(getMyText(R.string.dui_fang_bu_zai_xian));
					return;
				}
				// The arm button toggles: protectStatus "0" sends code 1, as the defence button
				// does, while "2" and "3" both send code 3, as the undefence button does; any
				// other value sends nothing.
				if (bean.getProtectStatus().equals("0")) {
					if (deviceFragment == null)
						return;
					deviceFragment.deviceControl(1, 4, bean);
				} else if (bean.getProtectStatus().equals("2")) {
					if (deviceFragment == null)
						return;
					deviceFragment.deviceControl(3, 4, bean);

				} else if (bean.getProtectStatus().equals("3")) {
					if (deviceFragment == null)
						return;
					deviceFragment.deviceControl(3, 4, bean);

				}

			}
		});
		// Root background and name colour are set last and follow the same theme test as the
		// status panel.
		if (themeStatus == 0 && !KlxSmartApplication.nightMode) {

			rootView.setBackgroundResource(R.color.white);
			tv_name.setTextColor(KlxSmartApplication.app.getResources()
					.getColor(R.color.text_color_black));
		} else {
			rootView.setBackgroundResource(R.color.dark);
			tv_name.setTextColor(KlxSmartApplication.app.getResources()
					.getColor(R.color.white));
		}
		return v;
	}

}

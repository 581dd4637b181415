/*
 * Opens the device password screen or the visitor password screen for the current device, passing
 * the DeviceBean as the "data" extra. onCreateView reads the device from the host
 * DeviceSettingActivity and registers a broadcast receiver, and onDestroyView unregisters it.
 */
package com.jaldano.wisetech.fragment.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.device.DeviceSettingActivity;
import com.jaldano.wisetech.activity.device.DeviceUpdatePassWordActivity;
import com.jaldano.wisetech.activity.device.VisitorPassWordActivity;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.fragment.BaseFragment;

public class SecurityControlFrag extends BaseFragment {

	/**
	 * Taken from getActivity and used both to register and to unregister, so both calls use the
	 * same Context.
	 */
	private Context mContext;

	private View btnUpdatePw, btnVisitorPw;

	private DeviceBean data;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mContext = getActivity();
		rootView = inflater.inflate(R.layout.fragment_security_control,
				container, false);

		 btnUpdatePw = rootView.findViewById(R.id.btn_update_pw);
		 btnUpdatePw.setOnClickListener(onClickListener);
		 btnVisitorPw = rootView.findViewById(R.id.btn_visitor_pw);
		 btnVisitorPw.setOnClickListener(onClickListener);


		// The cast requires the host to be a DeviceSettingActivity, and the device read here is
		// what both buttons forward.
		DeviceSettingActivity settingActivity=(DeviceSettingActivity) activity;
		data=settingActivity.getDevice();

		regFilter();
		return rootView;
	}

	/**
	 * 注册接收
	 */
	public void regFilter() {
		// Registered with the same API 33 flag split as the other setting screens: not exported on
		// 33 and later.
		IntentFilter intentfilter = new IntentFilter();
		// Refresh data
		intentfilter.addAction("com.jaldano.wisetechrefresh.contants");
		// 自动升级
		intentfilter.addAction("com.jaldano.wisetechACK_RET_GET_AUTOMATIC_UPGRADE");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			mContext.registerReceiver(mReceiver, intentfilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			mContext.registerReceiver(mReceiver, intentfilter);
		}
	}

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals("com.jaldano.wisetechrefresh.contants")) {

			} else if (intent.getAction().equals(
					"com.jaldano.wisetechRET_GET_AUTOMATIC_UPGRAD")) {
				int state = intent.getIntExtra("state", -1);

			} else if (intent.getAction().equals(
					"com.jaldano.wisetechACK_RET_GET_AUTOMATIC_UPGRADE")) {
				int result = intent.getIntExtra("state", -1);

			}
		}
	};

	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Both buttons build an explicit Intent with the DeviceBean under the key "data", and
			// the target screen reads the device from that key.
			if(v == btnUpdatePw){
				Intent intent=new Intent(activity,DeviceUpdatePassWordActivity.class);
				intent.putExtra("data",data);
				startActivity(intent);
			}else if(v == btnVisitorPw){
				Intent intent=new Intent(activity,VisitorPassWordActivity.class);
				intent.putExtra("data",data);
				startActivity(intent);
			}

		}
	};

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the registration in onCreateView, so each creation of the view registers once
		// and each destruction unregisters once.
		mContext.unregisterReceiver(mReceiver);
	}

}

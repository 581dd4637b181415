/*
 * Edits an alarm host's phone-center fields and the alarm receiving center it forwards to. Loading
 * calls getNetData(16, 23) and sends getForwardCenter, whose type 2 reply fills the center name,
 * IP and port. Picking a center in the wheel popup copies its IP and port from three parallel
 * tables. Saving checks both DTMF times, copies the fields into datas and calls setDatas. A type 1
 * reply then sends setForwardCenter when any center field is filled, and the type 3 reply shows
 * the result and closes loadPop.
 */
package com.jaldano.wisetech.activity.alarm_host.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.CenterInfo;
import com.jaldano.wisetech.entry.bean.MultiGet;
import com.jaldano.wisetech.entry.post.CenterAlarm;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.widget.MyEmptyView2;
import com.jaldano.wisetech.widget.custom.RefreshLayout;
import com.jaldano.wisetech.widget.wheel.WheelView;

public class PhoneCenterSettingActivity extends BaseAlarmHostSettingActivity {
	private EditText etCallCount, etPhone2, etTest, etCid, etPhone1, etDTMFinterval, etDTMFcontinue;
	private ImageView btnSwitch;
	private EditText etIp, etPort;
	private View btnSetting;
	private TextView btnAlarmCenter;
	private PopupWindow pop;
	private WheelView wv;
	private View btnSure,btnCannecl;
	/******静态数据álarm接收中心名称*/
	private String[] alarm = {"ACCOUNT", "AKM", "ARMED","ASM","BOGAZICI"};
	/******静态数据álarm接收中心ip*/
	private String[] ips = {"203.0.113.1", "203.0.113.2", "203.0.113.3","203.0.113.4","203.0.113.5"};
	/******静态数据álarm接收中心端口*/
	private String[] ports = {"5110", "8085", "5110","6565","8085"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_center_setting);
		rootView = findViewById(R.id.root_view);
		btnAlarmCenter = (TextView) findViewById(R.id.et_alarm_center);
		btnAlarmCenter.setOnClickListener(onClickListener);
		etIp =  (EditText) findViewById(R.id.et_ip);
		etPort =  (EditText) findViewById(R.id.et_port);
		btnSetting = findViewById(R.id.btn_setting);
		btnSetting.setOnClickListener(onClickListener);
		mEmptyView2 = (MyEmptyView2) findViewById(R.id.empty_view2);
		// The wheel and both buttons come from the popup's content view, so they exist before any
		// click or reply uses them.
		pop = PopWindowInstance.createSelectKeyOther(this, alarm, null);
		wv = (WheelView) pop.getContentView().findViewById(R.id.wv_one);
		btnSure = pop.getContentView().findViewById(R.id.btn_ensure);
		btnSure.setOnClickListener(onClickListener);
		btnCannecl = pop.getContentView().findViewById(R.id.btn_cannel);
		btnCannecl.setOnClickListener(onClickListener);
		// Restoring full alpha here covers every way the popup closes: ensure, cancel or touching
		// outside.
		pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
		});
		// The edit fields are bound before any request is sent, because setView and the save path
		// read them.
		initEditText();
		getNetData();
	}

	@Override
	public void iniTitle() {
		super.iniTitle();
		tvTitle.setText(getResources().getText(R.string.dian_hua_zhong_xin));
		btnBack.setOnClickListener(onClickListener);
	}

	/**
	 * Index of the current center in alarm, ips and ports. It starts at 0 and is kept between
	 * replies, so an IP that matches no table entry leaves the previous choice on the wheel.
	 */
	private int cuIndex;

	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v == btnBack) {
				finish();
			} else if(v == btnAlarmCenter){
				pop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
				backgroundAlpha(0.7f);
			}  else if(v == btnSure){
				etPort.setText(ports[wv.getCurrentItem()]);
				etIp.setText(ips[wv.getCurrentItem()]);
				btnAlarmCenter.setText(alarm[wv.getCurrentItem()]);
				pop.dismiss();
			} else if(v == btnCannecl){
				pop.dismiss();
			} else if (v == btnSwitch) {
				if(datas==null) {
					return;
				}
				// This only flips the local value between "0" and "1" and the icon; nothing
				// reaches the device until the save button sends datas.
				if (datas.get(0).getParaValue().equals("0")) {
					btnSwitch.setImageResource(R.drawable.setting_status_on);
					datas.get(0).setParaValue("1");
				} else {
					btnSwitch.setImageResource(R.drawable.setting_status_off);
					datas.get(0).setParaValue("0");
				}
			} else if (v == btnSetting) {
				if(datas==null) {
					return;
				}
				// Both DTMF times are checked before anything is written into datas, so a rejected
				// save leaves datas unchanged.
				if(!isDtmfTimeValid(etDTMFcontinue.getText().toString())){
					Toast(getMyText(R.string.dtmf_de_chi_xu_shi_jian)
							+getMyText(R.string.wu_shi_dao_er_wu_ling_miao).toString());
					return;
				}
				if(!isDtmfTimeValid(etDTMFinterval.getText().toString())){
					Toast(getMyText(R.string.dtmf_de_jian_ge_shi_jian)
							+getMyText(R.string.wu_shi_dao_er_wu_ling_miao).toString());
					return;
				}
				// The indexes match setView: 0 is the switch, 1 and 2 the phones, 3 the CID, 4 the
				// call count, 5 the test value, 6 the DTMF duration and 7 the DTMF interval.
				datas.get(1).setParaValue(etPhone1.getText().toString());
				datas.get(2).setParaValue(etPhone2.getText().toString());
				datas.get(3).setParaValue(etCid.getText().toString());
				datas.get(4).setParaValue(etCallCount.getText().toString());
				datas.get(5).setParaValue(etTest.getText().toString());
				datas.get(6).setParaValue(etDTMFcontinue.getText().toString());
				datas.get(7).setParaValue(etDTMFinterval.getText().toString());
				setDatas();
			}
		}
	};

	@Override
	public void getNetData() {
		super.getNetData();
		getNetData(16, 23);
		getCenterAlarm();
	}

	public void getCenterAlarm() {
		JSONstr nstr = new JSONstr();
		nstr.setMethod("getForwardCenter");
		CenterAlarm cs = new CenterAlarm();
		cs.setDeviceId(deviceId);
		nstr.setParams(cs);
		// 返回值类型 result.data 为CenterInfo
		getNetDate(ConstantUrl.HOST_NAME + "command?", nstr, 1, 2);
	}

	public void setCenterAlarm() {
		JSONstr nstr = new JSONstr();
		nstr.setMethod("setForwardCenter");
		CenterAlarm cs = new CenterAlarm();
		cs.setDeviceId(deviceId);
		cs.setCenterIP(etIp.getText().toString());
		cs.setCenterPort(etPort.getText().toString());
		// The protocol type is always sent as "0". The CID text goes into both the CIDAccount and
		// the cidAccount setter.
		cs.setProtocolType("0");
		cs.setCIDAccount(etCid.getText().toString());
		cs.setCidAccount(etCid.getText().toString());
		nstr.setParams(cs);
		getNetDate(ConstantUrl.HOST_NAME + "command?", nstr, 1, 3);
	}

	private CenterInfo info;
	@Override
	public void netFail(String str, int requestType) {
		super.netFail(str, requestType);
		mEmptyView2.setErrorType(4);
	}

	@Override
	public void netSuccess(String data, int requestType) {

		SystemLog.out("-----data---------netSuccess-s="+data);
		JSONObject jo = JSON.parseObject(data);
		Result result = JSON.parseObject(jo.getString("result"), Result.class);
		
		// info begins as the toast text for the result code; the type 2 branch reuses it for the
		// raw data.
		String info = MyCodeUitls.getToastStr(this,
				result.getCode());
		if (Integer.valueOf(result.getCode()) == 0) {

			if(requestType==2) {
				info = result.getData();
				this.info = JSON.parseObject(info, CenterInfo.class);
				// An empty center IP leaves the wheel and the three center fields as they were.
				if(!TextUtils.isEmpty(this.info.getCenterIP())) {
					for(int i = 0 ; i < alarm.length; i++) {
						if(ips[i].equals(this.info.getCenterIP())) {
							cuIndex = i;
						}
					}
					wv.setCurrentItem(cuIndex);
					etIp.setText(this.info.getCenterIP());
					etPort.setText(this.info.getCenterPort());
					btnAlarmCenter.setText(alarm[cuIndex]);
				}
			}
		}
		if(requestType==1) {
			// When any center field has text, the result toast and closing loadPop are left to the
			// type 3 reply. This happens whatever code the type 1 reply carried.
			if(!TextUtils.isEmpty(btnAlarmCenter.getText().toString())||!TextUtils.isEmpty(etIp.getText().toString())
					||!TextUtils.isEmpty(etPort.getText().toString())) {
				setCenterAlarm();
				return;
			}
			if (Integer.valueOf(result.getCode()) == 0) {
				Toast(getMyText(R.string.cao_zuo_cheng_gong));
			} else {
				Toast(getMyText(R.string.cao_zuo_shi_bai));
			}
			loadPop.dismiss();
		}
		if(requestType==3) {
			if (Integer.valueOf(result.getCode()) == 0) {
				Toast(getMyText(R.string.cao_zuo_cheng_gong));
			} else {
				Toast(getMyText(R.string.cao_zuo_shi_bai));
			}
			loadPop.dismiss();
			return;
		}
		// Types 1, 2 and 3 are handled here only; any other type goes to the base class.
		if(requestType!=2&&requestType!=3&&requestType!=1)
			super.netSuccess(data,requestType);
	}

	@Override
	public void setView() {
		if (mainView != null && mainView instanceof RefreshLayout) {
			((RefreshLayout)mainView).setHeadViewBg(getResources().getColor(R.color.white));
		}
		// setView reads indexes 0 to 7 of datas, so the list must hold at least eight entries.
		if(datas != null) {
			mEmptyView2.setErrorType(4);
		}
		// Only "0" shows the switch as off; any other value shows it on.
		if (datas.get(0).getParaValue().equals("0")) {
			btnSwitch.setImageResource(R.drawable.setting_status_off);
		} else {
			btnSwitch.setImageResource(R.drawable.setting_status_on);
		}
		MultiGet m1 = datas.get(1);
		etPhone1.setText("" + m1.getParaValue());
		m1 = datas.get(2);
		etPhone2.setText("" + m1.getParaValue());
		m1 = datas.get(3);
		etCid.setText("" + m1.getParaValue());
		m1 = datas.get(4);
		etCallCount.setText("" + m1.getParaValue());
		m1 = datas.get(5);
		etTest.setText("" + m1.getParaValue());
		m1 = datas.get(6);
		etDTMFcontinue.setText("" + m1.getParaValue());
		m1 = datas.get(7);
		etDTMFinterval.setText("" + m1.getParaValue());
	}

	/**
	 * Values from 50 to 250 inclusive pass. For example, "40" and "300" fail, and empty or
	 * non-numeric text fails through the caught NumberFormatException.
	 */
	private boolean isDtmfTimeValid(String str) {
		try {
			int value = Integer.parseInt(str);
			return value >= 50 && value <= 250;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private void initEditText() {
		etPhone1 = (EditText) findViewById(R.id.et_phone);
		etPhone2 = (EditText) findViewById(R.id.et_phone2);
		etCid = (EditText) findViewById(R.id.et_cid);
		etCallCount = (EditText) findViewById(R.id.et_call_count);
		etTest = (EditText) findViewById(R.id.et_test);
		etDTMFinterval = (EditText) findViewById(R.id.et_dtmf_interval);
		etDTMFcontinue = (EditText) findViewById(R.id.et_dtmf_continue);

		btnSwitch = (ImageView) findViewById(R.id.btn_switch);
		btnSwitch.setOnClickListener(onClickListener);

		// CID is kept at four characters: left-padded with zeros, hex letters upper-cased
		etCid.addTextChangedListener(new TextWatcher() {
		    public void afterTextChanged(Editable s) {
				
		    }
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		    public void onTextChanged(CharSequence s, int start, int before, int count) {
		        // Drops the first character and keeps the next four. For example, typing 2 after
		        // "0001" gives "00012", which becomes "0012". Setting that text fires this
		        // listener again, but at length 4 neither branch runs, so it stops.
		        if(s.length()>4) {
					String str = s.toString().substring(1, 5).toString().replaceAll("a","A");
					str = str.toString().replaceAll("b","B");
					str = str.toString().replaceAll("c","C");
					str = str.toString().replaceAll("d","D");
					str = str.toString().replaceAll("e","E");
					str = str.toString().replaceAll("f","F");
					etCid.setText(str.toString()); etCid.setSelection(str.length());
				}else if(s.length()<4) {
					// Left-pads with zeros. For example, "7" becomes "0007", and deleting a digit
					// from "0012" gives "001", which becomes "0001".
					int size = 4-s.length();
					String sv = "";
					for(int i = 0 ; i < size; i++){
						sv+="0";
					}
					sv += s;
					sv = sv.toString().replaceAll("a","A");
					sv = sv.toString().replaceAll("b","B");
					sv = sv.toString().replaceAll("c","C");
					sv = sv.toString().replaceAll("d","D");
					sv = sv.toString().replaceAll("e","E");
					sv = sv.toString().replaceAll("f","F");
					etCid.setText(sv); etCid.setSelection(sv.length());
				}
		    }
		});

	}
}

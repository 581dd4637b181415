/*
 * Drives the alarm settings screen for one device. It covers the logged-in user's alarm-receive
 * binding, motion detection and its sensitivity, buzzer mode, the infrared switch and the alarm
 * email. Devices whose model is "3" also get alarm output minutes and transmit mode. Each change
 * is sent as an asynchronous request through P2PHandler or AV29ControlProtocol, and each answer
 * comes back as a broadcast to one receiver. That receiver updates the views and the state flags
 * and often re-requests settings, so the screen follows the device. Model "3" devices keep bound
 * ids as parameter triples, which get29Id reads and dealGetAppIdIsAlarmCenterPushSwitchListResult
 * rewrites.
 */
package com.jaldano.wisetech.fragment.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jaldano.wisetech.AV29protocol.AV29ControlProtocol;
import com.jaldano.wisetech.AV29protocol.property.AppParam;
import com.jaldano.wisetech.AV29protocol.property.DeviceMultipleParam;
import com.jaldano.wisetech.AV29protocol.property.DeviceSingleParam;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.activity.device.DeviceSettingActivity;
import com.jaldano.wisetech.activity.device.SetAlarmMailActivity;
import com.jaldano.wisetech.adapter.AlarmIdAdapter;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.fragment.BaseFragment;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.utils.Utils;
import com.p2p.core.P2PHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 告警控制
 */
public class AlarmControlFrag extends BaseFragment {
	/**
	 * Host activity, set in onAttach. It is the Context for dialogs, intents and receiver
	 * registration.
	 */
	private DeviceSettingActivity settingActivity;
	/**
	 * Device being configured. Its number, password and model feed every request, and model "3"
	 * switches many branches to the AV29 protocol path.
	 */
	private DeviceBean data;
	private View view29;
	/*-----视图-----*/
	private View moSeekView, motionView,infrareView, liveView, btnEmail,btnAlarmSendAccount,btnCanneclBind;
	private SeekBar sb,alarmSeek;
	private TextView tvBuzzer,tvEmail,tvAlarmMin,tvtranMotion,btnAlarmTimeSetting;
	private ImageView btnReviceAlarm, btnMotion, btnBuzzer,btnBody;
	private RadioGroup rg;
	private RadioButton radioOne, radioTwo, radioThree;
	private ListView lv;
	private AlarmIdAdapter mAdapter;
	private AlertDialog mDialog;
	private String emailStr,curIndexId;
	/**
	 * These flags mirror device state as last reported by broadcasts. Click handlers read them to
	 * send the opposite value, so a click before the first report acts on the false default.
	 */
	private boolean isOpenBuzzer = false,isOpenReviceAlarm = false,isOpenMotion = false,isOpenBodySwitch = false;
	/**
	 * Bound user ids as strings. They come from the vRetBindGetAlarmIdResult extra, or from
	 * get29Id on model "3". The field stays null until the first result, and setReviceAlarm checks
	 * for that.
	 */
	private String[] ids;
	/*---transmit模式---*/
	private View transmitView,btnSingle,btnDouble;
	private ImageView ivSingle,ivDouble;
	private PopupWindow popTran;
	/**
	 * value is the last buzzer state the device reported (0 off, 1 to 3 a mode). progress is the
	 * output-minute count chosen on alarmSeek, sent only when the time setting button is clicked.
	 */
	private int value,progress;


	/**
	 * With TAG, forms the two action suffixes the receiver compares to decide whether an app-id
	 * list result means switch on or off.
	 */
	private final String SW_ON = "switchOn";
	private final String SW_OFF = "switchOff";

	private final String TAG = "AlarmControlFrag";

	/**
	 * The host must be a DeviceSettingActivity, or the cast throws ClassCastException. The device
	 * is read here, before onCreateView and getNetData dereference it.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		settingActivity = (DeviceSettingActivity) activity;
		data = settingActivity.getDevice();
	}

	private boolean isStartBind = false;

	/**
	 * Fires read requests whose answers arrive as broadcasts: bound alarm ids, scene settings and
	 * alarm email. For model "3" it also requests output minutes and transmit mode. The device
	 * password goes through EntryPassword before each call. The last argument of each AV29 call is
	 * the action the reply uses, and regFilter registers those actions.
	 */
	@Override
	public void getNetData() {
		super.getNetData();
		String watchPwd = P2PHandler.getInstance().EntryPassword(data.getPassword());
		// 获取绑定的账号那些
		P2PHandler.getInstance().getBindAlarmId(data.getDeviceNo(), watchPwd, 0);
		// 获取情景设置
		P2PHandler.getInstance().getNpcSettings(data.getDeviceNo(), watchPwd, 0);
		// 获取报警邮箱
		P2PHandler.getInstance().getAlarmEmail(data.getDeviceNo(), watchPwd, 0);
		if (data.getDeviceModel().equals("3")){
			String pw = P2PHandler.getInstance().EntryPassword(data.getPassword());
			AV29ControlProtocol.getInstance().getAlarmOutputMinute( data.getDeviceNo(),pw , "com.jaldano.wisetechRET_GET_ALARM_OUTPUT_TIME");
			AV29ControlProtocol.getInstance().getTransmitMode( data.getDeviceNo(),pw , "com.jaldano.wisetechRET_GET_TRANSMIT_MODE");
		}
	}

	/**
	 * Settings are re-requested on every resume, so values changed elsewhere, such as the email
	 * set in SetAlarmMailActivity, are read again.
	 */
	@Override
	public void onResume() {
		super.onResume();
		getNetData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.fragment_alarm_control, container, false);
		tvBuzzer = (TextView) rootView.findViewById(R.id.buzzer_text);
		transmitView = rootView.findViewById(R.id.transmit_mode_layout);
		tvtranMotion = (TextView)rootView.findViewById(R.id.transmit_mode_val_text);


		moSeekView = rootView.findViewById(R.id.video_voleme_seek);
		motionView = rootView.findViewById(R.id.view_motion);
		infrareView = rootView.findViewById(R.id.view_infrare);
		liveView = rootView.findViewById(R.id.change_buzzer);

		// The sensitivity bar runs 0 to 6 and is inverted against the device value; see
		// onSeekBarChangeListener.
		sb = (SeekBar) rootView.findViewById(R.id.seek_volume);
		sb.setOnSeekBarChangeListener(onSeekBarChangeListener);
		sb.setMax(6);

		btnReviceAlarm = (ImageView) rootView.findViewById(R.id.img_receive_alarm);
		btnMotion = (ImageView) rootView.findViewById(R.id.motion_img);

		rg = (RadioGroup) rootView.findViewById(R.id.radio_group);
		radioOne = (RadioButton) rootView.findViewById(R.id.radio_one);
		radioTwo = (RadioButton) rootView.findViewById(R.id.radio_two);
		radioThree = (RadioButton) rootView.findViewById(R.id.radio_three);
		btnBuzzer = (ImageView) rootView.findViewById(R.id.buzzer_img);
		tvEmail = (TextView) rootView.findViewById(R.id.email_text);

		//人体干扰
		btnBody = (ImageView)rootView.findViewById(R.id.btn_body_switch);
		/*---告警---*/
		btnAlarmSendAccount = rootView.findViewById(R.id.btn_alarm_account);
		btnCanneclBind = rootView.findViewById(R.id.btn_canecl_bind);//点击解绑

		btnCanneclBind.setOnClickListener(onClickListener);
		btnAlarmSendAccount.setOnClickListener(onClickListener);
		btnBody.setOnClickListener(onClickListener);
		btnReviceAlarm.setOnClickListener(onClickListener);
		btnMotion.setOnClickListener(onClickListener);
		btnBuzzer.setOnClickListener(onClickListener);
		radioOne.setOnClickListener(onClickListener);
		radioTwo.setOnClickListener(onClickListener);
		radioThree.setOnClickListener(onClickListener);
		btnEmail = rootView.findViewById(R.id.btn_email);
		btnEmail.setOnClickListener(onClickListener);
		lv = (ListView) rootView.findViewById(R.id.lv);

		btnAlarmTimeSetting = (TextView)rootView.findViewById(R.id.btn_setting_alarm_time);
		tvAlarmMin = (TextView)rootView.findViewById(R.id.tv_alarm_time);
		alarmSeek = (SeekBar) rootView.findViewById(R.id.seek_alarmtime);
		// Dragging only updates the minute label and the progress field. Nothing reaches the
		// device until btnAlarmTimeSetting is clicked.
		alarmSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				tvAlarmMin.setText(progress+" min");
				AlarmControlFrag.this.progress = progress;
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});

		view29 = rootView.findViewById(R.id.alarm_time_29);
		// Model "3" layout: show the output time row and its button, hide the buzzer radios,
		// email, infrared and buzzer-mode rows, and relabel the buzzer text as output time.
		if (data.getDeviceModel().equals("3")){ // 29设备
			view29.setVisibility(View.VISIBLE);
			btnAlarmTimeSetting.setVisibility(View.VISIBLE);
			rg.setVisibility(View.GONE);
			btnEmail.setVisibility(View.GONE);
			infrareView.setVisibility(View.GONE);
			liveView.setVisibility(View.GONE);
			tvBuzzer.setText(getMyText(R.string.alarm_output_time));
		}

		btnAlarmTimeSetting.setOnClickListener(onClickListener);


		/*----transmit  传输模式---*/
		popTran = PopWindowInstance.createTransmit(settingActivity);
		ivSingle = (ImageView)popTran.getContentView().findViewById(R.id.iv_un_en);
		ivDouble = (ImageView) popTran.getContentView().findViewById(R.id.iv_ssl);
		btnSingle = popTran.getContentView().findViewById(R.id.btn_unen);
		btnDouble = popTran.getContentView().findViewById(R.id.btn_sslen);
		btnSingle.setOnClickListener(onClickListener);
		btnDouble.setOnClickListener(onClickListener);
		transmitView.setOnClickListener(onClickListener);
		popTran.setOnDismissListener(onDissmissListener);

		// Registration here pairs with unregisterReceiver in onDestroy.
		regFilter();
		return rootView;
	}

	/**
	 * Undoes the 0.7 dimming applied when transmitView opens the popup.
	 */
	private PopupWindow.OnDismissListener onDissmissListener = new PopupWindow.OnDismissListener() {
		@Override
		public void onDismiss() {
			backgroundAlpha(1.0f);
		}
	};

	/**
	 * Receives a value already inverted by the seek bar listener and passes it on unchanged.
	 */
	private void sensitivity(int value) {
		String watchPwd = P2PHandler.getInstance().EntryPassword(data.getPassword());
		P2PHandler.getInstance().setMotionSens(data.getDeviceNo(), watchPwd, value, 0);

	}

	// 滑动条滑动监听器
	private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

		// Sends 6 minus progress, so the bar and device run in opposite directions. Progress 2
		// sends 4, and a device report of 4 puts the bar back at 2 in the receiver.
		@Override
		public void onStopTrackingTouch(SeekBar sb) {
			int value = sb.getProgress();
			sensitivity(6 - value);
		}

		@Override
		public void onStartTrackingTouch(SeekBar sb) {

		}

		@Override
		public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {

		}

	};

	// 蜂鸣器模式选择, 模式未变时不发送
	private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Each branch returns early when the checked mode equals the stored value, so only a
			// change sends setBuzzer.
			if (checkedId == R.id.radio_one) {
				if (value == 1) {
					return;
				}
				value = 1;
			} else if (checkedId == R.id.radio_three) {
				if (value == 3) {
					return;
				}
				value = 3;
			} else if (checkedId == R.id.radio_two) {
				if (value == 2) {
					return;
				}
				value = 2;
			}
			String watchPwd = P2PHandler.getInstance().EntryPassword(data.getPassword());
			P2PHandler.getInstance().setBuzzer(data.getDeviceNo(), watchPwd, value, 0);
		}

	};

	// 人体干扰开关
	private void setBody() {
		String watchPwd = P2PHandler.getInstance().EntryPassword(data.getPassword());
		if (isOpenBodySwitch) {
			P2PHandler.getInstance().setInfraredSwitch(data.getDeviceNo(), watchPwd, 0, 0);
		} else {
			P2PHandler.getInstance().setInfraredSwitch(data.getDeviceNo(), watchPwd, 1, 0);
		}
	}

	// 侦测开关按钮
	private void setMotion() {
		String watchPwd = P2PHandler.getInstance().EntryPassword(data.getPassword());
		if (isOpenMotion) {
			P2PHandler.getInstance().setMotion(data.getDeviceNo(), watchPwd, 0, 0);
		} else {
			P2PHandler.getInstance().setMotion(data.getDeviceNo(), watchPwd, 1, 0);
		}
	}

	/**
	 * Asks for confirmation, then removes one id from the bound list. The fragment is handed to
	 * AlarmIdAdapter through setFrag. Model "3" pushes the remaining ids with
	 * sendAppIdListToDevice. Other models send them with setBindAlarmId and finish the AV29 side
	 * after the next bound-id result.
	 */
	public void delete(final String curIndexId) {
		this.curIndexId = curIndexId;
		if(data.getDeviceModel().equals("3")) {
			mDialog = PopWindowInstance.getAlertDialog(settingActivity, getMyText(R.string.shi_fou_shan_chu_gai_jie_jing_id).toString(), getMyText(R.string.ti_shi).toString(), new PopWindowInstance.DialogClickListener() {

				@Override
				public void positive(int which) {
					mDialog.dismiss();

					String[] ms = new String[appIdStrs.length - 1];
					SystemLog.out("-------------------curIndexId="+curIndexId);
					int count = 0;
					// Copies every id except curIndexId, keeping their order; for example
					// {"11","22","33"} minus "22" gives "11","33".
					for (int i = 0; i < ids.length; i++) {
						if (!ids[i].equals(curIndexId)) {
							ms[count] = ids[i];
							SystemLog.out("----------------ms=" + ms[count]);
							count++;
						}
					}
					SystemLog.out("-------------------ms.length=" + ms.length);


					// sendAppIdListToDevice fits the list into four numeric slots. Its result
					// action makes the receiver refresh the list and toast success or failure.
					sendAppIdListToDevice(ms);
				}

				@Override
				public void negative(int which) {
					mDialog.dismiss();
				}

			}, 0);
		}else{
			mDialog = PopWindowInstance.getAlertDialog(settingActivity, getMyText(R.string.shi_fou_shan_chu_gai_jie_jing_id).toString(), getMyText(R.string.ti_shi).toString(), new PopWindowInstance.DialogClickListener() {

				@Override
				public void positive(int which) {
					String watchPwd = P2PHandler.getInstance().EntryPassword(data.getPassword());
					// One slot shorter than ids, so curIndexId must occur exactly once in ids for
					// the copy to fit exactly.
					appIdStrs = new String[ids.length - 1];
					for (int i = 0, j = 0; i < ids.length; i++) {
						if (!ids[i].equals(curIndexId))

							appIdStrs[j++] = ids[i];
					}
					// An empty list is sent as count 0 with one empty-string entry, the same form
					// setReviceAlarm uses when the last id is removed.
					if (appIdStrs.length == 0) {
						P2PHandler.getInstance().setBindAlarmId(data.getDeviceNo(), watchPwd, 0, new String[] { "" }, 0);
						mDialog.dismiss();
						return;
					}
					P2PHandler.getInstance().setBindAlarmId(data.getDeviceNo(), watchPwd, appIdStrs.length, appIdStrs, 0);
					// Marks that the next bound-id result must also push appIdStrs through
					// sendAppIdListToDevice. The empty-list path returns before this line, so it
					// never sets the mark.
					isDelete = true;
					mDialog.dismiss();
				}

				@Override
				public void negative(int which) {
					mDialog.dismiss();
				}

			}, 0);
		}
		mDialog.show();
	}

	/**
	 * Set after a non-"3" delete and cleared by the receiver once it has forwarded appIdStrs.
	 */
	private boolean isDelete = false;

	/**
	 * Routes every click by comparing the clicked view against the stored view fields.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (view == btnReviceAlarm) {// 报警接收按钮
				
				setReviceAlarm();
				
			} else if (view == btnMotion) {// 侦测开关按钮
				setMotion();
			} else if (view == btnBuzzer) {// 情景设置
				String watchPwd = P2PHandler.getInstance().EntryPassword(data.getPassword());
				// Toggles the buzzer: 0 switches it off when on, 1 (the first mode) switches it
				// on.
				if (isOpenBuzzer) {
					P2PHandler.getInstance().setBuzzer(data.getDeviceNo(), watchPwd, 0, 0);
				} else {
					P2PHandler.getInstance().setBuzzer(data.getDeviceNo(), watchPwd, 1, 0);
				}
			} else if (view == radioOne) {
				String watchPwd = P2PHandler.getInstance().EntryPassword(data.getPassword());
				P2PHandler.getInstance().setBuzzer(data.getDeviceNo(), watchPwd, 1, 0);
			} else if (view == radioTwo) {
				String watchPwd = P2PHandler.getInstance().EntryPassword(data.getPassword());
				P2PHandler.getInstance().setBuzzer(data.getDeviceNo(), watchPwd, 2, 0);
			} else if (view == radioThree) {
				String watchPwd = P2PHandler.getInstance().EntryPassword(data.getPassword());
				P2PHandler.getInstance().setBuzzer(data.getDeviceNo(), watchPwd, 3, 0);
			} else if (view == btnEmail) {// 警报电子邮箱
				Intent intent = new Intent(settingActivity, SetAlarmMailActivity.class);
				intent.putExtra("data", data);
				intent.putExtra("email", emailStr);
				settingActivity.startActivity(intent);
			} else if (view == btnBody) {//人体干扰开关
				setBody();
			} else if (view == btnAlarmSendAccount) {//发送地址显隐
				// Only reveals the bound-id list; no branch here hides it again.
				lv.setVisibility(View.VISIBLE);
			} else if (view == btnCanneclBind) {//解绑邮箱
				String watchPwd = P2PHandler.getInstance().EntryPassword(data.getPassword());
				// Clears the alarm email by sending SMTP settings with these fixed arguments. The
				// email row updates when getNetData next runs.
				P2PHandler.getInstance().setAlarmEmailWithSMTP(data.getDeviceNo(), watchPwd, (byte) 3, "0", 11, "11", "11", "11", "11", "11", (byte) 11, (byte) 0, 0, 0);
			} else if (view == btnAlarmTimeSetting){//告警输出时间
				String watchPwd = P2PHandler.getInstance().EntryPassword(data.getPassword());
				// Sends progress, which stays 0 if alarmSeek was never moved.
				AV29ControlProtocol.getInstance().setAlarmOutputMinute( data.getDeviceNo(),watchPwd ,progress ,"com.jaldano.wisetechRET_SET_ALARM_OUTPUT_TIME" );
			}else if (view == transmitView){
				// Opens the popup below the row and dims the background; the dismiss listener
				// restores it.
				popTran.showAsDropDown(transmitView);
				backgroundAlpha(0.7f);
			}else if (view == btnSingle){
				// The selection marks change at once, before the device confirms. Mode 0 is single
				// and 1 is double, the same reading the RET_GET_TRANSMIT_MODE branch uses.
				ivSingle.setImageResource(R.drawable.icon_select);
				ivDouble.setImageResource(R.drawable.icon_unselect);
				String pw = P2PHandler.getInstance().EntryPassword(data.getPassword());
				AV29ControlProtocol.getInstance().setTransmitMode(data.getDeviceNo(),pw,(byte)0 , "com.jaldano.wisetechRET_SET_TRANSMIT_MODE");
			}else if (view == btnDouble){
				ivSingle.setImageResource(R.drawable.icon_unselect);
				ivDouble.setImageResource(R.drawable.icon_select);
				String pw = P2PHandler.getInstance().EntryPassword(data.getPassword());
				AV29ControlProtocol.getInstance().setTransmitMode(data.getDeviceNo(),pw,(byte)1 , "com.jaldano.wisetechRET_SET_TRANSMIT_MODE");
			}
		}
	};

	/**
	 * Single handler for every action registered in regFilter. It dispatches on the action string
	 * and updates the views and state fields on the main thread.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("com.jaldano.wisetech.vRetBindGetAlarmIdResult")) {// 获取已绑定的账户列表
				// Model "3" ignores this extra and asks the device for its app-id triples instead,
				// which get29Id then parses.
				if (data.getDeviceModel().equals("3")) {
					get29Data();
				} else {
					ids = intent.getStringArrayExtra("data");//绑定的userID
					// Reset to off before scanning, so the switch turns on only if the logged-in
					// user id is in the new list.
					isOpenReviceAlarm = false;
					btnReviceAlarm.setImageResource(R.drawable.setting_status_off);
					for (int i = 0; i < ids.length; i++) {
						if (SharePreferenceData.getJWLoginDate(KlxSmartApplication.app).getUserID().equals(ids[i])) {
							btnReviceAlarm.setImageResource(R.drawable.setting_status_on);
							isOpenReviceAlarm = true;
						}
					}
					SystemLog.out("----------receiveAlarmOrNot-ids=" + ids.length +isOpenReviceAlarm+ "  "+isStartBind);

					mAdapter = new AlarmIdAdapter(settingActivity, ids);
					mAdapter.setFrag(AlarmControlFrag.this);
					lv.setAdapter(mAdapter);
				}
				// Second step of a non-"3" delete: the list just confirmed is also sent to the
				// AV29 side.
				if (isDelete) {
					isDelete = false;
					sendAppIdListToDevice(appIdStrs);
				}
			} else if (action.equals("com.jaldano.wisetech.vRetBindSetAlarmIdResult")) {// 设置已绑定的账户列表
				// After a successful set, the ids are requested again, so the bound-id branch
				// above rebuilds the list.
				String watchPwd = P2PHandler.getInstance().EntryPassword(data.getPassword());

				Toast(getMyText(R.string.cao_zuo_cheng_gong));
				// 重新请求数据
				P2PHandler.getInstance().getBindAlarmId(data.getDeviceNo(), watchPwd, 0);
			} else if (action.equals("com.jaldano.wisetech.vRetGetInfraredSwitch")) {
				// State 1 means on and 0 means off, and a missing extra reads as 0. Any other
				// value hides the infrared row.
				int state = intent.getIntExtra("state", 0);
				if (state == 1) { // 开
					infrareView.setVisibility(View.VISIBLE);
					isOpenBodySwitch = true;
					btnBody.setImageResource(R.drawable.setting_status_on);
				} else if (state == 0) { // 关
					infrareView.setVisibility(View.VISIBLE);
					isOpenBodySwitch = false;
					btnBody.setImageResource(R.drawable.setting_status_off);
				} else { // 不支持
					infrareView.setVisibility(View.GONE);
				}
			} else if (action.equals("com.jaldano.wisetech.vRetGetMotionSensResult")) {
				moSeekView.setVisibility(View.VISIBLE);
				int value = intent.getIntExtra("value", 0);
				// Same inversion as the seek bar listener: a device value of 6 puts the bar at 0.
				sb.setProgress(6 - value);
			} else if (action.equals("com.jaldano.wisetech.vRetGetMotionResult")) {// 侦测定时器接收
				int state = intent.getIntExtra("state", 0);
				// For model "3" states 0 and 1 change nothing, and only 255 hides the row.
				if (state == 1 && !data.getDeviceModel().equals("3")) {
					isOpenMotion = true;
					motionView.setVisibility(View.VISIBLE);
					btnMotion.setImageResource(R.drawable.setting_status_on);
				} else if (state == 0 && !data.getDeviceModel().equals("3")) {
					motionView.setVisibility(View.VISIBLE);
					isOpenMotion = false;
					btnMotion.setImageResource(R.drawable.setting_status_off);
				} else if (state == 255) {
					motionView.setVisibility(View.GONE);
				}
			} else if (action.equals("com.jaldano.wisetech.vRetSetMotionResult") || action.equals("com.jaldano.wisetech.vRetSetInfraredSwitch")) {// 侦测设置成功
				String watchPwd = P2PHandler.getInstance().EntryPassword(data.getPassword());
				P2PHandler.getInstance().getNpcSettings(data.getDeviceNo(), watchPwd, 0);

				Toast(getMyText(R.string.cao_zuo_cheng_gong));
			} else if (action.equals("com.jaldano.wisetech.vretgetbuzzerresult")) {// 蜂鸣器设置接收
				int state = intent.getIntExtra("state", 0);
				// value follows the reported state so the radio listener can skip resending an
				// unchanged mode. States outside 0 to 3 update only value.
				value = state;
				switch (state) {
				case 0:// 关
					isOpenBuzzer = false;
					btnBuzzer.setImageResource(R.drawable.setting_status_off);
					radioOne.setChecked(false);
					radioTwo.setChecked(false);
					radioThree.setChecked(false);
					break;
				case 1:
					isOpenBuzzer = true;
					radioOne.setChecked(true);
					btnBuzzer.setImageResource(R.drawable.setting_status_on);
					break;
				case 2:
					isOpenBuzzer = true;
					radioTwo.setChecked(true);
					btnBuzzer.setImageResource(R.drawable.setting_status_on);
					break;
				case 3:
					isOpenBuzzer = true;
					radioThree.setChecked(true);
					btnBuzzer.setImageResource(R.drawable.setting_status_on);
					break;
				}
			} else if (action.equals("com.jaldano.wisetech.vRetSetBuzzerResult")) {// 蜂鸣器设置接收
				String watchPwd = P2PHandler.getInstance().EntryPassword(data.getPassword());
				P2PHandler.getInstance().getNpcSettings(data.getDeviceNo(), watchPwd, 0);

				Toast(getMyText(R.string.cao_zuo_cheng_gong));
			} else if (action.equals("com.jaldano.wisetech.vRetGETAlarmEmailResult2")) {// 报警邮件设置
				// 获取邮箱设备
				emailStr = intent.getStringExtra("email");
				// An empty address, or exactly " @qq.com", counts as unbound: the unbind button
				// hides and the unbound text shows.
				if (!TextUtils.isEmpty(emailStr) && !emailStr.equals(" @qq.com")) {
					btnCanneclBind.setVisibility(View.VISIBLE);
					tvEmail.setText(emailStr);
				} else {
					btnCanneclBind.setVisibility(View.GONE);
					tvEmail.setText(getMyText(R.string.unbound));
				}
			} else if (action.equals("com.jaldano.wisetechRET_GET_ALARM_OUTPUT_TIME")) {
				ArrayList<DeviceSingleParam> paramsSingle = intent.getParcelableArrayListExtra("com.jaldano.wisetechRET_GET_DEVICE_SINGLE_PARAM");
				// Each param's first value is the minute count. With several params the last one
				// wins.
				for (DeviceSingleParam param : paramsSingle) {
					alarmSeek.setProgress(param.getParamVal()[0]);
					tvAlarmMin.setText(param.getParamVal()[0]+" min");
				}
			}	else if (action.equals("com.jaldano.wisetechRET_GET_TRANSMIT_MODE")) {
				ArrayList<DeviceSingleParam> paramsSingle = intent.getParcelableArrayListExtra("com.jaldano.wisetechRET_GET_DEVICE_SINGLE_PARAM");
				for (DeviceSingleParam param : paramsSingle) {
					// A first value of 0 means single transmit, anything else double. The row
					// becomes visible only once a mode has been reported.
					if (param.getParamVal()[0] == 0){
						tvtranMotion.setText(getMyText(R.string.single_transmit_mode));
						transmitView.setVisibility(View.VISIBLE);
						ivSingle.setImageResource(R.drawable.icon_select);
						ivDouble.setImageResource(R.drawable.icon_unselect);
					}else{
						tvtranMotion.setText(getMyText(R.string.double_transmit_mode));
						transmitView.setVisibility(View.VISIBLE);
						ivSingle.setImageResource(R.drawable.icon_unselect);
						ivDouble.setImageResource(R.drawable.icon_select);
					}
				}
			}else if (action.equals("com.jaldano.wisetech.REFRESH_AV29")) {
				Toast(getText(R.string.cao_zuo_cheng_gong));
			} else if (intent.getAction().equals("com.jaldano.wisetechRET_GET_APP_ID_LIST_FROM_DEVICE")) {
				//获取Id
				isOpenReviceAlarm = false;
				btnReviceAlarm.setImageResource(R.drawable.setting_status_off);
				SystemLog.out("------------到解析数据");
				get29Id(intent);
			} else if (intent.getAction().equals("com.jaldano.wisetechRET_GET_APP_ID_LIST_FROM_DEVICE" + TAG + SW_ON)
					|| intent.getAction().equals("com.jaldano.wisetechRET_GET_APP_ID_LIST_FROM_DEVICE" + TAG + SW_OFF)) {
				intent.getAction().replace("com.jaldano.wisetechRET_GET_APP_ID_LIST_FROM_DEVICE" + TAG, "");
				// isOpen is true only for the SW_ON suffix.
				boolean isOpen = ("com.jaldano.wisetechRET_GET_APP_ID_LIST_FROM_DEVICE" + TAG + SW_ON).equals(intent.getAction());
				dealGetAppIdIsAlarmCenterPushSwitchListResult(isOpen, intent);
			} else if (intent.getAction().equals("com.jaldano.wisetechRET_SEND_APP_ID_LIST_TO_DEVICE" + TAG)) {
				SystemLog.out("---------------刷新");
				get29Data();
			} else if (intent.getAction().equals("com.jaldano.wisetechRET_SEND_APP_ID_LIST_TO_DEVICE")) {
				get29Data();
				// Result of sendAppIdListToDevice. A missing response byte defaults to 1 and shows
				// the failure toast; 0 shows success.
				byte responseCode = intent.getByteExtra("com.jaldano.wisetechRET_CURRENCY_RESPONSE", (byte) 1);

				SystemLog.out("------------receiveAlarmOrNot responseCode="+responseCode);

				if (responseCode == 0) {
					Toast(getMyText(R.string.cao_zuo_cheng_gong));
				} else {
					Toast(getMyText(R.string.cao_zuo_shi_bai));
				}
			} else if (action.equals("com.jaldano.wisetech.ack")) {
			}
		}
	};
	/**
	 * Shared id buffer. get29Id fills it with up to five listed ids, the non-"3" delete replaces
	 * it with the list after removal, and the isDelete path resends it.
	 */
	private String[] appIdStrs;

	/**
	 * Last app-id list broadcast, kept so a toggle can rewrite the same triples. Until one arrives
	 * it is null, and the rewrite returns false without sending.
	 */
	private Intent intentData;

	/**
	 * Lists every action the receiver reacts to, including the TAG-suffixed send result, so
	 * rewrites made by this fragment route to a refresh.
	 */
	private void regFilter() {
		IntentFilter it = new IntentFilter();
		it.addAction("com.jaldano.wisetech.vRetBindGetAlarmIdResult");
		it.addAction("com.jaldano.wisetech.vRetBindSetAlarmIdResult");
		it.addAction("com.jaldano.wisetech.vRetGetMotionResult");
		it.addAction("com.jaldano.wisetech.vRetSetMotionResult");
		it.addAction("com.jaldano.wisetech.vretgetbuzzerresult");
		it.addAction("com.jaldano.wisetech.vRetGetInfraredSwitch");
		it.addAction("com.jaldano.wisetech.vRetSetInfraredSwitch");//人体干扰
		it.addAction("com.jaldano.wisetech.vRetSetBuzzerResult");
		it.addAction("com.jaldano.wisetech.vRetGETAlarmEmailResult2");
		it.addAction("com.jaldano.wisetech.vRetGetMotionSensResult");

		it.addAction("com.jaldano.wisetechRET_GET_DEVICE_SINGLE_PARAM");
		it.addAction("com.jaldano.wisetechRET_GET_ALARM_OUTPUT_TIME");
		it.addAction("com.jaldano.wisetechRET_GET_TRANSMIT_MODE");
		it.addAction("com.jaldano.wisetech.REFRESH_AV29");
		it.addAction("com.jaldano.wisetechRET_GET_APP_ID_LIST_FROM_DEVICE");
		it.addAction("com.jaldano.wisetechRET_SEND_APP_ID_LIST_TO_DEVICE" + TAG);
		it.addAction("com.jaldano.wisetechRET_SEND_APP_ID_LIST_TO_DEVICE");
		it.addAction("com.jaldano.wisetech.ack");

		// The flag argument exists only from API 33; older versions use the two-argument overload.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			settingActivity.registerReceiver(receiver, it, Context.RECEIVER_NOT_EXPORTED);
		} else {
			settingActivity.registerReceiver(receiver, it);
		}
	}

	/**
	 * Toggles whether the logged-in user receives alarms. It does nothing until ids has arrived.
	 * Other models rewrite the bound list with setBindAlarmId. Model "3" rewrites the stored
	 * triples through dealGetAppIdIsAlarmCenterPushSwitchListResult.
	 */
	private void setReviceAlarm() {
		if (ids == null) {
			return;
		}
		isStartBind = true;
		if (!data.getDeviceModel().equals("3")) {
			if (isOpenReviceAlarm) {
				String watchPwd = P2PHandler.getInstance().EntryPassword(data.getPassword());
				// One shorter than ids, so when the switch is on the user's own id must appear
				// exactly once for the copy to fill it.
				String[] ms = new String[ids.length - 1];
				for (int i = 0, j = 0; i < ids.length; i++) {
					if (!ids[i].equals(SharePreferenceData.getJWLoginDate(KlxSmartApplication.app).getUserID())) {
						ms[j++] = ids[i];
					}
				}
				if (ms.length == 0) {
					P2PHandler.getInstance().setBindAlarmId(data.getDeviceNo(), watchPwd, 0, new String[] { "" }, 0);
					SystemLog.out("---------------关闭报警");
				} else {
					P2PHandler.getInstance().setBindAlarmId(data.getDeviceNo(), watchPwd, ms.length, ms, 0);
					// 关闭报警
				}
				return;
			} else {
				String[] ms = new String[ids.length + 1];
				// At most five ids after adding the user's own. For example, five bound ids give a
				// length of 6, which shows the failure toast and sends nothing.
				if (ms.length > 5) {
					Toast(getMyText(R.string.cao_zuo_shi_bai));
					return;
				}
				if(data.getDeviceModel().equals("3") && ms.length >4 ) {
					Toast(getMyText(R.string.cao_zuo_shi_bai));
					return;
				}
				for (int i = 0; i < ids.length; i++) {
					ms[i] = ids[i];
				}
				ms[ids.length] = SharePreferenceData.getJWLoginDate(KlxSmartApplication.app).getUserID();
				String watchPwd = P2PHandler.getInstance().EntryPassword(data.getPassword());
				P2PHandler.getInstance().setBindAlarmId(data.getDeviceNo(), watchPwd, ms.length, ms, 0);
				SystemLog.out("---------------打开报警");
			}
		} else {
			SystemLog.out("--------------isOpen="+isOpenReviceAlarm);
			boolean isOpen = isOpenReviceAlarm;
			if (isOpen) {
				// 关闭报警
				dealGetAppIdIsAlarmCenterPushSwitchListResult(!isOpen,intentData);
			}else{//开启报警
				// Model "3" refuses to switch on once four ids are bound and shows the failure
				// toast.
				if(ids.length >= 4){
					Toast(getMyText(R.string.cao_zuo_shi_bai));
					return;
				}
				dealGetAppIdIsAlarmCenterPushSwitchListResult(!isOpen,intentData);
			}
		}
	}

	/**
	 * Requests the app-id triples. The reply carries RET_GET_APP_ID_LIST_FROM_DEVICE and is parsed
	 * by get29Id.
	 */
	private void get29Data() {
		SystemLog.out("----------receiveAlarmOrNot-29设备还要给设备发送id");
		String pw = P2PHandler.getInstance().EntryPassword(data.getPassword());
		AV29ControlProtocol.getInstance().getAppIdIsAlarmCenterPushSwitchList(data.getDeviceNo(), pw, "com.jaldano.wisetechRET_GET_APP_ID_LIST_FROM_DEVICE");
	}

	/**
	 * Reads the triples from the broadcast, stores the intent for later toggles, and fills
	 * appIdStrs and ids. It also turns the receive switch on when the user's own id is listed,
	 * then rebuilds the adapter.
	 */
	private void get29Id(Intent intent) {
		if (intent == null) {
			return;
		}
		intentData = intent;
		Parcelable[] parcelables = intent.getParcelableArrayExtra("com.jaldano.wisetechRET_GET_DEVICE_MULTIPLE_PARAM2");
		SystemLog.out("--------------------receiveAlarmOrNot=" + parcelables.length);

		List<DeviceMultipleParam> dealParams = new ArrayList<>();
		int count = 0;
		appIdStrs = new String[5];

		// Ids come in groups of three parcelables, so the array length must be a multiple of
		// three. A group whose elements are not all DeviceMultipleParam is skipped.
		for (int loop = 0; loop < parcelables.length; loop += 3) {
			if (!(parcelables[loop] instanceof DeviceMultipleParam)) {
				continue;
			} else if (!(parcelables[loop + 1] instanceof DeviceMultipleParam)) {
				continue;
			} else if (!(parcelables[loop + 2] instanceof DeviceMultipleParam)) {
				continue;
			}

			DeviceMultipleParam param1 = (DeviceMultipleParam) parcelables[loop];
			AppParam appParam = new AppParam();
			appParam.setAppId(param1.getParamVal());
			int appIde = appParam.getAppIdInInt();
			// 0 marks an empty slot, the value the rewrite writes when clearing. Ids 0 and 12 are
			// left out of the list.
			if (appIde == 12 || appIde == 0) {
				continue;
			}
			appIdStrs[count] = String.valueOf(appIde);
			count++;
			//判断一开始,id是否在告警中
			if (appIde == Integer.valueOf(SharePreferenceData.getJWLoginDate(KlxSmartApplication.app).getUserID())) {
				btnReviceAlarm.setImageResource(R.drawable.setting_status_on);
				SystemLog.out("--------------------存在id");
				isOpenReviceAlarm = true;
			}
			SystemLog.out("--------------------receiveAlarmOrNot2=" + appIde);
		}
		// Trims the five-slot buffer to the count of ids actually found.
		ids = new String[count];
		for (int i = 0; i < count; i++) {
			ids[i] = appIdStrs[i];
		}

		mAdapter = new AlarmIdAdapter(settingActivity, ids);
		mAdapter.setFrag(AlarmControlFrag.this);
		lv.setAdapter(mAdapter);

	}

	// 按开关状态在设备告警列表中加入或移除本APPID
	private boolean dealGetAppIdIsAlarmCenterPushSwitchListResult(boolean isOpen,Intent intent) {
		if(intent == null)
			return false;
		SystemLog.out("--------------------receiveAlarmOrNot="+isOpen);
		Parcelable[] parcelables = intent.getParcelableArrayExtra("com.jaldano.wisetechRET_GET_DEVICE_MULTIPLE_PARAM2");
		SystemLog.out("--------------------receiveAlarmOrNot="+parcelables.length);

		List<DeviceMultipleParam> dealParams = new ArrayList<>();
		boolean needSend = false;
		int count = 0;

		for (int loop = 0; loop < parcelables.length; ) {
			if (!(parcelables[loop] instanceof DeviceMultipleParam)) {
				return false;
			} else if (!(parcelables[loop+1] instanceof DeviceMultipleParam)) {
				return false;
			} else if (!(parcelables[loop+2] instanceof DeviceMultipleParam)) {
				return false;
			}

			DeviceMultipleParam param1 = (DeviceMultipleParam)parcelables[loop];
			DeviceMultipleParam param2 = (DeviceMultipleParam)parcelables[loop+1];
			DeviceMultipleParam param3 = (DeviceMultipleParam)parcelables[loop+2];

			AppParam appParam = new AppParam();
			appParam.setAppId(param1.getParamVal());
			int appid = appParam.getAppIdInInt();
			SystemLog.out("--------------------receiveAlarmOrNot="+appid);

			// count tracks how many times the user's own id has been placed or seen so far. An
			// empty slot is filled only while count is still 0.
			if (appid == 0) {//告警列表中为空
				if (isOpen && count < 1) {
					appParam.setAppId(Integer.valueOf(
                            SharePreferenceData.getJWLoginDate(KlxSmartApplication.app).getUserID()));
					param1.setParamVal(appParam.getAppId());
					param3.setParamVal((byte) 1);
					++count;
					needSend = true;
				}
			}
			else if(appid == Integer.valueOf(
                    SharePreferenceData.getJWLoginDate(KlxSmartApplication.app).getUserID())) {//告警列表中已存在APPID
				SystemLog.out("-----------------receiveAlarmOrNot loginResult.getUserID()="+Integer.valueOf(SharePreferenceData.getJWLoginDate(KlxSmartApplication.app).getUserID()));
				++count;
				//告警列表中本APPID数量超过1或当前是关闭
				if ((isOpen == true && count > 1) || (isOpen == false)) {
					appParam.setAppId(0);
					param1.setParamVal(appParam.getAppId());
					param3.setParamVal((byte) 0);
					needSend = true;
				}
			}
			loop += 3;

			//告警列表中没有本APPID
			if (loop == parcelables.length) {
				// After the last triple, if opening and no slot took the own id, the last triple's
				// id is overwritten with it, even if another id was there.
				if (isOpen && count < 1) {
					appParam.setAppId(Integer.valueOf(
                            SharePreferenceData.getJWLoginDate(KlxSmartApplication.app).getUserID()));
					param1.setParamVal(appParam.getAppId());
					param3.setParamVal((byte) 1);
					needSend = true;
				}
			}

			param2.setParamVal((byte) 0);

			//APPID为空时,将是否在使用也重置为关闭状态
			if (0 == appParam.getAppIdInInt()) {
				param3.setParamVal((byte) 0);
			}

			dealParams.add(param1);
			dealParams.add(param2);
			dealParams.add(param3);
		}

		// Sends only when a slot changed. The TAG-suffixed action makes the receiver re-read the
		// list afterward.
		if (needSend) {
			String watchPwd = P2PHandler.getInstance().EntryPassword(data.getPassword());
			AV29ControlProtocol.getInstance().setMultipleParamOfDevice(data.getDeviceNo(), watchPwd,
					dealParams, "com.jaldano.wisetechRET_SEND_APP_ID_LIST_TO_DEVICE" + TAG);
			SystemLog.out("--------------receiveAlarmOrNot发送"+needSend);
		}

		return true;
	}

	/**
	 * Maps the ids into exactly four int slots. Missing or non-numeric entries become 0 and extra
	 * ids are dropped, so {"101","abc"} sends [101, 0, 0, 0].
	 */
	private boolean sendAppIdListToDevice(String[] ids) {
		if (null == ids) {
			return false;
		}

		int[] appIds = new int[4];
		int idx = 0;
		for (; idx < appIds.length; ++idx) {
			appIds[idx] = (idx < ids.length && Utils.isNumeric(ids[idx])) ? Integer.valueOf(ids[idx]) : 0;
		}

		String watchPwd = P2PHandler.getInstance().EntryPassword(data.getPassword());
		AV29ControlProtocol.getInstance().sendAppIdListToDevice(data.getDeviceNo(), watchPwd, appIds, "com.jaldano.wisetechRET_SEND_APP_ID_LIST_TO_DEVICE");

		return true;
	}

	private void dealSendAppIdIsAlarmCenterPushSwitchListToDeviceResult(byte responseCode) {

		switch (responseCode) {
		case 0:
			SystemLog.out("-----------receiveAlarmOrNot 操作成功");
			Toast(getMyText(R.string.cao_zuo_cheng_gong));
			break;

		case 1:
			SystemLog.out("-----------receiveAlarmOrNot 操作失败");
			Toast(getMyText(R.string.cao_zuo_shi_bai));
			break;

		default:
			break;
		}
		// 重新获取数据
		getNetData();
	}


	/**
	 * Pairs with the registration in onCreateView through regFilter; after this no more results
	 * reach the detached views.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		settingActivity.unregisterReceiver(receiver);
	}
}

/*
 * Shows the pairing state of eight remote-control slots for one device and lets the user pair or
 * unpair each slot. On start it sends a multi-parameter query with request code 0, and netSuccess
 * turns the bits of the reply into the eight rows. Pair and unpair commands go out with request
 * codes 1..8 and 1000..8000 respectively, and netSuccess and netFail decode those codes back to a
 * row. While a slot is pairing, mHandler re-polls its status every 1.5 seconds until isRun is
 * cleared in onDestroy. When the intent carries type 1, a hint popup is also shown once after the
 * first layout.
 */
package com.jaldano.wisetech.activity.wisetech_ui.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.alarm_host.BaseProgrammingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WebViewActivity;
import com.jaldano.wisetech.adapter.ControlSettingAdapterWistech;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.MultiGetControl;
import com.jaldano.wisetech.entry.bean.Study;
import com.jaldano.wisetech.entry.post.MultiParam;
import com.jaldano.wisetech.entry.post.Para;
import com.jaldano.wisetech.entry.post.RemoteControl;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.util.ArrayList;
import java.util.List;

public class WisetechControlSettingActivity extends BaseProgrammingActivity {
	
	private ListView lv;
	private ControlSettingAdapterWistech mAdapter;
	private String device_id;
	/**
	 * Always holds exactly eight rows, created empty in onCreate; rows 0..7 map to slots 1..8, and
	 * the bit handling in netSuccess relies on this count.
	 */
	private List<MultiGetControl> datas;
	private Dialog mDialog=null;
	private View btnWarn;
	
	private PopupWindow popTishi;
	private Integer type;
	private View btnWatch;
	private View btnClose;
	private View view;
	/**
	 * Message 560 opens the hint popup. Any other message number is a request code from 1 to 8 and
	 * re-polls the pairing status of row what-1. For example, message 3 polls row 2.
	 */
	private Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what==560){
				backgroundAlpha(0.6f);
				popTishi.showAtLocation(rootView, Gravity.CENTER, 0, 0);
			}else if(isRun){
				// Delayed polls can still arrive after onDestroy clears isRun; this guard keeps
				// them from sending more requests.
				getStatus(msg.what-1,mAdapter.getItem(msg.what-1));
			}
		}
	};
	private boolean isRun=true;
	private View.OnClickListener onClickListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(v==btnBack){
				finish();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarm_host_control_setting_wisetech);
		rootView = findViewById(R.id.root_view);
		btnWarn=findViewById(R.id.v_warn);
		// A type of 1 turns on the hint button and the popup set up below. Any other value,
		// including the default 0, hides the button.
		type=getIntent().getIntExtra("type", 0);
		btnWarn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				backgroundAlpha(0.6f);
				popTishi.showAtLocation(rootView, Gravity.CENTER, 0, 0);
			}
		});
		view = findViewById(R.id.view);
		lv=(ListView) findViewById(R.id.lv);
		device_id = getIntent().getStringExtra("device_id");
		datas = new ArrayList<MultiGetControl>();
		// Placeholder rows let the list show all eight slots before the query reply fills in their
		// values.
		for (int i = 0; i < 8; i++) {
			MultiGetControl control = new MultiGetControl();
			datas.add(control);
		}
		mAdapter = new ControlSettingAdapterWistech(this, datas);
		lv.setAdapter(mAdapter);
		// The status query is sent before popTishi is created. Neither a click on the hint button
		// nor message 560 can happen before the type-1 block below has built it.
		getNetData();
		if(type==1){
			popTishi = PopWindowInstance.createPopTishi2(this, getMyText(R.string.ti_shi3).toString());
			btnWatch=popTishi.getContentView().findViewById(R.id.btn_sure);
			btnClose=popTishi.getContentView().findViewById(R.id.btn_cannel);
			popTishi.setOnDismissListener(new PopupWindow.OnDismissListener() {
				
				@Override
				public void onDismiss() {
					backgroundAlpha(1f);
				}
			});
			btnWatch.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					popTishi.dismiss();
					Intent intent=new Intent(WisetechControlSettingActivity.this, WebViewActivity.class);
					String url="https://www.youtube.com/watch?v=yc8YFioGKr0";
					intent.putExtra("url", url);
					startActivity(intent);
				}
			});
			btnClose.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					popTishi.dismiss();
				}
			});
			// show the hint popup once, shortly after the first layout pass
			rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				private Boolean isFist=true;
				@Override
				public void onGlobalLayout() {
					if(isFist){
						// The short delay posts the popup after layout has finished, so rootView
						// can serve as its anchor. The flag makes later layout passes do nothing.
						mHandler.sendEmptyMessageDelayed(560, 100);
						isFist=false;
					}
				}
			});
		}else{
			btnWarn.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Users whose device share right is "1" are blocked before any request is built. A row whose
	 * value is "0" gets a pair command (para 11) right away with request code index+1. A row that
	 * is already paired goes through a confirmation dialog, then an unpair command (para 13) with
	 * request code (index+1)*1000. For example, row 2 pairs under code 3 and unpairs under code
	 * 3000.
	 */
	public void setStatus(int index, MultiGetControl m) {
		
		if(device != null && device.getShareRight().equals("1")){
			Toast(getMyText(R.string.quan_xian_bu_zu));
			return;
		}
		final JSONstr json = new JSONstr();
		json.setMethod("remoteControl");
		RemoteControl remoteControl = new RemoteControl();
		remoteControl.setDeviceId(device_id);
		if (m.getParaValue().equals("0")) {
			remoteControl.setParaID("11");
		} else {
			remoteControl.setParaID("13");
		}
		// The parameter value is the one-based slot number, matching the request code netSuccess
		// decodes.
		remoteControl.setParaValue((index + 1) + "");
		json.setParams(remoteControl);

		// request code: slot number for pairing, slot number * 1000 for deleting a pairing
		final int flag = (index + 1) * 1000;
		if (m.getParaValue().equals("0")) {// 没有对码
			getNetDate(ConstantUrl.HOST_NAME + "command?",
					json, 1, index+1);
		} else {
			mDialog = PopWindowInstance.getAlertDialog(this, getResources().getString(R.string.shi_fou_shan_chu_gai_dui_ma), 
					getResources().getString(R.string.ti_shi), new PopWindowInstance.DialogClickListener() {

				@Override
				public void positive(int type) {

					getNetDate(ConstantUrl.HOST_NAME + "command?",
							json, 1, flag);
					mDialog.dismiss();
				}

				@Override
				public void negative(int type) {

					mDialog.dismiss();
					m.setIsLoading(1);
					mAdapter.notifyDataSetChanged();
					// On cancel the row goes back to the idle loading state 1 and clicks are
					// enabled again, because no request is sent whose reply would do this.
					mAdapter.setIsCanClick(true);
				}
			}, 0);
			mDialog.show();
		}
	}
	
	/**
	 *  获取控制器对码状态
	 */
	public void getStatus(int index,MultiGetControl m){
		JSONstr json=new JSONstr();
		json.setMethod("pairStatus");
		RemoteControl control=new RemoteControl();
		control.setDeviceId(device_id);
		json.setParams(control);
		getNetDate(ConstantUrl.HOST_NAME+"command?",
				json, 1, index+1);
	}
	
	
	/**
	 * Sends para 11 with value 0 under request code index+1. The argument m is not read.
	 */
	public void stopStatus(MultiGetControl m ,int index){
		final JSONstr json = new JSONstr();
		json.setMethod("remoteControl");
		RemoteControl remoteControl = new RemoteControl();
		remoteControl.setDeviceId(device_id);
		remoteControl.setParaID("11");
		remoteControl.setParaValue(0 + "");
		json.setParams(remoteControl);
		getNetDate(ConstantUrl.HOST_NAME + "command?",
				json, 1, index+1);
	}
	
	
	
	@SuppressWarnings("unchecked")
	@Override
	public void getNetData() {
		// Builds a queryMultiPara request for parameter type 32 holding a single entry (order 1,
		// id 1), sent with request code 0.
		super.getNetData();
		JSONstr json = new JSONstr();
		json.setMethod("queryMultiPara");
		MultiParam param = new MultiParam();
		param.setDeviceId(device_id);
		param.setParaType(32 + "");
		List<Para> list = new ArrayList<Para>();
		Para para = new Para();
		para.setParaOrder("1");
		para.setParaID("1");
		list.add(para);
		param.setParaList(list);
		json.setParams(param);
		getNetDate(ConstantUrl.HOST_NAME + "command?",
				json, 1, 0);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		isRun=false;
		// The index 999959 gives request code 999960. That code falls outside the 1..8 and
		// 1000..8000 ranges, so the reply only reaches the base-class handling and touches no row.
		stopStatus(null,999959);
	}

	@Override
	public void netFail(String error, int flag) {
		super.netFail(error,flag);
		// Clicks are enabled again for every failed request, whatever its code.
		mAdapter.setIsCanClick(true);
		// Failure handling decodes the request code like netSuccess does. Codes 1..8 address rows
		// 0..7 and multiples of 1000 up to 8000 address row flag/1000 - 1. Other codes only
		// re-enable clicks.
		if(flag<=8&&flag>0){
			mAdapter.getItem(flag-1).setIsLoading(1);
		}
		if(flag>=1000&&flag<=8000){
			mAdapter.getItem(flag/1000-1).setIsLoading(1);			
		}
	}
	
	
	@Override
	public void netSuccess(String json, int flag) {
		super.netSuccess(json,flag);
		JSONObject obj = JSON.parseObject(json);
		Result result = JSON.parseObject(obj.getString("result"),
				Result.class);
		String show=MyCodeUitls.getToastStr(this, result.getCode());
		
		// Replies with a non-zero result code change no row here, beyond what the base class and
		// the toast lookup above do.
		if(Integer.valueOf(result.getCode())==0){
			if(flag==0){
				JSONObject ob = JSON.parseObject(result.getData());
				List<MultiGetControl> lists = JSON.parseArray(
						ob.getString("paraList"), MultiGetControl.class);
				MultiGetControl c=lists.get(0);
				// Each of the low eight bits gives one slot's state, bit i going to row i. For
				// example, t = 5 (binary 101) marks rows 0 and 2 as paired ("1") and the rest as
				// "0". Every row is also set back to loading state 1.
				int t=Integer.valueOf(c.getParaValue());
				if((t&0x01)==0){
					datas.get(0).setParaValue("0");
				}else{
					datas.get(0).setParaValue("1");
				}
				datas.get(0).setIsLoading(1);
				if((t&0x02)==0){
					datas.get(1).setParaValue("0");
				}else{
					datas.get(1).setParaValue("1");
				}
				datas.get(1).setIsLoading(1);
				if((t&0x04)==0){
					datas.get(2).setParaValue("0");
				}else{
					datas.get(2).setParaValue("1");
				}
				datas.get(2).setIsLoading(1);
				if((t&0x08)==0){
					datas.get(3).setParaValue("0");
				}else{
					datas.get(3).setParaValue("1");
				}
				datas.get(3).setIsLoading(1);
				if((t&0x10)==0){
					datas.get(4).setParaValue("0");
				}else{
					datas.get(4).setParaValue("1");
				}
				datas.get(4).setIsLoading(1);
				if((t&0x20)==0){
					datas.get(5).setParaValue("0");
				}else{
					datas.get(5).setParaValue("1");
				}
				datas.get(5).setIsLoading(1);
				if((t&0x40)==0){
					datas.get(6).setParaValue("0");
				}else{
					datas.get(6).setParaValue("1");
				}
				datas.get(6).setIsLoading(1);
				if((t&0x80)==0){
					datas.get(7).setParaValue("0");
				}else{
					datas.get(7).setParaValue("1");
				}
				datas.get(7).setIsLoading(1);
				mAdapter.notifyDataSetChanged();			
			}else if(flag==1||flag==2||flag==3||flag==4||flag==5||flag==6||flag==7||flag==8){
				Study study = JSON.parseObject(result.getData(),
						Study.class);
				// Reply "0" means the slot is still in pairing mode. A new poll is scheduled 1.5 s
				// later only while the row's loading state is 2, so a row that has been reset
				// stops polling.
				if(study.getReplyValue().equals("0")){//进入对码状态
					MultiGetControl m=mAdapter.getItem(flag-1);
					if(m.getIsLoading()==2){
						mHandler.sendEmptyMessageDelayed(flag, 1500);
					}
					// Which toast appears depends on whether the row has a paraID. Rows without
					// one show the "pairing" text only while loading is 2, while rows with one
					// always show the "entered pairing" text.
					if(TextUtils.isEmpty(m.getParaID())){
						if(m.getIsLoading()==2){
							Toast(getMyText(R.string.zheng_zai_dui_ma));						
						}
					}else{
						Toast(getMyText(R.string.jin_ru_dui_ma_zhuang_tai));
					}
				} else if (study.getReplyValue().equals("1")) {// 对码成功
					MultiGetControl m=mAdapter.getItem(flag-1);
					m.setParaValue("1");
					m.setIsLoading(1);
					mAdapter.notifyDataSetChanged();
					Toast(getMyText(R.string.cao_zuo_cheng_gong));
					mAdapter.setIsCanClick(true);
				} else if (study.getReplyValue().equals("3")) {// 已经配过
					Toast(getMyText(R.string.yi_xue_xi_guo));
					MultiGetControl m=mAdapter.getItem(flag-1);
					m.setParaValue("1");
					m.setIsLoading(1);
					mAdapter.notifyDataSetChanged();
					mAdapter.setIsCanClick(true);
				} else if (study.getReplyValue().equals("4")) {// 对码失败
					mAdapter.getItem(flag-1).setIsLoading(1);
					mAdapter.notifyDataSetChanged();					
					mAdapter.setIsCanClick(true);
					Toast(getMyText(R.string.dui_ma_shi_bai));
				} else if(study.getReplyValue().equals("5")){
					mAdapter.getItem(flag-1).setIsLoading(1);
					mAdapter.notifyDataSetChanged();					
					mAdapter.setIsCanClick(true);
					Toast(getMyText(R.string.dui_ma_tui_chu));
				}else if(study.getReplyValue().equals("6")){
					Toast(getMyText(R.string.dui_ma_chong_fu));
					// Reply "6" keeps polling without the loading-state check used for reply "0".
					// Reply values not handled here leave the row and the click state as they are.
					mHandler.sendEmptyMessageDelayed(flag, 1500);
				}
			} else if(flag==1000||flag==2000||flag==3000||flag==4000||flag==5000||flag==6000||flag==7000||flag==8000){
				// For example, code 3000 maps to row 2. Here replyValue is read as an integer, not
				// as a string as in the Study replies.
				MultiGetControl m=mAdapter.getItem(flag/1000-1);
				JSONObject ob = JSON.parseObject(result.getData());
				int replyValue=ob.getInteger("replyValue");
				// Only 0 counts as a successful unpair, which clears the slot. Any other value
				// keeps the paired state and shows a failure toast.
				if(replyValue==0){
					m.setParaValue("0");
					m.setIsLoading(1);
					mAdapter.setIsCanClick(true);
					mAdapter.notifyDataSetChanged();					
					Toast(getMyText(R.string.cao_zuo_cheng_gong));
				}else{
					m.setIsLoading(1);
					mAdapter.setIsCanClick(true);
					mAdapter.notifyDataSetChanged();					
					Toast(getMyText(R.string.cao_zuo_shi_bai));
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The back button listener and title are set on every resume. btnBack and tvTitle belong
		// to the base activity.
		btnBack.setOnClickListener(onClickListener);
		tvTitle.setText(getMyText(R.string.yao_kong_qi_dui_ma));
		// The title bar uses the light shape only when the stored theme status is 0 and the app is
		// not in night mode. Otherwise it uses the dark shape.
		if (SharePreferenceData.getThemeStatus(this) == 0) {
			if (!KlxSmartApplication.nightMode) {
				view.setBackgroundResource(R.drawable.shape_title);
			} else {
				view.setBackgroundResource(R.drawable.shape_title_black);
			}
		} else {
			view.setBackgroundResource(R.drawable.shape_title_black);
		}
		hideStatu(R.drawable.shape_title_gradient_wisetech);
	}

}

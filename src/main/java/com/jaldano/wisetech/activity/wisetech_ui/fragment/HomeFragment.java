/*
 * Shows the home screen for the user's alarm hosts. It fetches the device list, splits it into
 * alarm hosts and cameras, and shows the selected host's name, snapshot and status. Every button
 * goes through one shared click listener, which opens popups or other screens or sends remote
 * commands. Each server call passes a request tag to getNetDate, and netSuccess routes replies by
 * that tag: 0 rebuilds the lists, 5 stores and decodes host status, 1 and 3 trigger a list reload.
 * onCreateView must run first, because it looks up the views and builds the popups that the
 * listener compares against.
 */
package com.jaldano.wisetech.activity.wisetech_ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.StateDatas;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.activity.alarm_w1b.WifiAddActivity;
import com.jaldano.wisetech.activity.wisetech_ui.ALPlayActivity;
import com.jaldano.wisetech.activity.wisetech_ui.MainActivity;
import com.jaldano.wisetech.activity.wisetech_ui.RemoteAlarmStatusActivity;
import com.jaldano.wisetech.activity.wisetech_ui.RemotePowerStatusActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechAllSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechDefenceSideSwitchActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechMainPlayActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechModifySelectActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechShareOptionActivity;
import com.jaldano.wisetech.adapter.WisetechDeviceListAdapter;
import com.jaldano.wisetech.db.DataManager;
import com.jaldano.wisetech.db.UserDateDbUtils;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.AddDevice;
import com.jaldano.wisetech.entry.bean.AlarmDeviceStatus;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.ModifyUserInfo;
import com.jaldano.wisetech.entry.post.DeviceAdd;
import com.jaldano.wisetech.entry.post.DeviceList;
import com.jaldano.wisetech.entry.post.DeviceName;
import com.jaldano.wisetech.entry.post.DeviceRemove;
import com.jaldano.wisetech.entry.post.DeviceStatus;
import com.jaldano.wisetech.entry.post.RemoteControl;
import com.jaldano.wisetech.fragment.BaseFragment;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.RotateTransformation;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.zxing.CaptureActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    /**
     * User info loaded from the local database in init and replaced by the tag 2 reply; updateName
     * and deleteDevice fill their request parameters only when it is non-null.
     */
    private ModifyUserInfo bean;
	private View rootView;
	private View btn1;
	private View btn2;
	private View btn3;
	private View btn4;
	private View btn5;
	private View btn6;
	private ImageView home1;
	private ImageView home2;
	private ImageView home3;
	private ImageView home4;
	private ImageView home5;
	private ImageView home6;
	private TextView tv1;
	private TextView tv2;
	private TextView tv3;
	private TextView tv4;
	private TextView tv5;
	private TextView tv6;

	private View btnShare;
	private EditText etUpdateName;
	private View btnEtSure;
	private View btnEtCannel;
	/**
	 * The alarm host now shown. initView sets it from datas and sets it to null when that list is
	 * empty, so most buttons return early while it is null.
	 */
	private DeviceBean cuIndex;
	private PopupWindow videoList;
	private PopupWindow ediTextWindow;
	private TextView tvUserName;
	private TextView tvDeviceName;
	private View btnTiSure;
	private View btnTiCannel;
	private View btnAddDevice;
	/**
	 * Alarm hosts from the last list reply, kept unfiltered so that the search can rebuild datas
	 * from it.
	 */
	private List<DeviceBean> dataAlls = new ArrayList<>();
	/**
	 * Camera devices (type "1", model "13") from the last list reply, passed to the play and
	 * settings screens.
	 */
	private List<DeviceBean> videoDatas=new ArrayList<>();
	private View btnEditName;
	private View btnEditOrSelectCannel;
	private View btnEdit;
	private View btnSelect;
	private View btnAddSure;
	private PopupWindow popEditOrSelect;
	private EditText editTextDeviceNo;
	private EditText editTextDevicePw;
	private EditText editTextDeviceName;
	private View btnScan;
	private View layoutOne;
	private View layoutTwo;
	private PopupWindow popWarn;
	private View btnBack;
	private View btnContinue;
	private PopupWindow loadPop;

	private PopupWindow popAddDevice;
	private PopupWindow popTi;
	private View remoteBg;
	private View btnDeleteView;
	private ListView popLv;
	/**
	 * Index into datas of the host initView selects; deleteDevice resets it to 0 and a pick from
	 * the list popup sets it to the device's index in dataAlls.
	 */
	private Integer nuIndex =0;
	private PopupWindow remotePop;
	private ImageView btnHome;
	private ImageView warnCheckView;
	private ImageView btnUNdef;
	private AlarmDeviceStatus deviceStatus;
	private ImageView btnOutHome;
	private View btnHomeSearch;
	private View btnScanVideo;
	private EditText etSearch;
	private View viewDown;
	private ImageView btnSos;
	private RoundedImageView btnBg;
	/**
	 * Set by initReloveData: true when any of the seven alarm fields decoded from alarmStatus is
	 * non-zero.
	 */
	private boolean isAlarm;
	/**
	 * Set by initReloveData: true when any of the nine condition fields decoded from sysStatus is
	 * non-zero; the two arming bits are not counted.
	 */
	private boolean isDevice;

    /**
     * Dispatches by comparing the clicked view with the stored view fields, so a branch can only
     * fire after onCreateView, init or iniAddDeviceView has looked up that field.
     */
    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each popup here is paired with backgroundAlpha to dim the screen; every popup's
            // dismiss listener sets the alpha back to 1.
            if (v==btnAddDevice){//添加设备
            	popAddDevice.showAtLocation(rootView, Gravity.CENTER,0,0);
				backgroundAlpha(0.5f);
            }else if (v==btnShare){
				Intent intent = new Intent(activity, WisetechShareOptionActivity.class);
				// With no host selected, nothing opens. deviceType "1" is sent as type 0 and any
				// other type as type 1.
				if (cuIndex==null){
					return;
				}else{
					intent.putExtra("data",cuIndex);//分享哪个设备
					if(cuIndex.getDeviceType().equals("1")){
						intent.putExtra("type",0);//分享的是网络摄像头
					}else {
						intent.putExtra("type",1);//分享的是报警主机
					}
					activity.startActivity(intent);
					}
			}else if (v==remoteBg){
				// Tapping the dimmed backdrop of the remote popup closes it.
				remotePop.dismiss();
			}
			else if (v==head){//修改设备类型的东西
				// Opens the device-type screen from the header.
				Intent intent=new Intent(activity,WisetechModifySelectActivity.class);
				startActivity(intent);
			}
			else if (v==btnAddSure){//确定添加
				// addDevice checks the number field itself; the add popup stays open while the
				// request runs.
				addDevice();
			}
			else if (v==btnScan){//扫描
				// Request code 1 is the one onActivityResult handles. The add popup closes, so the
				// scanned values fill its fields and are seen only when the popup is opened again.
				Intent intent=new Intent((MainActivity)activity, CaptureActivity.class);
				startActivityForResult(intent,1);
				popAddDevice.dismiss();
			}
			else if (v==btnTiSure){
				popTi.dismiss();
				deleteDevice();
			}else if (v==btnTiCannel){
				popTi.dismiss();
			}
			else if (v==btnEditName){
				popEditOrSelect.showAtLocation(rootView, Gravity.CENTER,0,0);
				backgroundAlpha(0.5f);
			}else if (v==btnEditOrSelectCannel){
				popEditOrSelect.dismiss();
			}
			else if (v==btnEdit){
				popEditOrSelect.dismiss();
				ediTextWindow.showAtLocation(rootView, Gravity.CENTER,0,0);
				backgroundAlpha(0.5f);
			}else if (v==btnEtSure){
				if (TextUtils.isEmpty(etUpdateName.getText().toString())){
					Toast(getMyText(R.string.cao_zuo_shi_bai));
					return;
				}

				ediTextWindow.dismiss();
				updateName();
			}else if (v==btnEtCannel){
				ediTextWindow.dismiss();
			}
			else if (v==btnSelect){
				popEditOrSelect.dismiss();
				videoList.showAtLocation(rootView,Gravity.CENTER,0,0);
				backgroundAlpha(0.5f);
			}else if (v==btnHome){
				remoteBg.setBackgroundColor(KlxSmartApplication.app.getResources().getColor(R.color.ff_40));
				deviceControl(1,3,cuIndex);
			}
			else if (v==btnUNdef){
				remoteBg.setBackgroundColor(KlxSmartApplication.app.getResources().getColor(R.color.ff_7A));
				deviceControl(3,3,cuIndex);
			}
			else if (v==btnOutHome){
				remoteBg.setBackgroundColor(KlxSmartApplication.app.getResources().getColor(R.color.ff_DE));
				deviceControl(2,3,cuIndex);
			}
			else if (v==btnSos){
				deviceControl(4,3,cuIndex);
			}

			else if (v==btn1){//设防状态
				remotePop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
				backgroundAlpha(0.5f);

			}else if (v==btn2){//电源状态
				if (deviceStatus==null){
					return;
				}
				Intent intent=new Intent(activity, RemotePowerStatusActivity.class);
				intent.putExtra("data",deviceStatus);
				startActivity(intent);
			}
			else if (v==btn3){//报警状态
				if (deviceStatus==null){
					return;
				}
				Intent intent=new Intent(activity, RemoteAlarmStatusActivity.class);

				intent.putExtra("data",deviceStatus);
				startActivity(intent);
			}
			else if (v==btn4){//远程控制
				if (deviceStatus==null){
					return;
				}
				if (cuIndex==null){
					return;
				}
				loadPop.showAtLocation(rootView,Gravity.CENTER,0,0);
				deviceControl(8,3,cuIndex);
				deviceControl(5,3,cuIndex);

			}
			else if (v==btn5){
				if (cuIndex==null){
					return;
				}

				Intent intent=new Intent(activity, WisetechDefenceSideSwitchActivity.class);
				intent.putExtra("data",cuIndex);
				startActivity(intent);
			}else if (v==btn6){
				if (cuIndex==null){
					return;
				}
				if(warnIsCheck){
					Intent intent=new Intent(activity, WisetechAllSettingActivity.class);
					intent.putExtra("videoViews", (Serializable) videoDatas);
					intent.putExtra("device",cuIndex);
					intent.putExtra("datas", (Serializable) datas);
					startActivity(intent);
				}
				else {
					popWarn.showAtLocation(rootView,Gravity.CENTER,0,0);
					backgroundAlpha(0.6f);
				}

			}else if (v==btnBg){//点击图片

				// Opens the play screen with the selected host and the camera list.
				if (videoDatas==null){
					return;
				}
				Intent intent=new Intent(activity, ALPlayActivity.class);
				intent.putExtra("data",cuIndex);
				intent.putExtra("videoViews", (Serializable) videoDatas);
				startActivity(intent);
			}
			else if (v==btnHomeSearch){
				SystemLog.out("--------------这里");
				if (datas!=null){
					// Matching is a case-sensitive substring test on number or name: "A1" keeps
					// "A12" and "XA1", and empty text keeps every host.
					String se = etSearch.getText().toString();
					datas.clear();
					for (DeviceBean deviceBean:dataAlls){
						// getTag on the list view is cast to the list adapter, which is refreshed
						// so the popup shows the filtered contents.
						if (deviceBean.getDeviceNo().contains(se)||deviceBean.getDeviceName().contains(se)){
							datas.add(deviceBean);
						}
					}
					if (popLv!=null) ((WisetechDeviceListAdapter) popLv.getTag()).notifyDataSetChanged();
				}

                videoList.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                backgroundAlpha(0.7f);

            }

        }
    };
    private Boolean warnIsCheck=false;
    private View head;
	private List<DeviceBean> datas=new ArrayList<>();

    /**
     * Order matters: views are looked up, then init wires the main buttons and starts the list and
     * user requests, then iniAddDeviceView builds the popups.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
		// init looks its views up inside rootView, so the buttons it finds must lie within
		// root_view in this layout.
		View view = inflater.inflate(R.layout.fragment_wisetech_home, container, false);
		home1 = (ImageView) view.findViewById(R.id.honme1);
		home2 = (ImageView) view.findViewById(R.id.honme2);
		home3 = (ImageView) view.findViewById(R.id.honme3);
		home4 = (ImageView) view.findViewById(R.id.honme4);
		home5 = (ImageView) view.findViewById(R.id.honme5);
		home6 = (ImageView) view.findViewById(R.id.honme6);
		tv1 = (TextView) view.findViewById(R.id.tv_out);
		tv2 = (TextView) view.findViewById(R.id.tv_change_name);
		tv3 = (TextView) view.findViewById(R.id.tv_change_name2);
		tv4 = (TextView) view.findViewById(R.id.tv_share);
		tv5 = (TextView) view.findViewById(R.id.tv_un_share);
		tv6 = (TextView) view.findViewById(R.id.tv6);
		btnShare=view.findViewById(R.id.btn_share);
		btnShare.setOnClickListener(onClickListener);
		btnBg=(RoundedImageView)view.findViewById(R.id.iv_bg);
		head=view.findViewById(R.id.head);
		btnBg.setOnClickListener(onClickListener);
		rootView=view.findViewById(R.id.root_view);

        etSearch=(EditText)view.findViewById(R.id.tv);
		btnHomeSearch=view.findViewById(R.id.btn_search);
		btnHomeSearch.setOnClickListener(onClickListener);

		viewDown=view.findViewById(R.id.view_down);
		// Shared loading popup, shown for delete and remote-control requests and dismissed by
		// every reply or failure.
		loadPop = PopWindowInstance.createLoadingWindow(activity);
		loadPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
		});

		head.setOnClickListener(onClickListener);
        // init starts network requests before iniAddDeviceView builds the popups.
        init();
		iniAddDeviceView();
		return view;
    }

	/**
	 * Loads the default picture by theme: status 0 in day mode gives the light image, and any
	 * other case gives the dark one. If a capture file exists for the selected host, for example
	 * SDCARDPATH + dataPath + "/A12_capture.jpeg" for device A12, it is loaded next, rotated 180
	 * degrees, into the same view.
	 */
	private void loadBg() {
			if (SharePreferenceData.getThemeStatus(activity)==0){
				if (!KlxSmartApplication.nightMode)
					Glide.with(activity).load(R.drawable.ico_light).into(btnBg);
				else
					Glide.with(activity).load(R.drawable.ico_dark).into(btnBg);
			}
			else
				Glide.with(activity).load(R.drawable.ico_dark).into(btnBg);

		if (cuIndex!=null){
			String path=WisetechMainPlayActivity.SDCARDPATH+WisetechMainPlayActivity.dataPath
					+"/"+cuIndex.getDeviceNo()+"_capture.jpeg";
			File file=new File(path);
			if (file.exists()){
				Glide.with(activity).load(file).transform(new RotateTransformation(activity,180)).into(btnBg);
			}
		}
	}

	/**
	 * The same three-way choice as loadBg: theme status 0 in day mode gets the light colours and
	 * icons, and both other cases get the same dark styling. Each branch reloads the picture.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (SharePreferenceData.getThemeStatus(activity)==0)

			if (!KlxSmartApplication.nightMode){
			rootView.setBackgroundResource(R.color.white);
				viewDown.setBackgroundResource(R.color.white);
				home1.setImageResource(R.drawable.home1);
				home1.setBackgroundResource(R.drawable.shape_host_btn);
				home2.setImageResource(R.drawable.home2);
				home2.setBackgroundResource(R.drawable.shape_host_btn);
				home3.setImageResource(R.drawable.home3);
				home3.setBackgroundResource(R.drawable.shape_host_btn);
				home4.setImageResource(R.drawable.home4);
				home4.setBackgroundResource(R.drawable.shape_host_btn);
				home5.setImageResource(R.drawable.home5);
				home5.setBackgroundResource(R.drawable.shape_host_btn);
				home6.setImageResource(R.drawable.home6);
				home6.setBackgroundResource(R.drawable.shape_host_btn);
				tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.bule_f70d3));
				tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.bule_f70d3));
				tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.bule_f70d3));
				tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.bule_f70d3));
				tv5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.bule_f70d3));
				tv6.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.bule_f70d3));
				loadBg();
		}else {
			rootView.setBackgroundResource(R.color.dark);
				viewDown.setBackgroundResource(R.color.dark);
				home1.setImageResource(R.drawable.home_dark1);
				home1.setBackgroundResource(R.color.transparent);
				home2.setImageResource(R.drawable.home_dark2);
				home2.setBackgroundResource(R.color.transparent);
				home3.setImageResource(R.drawable.home_dark3);
				home3.setBackgroundResource(R.color.transparent);
				home4.setImageResource(R.drawable.home_dark4);
				home4.setBackgroundResource(R.color.transparent);
				home5.setImageResource(R.drawable.home_dark5);
				home5.setBackgroundResource(R.color.transparent);
				home6.setImageResource(R.drawable.home_dark6);
				home6.setBackgroundResource(R.color.transparent);
				tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
				tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
				tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
				tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
				tv5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
				tv6.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			loadBg();
		}else {
			rootView.setBackgroundResource(R.color.dark);
			viewDown.setBackgroundResource(R.color.dark);
			home1.setImageResource(R.drawable.home_dark1);
			home1.setBackgroundResource(R.color.transparent);
			home2.setImageResource(R.drawable.home_dark2);
			home2.setBackgroundResource(R.color.transparent);
			home3.setImageResource(R.drawable.home_dark3);
			home3.setBackgroundResource(R.color.transparent);
			home4.setImageResource(R.drawable.home_dark4);
			home4.setBackgroundResource(R.color.transparent);
			home5.setImageResource(R.drawable.home_dark5);
			home5.setBackgroundResource(R.color.transparent);
			home6.setImageResource(R.drawable.home_dark6);
			home6.setBackgroundResource(R.color.transparent);
			tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			tv5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			tv6.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			loadBg();
		}
	}

	/**
	 * Wires the six status buttons, the name and add buttons, and a long press for delete. It then
	 * sends the list request (tag 0) and the user info request (tag 2).
	 */
	private void init() {
        btn1 = rootView.findViewById(R.id.btn_1);
        btn1.setOnClickListener(onClickListener);
		btn2 = rootView.findViewById(R.id.btn_2);
        btn2.setOnClickListener(onClickListener);
		btn3 = rootView.findViewById(R.id.btn_3);
        btn3.setOnClickListener(onClickListener);
		btn4 = rootView.findViewById(R.id.btn_4);
        btn4.setOnClickListener(onClickListener);
		btn5 = rootView.findViewById(R.id.btn_5);
        btn5.setOnClickListener(onClickListener);
		btn6 = rootView.findViewById(R.id.btn_6);
        btn6.setOnClickListener(onClickListener);

		tvDeviceName = (TextView) rootView.findViewById(R.id.tv_name);
		btnEditName = rootView.findViewById(R.id.btn_edit_name);
		btnEditName.setOnClickListener(onClickListener);
		btnAddDevice = rootView.findViewById(R.id.btn_add_device);
		btnAddDevice.setOnClickListener(onClickListener);

		layoutOne = rootView.findViewById(R.id.layout_one);
		layoutTwo = rootView.findViewById(R.id.layout_two);
		// iv_bg is also btnBg, so a tap plays video and a long press asks to delete. Returning
		// true consumes the long press, so no tap is delivered after it.
		btnDeleteView=rootView.findViewById(R.id.iv_bg);
		btnDeleteView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				popTi.showAtLocation(rootView,Gravity.CENTER,0,0);
				backgroundAlpha(0.5f);
				return true;
			}
		});
		// The locally stored user info is used until the tag 2 reply replaces it.
		bean= UserDateDbUtils.getUserDateBean(activity);
		getNetData();//报警主机
		getUserData();//用户信息

    }

    /**
     * With hosts present, selects datas[nuIndex] and shows the device layout; with none, clears
     * the selection and shows the empty layout.
     */
    private void initView(){
		if (datas.size()>0){
			cuIndex=datas.get(nuIndex);
			layoutOne.setVisibility(View.VISIBLE);
			layoutTwo.setVisibility(View.GONE);
			tvDeviceName.setText(cuIndex.getDeviceName());
				try {
					// Decodes the cached status right away so the last known state shows while the
					// fresh request runs; errors from the cache are ignored.
					deviceStatus = DataManager.findAlarmHost(cuIndex.getDeviceId(), activity);
					if (deviceStatus!=null) initReloveData();
				}catch (Exception e){

				}

				finally {
					// In finally, so a fresh tag 5 status request is sent even when the cache read
					// throws.
					getDeviceStatus();
				}

		}else {
			// Clearing the selection makes the buttons that check cuIndex do nothing.
			cuIndex=null;
			layoutOne.setVisibility(View.GONE);
			layoutTwo.setVisibility(View.VISIBLE);
		}
	}
	//获取设备状态
	public void getDeviceStatus(){
		// Requires cuIndex to be non-null; initView calls this only after setting it. Tag 5 is the
		// value netSuccess handles as a status reply.
		JSONstr jsOnstr = new JSONstr();
		jsOnstr.setMethod("deviceStatus");
		DeviceStatus p = new DeviceStatus();
		p.setDeviceId(cuIndex.getDeviceId());
		jsOnstr.setParams(p);
		getNetDate(ConstantUrl.HOST_NAME + "command?", jsOnstr, 1, 5, activity);
	}

	//远程控制
	public void deviceControl(int paraId,int type,DeviceBean deviceBean) {
		// paraId is the command number and type becomes the reply tag; every caller here uses 3.
		JSONstr jsOnstr = new JSONstr();
		jsOnstr.setMethod("remoteControl");
		RemoteControl p = new RemoteControl();
		p.setDeviceId(deviceBean.getDeviceId());
        p.setParaID(paraId + "");
			// Only for model "18" with paraId 3 is a paraValue of 65535 added; other commands are
			// sent without a value.
			if (deviceBean.getDeviceModel().equals("18")){
				if (paraId==3)
				p.setParaValue(65535+"");
			}

		jsOnstr.setParams(p);
		getNetDate(ConstantUrl.HOST_NAME + "command?", jsOnstr, 1, type, activity);
	}

	//设备改名
	private void updateName() {
		// Sends the new name with tag 3, so the reply shows a result toast and reloads the list
		// that shows the name.
		JSONstr jsOnstr = new JSONstr();
		jsOnstr.setMethod("modifyDeviceName");
		DeviceName p = new DeviceName();
		try {
			String s=etUpdateName.getText().toString();

			if (null!= bean) {
				p.setDeviceId(cuIndex.getDeviceId());
				p.setDeviceName(s);
			}

			jsOnstr.setParams(p);
			getNetDate(ConstantUrl.HOST_NAME + "devices?", jsOnstr, 1, 3, activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the unbind request with tag 3 and shows the loading popup until the reply or failure.
	 */
	private void deleteDevice() {
		if (cuIndex==null){
			return;
		}
		JSONstr jsOnstr = new JSONstr();
		jsOnstr.setMethod("unBindDevice");
		DeviceRemove p = null;
		if (null != bean)
		{
			p= new DeviceRemove();
			p.setDeviceId( cuIndex.getDeviceId() );
		}
		jsOnstr.setParams(p);
		// The reload after a delete starts again from the first host, as the start does.
		nuIndex=0;
		loadPop.showAtLocation(rootView,Gravity.CENTER,0,0);
		getNetDate(ConstantUrl.HOST_NAME + "devices?", jsOnstr, 1, 3, activity);
	}

	/**
	 * Binds a device by number. The password may be blank and the name empty; type and model are
	 * always sent as "0", and the reply is tagged 1.
	 */
	private void addDevice() {
		String trim = editTextDeviceNo.getText().toString();
		String s = editTextDevicePw.getText().toString();
		String s1 = editTextDeviceName.getText().toString();
		if (TextUtils.isEmpty(trim)){
			Toast(getMyText(R.string.qing_shu_ru_she_bei_hao));
			return;
		}
		JSONstr jsOnstr = new JSONstr();
		jsOnstr.setMethod("bindDevice");
		DeviceAdd p = new DeviceAdd();
		p.setDeviceNo(trim);
		// A blank password is sent as an empty string.
		if (!TextUtils.isEmpty(s))
		p.setPassword(s);
		else p.setPassword("");
		p.setDeviceType("0");
		p.setDeviceModel("0");
		p.setDeviceName(s1);
		jsOnstr.setParams(p);
		getNetDate(ConstantUrl.HOST_NAME + "devices?", jsOnstr, 1, 1, activity);
	}


	/**
	 * Builds the rename popup and routes its two buttons to the shared listener.
	 */
	private void initEditTextWindowView() {
		ediTextWindow = PopWindowInstance.createPopEditText(activity);
		ediTextWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
		});

		View view = ediTextWindow.getContentView();
		etUpdateName = (EditText) view.findViewById(R.id.et_name);
		btnEtSure = view.findViewById(R.id.btn_sure);
		btnEtCannel = view.findViewById(R.id.btn_cannel);
		btnEtSure.setOnClickListener(onClickListener);
		btnEtCannel.setOnClickListener(onClickListener);
    }

	/**
	 * Builds every popup the listener uses and wires its buttons. Any popup field is null until
	 * this runs.
	 */
	private void iniAddDeviceView(){
		popAddDevice = PopWindowInstance.addDevice(activity);
		popAddDevice.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
		});

		View view=popAddDevice.getContentView();
		editTextDeviceName = (EditText) view.findViewById(R.id.et_device_name);
		editTextDeviceNo = (EditText) view.findViewById(R.id.et_device_no);
		editTextDevicePw = (EditText) view.findViewById(R.id.et_device_pw);
		btnAddSure=view.findViewById(R.id.btn_save);
		btnAddSure.setOnClickListener(onClickListener);
		btnScan=view.findViewById(R.id.btn_scan);
		btnScan.setOnClickListener(onClickListener);
		// Confirm-delete popup, opened by the long press on the device picture.
		popTi=PopWindowInstance.wisetechSurePop(activity,R.drawable.ico_delete_bg);
		popTi.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
		});
		btnTiSure=popTi.getContentView().findViewById(R.id.btn_sure);
		btnTiSure.setOnClickListener(onClickListener);
		btnTiCannel=popTi.getContentView().findViewById(R.id.btn_canncel);
		btnTiCannel.setOnClickListener(onClickListener);
		popEditOrSelect=PopWindowInstance.wisetechEditOrSelect(activity);
		popEditOrSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
		});
		View view1=popEditOrSelect.getContentView();
		btnEdit=view1.findViewById(R.id.btn_edit);
		btnEdit.setOnClickListener(onClickListener);
		btnSelect=view1.findViewById(R.id.btn_device);
		btnSelect.setOnClickListener(onClickListener);
		btnEditOrSelectCannel=view1.findViewById(R.id.btn_canncel);
		btnEditOrSelectCannel.setOnClickListener(onClickListener);

		// Remote popup with four command buttons and a backdrop that closes it.
		remotePop= PopWindowInstance.remote(activity);
		remotePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
		});
		View view2=remotePop.getContentView();
		remoteBg=view2.findViewById(R.id.view_bg);
		btnHome=(ImageView) view2.findViewById(R.id.btn_one);
		btnUNdef=(ImageView) view2.findViewById(R.id.btn_two);
		btnOutHome=(ImageView) view2.findViewById(R.id.btn_three);
		btnSos=(ImageView) view2.findViewById(R.id.btn_four);
		btnHome.setOnClickListener(onClickListener);
		btnUNdef.setOnClickListener(onClickListener);
		btnOutHome.setOnClickListener(onClickListener);
		btnSos.setOnClickListener(onClickListener);
		remoteBg.setOnClickListener(onClickListener);
		// Built with datas; after datas changes, the popup's adapter is refreshed through the list
		// view's tag.
		videoList = PopWindowInstance.createVideoList2(activity, datas);
        popLv=(ListView)videoList.getContentView().findViewById(R.id.lv);
        popLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes datas, which after a search holds only the matching devices.
                // The search ends here: datas is the full list again, and nuIndex the picked
                // device's place in it, which the next reload keeps.
                DeviceBean bean=datas.get(position);
				cuIndex=bean;
				nuIndex=dataAlls.indexOf(bean);
				datas.clear();
				datas.addAll(dataAlls);
				((WisetechDeviceListAdapter) popLv.getTag()).notifyDataSetChanged();
				tvDeviceName.setText(cuIndex.getDeviceName());
				initView();
				videoList.dismiss();
				loadBg();
            }
        });
        videoList.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

		videoList.getContentView().findViewById(R.id.btn_canncel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				videoList.dismiss();
			}
		});

		// Warning popup shown by btn6 until its checkbox choice is saved.
		popWarn=PopWindowInstance.wisetechWarn(activity);
		popWarn.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
		});
		View view3=popWarn.getContentView();
		btnBack=view3.findViewById(R.id.btn_back);
		btnContinue=view3.findViewById(R.id.btn_jx);
		warnCheckView=(ImageView) view3.findViewById(R.id.iv_check);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popWarn.dismiss();
			}
		});

		// Saves the checkbox state only here. The settings screen opened from this path gets the
		// device and the two lists, as on the direct path.
		btnContinue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Saves the checkbox state here, so a ticked box lets later btn6 taps skip the
				// warning.
				SharePreferenceData.setWarnIsCheck(activity,warnIsCheck);
				Intent intent=new Intent(activity, WisetechAllSettingActivity.class);
				intent.putExtra("videoViews", (Serializable) videoDatas);
				intent.putExtra("device",cuIndex);
				intent.putExtra("datas", (Serializable) datas);
				startActivity(intent);
				popWarn.dismiss();
			}
		});
		// Toggles the choice in memory and swaps the checkbox image; nothing is saved until
		// Continue is pressed.
		warnCheckView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				warnIsCheck=!warnIsCheck;
				if (warnIsCheck){
					warnCheckView.setImageResource(R.drawable.checkbox_press);
				}
				else {
					warnCheckView.setImageResource(R.drawable.checkbox_normal);
				}
			}
		});
		if (warnIsCheck){
			warnCheckView.setImageResource(R.drawable.checkbox_press);
		}
		else {
			warnCheckView.setImageResource(R.drawable.checkbox_normal);
		}
		// Loads the saved choice that btn6 reads.
		warnIsCheck=SharePreferenceData.getWarnIsCheck(activity);
		initEditTextWindowView();

	}
	
    /**
     * On any failed request, clears the remote tint and closes the loading popup.
     */
    @Override
    public void netFail(String response, int req) {
        super.netFail(response, req);
		if (remoteBg!=null)remoteBg.setBackgroundColor(KlxSmartApplication.app.getResources().getColor(R.color.transparent));
		loadPop.dismiss();
    }

    /**
     * Replies carry a result object with a code and data. Tags 1 and 3 show the code's toast and
     * reload the list before the code is checked. Any non-zero code then stops further handling.
     */
    @Override
    public void netSuccess(String response, int req) {
		super.netSuccess(response, req);
		JSONObject jsObj = JSON.parseObject(response);
		Result r = JSON.parseObject(jsObj.getString("result"), Result.class);
		// Covers add, rename, delete and remote-control replies, which change what the list shows.
		if (req==3||req==1){//刷新数据
			if (remoteBg!=null)remoteBg.setBackgroundColor(KlxSmartApplication.app.getResources().getColor(R.color.transparent));
			Toast(MyCodeUitls.getToastStr(activity,r.getCode()));
            getNetData();
			loadPop.dismiss();
		}
		loadPop.dismiss();
		if (Integer.valueOf(r.getCode())!=0||Integer.valueOf(r.getCode()) != 0) {
			return;
		}
		// A list reply replaces all three lists. Only type "0" with model 9, 17, 18, 19, 25 or 43
		// becomes a host, type "1" with model "13" becomes a camera, and any other device is
		// dropped.
		if (req==0){
			String data=JSON.parseObject(r.getData()).getString("devices");
			if(!TextUtils.isEmpty(data)){
				// For example, devices of (type 0, model 17), (type 1, model 13) and (type 0,
				// model 5) give one host, one camera, and one dropped entry.
				List<DeviceBean> datas2=JSON.parseArray(data, DeviceBean.class);
				// The whole unfiltered array is stored in both shared holders.
				StateDatas.setDevicesDatas(datas2);
				StateDatas.setDevicesDatas2(datas2);
				// The lists are cleared for every device array, so an empty one (the last
				// device deleted) leaves the no-device layout.
				if (datas2!=null) {
					datas.clear();
					dataAlls.clear();
					videoDatas.clear();
				}
				for (DeviceBean deviceBean:datas2){
					if (deviceBean.getDeviceType().equals("0")){
							if (deviceBean.getDeviceModel().equals("9")
									|| deviceBean.getDeviceModel().equals("17")
									||deviceBean.getDeviceModel().equals("18")
									||deviceBean.getDeviceModel().equals("19")
                                    ||deviceBean.getDeviceModel().equals("25")
									||deviceBean.getDeviceModel().equals("43")) {
								datas.add(deviceBean);
							}

					}
					if (deviceBean.getDeviceModel().equals("13")&&deviceBean.getDeviceType().equals("1")){
						videoDatas.add(deviceBean);
					}
				}
				// dataAlls gets a copy of the filtered hosts for the search to filter from.
				dataAlls.addAll(datas);
			}

            // Reselects the host at nuIndex and requests its fresh status.
            initView();
			SystemLog.out("------------------w2.size="+datas.size());
		}
		else if (req==2){//用户信息
			// Replaces the local user info that updateName and deleteDevice check.
			bean=JSON.parseObject(r.getData(), ModifyUserInfo.class);
			
		}else if (req==5){//设备状态

			// A status reply is saved to the local store under the selected host's id, which is
			// where initView reads its cache from, and is then decoded. Errors from either step
			// are ignored.
			deviceStatus=JSON.parseObject(r.getData(), AlarmDeviceStatus.class);
			if (deviceStatus!=null){
				try {
					DataManager.intert(activity,deviceStatus,cuIndex.getDeviceId());
					initReloveData();
				}catch (Exception e){

				}
				SystemLog.out("---------------解析完成");
			}
		}
	}

	/**
	 * Splits the numeric status strings into masked bit values. A field holds the mask itself, not
	 * 1, so sysStatus 5 (bits 1 and 4) gives flag0 = 1 and flag2 = 4.
	 */
	private void initReloveData() {
		int sysStatus=Integer.valueOf(deviceStatus.getSysStatus());
		int flag0=sysStatus&1;//0布防在家离家
		int flag1=sysStatus&2;//在家布防
		int flag2=sysStatus&4;//停电状态
		int flag3=sysStatus&8;//断电状态
		int flag4=sysStatus&16;//遗失电话
		int flag5=sysStatus&32;//电路状态
		int flag6=sysStatus&64;//相位拨号
		int flag7=sysStatus&128;//防拆
		int flag8=sysStatus&256;//防劫
		int flag9=sysStatus&512;//gsm连接状态
		int flag10=sysStatus&1024;//LAN连接状态
		// Clears any tint left by a remote command.
		remoteBg.setBackgroundColor(KlxSmartApplication.app.getResources().getColor(R.color.transparent));
		if (flag0!=0){
			deviceStatus.setDenfenceStatus(1);
			btnHome.setImageResource(R.drawable.ico_left1);
			btnOutHome.setImageResource(R.drawable.ico_left_nor2);
			btnUNdef.setImageResource(R.drawable.ico_right_nor1);
			KlxSmartApplication.app.getResources().getString(R.string.li_jia_bu_fang);
		}
		// Runs after the bit-1 block, so when both arming bits are set this one wins and the
		// status ends as 0.
		if (flag1!=0){
			deviceStatus.setDenfenceStatus(0);
			btnHome.setImageResource(R.drawable.ico_left_nor1);
			btnOutHome.setImageResource(R.drawable.ico_left2);
			btnUNdef.setImageResource(R.drawable.ico_right_nor1);
			KlxSmartApplication.app.getResources().getString(R.string.zai_jia_bu_fang);
		}
		// With neither arming bit set the status is 2 and the disarm button is highlighted.
		if ((flag0==0)&&(flag1==0)){
			deviceStatus.setDenfenceStatus(2);
			btnHome.setImageResource(R.drawable.ico_left_nor1);
			btnOutHome.setImageResource(R.drawable.ico_left_nor2);
			btnUNdef.setImageResource(R.drawable.ico_right);
			KlxSmartApplication.app.getResources().getString(R.string.ce_fang);

		}
		// Nine condition fields are stored from sysStatus bits 2 to 10.
		deviceStatus.setAlarmNoStatus(flag4);
		deviceStatus.setPhoneStatus(flag6);
		deviceStatus.setPowerStatus(flag2);
		deviceStatus.setCurrentStatus(flag3);
		deviceStatus.setRelayStatus(flag5);
		deviceStatus.setZoonWoring(flag7);
		deviceStatus.setZoonPang(flag8);
		deviceStatus.setGsmStatus(flag9);
		deviceStatus.setLAN(flag10);
		// Bits 0 to 6 of alarmStatus fill seven alarm fields; alarmStatus 8 sets only
		// keyHelpAlarm, to 8.
		int alarmStatus=Integer.valueOf(deviceStatus.getAlarmStatus());
		int k0=alarmStatus&1;//防区报警
		int k1=(alarmStatus&2);//遥控器爆破
		int k2=alarmStatus&4;//遥控器火警
		int k3=alarmStatus&8;//遥控器紧急
		int k4=alarmStatus&16;//控制器爆破
		int k5=alarmStatus&32;//设备损坏
		int k6=alarmStatus&64;//防劫告警
		deviceStatus.setZoonAlarm(k0);
		deviceStatus.setKeyHurrpAlarm(k1);
		deviceStatus.setKeyFireAlarm(k2);
		deviceStatus.setKeyHelpAlarm(k3);
		deviceStatus.setControlHurrpAlarm(k4);
		deviceStatus.setDeviceBrokenAlarm(k5);
		deviceStatus.setHurrpAlarm(k6);
		// Recomputed from scratch on each decode: any non-zero alarm field sets isAlarm.
		isAlarm=false;
		if (deviceStatus.getZoonAlarm()!=0)
			isAlarm=true;
		if (deviceStatus.getKeyHurrpAlarm()!=0)
			isAlarm=true;
		if (deviceStatus.getKeyFireAlarm()!=0)
			isAlarm=true;
		if (deviceStatus.getKeyHelpAlarm()!=0)
			isAlarm=true;
		if (deviceStatus.getControlHurrpAlarm()!=0)
			isAlarm=true;
		if (deviceStatus.getDeviceBrokenAlarm()!=0)
			isAlarm=true;
		if (deviceStatus.getHurrpAlarm()!=0)
			isAlarm=true;
		// Any non-zero condition field sets isDevice.
		isDevice=false;
		if (deviceStatus.getPowerStatus()!=0)
			isDevice=true;
		if (deviceStatus.getLAN()!=0)
			isDevice=true;
		if (deviceStatus.getCurrentStatus()!=0)
			isDevice=true;
		if (deviceStatus.getAlarmNoStatus()!=0)
			isDevice=true;
		if (deviceStatus.getRelayStatus()!=0)
			isDevice=true;
		if (deviceStatus.getPhoneStatus()!=0)
			isDevice=true;
		if (deviceStatus.getZoonWoring()!=0)
			isDevice=true;
		if (deviceStatus.getZoonPang()!=0)
			isDevice=true;
		if (deviceStatus.getGsmStatus()!=0)
			isDevice=true;
	}

	/**
	 * Handles only the scan started with request code 1. resultCode -1 is Activity.RESULT_OK, and
	 * a null intent is ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data==null) return;
		String code=data.getStringExtra("code");
		SystemLog.out("----------------------data="+code+"  resultCode="+resultCode);
		// The scanned text takes one of three forms: JSON starting with "{", number and password
		// joined by ";", or a bare device number.
		if (resultCode==-1){
			switch (requestCode){
				case 1:
					SystemLog.out("----------------------code="+code);
					// The JSON is parsed as AddDevice. Its u value fills the number field, and p
					// fills the password field unless the rule below applies.
					if (code.substring(0,1).equals("{")){
						AddDevice ad= JSON.parseObject(code,AddDevice.class);
						SystemLog.out("----------------------code="+code+"   ad="+ad.toString());
						editTextDeviceNo.setText(ad.getU());
						// A u value starting with "26B" and at least 6 characters long uses its
						// last six characters as the password, for example "26B0012345" gives
						// "012345".
						if (ad.getU().startsWith("26B")&&ad.getU().length()>=6){
							editTextDevicePw.setText(ad.getU().substring(ad.getU().length()-6,ad.getU().length()));
						}else{
						editTextDevicePw.setText(ad.getP());
						}
						// A u value starting with "111C" also opens the Wi-Fi add screen with the
						// parsed object, in addition to filling the fields.
						if (ad.getU().startsWith("111C")){
							Intent intent=new Intent(activity,WifiAddActivity.class);
							intent.putExtra("device",ad);
							startActivity(intent);
						}

					}else if (code.contains(";")){//分割
						try {
							// "A12;pw" fills A12 and pw. "A12;" keeps the trailing empty part,
							// so the number is filled and the password field is cleared.
							String[] split = code.split(";", -1);
							editTextDeviceNo.setText(split[0]);
							editTextDevicePw.setText(split[1]);
						}catch (Exception e){

						}

					}
					else {
						// Any other text is taken as the device number alone.
						editTextDeviceNo.setText(code);
					}
					break;
			}
		}
	}

	/**
	 * Reloads the device list with tag 0. It is called from init and after every tag 1 or tag 3
	 * reply.
	 */
	@Override

	public void getNetData() {
		super.getNetData();
		getDeviceDates(0);
	}

	/**
	 * The argument becomes the reply tag; only 0 is passed here, which netSuccess treats as a list
	 * reply.
	 */
	private void getDeviceDates(int i) {
        JSONstr jsOnstr = new JSONstr();
        jsOnstr.setMethod("deviceList");
        DeviceList p = new DeviceList();
        jsOnstr.setParams(p);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", jsOnstr, 1, i, activity);
    }

    //获取当前用户信息
    public void getUserData() {
        // Requests the current user's info with empty parameters and tag 2.
        JSONstr jsOnstr = new JSONstr();
        jsOnstr.setMethod("getUserInfo");
        jsOnstr.setParams(new Object());
        getNetDate(ConstantUrl.HOST_NAME + "users?", jsOnstr, 1, 2, activity);
    }

}

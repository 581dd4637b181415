/*
 * Plays back a remote camera's recording from the time given in the launching Intent, drawn on an
 * OpenGL surface, with toggles for recording, capture, talk and sound. onCreate reads connection
 * details and lists from the Intent and reuses or creates a native device handle in initView. It
 * then posts message 1 to mHandler after one second, which starts playback if the application
 * already holds a login for deviceId and otherwise calls login. Connection and first-frame events
 * arrive as broadcasts that switch the loading and visitor views. On teardown the preview, login,
 * receiver, any recording and any talk session are released in that order.
 */
package com.jaldano.wisetech.activity.wisetech_ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.glsurfaceviewdemo.JniHandler;
import com.example.glsurfaceviewdemo.OpenGLSurfaceView;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.activity.WisetechBasePlayBackActivity;
import com.jaldano.wisetech.db.DataManager;
import com.jaldano.wisetech.entry.bean.BindVideoBean;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.utils.MusicPlayUitls;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.p2p.core.MediaPlayer;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WisetechPlayBackActivity extends WisetechBasePlayBackActivity{
	
	/**
	 * Absolute external storage path, resolved once when the class loads.
	 */
	public final static String SDCARDPATH=Environment.getExternalStorageDirectory().getAbsolutePath();
	 
	private ImageView btnRecord;//录像	
	private View btnCapture;//截屏
	private View btnMute;//对讲
	private View btnFullScreen;//全屏
	private View btnVoice;//声音
	private View btnVideos;
	private View btnPlayList;
	private View viewVistor;
	private Button button1;
	private Button button2;
	private Button button3;
	private Button button4;
	private Button button5;
	private Button button6;
	private Button button7;
	private Button button8;
	private View progress;

	private TextView tv2;
	private TextView tv3;
	
	private String time;
	
	/**
	 * Toggle states for talk and sound, flipped after each click on btnMute or btnVoice; onDestroy
	 * reads beTalk to close an open talk session.
	 */
	private boolean beTalk,beSounds;
	/**
	 * True while a recording runs: set only when start_record returns 0 and cleared by
	 * stop_record; onDestroy checks it so an unfinished recording is still stopped and stored.
	 */
	private boolean begame;
	
	private OpenGLSurfaceView osv;
	/**
	 * Index 0 to 3 into the proportion names chosen in set_video_proportion.
	 */
	public int video_proportion;
	public int fisyeye_mode;
	/**
	 * When 1, leaving the screen opens ALPlayActivity for deviceHost; the value is 0 when the
	 * extra is absent.
	 */
	private int from;//来源: 1 alarm host
	private DeviceBean deviceHost;//来源于alarm host的点击

	private List<BindVideoBean> datas = new ArrayList<BindVideoBean>();

	private String dataPath = "/camviewplus";
	  
	  @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_playback_al_wisetech);
		
		rootView = findViewById(R.id.root_view);
		tv2=(TextView) findViewById(R.id.tv2);
		tv3=(TextView) findViewById(R.id.tv3);
		progress=findViewById(R.id.progress);
		viewVistor=findViewById(R.id.view_visitor);

		time=this.getIntent().getStringExtra("time");
		
		rootView = findViewById(R.id.root_view);
		btnPlayList = findViewById(R.id.btn_bottom_5);
		btnPlayList.setOnClickListener(onClickListener);
		
		// Unchecked casts of serializable extras; datas is replaced by the Intent's list, so its
		// initial empty list is discarded, and getSerializableExtra gives null when an extra is
		// missing.
		device=(DeviceBean) getIntent().getSerializableExtra("data");
		videoViews=(List<DeviceBean>) getIntent().getSerializableExtra("videoViews");
		datas = (List<BindVideoBean>) getIntent().getSerializableExtra("datas");
		
		btnVideos = findViewById(R.id.btn_bottom_6);
		btnVideos.setOnClickListener(onClickListener);
		
		startView = (ImageView) findViewById(R.id.iv_start_bg);
		osv = (OpenGLSurfaceView) findViewById(R.id.glsv1);

		// deviceId is the string key used in the application's loginDeviceId and loginAl maps,
		// while device_id holds the native handle set in initView.
		deviceId=getIntent().getStringExtra("device_id");
		account=getIntent().getStringExtra("account");

		bgLoading=findViewById(R.id.pb);
		bgLoading.setVisibility(View.GONE);
		
		pw=getIntent().getStringExtra("pw");
		port=getIntent().getStringExtra("port");
		btnPlay=findViewById(R.id.btn_play);
		btnPlay.setOnClickListener(onClickListener);
		
		btnCapture=findViewById(R.id.btn_take_img);
		btnCapture.setOnClickListener(onClickListener);
		btnMute=findViewById(R.id.btn_muto);
		btnMute.setOnClickListener(onClickListener);
		btnFullScreen=findViewById(R.id.btn_full);
		btnFullScreen.setOnClickListener(onClickListener);

		name=getIntent().getStringExtra("name");
		tvTitle=(TextView) findViewById(R.id.tv_title);
		tvTitle.setText(name);
		
		SystemLog.out("-----------------deviceId="+deviceId+" account="+account+" port="+port);
		
		// Must run before any native call, since it sets device_id, which every JniHandler call
		// here uses.
		initView();
		makeDir();

		btnBack=findViewById(R.id.btn_back);
		btnBack.setOnClickListener(onClickListener);

		btnRecord=(ImageView) findViewById(R.id.btn_record);
		btnRecord.setOnClickListener(onClickListener);

		// One second later mHandler either starts playback or logs in; onDestroy removes this
		// message if it has not fired yet.
		mHandler.sendEmptyMessageDelayed(1, 1000);
		
		btnVoice = findViewById(R.id.btn_voice);
		btnVoice.setOnClickListener(onClickListener);

		from=this.getIntent().getIntExtra("from", 0);
		deviceHost=(DeviceBean) this.getIntent().getSerializableExtra("from_device");
		
		
		// Both actions are handled by receiver, which is unregistered in onDestroy.
		IntentFilter filter=new IntentFilter();
		filter.addAction("con_success");
		filter.addAction("network frame arrieved");
		registerReceiver(receiver, filter);
 
		makeDir();
		
		iniViewTime();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// The light colours are used only when theme status is 0 and night mode is off; any other
		// combination gives the dark colours. The check runs on every resume, so a theme change
		// made elsewhere shows on return.
		if(SharePreferenceData.getThemeStatus(this)==0&&!KlxSmartApplication.app.nightMode){
			rootView.setBackgroundResource(R.color.white);
			tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.bule_f70d3));
			tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.bule_f70d3));
		}else{
			rootView.setBackgroundResource(R.color.dark);
			tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
		}
	}
		
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing pending messages first stops a delayed start or login from firing on a
		// destroyed screen.
		mHandler.removeCallbacksAndMessages(null);

		stop_preview(0);
		logout();
		unregisterReceiver(receiver);
		// An active recording is stopped and its record_name stored with type "1", as the record
		// button does.
		if(begame){
			stop_record(0);
			DataManager.intert(WisetechPlayBackActivity.this, deviceId, record_name, "1");
		}	
		if(beTalk)stop_talk_to_device();

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only from == 1 redirects; super.onKeyDown still runs afterwards, so default back
		// handling also takes place.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction()==event.ACTION_DOWN){
			if(from==1){
				Intent intent=new Intent(WisetechPlayBackActivity.this,ALPlayActivity.class);
				intent.putExtra("device_id", deviceHost.getDeviceId());
				intent.putExtra("device", deviceHost);
				startActivity(intent);
				finish();
			}
		}

		return super.onKeyDown(keyCode, event);
	}
	
	private BroadcastReceiver receiver=new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// con_success comes from connction_callback and reveals the visitor view; the frame
			// action hides the loading and play views once video arrives.
			if(intent.getAction().equals("con_success")){
				SystemLog.out("-----------------登录成功");
				viewVistor.setVisibility(View.VISIBLE);
				progress.setVisibility(View.GONE);
			}else if(intent.getAction().equals("network frame arrieved")){
				bgLoading.setVisibility(View.GONE);
				btnPlay.setVisibility(View.GONE);
			}
		}
	};
	
	/**
	 * The local osv is appended to window so that window.get(index) in the preview and playback
	 * methods can reach the surface.
	 */
	private void initView(){
		OpenGLSurfaceView osv;
		osv = (OpenGLSurfaceView) findViewById(R.id.glsv1);
		window.add(osv);
		
		// 复用已创建的设备句柄
		if (KlxSmartApplication.app.loginDeviceId.containsKey(deviceId)) {
			device_id = KlxSmartApplication.app.loginDeviceId.get(deviceId);
		} else {
			device_id = JniHandler.rs_create_device();
			SystemLog.out("--------------------------rs_create_device:" + device_id);
			KlxSmartApplication.app.loginDeviceId.put(deviceId, device_id);
			System.out.println("-------------devicice_id=" + device_id);
			KlxSmartApplication.app.device_id = device_id;
		}
		KlxSmartApplication.app.isFirstOpen = false;
		fisyeye_mode = 0x29;
		SystemLog.out("--------------------------rs_create_device:" + device_id);
		
	}
	 
	/**
	 * Message 1 is posted once from onCreate. A device already in loginAl goes straight to sound
	 * and playback at index 0; otherwise login() runs, and its result arrives through
	 * connction_callback.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				if(KlxSmartApplication.app.loginAl.containsKey(deviceId)){
					btnPlay.setVisibility(View.GONE);
					bgLoading.setVisibility(View.GONE);
					startSounds();
					start_remote_playback(time, 0);
				}else{
					login();
				}
			}
		};
	};
	
	 /**
	  * Creates the whole directory chain if absent; the result of mkdirs is not checked.
	  */
	 public void makeDir() {
		 
		 File file = new File("/sdcard/klx/locate/");
		 if(!file.exists()){
			 file.mkdirs();
		 }
	}
	
	/**
	 * Sends a search with oem type "default"; results go to search_device_callback, which only
	 * logs, and a JSONException is ignored.
	 */
	@Override
	public void search_device() {
			String oem_type = "default";
			try {
				JSONObject json = new JSONObject();
				json.put("oem type", oem_type);
				int result = JniHandler.rs_search_device(json.toString(), this);
				SystemLog.out("--------------------search_device result="+result);
			} catch (JSONException e) {
			}	
	}

	@Override
	public void search_device_callback(String device_info)
	{
		SystemLog.out("--------------------search_device_callback");
	}
	
	/**
	 * Parses info with fastjson and reacts only to status "success"; turning it into a broadcast
	 * lets receiver update views on the main thread.
	 */
	@Override
	public void connction_callback(String info) {
		SystemLog.out("--------------------connction_callback");
		if ("success".equals(JSON.parseObject(info).getString("status"))) {
			sendBroadcast(new Intent("con_success"));
		}
	}
	
	@Override
	public void alarm_callback(String device_id, String info) {
		SystemLog.out("--------------------alarm_callback");
	}
	
	@Override
	public void logout() {
		int result = JniHandler.rs_device_logout(device_id);
		SystemLog.out("--------------------------rs_device_logout:" + result);
	}

	/**
	 * The session id goes into preview_sess[index] and is bound to the surface at the same index;
	 * capture, record, proportion and fisheye calls all use preview_sess.
	 */
	@Override
	public void start_preview(int index,int channel) {
		try {

			bgLoading.setVisibility(View.VISIBLE);
			JSONObject json = new JSONObject();
			json.put("channel", channel);
			json.put("stream type", "main stream");
			json.put("auto connect", true);
			preview_sess[index] = JniHandler.rs_start_preview(device_id,
					json.toString(), this);
			window.get(index).SetPreviewID(preview_sess[index]);
			SystemLog.out("--------------------------rs_start_preview:"
					+ preview_sess[index]);
		} catch (JSONException e) {
		}

	}	
	
	/**
	 * The file name is deviceId, a dash, the current epoch milliseconds and ".jpg"; a
	 * JSONException is printed and the native call still runs with the partial JSON.
	 */
	public void capture(int index) {
		Calendar c = Calendar.getInstance();
		
		String picName = deviceId+"-"+c.getTimeInMillis() + ".jpg";

		JSONObject json = new JSONObject();
		try {
			json.put("picture name", picName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		int result = JniHandler.rs_capture_picture(preview_sess[index],json.toString());
		SystemLog.out("--------------------------<rs_capture_picture>:result:" + result+", path:"+picName);

	}

	

	/**
	 * The toast appears only when the native result is 0, but begame is cleared in every case.
	 */
	@Override
	public void stop_record(int index) {
		int result = JniHandler.rs_stop_record(preview_sess[index]);
		if (result == 0) {
			Toast(getMyText(R.string.ting_zhi_lu_xiang));
		}
		begame = false;
		SystemLog.out("--------------------------<rs_stop_record>:result:" + result);
	}

	/**
	 * Advances video_proportion and wraps it: from 3 it becomes 4, then 0, sending "full window",
	 * so four clicks return to the start.
	 */
	@Override
	public void set_video_proportion(int index) {
		try {
			video_proportion++;
			if (video_proportion == 4){
				video_proportion = 0;
			}
			String v_p = "full window";
			switch (video_proportion) {
			case 0:
				v_p = "full window";
				break;
			case 1:
				v_p = "picture proportion";
				break;
			case 2:
				v_p = "4:3 proportion";
				break;
			case 3:
				v_p = "16:9 proportion";
				break;

			}
			JSONObject json = new JSONObject();
			json.put("proportion", v_p);
			int result = JniHandler.rs_set_video_proportion(preview_sess[index],json.toString());
			SystemLog.out("--------------------------rs_set_video_proportion:" + result+ "   " + v_p);
		} catch (JSONException e) {
		}
	}

	/**
	 * Unbinding the surface with 0 and zeroing the session leaves index free for a later playback.
	 */
	@Override
	public void stop_remote_playback(int index) {
		int result = JniHandler.rs_stop_playback(remote_playback_sess[index]);
		window.get(index).SetPreviewID(0L);
		remote_playback_sess[index] = 0L;
		SystemLog.out("--------------------------rs_stop_playback:" + result);
	}

	/**
	 * Always writes the same mode value, so repeated calls do not toggle.
	 */
	@Override
	public void set_fish_mode(int index) {
		fisyeye_mode=0x22;
		int result = JniHandler.rs_set_fishsye_mode(preview_sess[index],fisyeye_mode);
		SystemLog.out("--------------------------rs_set_fishsye_mode:" + result);
	}

	/**
	 * Starts an auto scan at speed 50 on the preview session at index; stop_fisheye_ptz sends the
	 * same request with flag "stop".
	 */
	@Override
	public void start_fisheye_ptz(int index) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("operation", "auto scan");
			jsonObject.put("flag", "start");
			jsonObject.put("speed", 50);
			int result = JniHandler.rs_fisheye_ptz_control(preview_sess[index],jsonObject.toString());
			SystemLog.out("--------------------------rs_fisheye_ptz_control stop:" + result);
		} catch (JSONException e) {
		}
	}

	@Override
	public void stop_fisheye_ptz(int index) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("operation", "auto scan");
			jsonObject.put("flag", "stop");
			jsonObject.put("speed", 50);
			int result = JniHandler.rs_fisheye_ptz_control(preview_sess[index],jsonObject.toString());
			SystemLog.out("--------------------------rs_fisheye_ptz_control stop:" + result);
		} catch (JSONException e) {
		}	
	}

	/**
	 * Opens a talk session in the old mode with no callback and keeps its id in talk_to_device_id
	 * for stop_talk_to_device.
	 */
	@Override
	public void start_talk_to_device() {
		try {
			JSONObject json = new JSONObject();
			json.put("talk mode", "old mode");
			talk_to_device_id = JniHandler.rs_start_talk_to_device(device_id, json.toString(), null);

			SystemLog.out("--------------------------rs_start_talk_to_device start:" + talk_to_device_id);
		} catch (JSONException e) {
		}	
	}

	@Override
	public void stop_talk_to_device() {
		// Zeroing the id after stopping marks that no talk session is open.
		int result = JniHandler.rs_stop_talk(talk_to_device_id);
		SystemLog.out("--------------------------<rs_stop_talk>:result:" + result);
		talk_to_device_id = 0L;
	}
		  
		/**
		 * One listener serves every button and matches the clicked view by identity.
		 */
		private View.OnClickListener onClickListener=new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Manual start: unlike mHandler, it neither checks loginAl nor starts sound.
				if(v==btnPlay){
					btnPlay.setVisibility(View.GONE);
					bgLoading.setVisibility(View.GONE);
					start_remote_playback(time, 0);
				}else if(v==btnBack){
					// Opens ALPlayActivity for deviceHost only when from is 1, and finishes in
					// both cases.
					if(from==1){
						Intent intent=new Intent(WisetechPlayBackActivity.this,ALPlayActivity.class);
						intent.putExtra("device_id", deviceHost.getDeviceId());
						intent.putExtra("device", deviceHost);
						startActivity(intent);
					}
					finish();
				}else if(v==btnRecord){
					
					// begame becomes true only when start_record returns 0 for the device's
					// number.
					if(!begame){
						begame = start_record(device.getDeviceNo()) == 0;
						btnRecord.setImageResource(R.drawable.btn_monitor_on_bg);
					}else{
						stop_record(0);
						btnRecord.setImageResource(R.drawable.btn_monitor_bg);
						// Stores the finished recording's record_name with type "1".
						DataManager.intert(WisetechPlayBackActivity.this, deviceId, record_name, "1");
					}
				}else if(v==btnCapture){
					
					try {
						// Capture goes through the MediaPlayer singleton rather than
						// capture(index).
						MediaPlayer.getInstance()._CaptureScreen();
										
					} catch (IOException e) {
						e.printStackTrace();
					}
				}else if(v==btnMute){
					if(!beTalk){
						start_talk_to_device();
					}else{
						stop_talk_to_device();
					}
					
					// Flipped after the call, so it records the state just requested.
					beTalk=!beTalk;
				}else if(v==btnFullScreen){
			
				}else if(v==btnVoice){
					if(!beSounds){
						startSounds();	
					}else{
						stopSounds();
					}
					
					beSounds=!beSounds;
				}else if(v==btnVideos){
					// Hands device, datas and videoViews back to the device list and closes this
					// screen.
					Intent intent=new Intent(WisetechPlayBackActivity.this,ALDeviceListActivity.class);
					intent.putExtra("data", device);
					intent.putExtra("datas",(Serializable) datas);
					intent.putExtra("videoViews",(Serializable) videoViews);
					startActivity(intent);
					finish();
				}else if(v==btnPlayList){
					// Swaps the button bar for the time view.
					timeView.setVisibility(View.VISIBLE);
					btnView.setVisibility(View.GONE);
				}
			}
		};
		
		/**
		 * On message 0 the String obj is taken as a file name under "/sdcard/klx/device/", stored
		 * with type "2", and followed by the shutter sound.
		 */
		private Handler mhandler=new Handler(){
			

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.what==0){
					String path=(String) msg.obj;

					DataManager.intert(WisetechPlayBackActivity.this, deviceId, "/sdcard/klx/device/"+path, "2");
					MusicPlayUitls.getInstance(WisetechPlayBackActivity.this)
					.createMediaDoReset(WisetechPlayBackActivity.this,
							R.raw.photoshutter);
				}
				
			}
			
		};
		  
}

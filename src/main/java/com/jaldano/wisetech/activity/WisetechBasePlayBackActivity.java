/*
 * Base activity that drives a camera device through static JniHandler calls and receives the
 * device's replies through the JniCallback methods it implements. Each native call gets a JSON
 * string built with org.json. The session handles it returns are kept in four-slot arrays whose
 * index matches the OpenGLSurfaceView list window, so SetPreviewID can bind a handle to its view.
 * The user picks a start day and an end day, the search button turns them into a whole-day range
 * for rs_search_record_by_day, and mhandler adds each record reported back to the list adapter.
 * Tapping a listed record stops preview slot 0, logs out and opens WisetechPlayBackActivity for
 * that record's time.
 */
package com.jaldano.wisetech.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.glsurfaceviewdemo.JniCallback;
import com.example.glsurfaceviewdemo.JniHandler;
import com.example.glsurfaceviewdemo.OpenGLSurfaceView;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechPlayBackActivity;
import com.jaldano.wisetech.adapter.DateNumericAdapter;
import com.jaldano.wisetech.adapter.RecordPlayWisetechAdapter;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.WisetechRecord;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.RegularUtil;
import com.jaldano.wisetech.utils.TimeUtils;
import com.jaldano.wisetech.utils.Utils;
import com.jaldano.wisetech.widget.wheel.OnWheelScrollListener;
import com.jaldano.wisetech.widget.wheel.WheelView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WisetechBasePlayBackActivity extends BaseActivity implements JniCallback {

	/**
	 * Built once when the class is loaded, from the application's external cache directory, so
	 * KlxSmartApplication.app must already be set by then; capture, start_record and
	 * start_local_playback all build their paths under this directory plus dataPath.
	 */
	public static final String SDCARDPATH = KlxSmartApplication.app
			.getExternalCacheDir().getPath();

	/**
	 * Sub-folder appended to SDCARDPATH; capture creates it on demand with mkdir, which makes only
	 * this last level.
	 */
	public static String dataPath = "/Pictures";

	protected RelativeLayout bg;
	protected View btnPlay, bgLoading, btnCannecl, btnSure, btnView, timeView,
			btnSearch;
	protected WheelView mvYear;// 年
	protected WheelView mvMonth;// 月
	protected WheelView mvDay;// 日
	protected WheelView mvHour;// 时
	protected WheelView mvMinute;// 分
	protected WheelView mvMiao;// 秒

	protected TextView tvStart, tvEnd;

	protected List<DeviceBean> videoViews;

	protected PopupWindow popTime;
	protected ImageView startView;
	protected DeviceBean device;
	/**
	 * deviceId is the text id sent to login as "ip or id"; it also chooses the p2p type there and
	 * is forwarded to the playback screen.
	 */
	protected String deviceId, name, account, pw, port;
	/**
	 * device_id is the handle every device-level native call is keyed on; talk_to_device_id holds
	 * the talk session and is reset to 0 when talk stops.
	 */
	public Long device_id, talk_to_device_id;
	/**
	 * One native session handle per window slot 0 to 3; a value of 0 marks a slot as stopped, and
	 * capture, record and sound always act on slot 0.
	 */
	protected long[] preview_sess = new long[4];
	protected long[] remote_playback_sess = new long[4];
	protected long[] talk_to_channel_id = new long[4];
	/**
	 * Surface views in the same slot order as the session arrays; the start and stop methods index
	 * it directly, so it must hold a view for every index they use.
	 */
	protected ArrayList<OpenGLSurfaceView> window = new ArrayList<OpenGLSurfaceView>();
	public int fisyeye_mode, video_proportion;
	public String record_name;
	private DatePickerDialog mDateStart, mDateEnd;

	private ListView PlayBack;
	protected long search_day_id;
	public Boolean beRecord = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both pickers are built here, but iniViewTime is not called from onCreate, so the caller
		// must run it after setting a layout that contains its view ids.
		super.onCreate(savedInstanceState);
		initPop();
		initTimeDiag();
	}

	/**
	 * postScale(-1, 1) mirrors the x axis only, so the result is a left-to-right mirror image with
	 * the same width and height.
	 */
	public Bitmap getFlipBitmap(Bitmap bitmap) {
		Matrix m = new Matrix();
		m.postScale(-1, 1); // 镜像水平翻转
		Bitmap mirrorBitmap = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), m, false);
		return mirrorBitmap;
	}

	@SuppressWarnings("deprecation")
	protected void iniViewTime() {
		bg = (RelativeLayout) findViewById(R.id.bg);
		timeView = findViewById(R.id.time_view);
		btnView = findViewById(R.id.btn_view);
		tvStart = (TextView) findViewById(R.id.btn_start_time);
		tvEnd = (TextView) findViewById(R.id.btn_end_time);
		tvStart.setOnClickListener(onClickListener);
		tvEnd.setOnClickListener(onClickListener);
		btnSearch = findViewById(R.id.btn_search);
		btnSearch.setOnClickListener(onClickListener);

		// 查询的回放文件列表
		PlayBack = (ListView) findViewById(R.id.lv_play_back);
		// The adapter is bound to recordList itself, so later clear and add calls on that list
		// appear after notifyDataSetChanged.
		mAdapter = new RecordPlayWisetechAdapter(this, recordList);
		PlayBack.setAdapter(mAdapter);
		PlayBack.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long l) {
				// The live preview in slot 0 and the device login are released before the playback
				// screen is started.
				stop_preview(0);
				logout();
				// 跳转到回放界面

				WisetechRecord wisetechRecord = recordList.get(position);

				Intent intent = new Intent(WisetechBasePlayBackActivity.this,
						WisetechPlayBackActivity.class);
				intent.putExtra("device_id", deviceId);
				intent.putExtra("pw", pw);
				intent.putExtra("port", port);
				intent.putExtra("account", account);
				intent.putExtra("name", name);
				intent.putExtra("data", device);
				// Only the chosen record's time and the device's connection details go to the next
				// screen; "datas" is sent as it stands.
				intent.putExtra("time", wisetechRecord.getTime());
				intent.putExtra("datas", (Serializable) datas);
				intent.putExtra("videoViews", (Serializable) videoViews);
				startActivity(intent);
			}
		});

	}

	public void play() {

	}

	public void played() {

	}

	/**
	 * The native stop runs even when window is empty, but the view reset and the clearing of the
	 * stored handle happen only when at least one view exists.
	 */
	public void stop_preview(int index) {
		int reply = JniHandler.rs_stop_preview(preview_sess[index]);
		if (window.size() > 0) {
			window.get(index).SetPreviewID(0);
			preview_sess[index] = 0;
		}
		SystemLog.out("--------------------------rs_stop_preview:" + reply);
	}

	/**
	 * Unlike stop_preview there is no size check, so window must hold a view at index.
	 */
	public void stop_remote_playback(int index) {
		int reply = JniHandler.rs_stop_playback(remote_playback_sess[index]);
		window.get(index).SetPreviewID(0);
		remote_playback_sess[index] = 0;
		Log.e("======", "rs_stop_playback:" + reply);
	}

	/**
	 * 两个日期选择器初始化
	 */
	private void initTimeDiag() {
		// Both dialogs open on today's date, read once when they are built.
		final Calendar c = Calendar.getInstance();
		// 获取当前是年、月、日
		mDateStart = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker dp, int year, int month,
							int dayOfMonth) {
						String date;
						// DatePicker months are zero-based, so 1 is added. Month and day are
						// zero-padded to two digits: month 2 and day 5 give "year-03-05", matching
						// the yyyy-MM-dd text the search step parses.
						if (month + 1 < 10)
							date = year + "-" + "0" + (month + 1) + "-"
									+ (dayOfMonth < 10 ? "0" + dayOfMonth : ""
											+ dayOfMonth);
						else
							date = year + "-" + (month + 1) + "-"
									+ (dayOfMonth < 10 ? "0" + dayOfMonth : ""
											+ dayOfMonth);
						SystemLog.out("----------year=" + year
								+ " montho`fYear=" + (month + 1)
								+ "  dayOfMonth=" + dayOfMonth + "   date="
								+ date);
						tvStart.setText(date);
					}
				}, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH));
		// Same formatting as the start dialog, but the result goes to the end-date text view.
		mDateEnd = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker dp, int year,
							int monthofYear, int dayOfMonth) {
						String date;
						if (monthofYear + 1 < 10)
							date = year + "-" + "0" + (monthofYear + 1) + "-"
									+ (dayOfMonth < 10 ? "0" + dayOfMonth : ""
											+ dayOfMonth);
						else
							date = year + "-" + (monthofYear + 1) + "-"
									+ (dayOfMonth < 10 ? "0" + dayOfMonth : ""
											+ dayOfMonth);
						SystemLog.out("----------year=" + year
								+ " monthofYear=" + (monthofYear + 1)
								+ "  dayOfMonth=" + dayOfMonth + "   date="
								+ date);
						tvEnd.setText(date);
					}
				}, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * 日期选择器初始化--initPop();
	 */
	private void initPop() {
		// The popup supplies the six wheels and the confirm and cancel buttons; every wheel shares
		// scrolledListener so that the day range follows the month.
		popTime = PopWindowInstance.createTimeWindow(this);
		View contentView = popTime.getContentView();
		mvYear = (WheelView) contentView.findViewById(R.id.date_year);
		mvMonth = (WheelView) contentView.findViewById(R.id.date_month);
		mvDay = (WheelView) contentView.findViewById(R.id.date_day);
		mvHour = (WheelView) contentView.findViewById(R.id.date_hour);
		mvMinute = (WheelView) contentView.findViewById(R.id.date_minute);
		mvMiao = (WheelView) contentView.findViewById(R.id.date_miao);

		// Year
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		// Year wheel covers 2010 to 2036, so the item index is the year minus 2010; updateStatus
		// adds 2010 back.
		mvYear.setViewAdapter(new DateNumericAdapter(this, 2010, 2036));
		mvYear.setCurrentItem(year - 2010);
		mvYear.addScrollingListener(scrolledListener);
		mvYear.setCyclic(true);

		// Month
		int month = calendar.get(Calendar.MONTH) + 1;
		mvMonth.setViewAdapter(new DateNumericAdapter(this, 1, 12));
		// Month and day wheels start at 1, so their item index is the value minus 1; the hour,
		// minute and second wheels start at 0, so their index equals the value.
		mvMonth.setCurrentItem(month - 1);
		mvMonth.addScrollingListener(scrolledListener);
		mvMonth.setCyclic(true);

		// Day
		int day = calendar.get(Calendar.DATE);
		mvDay.setViewAdapter(new DateNumericAdapter(this, 1, 31));
		mvDay.setCurrentItem(day - 1);
		mvDay.addScrollingListener(scrolledListener);
		mvDay.setCyclic(true);

		// Hour
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		mvHour.setViewAdapter(new DateNumericAdapter(this, 0, 23));
		mvHour.setCurrentItem(hour);
		mvHour.addScrollingListener(scrolledListener);
		mvHour.setCyclic(true);

		// Minute
		int minute = calendar.get(Calendar.MINUTE);
		mvMinute.setViewAdapter(new DateNumericAdapter(this, 0, 59));
		mvMinute.setCurrentItem(minute);
		mvMinute.addScrollingListener(scrolledListener);
		mvMinute.setCyclic(true);
		// Dismissing the popup restores the background alpha to 1.
		popTime.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
		});

		// miao
		int miao = calendar.get(Calendar.SECOND);
		mvMiao.setViewAdapter(new DateNumericAdapter(this, 0, 59));
		mvMiao.setCurrentItem(miao);
		mvMiao.addScrollingListener(scrolledListener);
		mvMiao.setCyclic(true);
		popTime.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
		});

		// Both popup buttons share the activity-wide click listener, which tells them apart by
		// view identity.
		btnSure = contentView.findViewById(R.id.btn_sure);
		btnCannecl = contentView.findViewById(R.id.btn_cannel);
		btnSure.setOnClickListener(onClickListener);
		btnCannecl.setOnClickListener(onClickListener);
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			if (view == btnSure) {
				// Wheel indexes are turned back into values before formatting: month and day add
				// 1, hour, minute and second are used as they are, and the year index is passed
				// plus 10.
				String curTime = Utils.convertDeviceTime((mvYear
						.getCurrentItem() + 10), (mvMonth.getCurrentItem() + 1),
						(mvDay.getCurrentItem() + 1),
						mvHour.getCurrentItem(), mvMinute.getCurrentItem(),
						mvMiao.getCurrentItem());
				SystemLog.out("----------curTime=" + curTime);
				// timeType, set by the last tap on the start or end field, decides which text view
				// receives the formatted time.
				getSelectTime(curTime);
				popTime.dismiss();
			} else if (view == btnCannecl) {
				popTime.dismiss();
			} else if (view == btnSearch) {
				// The search is refused with a failure toast in three cases: either field still
				// shows its placeholder text, either field is empty, or the end day parses to an
				// earlier time than the start day.
				if (tvEnd.getText().toString()
						.equals(getMyText(R.string.jie_shu_shi_jian))
						|| tvStart.getText().toString()
								.equals(getMyText(R.string.kai_shi_shi_jian))) {
					Toast(getMyText(R.string.cao_zuo_shi_bai));
				} else if (TextUtils.isEmpty(tvEnd.getText())
						|| TextUtils.isEmpty(tvStart.getText())) {
					Toast(getMyText(R.string.cao_zuo_shi_bai));
				} else if (TimeUtils.getLongDateTime2(tvEnd.getText()
						.toString()) < TimeUtils.getLongDateTime2(tvStart
						.getText().toString())) {
					Toast(getMyText(R.string.cao_zuo_shi_bai));
				} else {
					// The start day is widened to its first second by appending 00:00:00.
					String start = tvStart.getText().toString() + " 00:00:00";
					long s = TimeUtils.getLongDateTime2(tvEnd.getText()
							.toString()) + 86400000L - 1000L;// 当天23:59:59的时间戳
					// 86400000 ms is one day, and subtracting 1000 ms gives the last second of the
					// end day; for example, midnight plus 86399000 ms is 23:59:59.
					String end = TimeUtils.getStringDateShort2(s);
					// Results from an earlier search are dropped before the new one; the loading
					// popup stays up until mhandler gets the first reply.
					recordList.clear();
					System.out
							.println("----------------start=" + start);
					System.out.println("----------------end=" + end);
					// 显示加载框
					loadPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
					search_record_by_day(start, end);
				}
			} else if (view == tvStart) {
				// 0 means the start field is being edited and 1 the end field; getSelectTime reads
				// it.
				timeType = 0;
				mDateStart.show();
			} else if (view == tvEnd) {
				timeType = 1;
				mDateEnd.show();
			}
		}
	};
	private Integer timeType = 0;

	/**
	 * The day range is recomputed both when a wheel starts scrolling and when it stops, so it
	 * tracks the month and year shown.
	 */
	private OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
		public void onScrollingStarted(WheelView wheel) {
			updateStatus();
		}

		public void onScrollingFinished(WheelView wheel) {
			updateStatus();
		}
	};

	/**
	 * Both strings must be "yyyy-MM-dd HH:mm:ss" style times. The returned id is stored in
	 * search_day_id, and the results arrive later through search_record_day_callback. A
	 * JSONException skips the native call silently.
	 */
	public void search_record_by_day(String start, String end) {
		try {
			JSONObject object = new JSONObject();
			object.put("channel", 0);
			object.put("stream type", "main stream");
			// get_record_type returns -1 here; it is the hook for choosing which record type to
			// search.
			object.put("record type", get_record_type());
			object.put("begin time", start);
			object.put("end time", end);
			SystemLog.out("-----------search_record_by_day--json="
					+ object.toString());
			search_day_id = JniHandler.rs_search_record_by_day(device_id,
					object.toString(), WisetechBasePlayBackActivity.this);
			Log.e("======", "rs_search_record_by_day:" + search_day_id);
		} catch (JSONException e) {
		}
	}

	protected void getSelectTime(String time) {
		if (timeType == 0) {
			tvStart.setText(time);
		} else {
			tvEnd.setText(time);
		}
	}

	/**
	 * Reads the year and month from the wheels and resizes the day wheel to 31, 30, 29 or 28
	 * entries.
	 */
	private void updateStatus() {
		int year = mvYear.getCurrentItem() + 2010;
		int month = mvMonth.getCurrentItem() + 1;
		if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8
				|| month == 10 || month == 12) {
			mvDay.setViewAdapter(new DateNumericAdapter(this, 1, 31));
		} else if (month == 2) {
			// Century years are leap only when divisible by 400; all other years when divisible by
			// 4.
			boolean isLeapyear = year % 100 == 0 ? year % 400 == 0
					: year % 4 == 0;
			if (isLeapyear) {
				// Index 28 is day 29, so a current index above it (day 30 or 31) is past the end
				// of a 29-day February and the wheel is scrolled before the adapter shrinks.
				if (mvDay.getCurrentItem() > 28) {
					mvDay.scroll(30, 2000);
				}
				mvDay.setViewAdapter(new DateNumericAdapter(this, 1, 29));
			} else {
				// In a 28-day February, indexes above 27 are days 29 to 31.
				if (mvDay.getCurrentItem() > 27) {
					mvDay.scroll(30, 2000);
				}
				mvDay.setViewAdapter(new DateNumericAdapter(this, 1, 28));
			}

		} else {
			// In a 30-day month only index 30, day 31, is out of range.
			if (mvDay.getCurrentItem() > 29) {
				mvDay.scroll(30, 2000);
			}
			mvDay.setViewAdapter(new DateNumericAdapter(this, 1, 30));
		}
	}

	@Override
	public void preview_callback(String param) {
		// Only the "status" field of the JSON is read; any status other than the frame-arrived
		// string is ignored.
		String status = JSON.parseObject(param).getString("status");
		if (status.equals("network frame arrieved")) {
			// The status text is broadcast as the intent action; message 2 then hides the loading
			// views on mhandler's thread, and played() is called afterwards.
			sendBroadcast(new Intent(status));
			mhandler.sendEmptyMessage(2);
			played();
		} else if (status.equals("preivew closed")) {

		}
	}

	@Override
	public void alarm_callback(String param, String data) {

	}

	@Override
	public void search_device_callback(String search_device_info_list) {
		SystemLog.out("--------------------search_device_callback");
	}

	@Override
	public void connction_callback(String param) {

	}

	@Override
	public void search_record_month_callback(String param) {

	}

	private List<WisetechRecord> recordList = new ArrayList<>();
	private RecordPlayWisetechAdapter mAdapter;

	/**
	 * 检索录像回调结果以后，这里是回调函数
	 * 
	 * @param param
	 */
	@Override
	public void search_record_day_callback(String param) {
		System.out.println("----------------------返回值在这里 param=" + param);

		// The reply is posted to mhandler instead of touching recordList here, so the list and
		// adapter are changed only on the thread that owns mhandler's looper.
		Message message = mhandler.obtainMessage();
		message.obj = param;
		message.what = 1;
		mhandler.sendMessage(message);

	}

	/**
	 * Message codes: 1 carries one search reply, 2 hides the start image and loading view once a
	 * frame has arrived, and 3 hides them too but shows the play button.
	 */
	private Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			super.handleMessage(message);
			// 解析listrecord
			if (message.what == 1) {
				// 关闭加载框
				loadPop.dismiss();
				String param = (String) message.obj;
				System.out.println("------------handleMessage param=" + param);
				// Each non-null reply is parsed into one WisetechRecord and appended. A null reply
				// adds nothing and shows "no data" only when the list is still empty.
				if (param != null) {
					WisetechRecord wisetechRecord = JSON.parseObject(param,
							WisetechRecord.class);
					recordList.add(wisetechRecord);
				} else {
					if (recordList.size() == 0) {
						Toast(getMyText(R.string.no_data));
					}
				}
				mAdapter.notifyDataSetChanged();
			} else if (message.what == 2) {
				if (startView != null)
					startView.setVisibility(View.GONE);

				if (bgLoading != null) {
					bgLoading.setVisibility(View.GONE);
				}
				// Clears the application-wide first-open flag after the first frame.
				KlxSmartApplication.app.isFirstOpen = false;
			} else if (message.what == 3) {
				if (startView != null)
					startView.setVisibility(View.GONE);
				if (btnPlay != null)
					btnPlay.setVisibility(View.VISIBLE);
				if (bgLoading != null) {
					bgLoading.setVisibility(View.GONE);
				}
			}
		}
	};

	public void start_remote_playback(String param, int index) {
		// param must hold the begin time in its first 19 characters (the length of "yyyy-MM-dd
		// HH:mm:ss") and the end time from index 22 to the end; characters 19 to 21 are skipped as
		// a separator. A shorter string throws from substring.
		String begin_time = param.substring(0, 19);
		String end_time = param.substring(22, param.length());
		System.out.println("-----------------start_remote_playback start="
				+ begin_time + "   end=" + end_time);
		try {
			JSONObject object = new JSONObject();
			object.put("channel", 1);
			object.put("stream type", "main stream");
			object.put("record type", 1);
			object.put("begin time", begin_time);
			object.put("end time", end_time);
			// The handle is stored per slot and bound to that slot's view; stop_remote_playback
			// releases it and resets the view.
			remote_playback_sess[index] = JniHandler.rs_start_remote_playback(
					device_id, object.toString(), WisetechBasePlayBackActivity.this);
			window.get(index).SetPreviewID(remote_playback_sess[index]);
			Log.e("======", "rs_start_remote_playback:"
					+ remote_playback_sess[index]);
		} catch (JSONException e) {
		}

	}

	/**
	 * Returns the record type used by search_record_by_day; -1 in this class.
	 */
	public int get_record_type() {
		return -1;
	}

	/**
	 * login to device
	 */
	public void login() {
		try {
			// Ids shorter than 5 characters are ignored before any JSON is built, which also keeps
			// the 4-character suffix check below within range.
			if (deviceId.length() < 5) {
				return;
			}
			JSONObject object = new JSONObject();
			object.put("ip or id", deviceId);
			// The port sent is the constant 80, and the DDNS server address is an empty string.
			object.put("port", 80);
			object.put("user", account);
			object.put("password", pw);
			object.put("ddns id server addr", "");
			// An IP address gives "ip", an id ending in "111A" gives "tutk", and every other id
			// gives "rsvv".
			if (RegularUtil.isIP(deviceId))
				object.put("p2p type", "ip");
			else if (deviceId.substring(deviceId.length() - 4,
					deviceId.length()).equals("111A"))
				object.put("p2p type", "tutk");
			else
				object.put("p2p type", "rsvv");
			object.put("oem type", "default");
			object.put("protocol", "https");
			SystemLog.out("--------------------------rs_device_login:"
					+ JniHandler.rs_device_login_ex(device_id, object.toString(),
							WisetechBasePlayBackActivity.this));
		} catch (JSONException e) {

		}
	}

	/**
	 * logout of device
	 */
	public void logout() {
		SystemLog.out("--------------------------rs_device_logout:"
				+ JniHandler.rs_device_logout(device_id));
	}

	public void search_device() {
		try {
			JSONObject object = new JSONObject();
			object.put("oem type", "default");
			int search = JniHandler.rs_search_device(object.toString(),
					WisetechBasePlayBackActivity.this);
			SystemLog.out("--------------------search_device result=" + search);
		} catch (JSONException e) {
		}

	}

	/**
	 * start preview
	 * 
	 * @param index
	 *            the preview window's index[0-3]
	 * @param channel
	 *            the preview's channel means the stream will preview
	 */
	public void start_preview(int index, int channel) {
		try {
			if (bgLoading != null)
				bgLoading.setVisibility(View.VISIBLE);
			// The loading view is shown before connecting; message 2 from preview_callback hides
			// it once a frame arrives.
			JSONObject object = new JSONObject();
			object.put("channel", channel);
			object.put("stream type", "main stream");
			object.put("auto connect", true);
			preview_sess[index] = JniHandler.rs_start_preview(device_id,
					object.toString(), WisetechBasePlayBackActivity.this);

			window.get(index).SetPreviewID(preview_sess[index]);
			SystemLog.out("--------------------------device_id=" + device_id);
			SystemLog.out("--------------------------rs_start_preview:"
					+ preview_sess[index]);
		} catch (JSONException e) {

		}
	}

	/**
	 * Capture a picture in the first window
	 * 
	 * @param model
	 *            prefix of the picture file name
	 */
	public void capture(String model) {
		try {
			String path = SDCARDPATH + dataPath + "/";// 设置路径
			File f = new File(path);
			// Only the last directory level is created; mkdir's false result is not checked, so
			// the message printed after it can appear even when nothing was created.
			if (!f.exists()) {
				try {
					f.mkdir();
					System.out.println("Directory created successfully");
				} catch (SecurityException se) {
					System.out.println("Failed to create directory");
				}
			} else {
				System.out.println("Directory already exists");
			}

			// The file name is the model prefix, the current time in milliseconds and
			// "_capture.jpeg", so repeated captures get separate files.
			path =path + model + System.currentTimeMillis() + "_capture.jpeg";

			JSONObject object = new JSONObject();
			object.put("picture name", path);
			int result = JniHandler.rs_capture_picture(preview_sess[0],
					object.toString());
			Log.e("======", "<rs_capture_picture>:result:" + result
					+ ", path:" + path);
			// A native result of 0 is treated as success and the saved path is shown; any other
			// value shows the failure toast.
			if (result == 0) {
				Toast(getMyText(R.string.cao_zuo_cheng_gong) + " " + path);
			} else {
				Toast(getMyText(R.string.cao_zuo_shi_bai));
			}
		} catch (JSONException e) {

		}
	}

	/**
	 * Start to recording video、audio、picture in the first window
	 * 
	 * @param model
	 * @return the native call's result
	 */
	public int start_record(String model) {
		// The picture and video names each call currentTimeMillis separately, so their numeric
		// parts can differ by a millisecond.
		String path = SDCARDPATH + dataPath + "/" + model
				+ System.currentTimeMillis() + "_capture.jpeg";
		String path2 = SDCARDPATH + dataPath + "/" + model
				+ System.currentTimeMillis() + "_record.mp4";
		// Kept because the screen stores this path once the recording stops.
		record_name = path2;
		JSONObject object = new JSONObject();
		try {
			object.put("picture name", path);
			object.put("file name", path2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// If a put failed above, the JSON is still sent with whatever keys it holds; the native
		// result is returned unchanged to the caller.
		int result = JniHandler.rs_start_record(preview_sess[0],
				object.toString());
		SystemLog.out("--------------------------<rs_start_record>:result:"
				+ result);
		return result;
	}

	public  boolean begame;
	/**
	 * Stops to recording video、audio、picture in the window index
	 * 
	 * @param index
	 */
	public void stop_record(int index) {
		// Stops recording on the slot's preview handle and clears begame whatever the native
		// result.
		int result = JniHandler.rs_stop_record(preview_sess[index]);
		 begame=false;
		SystemLog.out("--------------------------<rs_stop_record>:result:"
				+ result);
	}

	public  boolean beSounds;
	/**
	 * Open the sound in the first window
	 */
	public void startSounds() {
		// The "opened" toast appears only for a result of 0; the result is logged either way.
		int result = JniHandler.rs_open_sound(preview_sess[0]);
		if (result == 0) {
			Toast(getMyText(R.string.kai_qi));
		}
		SystemLog.out("--------------------------<startSounds>:result:" + result);
	}

	/**
	 * Close the sound in the first window
	 */
	public void stopSounds() {
		int result = JniHandler.rs_close_sound(preview_sess[0]);
		if (result == 0) {
			Toast(getMyText(R.string.guan_bi));
		}
	}

	public void start_local_playback(int index) {
		try {
			// Local files are looked up by slot number, for example slot 2 reads "2_record.mp4"
			// under the picture folder.
			String file_name = SDCARDPATH + dataPath + "/" + index
					+ "_record.mp4";
			JSONObject object = new JSONObject();
			object.put("file name", file_name);

			preview_sess[index] = JniHandler.rs_start_local_playback(
					object.toString(), WisetechBasePlayBackActivity.this);

			// Sound is opened as soon as the local session starts, before the view is bound to it.
			JniHandler.rs_open_sound(preview_sess[index]);
			window.get(index).SetPreviewID(preview_sess[index]);
			SystemLog.out("--------------------------rs_start_local_playback:"
					+ preview_sess[index]);
		} catch (JSONException e) {

		}
	}

	public void stop_local_playback(int index) {
		// The handle is cleared even if the native stop fails; the view's preview id is left as it
		// is.
		int result = JniHandler.rs_stop_playback(preview_sess[index]);
		preview_sess[index] = 0;
		SystemLog.out("--------------------------rs_stop_local_playback:"
				+ result);
	}

	public void set_video_proportion(int index) {

	}

	/**
	 * Set the PTZ control mode
	 * 
	 * @param mode
	 *            the operation type
	 */
	public void set_play_mode(int index, String mode) {
		try {
			JSONObject object = new JSONObject();
			object.put("operation type", mode);
			// mode is passed through as the "operation type" string without checks.
			int result = JniHandler.rs_set_play_mode(preview_sess[index],
					object.toString());
			SystemLog.out("--------------------------rs_set_play_mode:" + mode
					+ ", result:" + result);
		} catch (JSONException e) {

		}
	}

	/**
	 * Set the fisheye mode of the window index to a fixed mode
	 */
	public void set_fish_mode(int index) {
		// The fixed mode value is stored in fisyeye_mode before it is passed to the native call,
		// so the field reflects the last mode set.
		fisyeye_mode = 34;
		SystemLog.out("--------------------------rs_set_fishsye_mode:"
				+ JniHandler.rs_set_fishsye_mode(preview_sess[index], fisyeye_mode));
	}

	/**
	 * @param index
	 *            Start auto patrol
	 */
	public void start_fisheye_ptz(int index) {
		try {
			// Auto scan at speed 50; stop_fisheye_ptz sends the same JSON with flag "stop".
			JSONObject object = new JSONObject();
			object.put("operation", "auto scan");
			object.put("flag", "start");
			object.put("speed", 50);
			SystemLog.out("--------------------------rs_fisheye_ptz_control stop:"
					+ JniHandler.rs_fisheye_ptz_control(preview_sess[index],
							object.toString()));
		} catch (JSONException e) {

		}
	}

	public void stop_fisheye_ptz(int index) {
		try {
			JSONObject object = new JSONObject();
			object.put("operation", "auto scan");
			object.put("flag", "stop");
			object.put("speed", 50);
			SystemLog.out("--------------------------rs_fisheye_ptz_control stop:"
					+ JniHandler.rs_fisheye_ptz_control(preview_sess[index],
							object.toString()));
		} catch (JSONException e) {

		}
	}

	public  boolean beTalk;
	/**
	 * start to talk to device
	 */
	public void start_talk_to_device() {
		try {
			JSONObject object = new JSONObject();
			object.put("talk mode", "old mode");
			// No callback is passed for the talk session; only the returned handle is kept for
			// stop_talk_to_device.
			talk_to_device_id = JniHandler.rs_start_talk_to_device(device_id,
					object.toString(), null);
			SystemLog.out("--------------------------rs_start_talk_to_device start:"
					+ talk_to_device_id);
		} catch (JSONException e) {

		}
	}

	/**
	 * stop talk to device
	 */
	public void stop_talk_to_device() {
		int result = JniHandler.rs_stop_talk(talk_to_device_id);
		SystemLog.out("--------------------------<rs_stop_talk>:result:"
				+ result);
		// Reset to 0 after the stop so the stale handle is not kept.
		talk_to_device_id = 0L;
	}
}

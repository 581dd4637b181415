/*
 * Lets the user read and set a device's clock and time zone through P2PHandler, picking the date
 * and time on cyclic wheels and receiving the device's replies as broadcasts. onCreateView builds
 * the wheels, sets them to the phone's current date and time, and registers the receiver that
 * onDestroy unregisters. iniTitle calls getNetData, which requests the device time and settings.
 * The two buttons send setTimeZone or setDeviceTime with the encrypted device password. The
 * receiver then updates the shown time and the zone wheel, or shows a toast. Scrolling the year,
 * month or day wheel reruns updateStatus, which keeps the day wheel in step with the month length.
 */
package com.jaldano.wisetech.fragment.setting;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.device.DeviceSettingActivity;
import com.jaldano.wisetech.adapter.DateNumericAdapter;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.fragment.BaseFragment;
import com.jaldano.wisetech.utils.Utils;
import com.jaldano.wisetech.widget.wheel.OnWheelScrollListener;
import com.jaldano.wisetech.widget.wheel.WheelView;
import com.p2p.core.P2PHandler;

import java.util.Calendar;

public class TimeControlFrag extends BaseFragment {

	private DeviceSettingActivity activity;
	private DeviceBean data;
	private TextView tvTime;
	private WheelView wvTimeZone;
	private WheelView mvYear;
	private WheelView mvMonth;
	private WheelView mvDay;
	private WheelView mvHour;
	private WheelView mvMinute;
	private Button btnSure;
	private View btnSetTime;
	private View vZone;
	private View progressBar;
	/**
	 * Last time string the fragment knows: either the time the device reported or the string
	 * setDeviceTime built. It is shown in tvTime when a set acknowledgement returns 9997.
	 */
	private String curTime;

	@Override
	public void onAttach(Activity at) {
		super.onAttach(at);
		// The host must be a DeviceSettingActivity, or this cast throws ClassCastException. data
		// is read once here and used by every request below.
		activity = (DeviceSettingActivity) at;
		data = activity.getDevice();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.fragment_time_control, container,
				false);

		tvTime = (TextView) rootView.findViewById(R.id.time_text);

		btnSure = (Button) rootView.findViewById(R.id.bt_set_timezone);
		btnSure.setOnClickListener(onClickListener);

		btnSetTime = rootView.findViewById(R.id.setting_time);
		btnSetTime.setOnClickListener(onClickListener);

		// 时区
		wvTimeZone = (WheelView) rootView.findViewById(R.id.w_urban);
		// The item index is what setTimeZone sends and what a vRetGetTimeZone state selects, not
		// the displayed offset. The wheel has 24 items, for offsets -11 through 12.
		wvTimeZone.setViewAdapter(new DateNumericAdapter(activity, -11, 12));
		wvTimeZone.setCyclic(true);

		progressBar = rootView.findViewById(R.id.progressBar);
		vZone = rootView.findViewById(R.id.setting_urban_title);

		mvYear = (WheelView) rootView.findViewById(R.id.date_year);
		mvMonth = (WheelView) rootView.findViewById(R.id.date_month);
		mvDay = (WheelView) rootView.findViewById(R.id.date_day);
		mvHour = (WheelView) rootView.findViewById(R.id.date_hour);
		mvMinute = (WheelView) rootView.findViewById(R.id.date_minute);

		Calendar calendar = Calendar.getInstance();

		int curYear = calendar.get(Calendar.YEAR);
		mvYear.setViewAdapter(new DateNumericAdapter(activity, 2010, 2036));
		// The item index is the year minus 2010, so 2016 sits at item 6. updateStatus and
		// setDeviceTime both rely on this offset.
		mvYear.setCurrentItem(curYear - 2010);
		mvYear.addScrollingListener(scrolledListener);
		mvYear.setCyclic(true);

		// Calendar months run 0 to 11, so one is added to get 1 to 12, and the wheel's item index
		// is that month minus one.
		int curMonth = calendar.get(Calendar.MONTH) + 1;
		mvMonth = (WheelView) rootView.findViewById(R.id.date_month);
		mvMonth.setViewAdapter(new DateNumericAdapter(activity, 1, 12));
		mvMonth.setCurrentItem(curMonth - 1);
		mvMonth.addScrollingListener(scrolledListener);
		mvMonth.setCyclic(true);

		int curDay = calendar.get(Calendar.DAY_OF_MONTH);
		mvDay = (WheelView) rootView.findViewById(R.id.date_day);
		// The day wheel starts with 31 days whatever the month, until a year, month or day scroll
		// calls updateStatus.
		mvDay.setViewAdapter(new DateNumericAdapter(activity, 1, 31));
		mvDay.setCurrentItem(curDay - 1);
		mvDay.addScrollingListener(scrolledListener);
		mvDay.setCyclic(true);

		int curHour = calendar.get(Calendar.HOUR_OF_DAY);
		mvHour = (WheelView) rootView.findViewById(R.id.date_hour);
		mvHour.setViewAdapter(new DateNumericAdapter(activity, 0, 23));
		// The hour and minute wheels get no scrolling listener because they never change the
		// number of days.
		mvHour.setCurrentItem(curHour);
		mvHour.setCyclic(true);

		int curMinute = calendar.get(Calendar.MINUTE);
		mvMinute = (WheelView) rootView.findViewById(R.id.date_minute);
		mvMinute.setViewAdapter(new DateNumericAdapter(activity, 0, 59));
		mvMinute.setCurrentItem(curMinute);
		mvMinute.setCyclic(true);

		// This registration is paired with unregisterReceiver in onDestroy.
		regFilrer();

		return rootView;
	}

	private boolean isRegFilter = false;

	private boolean wheelScrolled = false;

	/**
	 * One listener is shared by the year, month and day wheels. Running updateStatus at both start
	 * and finish means the day range is recomputed from the wheel's final position.
	 */
	private OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
		@Override
		public void onScrollingStarted(WheelView wheel) {
			wheelScrolled = true;
			updateStatus();
		}

		@Override
		public void onScrollingFinished(WheelView wheel) {
			wheelScrolled = false;
			updateStatus();
		}
	};

	/**
	 * Rebuilds the day wheel for the selected year and month with 31, 30, 29 or 28 days. If the
	 * selected day item lies past the new month's last day, the wheel is first scrolled by 30
	 * items over 2000 ms, then the adapter is replaced. Example: day 31 (item 30) with month 4
	 * gives 30 > 29, so it scrolls before the 30-day adapter is set.
	 */
	public void updateStatus() {
		int year = mvYear.getCurrentItem() + 2010;
		int month = mvMonth.getCurrentItem() + 1;
		if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8
				|| month == 10 || month == 12) {
			mvDay.setViewAdapter(new DateNumericAdapter(activity, 1, 31));
		} else if (month == 2) {
			// Century years must divide by 400 and other years by 4. So 2000 is a leap year, 2100
			// is not, and 2016 is.
			boolean isLeapyear = (year % 100 == 0) ? (year % 400 == 0)
					: (year % 4 == 0);
			if (isLeapyear) {
				// Item 28 is day 29, so items above 28 are days 30 and 31, which a leap February
				// lacks.
				if (mvDay.getCurrentItem() > 28) {
					mvDay.scroll(30, 2000);
				}
				mvDay.setViewAdapter(new DateNumericAdapter(activity, 1, 29));
			} else {
				if (mvDay.getCurrentItem() > 27) {
					mvDay.scroll(30, 2000);
				}
				mvDay.setViewAdapter(new DateNumericAdapter(activity, 1, 28));
			}
		} else {
			if (mvDay.getCurrentItem() > 29) {
				mvDay.scroll(30, 2000);
			}
			mvDay.setViewAdapter(new DateNumericAdapter(activity, 1, 30));
		}
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v == btnSure) {
				setTimeZone();
			} else if (v == btnSetTime) {
				setDeviceTime();
			}
		}
	};

	/**
	 * 设置时区
	 */
	private void setTimeZone() {
		// Every request in this fragment first passes the stored password through EntryPassword.
		String pwd = P2PHandler.getInstance().EntryPassword(data.getPassword());
		P2PHandler.getInstance().setTimeZone(data.getDeviceNo(), pwd,
				wvTimeZone.getCurrentItem(), 0);
	}

	/**
	 * 设置设备时间
	 */
	private void setDeviceTime() {
		// The year is passed as its item plus 10, i.e. years past 2000: item 6 (2016) becomes 16.
		// Month and day get one added back to their zero-based items, while hour and minute items
		// equal their values. The string is kept in curTime so a 9997 reply can display it.
		curTime = Utils.convertDeviceTime(mvYear.getCurrentItem() + 10,
				mvMonth.getCurrentItem() + 1, mvDay.getCurrentItem() + 1,
				mvHour.getCurrentItem(), mvMinute.getCurrentItem());
		String pwd = P2PHandler.getInstance().EntryPassword(data.getPassword());
		P2PHandler.getInstance().setDeviceTime(data.getDeviceNo(), pwd,
				curTime, 0);
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (msg.what == 0) {
				String dateString = Utils.convertDeviceTime(
						mvYear.getCurrentItem() + 10,
						mvMonth.getCurrentItem() + 1,
						mvDay.getCurrentItem() + 1, mvHour.getCurrentItem(),
						mvMinute.getCurrentItem());
				String pwd = P2PHandler.getInstance().EntryPassword(
						data.getPassword());
				P2PHandler.getInstance().setDeviceTime(data.getDeviceNo(), pwd,
						dateString, 0);
			}
		}
	};

	private void regFilrer() {
		IntentFilter filter = new IntentFilter();
		// The vRet actions carry data ("time" or "state" extras); the ACK actions carry a "state"
		// or "result" status.
		filter.addAction("com.jaldano.wisetech.vRetGetDeviceTimeResult");
		filter.addAction("com.jaldano.wisetech.vRetGetTimeZone");

		filter.addAction("com.jaldano.wisetech.ACK_vRetGetNpcSettings"); // 获取设备参数详细
		filter.addAction("com.jaldano.wisetech.ACK_vRetGetDeviceTime"); // 获取设备时间
		filter.addAction("com.jaldano.wisetech.ACK_vRetSetTimeZone"); // 设置设备时区
		filter.addAction("com.jaldano.wisetech.ACK_vRetSetDeviceTime"); // 设置设备时间
		activity.registerReceiver(recieiver, filter);

	}

	@Override
	public void getNetData() {
		super.getNetData();
		String pwd = P2PHandler.getInstance().EntryPassword(data.getPassword());
		// Two requests go out, one for the device time and one for the device settings; the
		// replies arrive through recieiver.
		P2PHandler.getInstance().getDeviceTime(data.getDeviceNo(), pwd, 0);
		P2PHandler.getInstance().getNpcSettings(data.getDeviceNo(), pwd, 0);
	}

	@Override
	public void iniTitle() {
		super.iniTitle();
		// Every title setup refetches the device state.
		getNetData();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		activity.unregisterReceiver(recieiver);
	}

	private BroadcastReceiver recieiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("com.jaldano.wisetech.vRetGetDeviceTimeResult")) { // 获取设备时间结果
				String time = intent.getStringExtra("time");
				tvTime.setText(time);
				tvTime.setVisibility(View.VISIBLE);
				// Once a time arrives, the progress bar is hidden and the time zone section is
				// shown.
				progressBar.setVisibility(View.GONE);
				vZone.setVisibility(View.VISIBLE);
				curTime = time;
			} else if (action.equals("com.jaldano.wisetech.vRetGetTimeZone")) { // 获取设备时区结果
				int state = intent.getIntExtra("state", -1);
				// -1 is the default when the extra is absent, so only a state the reply actually
				// carries moves the wheel.
				if (state != -1) {
					wvTimeZone.setCurrentItem(state);
				}
			} else if (action.equals("com.jaldano.wisetech.ACK_vRetGetDeviceTime")
					|| action
							.equals("com.jaldano.wisetech.ACK_vRetGetNpcSettings")) {
				int state = intent.getIntExtra("state", -1);
				// For get acknowledgements, only 9996 is acted on, and it shows the
				// quan_xian_bu_zu text.
				if (state == 9996) {
					Toast(getMyText(R.string.quan_xian_bu_zu));
				}
			} else if (action.equals("com.jaldano.wisetech.ACK_vRetSetTimeZone")
					|| action.equals("com.jaldano.wisetech.ACK_vRetSetDeviceTime")) {
				// 返回设置时间或时区
				int result = intent.getIntExtra("result", -1);
				// 9996 shows the quan_xian_bu_zu text. 9997 puts curTime in tvTime and shows the
				// cao_zuo_cheng_gong text. Any other result, including the -1 default, changes
				// nothing.
				if (result == 9996) {
					Toast(getMyText(R.string.quan_xian_bu_zu));
				} else if (result == 9997) {
					tvTime.setText(curTime);
					Toast(getMyText(R.string.cao_zuo_cheng_gong));
					// After a time zone change the device time is fetched again. Otherwise tvTime
					// would keep showing the older curTime.
					if (action.equals("com.jaldano.wisetech.ACK_vRetSetTimeZone"))
						getNetData();
				}
			}
		}

	};

}

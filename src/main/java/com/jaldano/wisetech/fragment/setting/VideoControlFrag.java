/*
 * Shows and changes a device's video format, image reverse and video volume through P2PHandler;
 * the current values arrive as broadcasts. onCreateView binds the views, requests the device
 * settings and registers the receiver that onDestroy unregisters. Clicking the format or reverse
 * image sends the opposite of the last reported value and sets a flag, so the next report for that
 * setting shows a toast once. A 9997 acknowledgement refetches the settings, and 9998 clears both
 * flags. A volume is sent only when a drag on the seek bar ends.
 */
package com.jaldano.wisetech.fragment.setting;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.device.DeviceSettingActivity;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.fragment.BaseFragment;
import com.p2p.core.P2PHandler;

public class VideoControlFrag extends BaseFragment {

	private DeviceSettingActivity activity;
	private DeviceBean data;
	private ImageView btnVideoSwitch;
	private ImageView btnReverse;
	private SeekBar volumeSeekBar;

	/**
	 * Last reported values, expected to be 0 or 1. A click sends the other value and sends nothing
	 * for any other value. Both start at 0 until a report arrives.
	 */
	private int videoType = 0;
	private int isReverse = 0;

	private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

		// Only the end of a touch drag sends a volume, so setProgress calls from volume reports
		// never send a value back to the device.
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			int volume = seekBar.getProgress();
			switchVideoVolume(volume);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
		}
	};

	@Override
	public void onAttach(Activity at) {
		super.onAttach(at);
		activity = (DeviceSettingActivity) at;
		data = activity.getDevice();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.fragment_video_control, container,
				false);

		btnVideoSwitch = (ImageView) rootView
				.findViewById(R.id.btn_video_swicth);
		btnVideoSwitch.setOnClickListener(onClickListener);

		volumeSeekBar = (SeekBar) rootView.findViewById(R.id.seek_volume);
		getNetData();

		volumeSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);

		btnReverse = (ImageView) rootView.findViewById(R.id.image_reverse_img);
		btnReverse.setOnClickListener(onClickListener);

		regFilter();

		return rootView;
	}

	@Override
	public void getNetData() {
		super.getNetData();
		String pwd = P2PHandler.getInstance().EntryPassword(data.getPassword());
		P2PHandler.getInstance().getNpcSettings(data.getDeviceNo(), pwd, 0);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		activity.unregisterReceiver(receiver);
	}

	private void regFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.jaldano.wisetech.vRetGetVideoFormatResult");
		filter.addAction("com.jaldano.wisetech.ACK_vRetSetNpcSettingsVideoFormat");
		filter.addAction("com.jaldano.wisetech.ACK_vRetSetNpcSettingsVideoVolume");
		filter.addAction("com.jaldano.wisetech.vRetGetVideoVolumeResult");
		
		filter.addAction("com.jaldano.wisetech.vRetGetImageReverseResult");
		filter.addAction("com.jaldano.wisetech.ACK_vRetSetImageReverse");
		activity.registerReceiver(receiver, filter);
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			String pwd = P2PHandler.getInstance().EntryPassword(
					data.getPassword());
			if (v == btnVideoSwitch) {
				if (videoType == 0) {
					P2PHandler.getInstance().setVideoFormat(data.getDeviceNo(),
							pwd, 1, 0);
				} else if (videoType == 1) {
					P2PHandler.getInstance().setVideoFormat(data.getDeviceNo(),
							pwd, 0, 0);
				}
				// Marks a format change as pending so the next format report shows a toast. Volume
				// changes set no such flag, so they never toast.
				videoSw = true;
			} else if (v == btnReverse) {
				if (isReverse == 0) {
					P2PHandler.getInstance().setImageReverse(data.getDeviceNo(), pwd, 1, 0);
				} else if (isReverse == 1) {
					P2PHandler.getInstance().setImageReverse(data.getDeviceNo(), pwd, 0, 0);
				}
				reverse = true;
			}
		}
	};

	/**
	 * Pending flags set by clicks, cleared after their toast or by a 9998 result.
	 */
	private boolean videoSw = false;
	private boolean reverse = false;

	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("com.jaldano.wisetech.vRetGetVideoFormatResult")) {// 视频格式
				// A missing type defaults to 0. Any value other than 0 or 1 keeps the previous
				// image but still makes the button visible.
				videoType = intent.getIntExtra("type", 0);
				if (videoType == 0) {
					btnVideoSwitch.setImageResource(R.drawable.ntsc_open);
				} else if (videoType == 1) {
					btnVideoSwitch.setImageResource(R.drawable.pal_open);
				}
				btnVideoSwitch.setVisibility(View.VISIBLE);
				if (videoSw) {
					Toast(getMyText(R.string.cao_zuo_cheng_gong));
					videoSw = false;
				}
			} else if (action.equals("com.jaldano.wisetech.vRetGetVideoVolumeResult")) {
				int volume = intent.getIntExtra("value", 0);
				volumeSeekBar.setProgress(volume);
				// The seek bar becomes visible only once a volume report arrives.
				volumeSeekBar.setVisibility(View.VISIBLE);
			} else if (action.equals("com.jaldano.wisetech.vRetGetImageReverseResult")) {
				isReverse = intent.getIntExtra("type", 0);
				updateReverse();
			} else if (action.equals("com.jaldano.wisetech.ACK_vRetSetNpcSettingsVideoFormat")
					|| action.equals("com.jaldano.wisetech.ACK_vRetSetNpcSettingsVideoVolume")||
					action.equals("com.jaldano.wisetech.ACK_vRetSetImageReverse")) {
				// Format, volume and reverse acknowledgements share this handling. 9998 drops any
				// pending toast, 9996 shows the quan_xian_bu_zu text, and 9997 requests the
				// settings again so new reports can redraw the controls. Any other result,
				// including the -1 default, is ignored.
				int result = intent.getIntExtra("result", -1);
				if (result == 9998) {
					reverse = false;
					videoSw = false;
				} else if (result == 9996) {
					Toast(getMyText(R.string.quan_xian_bu_zu));
				} else if (result == 9997) {
					String pwd = P2PHandler.getInstance().EntryPassword(
							data.getPassword());
					P2PHandler.getInstance().getNpcSettings(data.getDeviceNo(), pwd, 0);
				}
			}
		}
	};

	/**
	 * 更新翻转
	 */
	public void updateReverse() {
		// Runs for each reverse report: it shows the toggle, picks the off or on image for 0 or 1,
		// and toasts once if a click set the reverse flag.
		this.btnReverse.setVisibility(View.VISIBLE);
		if (isReverse == 0) {
			btnReverse.setImageResource(R.drawable.setting_status_off);
		} else if (isReverse == 1) {
			btnReverse.setImageResource(R.drawable.setting_status_on);
		}
		if (reverse) {
			Toast(getMyText(R.string.cao_zuo_cheng_gong));
			reverse = false;
		}
	}

	/**
	 * 切换音量
	 */
	private void switchVideoVolume(int volume) {
		String pwd = P2PHandler.getInstance().EntryPassword(data.getPassword());
		// The seek bar progress is sent as it is, without scaling.
		P2PHandler.getInstance().setVideoVolume(data.getDeviceNo(), pwd,
				volume, 0);
	}
	
}

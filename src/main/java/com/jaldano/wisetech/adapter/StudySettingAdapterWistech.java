/*
 * Lists MultiGetControl entries as rows for WisetechAlarmHostStudyActivity, using image buttons
 * and theme-dependent backgrounds, with labels from the tan_ce_qi_name array by position. From the
 * item's isLoading value, each row shows exactly one of a progress bar, a code icon or a stop
 * icon. The code icon's drawable follows paraValue. A click changes isLoading, reports to the host
 * through setStatus or stopStatus, and redraws the list. A code click clears the shared
 * isCanClick, and setIsCanClick sets it again.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechAlarmHostStudyActivity;
import com.jaldano.wisetech.entry.bean.MultiGetControl;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.util.List;

public class StudySettingAdapterWistech extends BaseAdapter {
	private WisetechAlarmHostStudyActivity hostActivity;
	private LayoutInflater inflater;
	private List<MultiGetControl> datas;
	private String[] names;
	public boolean isCanClick = true;

	public StudySettingAdapterWistech(Context context,List<MultiGetControl> datas) {
		// The context must be a WisetechAlarmHostStudyActivity, or this cast throws
		// ClassCastException.
		this.hostActivity = (WisetechAlarmHostStudyActivity) context;
		this.datas = datas;
		// Labels are matched to data rows by index, so the data list must not be longer than this
		// array.
		names = context.getResources().getStringArray(R.array.tan_ce_qi_name);
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public MultiGetControl getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A fresh item_study_wisetech row is inflated on every call and convertView is ignored, so
	 * each row's backgrounds, visibility and listeners are rebuilt for this position.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		view = inflater.inflate(R.layout.item_study_wisetech, null);
		final MultiGetControl multi = datas.get(position);
		TextView tvName = (TextView) view.findViewById(R.id.tv_name);
		tvName.setText(names[position]);
		View bg = view.findViewById(R.id.bg);
		View bg1 = view.findViewById(R.id.bg1);
		final ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
		final ImageView btnCode = (ImageView) view.findViewById(R.id.btn_code);
		final ImageView btnStop = (ImageView) view.findViewById(R.id.btn_stop);
		//设置按钮显示
		if (multi.getIsLoading()==0) {
			// isLoading 0 shows only the progress bar, 2 shows only the stop icon, and any other
			// value shows only the code icon.
			progress.setVisibility(View.VISIBLE);
			btnCode.setVisibility(View.GONE);
			btnStop.setVisibility(View.GONE);
		} else if (multi.getIsLoading()==2) {
			progress.setVisibility(View.GONE);
			btnCode.setVisibility(View.GONE);
			btnStop.setVisibility(View.VISIBLE);
		} else {
			progress.setVisibility(View.GONE);
			btnCode.setVisibility(View.VISIBLE);
			btnStop.setVisibility(View.GONE);
		}
		// paraValue "0" shows add_icon; any other value shows ico_controller_delete. getParaValue
		// must not return null.
		if (multi.getParaValue().equals("0")) {
			btnCode.setImageDrawable(hostActivity.getResources().getDrawable(R.drawable.add_icon));
		} else {
			btnCode.setImageDrawable(hostActivity.getResources().getDrawable(R.drawable.ico_controller_delete));
		}

		// A theme status of 0 with night mode off gives a white background, shape_controller_bg
		// and dark text. Every other combination gives the dark colour, shape_controller_bg_dark
		// and white text.
		if (SharePreferenceData.getThemeStatus(KlxSmartApplication.app) == 0 && !KlxSmartApplication.nightMode) {
			bg.setBackgroundColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			bg1.setBackgroundResource(R.drawable.shape_controller_bg);
			tvName.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
		} else {
			bg.setBackgroundColor(KlxSmartApplication.app.getResources().getColor(R.color.dark));
			bg1.setBackgroundResource(R.drawable.shape_controller_bg_dark);
			tvName.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
		}
		btnCode.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(isCanClick){
					// paraValue "0" moves the item to isLoading 2, which shows the stop icon.
					// Otherwise it moves to 0, which shows the progress bar.
					if (multi.getParaValue().equals("0")) {
						multi.setIsLoading(2);
					} else {
						multi.setIsLoading(0);
					}
					// The gate is closed before setStatus runs, so if setStatus reopens it through
					// setIsCanClick during the call, the reopen stands.
					isCanClick = false;
					hostActivity.setStatus(position, multi);
					StudySettingAdapterWistech.this.notifyDataSetChanged();
				}
			}
		});
		btnStop.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The stop icon ignores isCanClick. It always resets the row to isLoading 0, so
				// the progress bar shows until the host updates the item.
				multi.setIsLoading(0);
				hostActivity.stopStatus(multi, position);
				StudySettingAdapterWistech.this.notifyDataSetChanged();
				
			}
		});
		return view;
	}
	
	public void setIsCanClick(boolean isCanClick){
		this.isCanClick = isCanClick;
	}

}

/*
 * Lists MultiGetControl entries as rows for WisetechAlarmHostStudyActivity, labelled from the
 * tan_ce_qi_name array by position, and colours the text from the saved theme status and night
 * mode. From the item's isLoading value, each row shows exactly one of a progress bar, a code
 * button or a stop button. The code button's label and colour follow paraValue. A click changes
 * isLoading, reports to the host through setStatus or stopStatus, and redraws the list. A code
 * click clears the shared isCanClick, and setIsCanClick sets it again.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechAlarmHostStudyActivity;
import com.jaldano.wisetech.entry.bean.MultiGetControl;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.util.List;

public class StudyAdapterWisetech extends BaseAdapter {
	private WisetechAlarmHostStudyActivity hostActivity;
	private LayoutInflater inflater;
	private List<MultiGetControl> datas;
	private String[] names;
	public boolean isCanClick = true;

	public StudyAdapterWisetech(Context context,List<MultiGetControl> datas) {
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
	 * A fresh row is inflated on every call and convertView is ignored, so each row's colours,
	 * visibility and listeners are built from scratch for this position.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		view = inflater.inflate(R.layout.item_control, null);
		final MultiGetControl multi = datas.get(position);
		TextView tvName = (TextView) view.findViewById(R.id.tv_name);
		tvName.setText(names[position]);
		final ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
		final TextView btnCode = (TextView) view.findViewById(R.id.btn_code);
		final TextView btnStop = (TextView) view.findViewById(R.id.btn_stop);
		// Dark text only when the theme status is 0 and night mode is off, otherwise white. The
		// colour set on btnCode here is always replaced by the paraValue block further down, so
		// only btnStop and tvName keep the theme colour.
		if (SharePreferenceData.getThemeStatus(KlxSmartApplication.app) == 0 && !KlxSmartApplication.nightMode) {
			btnCode.setTextColor( KlxSmartApplication.app.getResources().getColor( R.color.text_color_black));
			btnStop.setTextColor( KlxSmartApplication.app.getResources().getColor( R.color.text_color_black));
			tvName.setTextColor(KlxSmartApplication.app.getResources().getColor( R.color.text_color_black));
		} else {
			btnCode.setTextColor( KlxSmartApplication.app.getResources().getColor( R.color.white));
			btnStop.setTextColor( KlxSmartApplication.app.getResources().getColor( R.color.white));
			tvName.setTextColor(KlxSmartApplication.app.getResources().getColor( R.color.white));
		}
		//设置按钮显示
		if (multi.getIsLoading()==0) {
			// isLoading 0 shows only the progress bar, 2 shows only the stop button, and any other
			// value shows only the code button.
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
		// paraValue "0" gives the dui_ma label in gray_collect; any other value gives shan_chu in
		// red. Both override the theme colour for this button.
		if (multi.getParaValue().equals("0")) {
			btnCode.setText(hostActivity.getResources().getText(R.string.dui_ma));
			btnCode.setTextColor(hostActivity.getResources().getColor(R.color.gray_collect));
		} else {
			btnCode.setText(hostActivity.getResources().getText(R.string.shan_chu));
			btnCode.setTextColor(hostActivity.getResources().getColor(R.color.red));
		}
		btnCode.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(isCanClick){
					// paraValue "0" moves the item to isLoading 2, which shows the stop button.
					// Otherwise it moves to 0, which shows the progress bar.
					if (multi.getParaValue().equals("0")) {
						multi.setIsLoading(2);
					} else {
						multi.setIsLoading(0);
					}
					// The gate is cleared after setStatus returns, so a reopen made inside
					// setStatus does not last. Only a later setIsCanClick(true) allows another
					// code click.
					hostActivity.setStatus(position, multi);
					StudyAdapterWisetech.this.notifyDataSetChanged();
					isCanClick = false;
				}
			}
		});
		btnStop.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The stop button ignores isCanClick. It always resets the row to isLoading 0, so
				// the progress bar shows until the host updates the item.
				multi.setIsLoading(0);
				hostActivity.stopStatus(multi, position);
				StudyAdapterWisetech.this.notifyDataSetChanged();
				
			}
		});
		return view;
	}
	
	public void setIsCanClick(boolean isCanClick){
		this.isCanClick = isCanClick;
	}

}

/*
 * Lists MultiGetControl entries as rows for WisetechAlarmHostStudyActivity, labelled from the
 * tan_ce_qi_name array by position. From the item's isLoading value, each row shows exactly one of
 * a progress bar, a code button or a stop button. The code button's label and colour follow
 * paraValue. A click changes isLoading, reports to the host through setStatus or stopStatus, and
 * redraws the list. A code click clears isCanClick, which all rows share, and setIsCanClick sets
 * it again.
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

import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechAlarmHostStudyActivity;
import com.jaldano.wisetech.entry.bean.MultiGetControl;

import java.util.List;

public class StudyAdapterW1B extends BaseAdapter {
	private WisetechAlarmHostStudyActivity hostActivity;
	private LayoutInflater inflater;
	private List<MultiGetControl> datas;
	/**
	 * Labels are looked up by row index, so the data list must not be longer than this array, or
	 * getView throws.
	 */
	private String[] names;
	/**
	 * One flag covers the code buttons of all rows. It is public, so it can be changed directly as
	 * well as through setIsCanClick.
	 */
	public boolean isCanClick = true;

	public StudyAdapterW1B(Context context,List<MultiGetControl> datas) {
		// The context has to be an WisetechAlarmHostStudyActivity, otherwise this cast throws.
		this.hostActivity = (WisetechAlarmHostStudyActivity) context;
		this.datas = datas;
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
	 * A new row is inflated on every call and convertView is never used. The listeners below
	 * capture this call's item and position, so nothing carries over from another row.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		view = inflater.inflate(R.layout.item_control, null);
		final MultiGetControl multi = datas.get(position);
		TextView tvName = (TextView) view.findViewById(R.id.tv_name);
		tvName.setText(names[position]);
		// isLoading 0 shows only the progress bar, 2 shows only the stop button, and any other
		// value shows only the code button.
		final ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
		final TextView btnCode = (TextView) view.findViewById(R.id.btn_code);
		final TextView btnStop = (TextView) view.findViewById(R.id.btn_stop);
		//设置按钮显示
		if (multi.getIsLoading()==0) {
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
		// red. getParaValue must not return null.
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
					// isCanClick is cleared after setStatus returns, so even a reopen made inside
					// setStatus leaves the gate closed. Only a later setIsCanClick(true) lets the
					// next code click through.
					hostActivity.setStatus(position, multi);
					StudyAdapterW1B.this.notifyDataSetChanged();
					isCanClick = false;
				}
			}
		});
		btnStop.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The stop button is not gated by isCanClick. It always resets the row to
				// isLoading 0, which shows the progress bar until the host changes the item.
				multi.setIsLoading(0);
				hostActivity.stopStatus(multi, position);
				StudyAdapterW1B.this.notifyDataSetChanged();
				
			}
		});
		return view;
	}
	
	public void setIsCanClick(boolean isCanClick){
		this.isCanClick = isCanClick;
	}

}

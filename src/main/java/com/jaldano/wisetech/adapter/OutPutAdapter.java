/*
 * Supplies a wheel picker with labels from the zones_dui string array. The item count covers start
 * through end inclusive. getItem indexes the array by the wheel's index, counting from 0 and not
 * offset by start.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldano.wisetech.R;
import com.jaldano.wisetech.widget.wheel.AbstractWheelAdapter;

public class OutPutAdapter extends AbstractWheelAdapter {
	Context context;
	int start;
	int end;
	private String[] ss ;
	public OutPutAdapter(Context context,int start,int end) {
		this.context = context;
		this.start = start;
		this.end = end;
		ss = context.getResources().getStringArray(R.array.zones_dui);
	}
	@Override
	public int getItemsCount() {
		// Inclusive range: start 1 and end 8 give 8 items, read as ss[0] through ss[7]. The array
		// needs at least that many entries.
		return end -start + 1;
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// Recycled item views keep their inflated layout; only the label text is rewritten.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_wheel_date_item, null);
		}
		((TextView) convertView.findViewById(R.id.text)).setText(ss[index]);
		return convertView;
	}


}

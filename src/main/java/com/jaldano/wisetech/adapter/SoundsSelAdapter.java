/*
 * Feeds a wheel widget one row per string resource in str, in array order. A row layout is
 * inflated only when no view is passed in, and its text is rewritten for every position.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldano.wisetech.R;
import com.jaldano.wisetech.widget.wheel.AbstractWheelAdapter;

public class SoundsSelAdapter extends AbstractWheelAdapter {

	/**
	 * Both getItemsCount and getItem read this array, so a position must be below its length (0 to
	 * 2 here).
	 */
	public static int[] str = { R.string.di, R.string.zhong, R.string.gao };
	
	Context context;

	public SoundsSelAdapter(Context context) {
		this.context = context;
	}
	
	@Override
	public int getItemsCount() {
		return str.length;
	}

	@Override
	public View getItem(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate( R.layout.list_wheel_date_item, null);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.text);
		textView.setText(context.getResources().getString(str[position]));
		return convertView;
	}
}

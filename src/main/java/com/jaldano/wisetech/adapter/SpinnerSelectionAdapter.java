/*
 * Lists a fixed String array as spinner rows. Each call to getView inflates R.layout.item_sp anew
 * and ignores convertView, so no row view is ever reused.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldano.wisetech.R;

public class SpinnerSelectionAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater;
	private String[] items;

	public SpinnerSelectionAdapter(Context context, String[] items) {
		this.mContext = context;
		this.items = items;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The position indexes items directly and must be below items.length. The item id is just the
	 * position.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		view = inflater.inflate(R.layout.item_sp, null);
		TextView tv = (TextView) view.findViewById(R.id.tv);
		tv.setText(items[position]);
		return view;
	}
}

/*
 * Shows a list of Song entries as rows of file names and marks the current song with an icon. The
 * row to mark is found by comparing each song's file name with curIndex. setCurIndex only stores a
 * new value and does not call notifyDataSetChanged, so the caller must refresh the list afterwards
 * for the mark to move. Text colour follows the saved theme status and the application's
 * night-mode flag.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.bean.Song;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.util.List;

public class SongAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater;
	private List<Song> datas;
	/**
	 * File name of the song to mark. It must not be null, because getView calls equals on it. An
	 * empty value marks the first row instead.
	 */
	private String curIndex;

	public SongAdapter(Context context,List<Song> datas,String curIndex) {
		this.mContext = context;
		this.datas = datas;
		this.curIndex = curIndex;
		inflater = LayoutInflater.from(mContext);
	}

	public void setCurIndex(String curIndex){
		this.curIndex = curIndex;
	}
	
	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		TextView tv;
		ImageView iv;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		View view = null;
		Song song = datas.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.item_song, null);
			holder.tv = (TextView) view.findViewById(R.id.tv_name);
			holder.iv = (ImageView) view.findViewById(R.id.iv);
			view.setTag(holder);
		} else {
			// A recycled view is reused only when its tag is this adapter's ViewHolder. Any other
			// tag gets a fresh inflation, so the cast above never sees a foreign tag.
			if(convertView.getTag() instanceof ViewHolder){
				holder = (ViewHolder) convertView.getTag();
				view = convertView;
			}else{
				holder = new ViewHolder();
				view = inflater.inflate(R.layout.item_song, null);
				holder.tv = (TextView) view.findViewById(R.id.tv_name);
				holder.iv = (ImageView) view.findViewById(R.id.iv);
				view.setTag(holder);
			}
		}
		holder.tv.setText(song.getFileName());
		// Example: with curIndex "" only row 0 gets the icon. With curIndex "a.mp3" every row
		// whose file name equals "a.mp3" gets it. Both branches set visibility because recycled
		// rows keep their last state.
		if(curIndex.equals(song.getFileName())||(TextUtils.isEmpty(curIndex)&&position==0)){
			holder.iv.setVisibility(View.VISIBLE);
		}else{
			holder.iv.setVisibility(View.INVISIBLE);
		}
		// Dark text is used only when the theme status is 0 and night mode is off; every other
		// combination gives white text.
		if (SharePreferenceData.getThemeStatus( mContext) == 0 && !KlxSmartApplication.nightMode) {
			holder.tv.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
		} else {
			holder.tv.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
		}
		return view;
	}
}

/*
 * Binds each RecordMessage to an event row: device name, content, zone, a date and clock split
 * from the time string, an icon chosen by event type, and an optional date header. Rows are
 * recycled through a ViewHolder stored as the view's tag, and a recycled view whose tag is not a
 * ViewHolder is replaced by a fresh inflation. Theme colours are read from preferences again on
 * every bind.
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
import com.jaldano.wisetech.entry.bean.RecordMessage;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.util.List;

/**
 * 事件适配器
 */
public class WisetechEventAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Held by reference; count and items read it directly, so changes to this list appear once the
	 * adapter is notified that its data changed.
	 */
	private List<RecordMessage> datas;
	private Context mContext;

	public WisetechEventAdapter(Context context, List<RecordMessage> datas) {
		mContext = context;
		this.datas = datas;
		inflater = LayoutInflater.from(context);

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
		// The position doubles as the item id.
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		RecordMessage recordMessage = datas.get(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_msg_child_wisetech,
					null);
			holder = new ViewHolder();
			holder.tvDevice = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tvEvent = (TextView) convertView.findViewById(R.id.tv_event);
			holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tvZone = (TextView) convertView.findViewById(R.id.tv_zone);
			holder.iv = (ImageView) convertView.findViewById(R.id.iv);
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
			holder.tvTitleDate = (TextView) convertView.findViewById(R.id.tv_title_date);
			holder.bg = convertView.findViewById(R.id.bg);
			convertView.setTag(holder);
		} else if(convertView.getTag() instanceof ViewHolder){
			holder = (ViewHolder) convertView.getTag();
		}else{
			convertView = inflater.inflate(R.layout.item_msg_child_wisetech,
					null);
			holder = new ViewHolder();
			holder.tvDevice = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tvEvent = (TextView) convertView.findViewById(R.id.tv_event);
			holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tvZone = (TextView) convertView.findViewById(R.id.tv_zone);
			holder.iv = (ImageView) convertView.findViewById(R.id.iv);
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
			holder.tvTitleDate = (TextView) convertView.findViewById(R.id.tv_title_date);
			holder.bg = convertView.findViewById(R.id.bg);
			convertView.setTag(holder);
			
		}
		holder.tvDevice.setText(recordMessage.getDeviceName());
		Integer themeStatus = SharePreferenceData.getThemeStatus(mContext);
		// Light colours only when themeStatus is 0 and night mode is off; otherwise a black
		// background with white text.
		if (themeStatus == 0 && !KlxSmartApplication.nightMode) {
			holder.bg.setBackgroundResource(R.color.white);
			holder.tvEvent.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
			holder.tvDevice.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
		} else {
			holder.bg.setBackgroundResource(R.color.black);
			holder.tvEvent.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			holder.tvDevice.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
		}
		holder.tvEvent.setText(recordMessage.getContent());
		if (!TextUtils.isEmpty(recordMessage.getTime())) {
			String time = recordMessage.getTime();
			// The time is split on a single space into a date and a clock part. For example, "A B"
			// gives date "A" and time "B". A non-empty time with no space gives an empty clock
			// part.
			String[] split = time.split(" ");
			holder.tvDate.setText(split.length > 0 ? split[0] : "");
			holder.tvTime.setText(split.length > 1 ? split[1] : "");
		} else {
			holder.tvDate.setText("");
			holder.tvTime.setText("");
		}
		// A null or empty zone clears the field explicitly, since a recycled row would otherwise
		// keep the zone of its previous item.
		if (TextUtils.isEmpty(recordMessage.getZone())) {
			holder.tvZone.setText("");
		} else {
			holder.tvZone.setText(recordMessage.getZone());
		}
		// eventType "2" picks the contact picture and any other value the event1 image; the image
		// is set in both cases so a recycled row never keeps the old icon.
		if (recordMessage.getEventType().equals("2")) {
			holder.iv.setImageResource(R.drawable.contact_list_defaultpic);
		} else {
			holder.iv.setImageResource(R.drawable.event1);
		}		
		// Only messages flagged by isFrist show the header, which holds the same date part as
		// tvDate; the others hide it with GONE so it takes no space.
		if (recordMessage.isFrist()) {
			holder.tvTitleDate.setVisibility(View.VISIBLE);			
			holder.tvTitleDate.setText(recordMessage.getTime().split(" ")[0]);
		} else {
			holder.tvTitleDate.setVisibility(View.GONE);	
		}
		return convertView;
	}

	class ViewHolder{
		ImageView iv;
		TextView tvDate,tvDevice,tvTitleDate,tvEvent,tvZone,tvTime;
		View bg;
	}
}

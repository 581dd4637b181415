/*
 * Feeds a ListView with one row per RecordMessage from the caller's list. Each row inflates
 * item_msg_child and caches its child views in a ViewHolder stored as the row's tag. getCount,
 * getItem and getView all read that same list, so the caller's changes show once it notifies the
 * adapter. A row shows the device name, content, the date and clock halves of the time, the zone,
 * and an icon picked by event type. A date header appears only on records flagged isFrist.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.bean.RecordMessage;

import java.util.List;

public class MainMsgAdapter2 extends android.widget.BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Held by reference from the constructor, so the adapter always reflects the caller's current
	 * list contents.
	 */
	private List<RecordMessage> datas;
	private Context mContext;
	
	public MainMsgAdapter2(Context context,List<RecordMessage> data){
		mContext=context;
		this.datas=data;
		inflater=LayoutInflater.from(context);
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
		// The id is just the position, so ids shift whenever the list is reordered or items are
		// inserted.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordMessage record=datas.get(position);
		ViewHolder viewHolder=null;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.item_msg_child, null);
			viewHolder=new ViewHolder();
			viewHolder.tvDevice=(TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.tvEvent=(TextView) convertView.findViewById(R.id.tv_event);
			viewHolder.tvTime=(TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.tvZone=(TextView) convertView.findViewById(R.id.tv_zone);
			viewHolder.iv=(ImageView) convertView.findViewById(R.id.iv);
			viewHolder.tvDate=(TextView) convertView.findViewById(R.id.tv_date);
			viewHolder.tvTitleDate=(TextView) convertView.findViewById(R.id.tv_title_date);
			convertView.setTag(viewHolder);
		}else{
			// A recycled view whose tag is not a ViewHolder is replaced by a freshly inflated row,
			// so the holder fields below always point into item_msg_child.
			if (convertView.getTag() instanceof ViewHolder) {
				viewHolder=(ViewHolder) convertView.getTag();
			}else{
				convertView=inflater.inflate(R.layout.item_msg_child, null);
				viewHolder=new ViewHolder();
				viewHolder.tvDevice=(TextView) convertView.findViewById(R.id.tv_name);
				viewHolder.tvEvent=(TextView) convertView.findViewById(R.id.tv_event);
				viewHolder.tvTime=(TextView) convertView.findViewById(R.id.tv_time);
				viewHolder.tvZone=(TextView) convertView.findViewById(R.id.tv_zone);
				viewHolder.iv=(ImageView) convertView.findViewById(R.id.iv);
				viewHolder.tvDate=(TextView) convertView.findViewById(R.id.tv_date);
				viewHolder.tvTitleDate=(TextView) convertView.findViewById(R.id.tv_title_date);
				convertView.setTag(viewHolder);
			}
		}
		
		viewHolder.tvDevice.setText(record.getDeviceName());//设备名称
		viewHolder.tvEvent.setText(record.getContent());//事件
		// The time is split on spaces, e.g. "<date> <clock>" gives times[0] for tvDate and
		// times[1] for tvTime. An empty time leaves both views holding whatever the recycled row
		// showed.
		if (!TextUtils.isEmpty(record.getTime())) {
			String times[]=record.getTime().split(" ");
			viewHolder.tvDate.setText(times[0]);//日期
			viewHolder.tvTime.setText(times[1]);//时间
		}
		
		// An empty zone is written as "" so that a reused row does not keep a previous record's
		// zone.
		if(TextUtils.isEmpty(record.getZone())){
			viewHolder.tvZone.setText("");//分区
		}else{
			viewHolder.tvZone.setText(record.getZone());//分区
		}
		// Only the exact string "2" selects sharecf_alarm_invade; every other event type gets
		// sharecf_alarmbell.
		if(record.getEventType().equals("2")){
			viewHolder.iv.setImageResource(R.drawable.sharecf_alarm_invade);
		}else{
			viewHolder.iv.setImageResource(R.drawable.sharecf_alarmbell);
		}
		
		// The header shows the date part of the time only for isFrist records. GONE removes it
		// from layout otherwise, so non-first rows take no header space.
		if (record.isFrist()) {
			viewHolder.tvTitleDate.setVisibility(View.VISIBLE);
			viewHolder.tvTitleDate.setText(record.getTime().split(" ")[0]);
		}else {
			viewHolder.tvTitleDate.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	class ViewHolder{
		TextView tvDevice;//设备名称
		TextView tvEvent;//事件
		TextView tvTime;//时间
		TextView tvZone;//分区
		TextView tvDate;//日期
		TextView tvTitleDate;//标题日期
		ImageView iv;//图标
		View zone;
	}

}

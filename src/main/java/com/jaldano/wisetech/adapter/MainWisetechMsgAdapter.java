/*
 * Builds ListView rows for RecordMessage items from the caller's list, reusing item_msg_child
 * through a tag-cached ViewHolder like MainMsgAdapter2. setDevice stores an optional DeviceBean
 * whose name then replaces each record's device name. The event type picks a background color for
 * the event text rather than an icon. On every getView call, the row's text colors, divider lines
 * and icon background are repainted from SharePreferenceData's theme status and
 * KlxSmartApplication.nightMode. Because of this, a theme change shows on rows as they are next
 * bound.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.RecordMessage;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.util.List;

public class MainWisetechMsgAdapter extends android.widget.BaseAdapter {
	private LayoutInflater inflater;
	private List<RecordMessage> datas;
	private Context mContext;
	/**
	 * Stays null until setDevice is called. While null, each row shows its own record's device
	 * name.
	 */
	private DeviceBean deviceBean;
	
	public MainWisetechMsgAdapter(Context context,List<RecordMessage> data){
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
	
	/**
	 * Only stores the bean. Rows already on screen keep the old name until they are bound again,
	 * for example after notifyDataSetChanged.
	 */
	public void setDevice(DeviceBean deviceBean){
		this.deviceBean=deviceBean;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The record is read before the view is prepared; an out-of-range position throws here
		// from the list.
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
			viewHolder.viewTitle=convertView.findViewById(R.id.view_title);
			viewHolder.view=convertView.findViewById(R.id.view);
			viewHolder.line1=convertView.findViewById(R.id.line1);
			viewHolder.line2=convertView.findViewById(R.id.line2);
			convertView.setTag(viewHolder);
		}else{
			// If the recycled view carries some other tag, a new row is inflated and its holder
			// rebuilt and attached, so later recycling finds a ViewHolder.
			if (convertView.getTag() instanceof ViewHolder) {
				viewHolder=(ViewHolder) convertView.getTag();
			}else{
				convertView=inflater.inflate(R.layout.item_msg_child, null);
				viewHolder=new ViewHolder();
				viewHolder.viewTitle=convertView.findViewById(R.id.view_title);
				viewHolder.tvDevice=(TextView) convertView.findViewById(R.id.tv_name);
				viewHolder.tvEvent=(TextView) convertView.findViewById(R.id.tv_event);
				viewHolder.tvTime=(TextView) convertView.findViewById(R.id.tv_time);
				viewHolder.tvZone=(TextView) convertView.findViewById(R.id.tv_zone);
				viewHolder.iv=(ImageView) convertView.findViewById(R.id.iv);
				viewHolder.tvDate=(TextView) convertView.findViewById(R.id.tv_date);
				viewHolder.tvTitleDate=(TextView) convertView.findViewById(R.id.tv_title_date);
				viewHolder.line1=convertView.findViewById(R.id.line1);
				viewHolder.line2=convertView.findViewById(R.id.line2);
				convertView.setTag(viewHolder);
			}
		}
		
		// Once a DeviceBean is set, every row shows that one device name regardless of the record.
		if(deviceBean==null){
			viewHolder.tvDevice.setText(record.getDeviceName());//设备名称
		}else {
			viewHolder.tvDevice.setText(deviceBean.getDeviceName());
		}
		
		viewHolder.tvEvent.setText(record.getContent());//事件
		// The time is split on spaces, e.g. "<date> <clock>" sends times[0] to tvDate and times[1]
		// to tvTime. An empty time leaves both views unchanged.
		if (!TextUtils.isEmpty(record.getTime())) {
			String times[]=record.getTime().split(" ");
			viewHolder.tvDate.setText(times[0]);//日期
			viewHolder.tvTime.setText(times[1]);//时间
		}
		
		// The zone is cleared explicitly when empty so a reused row shows no stale zone.
		if(TextUtils.isEmpty(record.getZone())){
			viewHolder.tvZone.setText("");//分区
		}else{
			viewHolder.tvZone.setText(record.getZone());//分区
		}
		// The exact event type "2" paints the event text on red_fd02; any other value uses
		// green_17ff.
		if(record.getEventType().equals("2")){
			viewHolder.tvEvent.setBackgroundResource(R.color.red_fd02);
		}else{
			viewHolder.tvEvent.setBackgroundResource(R.color.green_17ff);
		}
		
		// The whole viewTitle block toggles with isFrist. The title text is also blanked when
		// hidden, so the reused row holds no earlier date.
		if (record.isFrist()) {
			viewHolder.viewTitle.setVisibility(View.VISIBLE);
			viewHolder.tvTitleDate.setText(record.getTime().split(" ")[0]);
			
		}else {
			viewHolder.viewTitle.setVisibility(View.GONE);
			viewHolder.tvTitleDate.setText("");
			
		}
		// The black-text set applies only when the theme status is 0 and night mode is off. Any
		// other status, or night mode on, picks the white set. Both branches set the same views,
		// so a reused row never keeps the other theme's colors. The device name stays white in
		// both branches.
		if (SharePreferenceData.getThemeStatus(mContext).intValue()==0&&!KlxSmartApplication.nightMode) {
			viewHolder.line1.setBackgroundResource(R.color.black);
			viewHolder.line2.setBackgroundResource(R.color.black);
			viewHolder.tvTitleDate.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
			viewHolder.tvZone.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
			viewHolder.tvTime.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
			viewHolder.tvDate.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
			viewHolder.tvEvent.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
			viewHolder.tvDevice.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			viewHolder.iv.setBackgroundDrawable(KlxSmartApplication.app.getResources().getDrawable(R.drawable.ico_light));
		}else {
			viewHolder.line1.setBackgroundResource(R.color.white);
			viewHolder.line2.setBackgroundResource(R.color.white);
			viewHolder.tvTitleDate.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			viewHolder.tvZone.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			viewHolder.tvTime.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			viewHolder.tvDate.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			viewHolder.tvEvent.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			viewHolder.tvDevice.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			viewHolder.iv.setBackgroundDrawable(KlxSmartApplication.app.getResources().getDrawable(R.drawable.ico_dark));
		}
		
		return convertView;
	}
	
	/**
	 * Holds the views looked up once per inflated row; getView reads these instead of calling
	 * findViewById again.
	 */
	class ViewHolder{
		TextView tvDevice;//设备名称
		TextView tvEvent;//事件
		TextView tvTime;//时间
		TextView tvZone;//分区
		TextView tvDate;//日期
		TextView tvTitleDate;//标题日期
		ImageView iv;//图标
		View zone;
		View viewTitle;
		View tvBg;
		View view;
		View line1;
		View line2;
	}

}

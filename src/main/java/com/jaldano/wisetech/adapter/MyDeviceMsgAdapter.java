/*
 * Backs an ExpandableListView that groups RecordMessages under string keys. Each group key comes
 * from keys.get(position), and that key then looks up its record list in datas. Group headers are
 * inflated fresh and show the key. Child rows use item_msg_list with a tag-cached ViewHolder. A
 * child row shows an icon and headline picked by event type, the content after a shi_jian label,
 * and the part of the time after the first space.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.bean.RecordMessage;

import java.util.HashMap;
import java.util.List;

public class MyDeviceMsgAdapter extends BaseExpandableListAdapter {

	private LayoutInflater inflater;
	private HashMap<String, List<RecordMessage>> datas;//日期-记录
	private Context mContext;
	/**
	 * Display order of the groups. Each entry must be a key present in datas, or the lookups below
	 * throw on the null list.
	 */
	private List<String> keys;//日期
	
	public MyDeviceMsgAdapter(Context context,HashMap<String, List<RecordMessage>> data,List<String> keys){
		this.keys=keys;
		mContext=context;
		datas=data;
		inflater=LayoutInflater.from(context);
	}
	
	@Override
	public int getGroupCount() {
		// The group count comes from the map size while lookups go through keys, so the two must
		// hold the same set of keys.
		return datas.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {

		return datas.get(keys.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return datas.get(keys.get(groupPosition));
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return datas.get(keys.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// No recycling here: every header is a new inflation of item_msg_groub.
		convertView=inflater.inflate(R.layout.item_msg_groub, null);
		TextView tvdate=(TextView) convertView.findViewById(R.id.tv_date);
		tvdate.setText(keys.get(groupPosition).toString());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// The record is fetched before the view work; a bad group or child position throws here.
		RecordMessage record=datas.get(keys.get(groupPosition)).get(childPosition);
		ViewHolder viewHolder=null;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.item_msg_list, null);
			viewHolder=new ViewHolder();
			viewHolder.tvDevice=(TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.tvEvent=(TextView) convertView.findViewById(R.id.tv_event);
			viewHolder.tvSource=(TextView) convertView.findViewById(R.id.tv_source);
			viewHolder.tvTime=(TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.tvZone=(TextView) convertView.findViewById(R.id.tv_zone);
			viewHolder.iv=(ImageView) convertView.findViewById(R.id.iv);
			viewHolder.tvDate=(TextView) convertView.findViewById(R.id.tv_date);
			viewHolder.tvTitleDate=(TextView) convertView.findViewById(R.id.tv_title_date);
			convertView.setTag(viewHolder);
		}else{
			if(convertView.getTag() instanceof ViewHolder)
			{
				viewHolder=(ViewHolder) convertView.getTag();
			}else
			{
				// The fallback looks up only tvDevice, tvEvent, iv and tvDate, which are the only
				// holder fields that the binding below reads.
				convertView= inflater.inflate(R.layout.item_msg_list, null);
				viewHolder=new ViewHolder();
				viewHolder.tvDevice=(TextView) convertView.findViewById(R.id.tv_name);
				viewHolder.tvEvent=(TextView) convertView.findViewById(R.id.tv_event);
				viewHolder.iv=(ImageView) convertView.findViewById(R.id.iv);
				viewHolder.tvDate=(TextView) convertView.findViewById(R.id.tv_date);
				convertView.setTag(viewHolder);
				
			}
		}
		
		// The exact event type "2" gives sharecf_alarm_invade and a fixed headline string. Any
		// other value gives sharecf_alarmbell and she_bei_yi followed by the record content.
		if(record.getEventType().equals("2")){
			viewHolder.iv.setImageResource(R.drawable.sharecf_alarm_invade);
			viewHolder.tvDevice.setText(KlxSmartApplication.app.getResources().getString(R.string.jian_kong_qu_yu_fa_sheng_bian_hua));
		}else{
			viewHolder.iv.setImageResource(R.drawable.sharecf_alarmbell);
			viewHolder.tvDevice.setText(KlxSmartApplication.app.getResources().getString(R.string.she_bei_yi)+ record.getContent());
		}
		
		viewHolder.tvEvent.setText(KlxSmartApplication.app.getResources().getString(R.string.shi_jian)+record.getContent());//事件
		// tvDate gets the token after the first space, e.g. "<date> <clock>" shows "<clock>". An
		// empty time leaves the recycled text in place.
		if (!TextUtils.isEmpty(record.getTime())) {
			String times[]=record.getTime().split(" ");
			viewHolder.tvDate.setText(times[1]);//时间
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Unlike MsgExpandAdapter, children here are selectable, so child clicks reach the list.
		return true;
	}
	
	class ViewHolder{
		TextView tvDevice;//设备名称
		TextView tvEvent;//事件
		TextView tvSource;//来源
		TextView tvTime;//时间
		TextView tvZone;//分区
		TextView tvDate;//时间
		TextView tvTitleDate;//标题日期
		ImageView iv;//图标
		View zone;
		
	}
	
	/**
	 * Resolves a resource id through the application's resources and returns a CharSequence, which
	 * keeps any styling the resource carries.
	 */
	public CharSequence getMyText(int id){
		return KlxSmartApplication.app.getResources().getText(id);
	}

}

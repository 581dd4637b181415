/*
 * Backs an ExpandableListView whose groups are string keys and whose children are RecordMessage
 * lists. Each group position is turned into a key through orders and then looked up in maps. This
 * means orders must list every map key once, in display order. Group headers are inflated fresh on
 * each call and show the key text. Child rows reuse item_msg_child through a tag-cached ViewHolder
 * and show device, source, content, time and zone.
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

public class MsgExpandAdapter extends BaseExpandableListAdapter {

	private LayoutInflater inflater;
	/**
	 * Maps each group key to its records. The map is kept by reference, so the caller's edits show
	 * after the adapter is notified.
	 */
	private HashMap<String, List<RecordMessage>> maps;
	/**
	 * Gives the display order of the keys in maps. Position i maps to key orders.get(i).
	 */
	private List<String> orders;
	private Context mContext;
	
	public MsgExpandAdapter(Context context,HashMap<String, List<RecordMessage>> maps, List<String> order){
		mContext=context;
		this.maps=maps;
		orders=order;
		inflater=LayoutInflater.from(context);
	}
	
	@Override
	public int getGroupCount() {
		// The count comes from the map size, but positions resolve through orders. If orders is
		// shorter than the map, a lookup past its end throws IndexOutOfBoundsException. If a
		// listed key is absent from the map, get returns null and the size call throws.
		return maps.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return maps.get(orders.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return maps.get(orders.get(groupPosition));
	}

	@Override
	public RecordMessage getChild(int groupPosition, int childPosition) {
		return maps.get(orders.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, which matches hasStableIds returning false.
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
		// convertView is ignored and a new header is inflated on every call, so group rows are
		// never recycled.
		convertView=inflater.inflate(R.layout.item_msg_groub, null);
		TextView tvdate=(TextView) convertView.findViewById(R.id.tv_date);
		getGroup(groupPosition);
		tvdate.setText(orders.get(groupPosition));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		
		if(convertView==null ){
			viewHolder=new ViewHolder();
			convertView=inflater.inflate(R.layout.item_msg_child, null);
			viewHolder.tvName=(TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.tvDate=(TextView) convertView.findViewById(R.id.tv_date);
			viewHolder.tvTime=(TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.tvEvent=(TextView) convertView.findViewById(R.id.tv_event);
			viewHolder.tvSource=(TextView) convertView.findViewById(R.id.tv_source);
			viewHolder.tvZone=(TextView) convertView.findViewById(R.id.tv_zone);
			viewHolder.iv=(ImageView) convertView.findViewById(R.id.iv);
			convertView.setTag(viewHolder);
		}else{
			// A reused view with a foreign tag gets a new inflation and holder. This branch does
			// not attach the holder as the tag, so that view is inflated again the next time it
			// comes back.
			if (convertView.getTag() instanceof ViewHolder) {
				viewHolder=(ViewHolder) convertView.getTag();
			}else{
				viewHolder=new ViewHolder();
				convertView=inflater.inflate(R.layout.item_msg_child, null);
				viewHolder.tvName=(TextView) convertView.findViewById(R.id.tv_name);
				viewHolder.tvDate=(TextView) convertView.findViewById(R.id.tv_date);
				viewHolder.tvEvent=(TextView) convertView.findViewById(R.id.tv_event);
				viewHolder.tvSource=(TextView) convertView.findViewById(R.id.tv_source);
				viewHolder.tvZone=(TextView) convertView.findViewById(R.id.tv_zone);
				viewHolder.tvTime=(TextView) convertView.findViewById(R.id.tv_time);
				viewHolder.iv=(ImageView) convertView.findViewById(R.id.iv);
			}
		}
		RecordMessage record=getChild(groupPosition,childPosition);
		viewHolder.tvName.setText(record.getDeviceName());
		// For a source value S, the text reads "(" + lai_yuan string + S + ")".
		viewHolder.tvSource.setText("("+KlxSmartApplication.app.getResources().getString(R.string.lai_yuan)+record.getSource()+")");
		viewHolder.tvEvent.setText(record.getContent());
		// A non-empty time is "<date> <time>"; without a space the clock part is empty. An empty
		// time clears tvDate and tvTime, so a recycled row keeps neither.
		if (!TextUtils.isEmpty(record.getTime())) {
			String times[]=record.getTime().split(" ");
			viewHolder.tvDate.setText(times[0]);
			viewHolder.tvTime.setText(times.length > 1 ? times[1] : "");
		}else{
			viewHolder.tvDate.setText("");
			viewHolder.tvTime.setText("");
		}
		// The icon follows zone presence, not event type. No zone gives sharecf_alarm_invade with
		// a blank zone. A zone Z gives sharecf_alarmbell and the fang_qu label followed by Z.
		if(TextUtils.isEmpty(record.getZone())){
			viewHolder.iv.setImageResource(R.drawable.sharecf_alarm_invade);
			viewHolder.tvZone.setText("");
		}
		else{
			viewHolder.iv.setImageResource(R.drawable.sharecf_alarmbell);
			viewHolder.tvZone.setText(KlxSmartApplication.app.getResources().getString(R.string.fang_qu) + record.getZone());
		}
		
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children are never selectable, so child click handling in the list does not fire for
		// these rows.
		return false;
	}
	
	class ViewHolder{
		TextView tvName;
		TextView tvDate;
		TextView tvEvent;
		TextView tvSource;
		ImageView iv;
		TextView tvZone;
		TextView tvTime;
	}
	


}

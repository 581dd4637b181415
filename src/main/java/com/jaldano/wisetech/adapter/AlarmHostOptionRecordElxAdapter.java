/*
 * Groups RecordMessage entries under string keys for an ExpandableListView, where keys gives the
 * group order and datas maps each key to its entries. Group rows show only the key text. Child
 * rows show the event content, source, date, time and an event-type icon in the same way as the
 * flat record adapter, and no child can be selected.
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

public class AlarmHostOptionRecordElxAdapter extends BaseExpandableListAdapter {

	/**
	 * The group count comes from this map's size while every lookup goes through keys, so keys
	 * must list exactly the map's keys, and a key that is missing from the map makes the lookups
	 * throw a NullPointerException.
	 */
	private HashMap<String, List<RecordMessage>> datas;
	private List<String> keys;
	private Context mContext;
	private LayoutInflater inflater;

	public AlarmHostOptionRecordElxAdapter(Context mContext,
										   HashMap<String, List<RecordMessage>> datas2, List<String> keys) {
		super();
		this.mContext = mContext;
		this.datas = datas2;
		inflater = LayoutInflater.from(mContext);
		// The list is kept by reference, so the caller decides the group order and must keep the
		// list in step with the map.
		this.keys = keys;
	}

	@Override
	public int getGroupCount() {
		return datas.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// groupPosition indexes keys, so position 0 returns the size of the list stored under
		// keys.get(0).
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
		// Ids are plain positions, and hasStableIds returns false, so they carry no identity
		// across data changes.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
							 View convertView, ViewGroup parent) {
		// A new group row is inflated on every call, and it shows only the key at this position.
		convertView = inflater.inflate(R.layout.item_msg_groub, null);
		TextView tv = ((TextView) convertView.findViewById(R.id.tv_date));
		tv.setText(keys.get(groupPosition).toString());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
							 boolean isLastChild, View convertView, ViewGroup parent) {

        ViewHolder holder;
        RecordMessage bean = datas.get(keys.get(groupPosition)).get(childPosition);

        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.item_alarm_record_option_msg2, null);
            holder = new ViewHolder();
            holder.tvEvent = (TextView) convertView.findViewById(R.id.tv_event);
            holder.tvSource = (TextView) convertView.findViewById(R.id.tv_source);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title_date);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            convertView.setTag(holder);
        } else {
            // Both branches end by building a new holder from convertView's views and tagging the
            // view with it.
            if (convertView.getTag() instanceof ViewHolder) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(
                        R.layout.item_alarm_record_option_msg2, null);
            }
            holder = new ViewHolder();
            holder.tvEvent = (TextView) convertView.findViewById(R.id.tv_event);
            holder.tvSource = (TextView) convertView.findViewById(R.id.tv_source);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title_date);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            convertView.setTag(holder);
        }

        // Same rule as the flat adapter: getTime has the date before a space and the time after.
        // Without a space the time is left empty.
        String[] split = bean.getTime().split(" ");
        holder.tvTime.setText(split.length > 1 ? split[1] : "");
        holder.tvDate.setText(split[0]);
        // Shows the lai_yuan label and the source wrapped in parentheses.
        holder.tvSource.setText("(" + KlxSmartApplication.app.getResources().getString(R.string.lai_yuan) + bean.getSource() + ")");
        holder.tvEvent.setText(bean.getContent());
        holder.tvTitle.setText(split[0]);

        // Event type "2" gets the invade icon and other non-empty types get the bell, while a null
        // or empty type hides the icon after resetting it to the bell.
        if (!TextUtils.isEmpty(bean.getEventType())) {
            holder.iv.setVisibility(View.VISIBLE);
            if (bean.getEventType().equals("2")) {
                holder.iv.setImageResource(R.drawable.sharecf_alarm_invade);
            } else {
                holder.iv.setImageResource(R.drawable.sharecf_alarmbell);
            }
        }else {
            holder.iv.setImageResource(R.drawable.sharecf_alarmbell);
            holder.iv.setVisibility(View.GONE);
        }
		return convertView;
	}

	// 点击准备层事件，是否可点击，返回true可点击
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	class ViewHolder {
		private TextView tvEvent, tvSource, tvTime, tvDate, tvTitle;
		private ImageView iv;
	}

}

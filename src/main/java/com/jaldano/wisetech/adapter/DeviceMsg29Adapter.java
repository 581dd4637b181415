/*
 * Feeds an expandable list of alarm records grouped under string keys. The keys list fixes the
 * group order and supplies each header's text, while the map supplies the records under each key.
 * Every group and child lookup goes through keys.get(position) and then the map, so each key in
 * keys must map to a non-null list, or the count and view methods throw. Child rows show an icon
 * and device text chosen by the record's category, the event text, and the part of the alarm time
 * after its first space.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.AlarmRecord;

import java.util.HashMap;
import java.util.List;

public class DeviceMsg29Adapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Records per group key. They are reached only through keys, so a map entry whose key is
     * absent from keys is never shown.
     */
    private HashMap<String, List<AlarmRecord>> datas;
    /**
     * Group order: entry n of this list is group n and is also the text of that group's header.
     */
    private List<String> keys;
    private LayoutInflater inflater;

    public DeviceMsg29Adapter(Context context, HashMap<String, List<AlarmRecord>> datas, List<String> keys){
        this.mContext = context;
        this.datas = datas;
        this.keys = keys;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getGroupCount() {
        // The group count comes from keys, not from the map, so extra map entries add no groups.
        return keys.size();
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
        // Ids are plain positions from getGroupId and getChildId, so they shift when data is
        // reordered; returning false tells the list not to rely on them.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new header row is inflated on every call and convertView is ignored, so header rows
        // are never reused.
        convertView = inflater.inflate(R.layout.item_msg_groub, null);
        TextView tv = convertView.findViewById(R.id.tv_date);
        tv.setText(keys.get(groupPosition).toString());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        AlarmRecord bean = datas.get(keys.get(groupPosition)).get(childPosition);
        DeviceMsg29Adapter.ViewHolder holder;

        // On first inflation all holder fields except zone are bound, and the holder is stored in
        // the view's tag so a recycled row can skip the lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_msg_list, null);
            holder = new ViewHolder();
            holder.tvDevice = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvEvent = (TextView) convertView.findViewById(R.id.tv_event);


            holder.tvSource = (TextView) convertView.findViewById(R.id.tv_source);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvZone = (TextView) convertView.findViewById(R.id.tv_zone);
            holder.iv = (ImageView)convertView.findViewById(R.id.iv);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tvTitleDate = (TextView) convertView.findViewById(R.id.tv_title_date);
            convertView.setTag(holder);
        } else {
            // A recycled view whose tag is not this adapter's holder is replaced. This branch
            // binds only tvDevice, tvEvent, iv and tvDate, which are the only fields written
            // below.
            if (convertView.getTag() instanceof DeviceMsg29Adapter.ViewHolder) {
                holder = (DeviceMsg29Adapter.ViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.item_msg_list, null);
                holder = new ViewHolder();
                holder.tvDevice = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tvEvent = (TextView) convertView.findViewById(R.id.tv_event);
                holder.iv = (ImageView)convertView.findViewById(R.id.iv);
                holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
                convertView.setTag(holder);
            }
        }
        // Category 0 gets the bell icon and device text with the event appended; any other
        // category value gets the invade icon and a fixed string.
        if (bean.getCategory()==0){
        holder.iv.setImageResource(R.drawable.sharecf_alarmbell);
        holder.tvDevice.setText(KlxSmartApplication.app.getResources().getString(R.string.she_bei_yi)+bean.getEve());
        }else {
            holder.iv.setImageResource(R.drawable.sharecf_alarm_invade);
            holder.tvDevice.setText(KlxSmartApplication.app.getResources().getString(R.string.jian_kong_qu_yu_fa_sheng_bian_hua));
        }
        holder.tvEvent.setText(KlxSmartApplication.app.getResources().getString(R.string.shi_jian)+bean.getEve());
        // Keeps the second space-separated token, so "day 08:15" gives "08:15". An alarm time with
        // no space makes index 1 throw ArrayIndexOutOfBoundsException.
        String date = bean.getAlarmTime().split(" ")[1];
        holder.tvDate.setText(date);


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the row's child views in the view tag so a recycled row skips the findViewById calls.
     */
    class ViewHolder{
        TextView tvDevice, tvSource, tvEvent, tvDate, tvTime, tvZone, tvTitleDate;
        View zone;
        ImageView iv;
    }

}

/*
 * Feeds an expandable list of SingleMsg items grouped under string keys; keys fixes the group
 * order and gives each header its text. The group count is the map's size, while every lookup goes
 * through keys.get(position), so keys and the map must hold the same entries in the same number.
 * Child rows show an icon and device text chosen by the message category, the event text, and the
 * time-of-day part of the formatted message time. Header rows are rebuilt on every call, while
 * child rows are recycled through a tag-held holder.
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
import com.jaldano.wisetech.entry.bean.SingleMsg;
import com.jaldano.wisetech.utils.TimeUtils;

import java.util.HashMap;
import java.util.List;

public class DeviceMsgAdapter extends BaseExpandableListAdapter {
    /**
     * Messages per group key, read only through keys.
     */
    private HashMap<String, List<SingleMsg>> datas;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Group order: entry n is group n and the text of its header.
     */
    private List<String> keys;
    public DeviceMsgAdapter(Context context, HashMap<String, List<SingleMsg>> datas, List<String> keys){
      this.keys = keys;
        this.mContext = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // Counts map entries while the lookups below index keys. If keys is shorter than the map,
        // a group position past the end of keys throws; if it is longer, the trailing keys are
        // never shown.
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
        // Ids are positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The header is always freshly inflated and convertView is ignored.
        convertView = inflater.inflate(R.layout.item_msg_groub, null);
        TextView tv = convertView.findViewById(R.id.tv_date);
        tv.setText(keys.get(groupPosition).toString());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SingleMsg singleMsg = datas.get(keys.get(groupPosition)).get(childPosition);
        ViewHolder holder;

        // On first inflation all holder fields except zone are bound, and the holder is kept in
        // the view tag for reuse.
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
            // A recycled view carrying some other tag is discarded and re-inflated. Only the four
            // fields written below are bound in this branch.
            if (convertView.getTag() instanceof DeviceMsgAdapter.ViewHolder) {
                holder = (DeviceMsgAdapter.ViewHolder) convertView.getTag();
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
        // Category 0 shows the bell icon and device text with the event appended; any other
        // category shows the invade icon and a fixed string.
        if (singleMsg.getCategory()==0){
        holder.iv.setImageResource(R.drawable.sharecf_alarmbell);
        holder.tvDevice.setText(KlxSmartApplication.app.getResources().getString(R.string.she_bei_yi)+singleMsg.getEve());
        }else {
            holder.iv.setImageResource(R.drawable.sharecf_alarm_invade);
            holder.tvDevice.setText(KlxSmartApplication.app.getResources().getString(R.string.jian_kong_qu_yu_fa_sheng_bian_hua));
        }
        holder.tvEvent.setText(KlxSmartApplication.app.getResources().getString(R.string.shi_jian)+singleMsg.getEve());
        // The time is multiplied by 1000L before formatting; the long literal makes the product a
        // long, so large values don't overflow int. The formatted string must contain a space, or
        // index 1 throws.
        String date = TimeUtils.getStringDateShort3(singleMsg.getTime()*1000L).split(" ")[1];
        // If the token is empty, tvDate keeps whatever text the recycled row already had.
        if (!TextUtils.isEmpty(date))
            holder.tvDate.setText(date);


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ViewHolder{
        TextView tvDevice, tvSource, tvEvent, tvDate, tvTime, tvZone, tvTitleDate;
        View zone;
        ImageView iv;
    }

}

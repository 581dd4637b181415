/*
 * Feeds a list of RecordMessage entries to a classic adapter view, one row per message with
 * device, event, source, time and zone text. getView reuses a recycled row when one is offered and
 * hides the zone block for entries with no zone. Item ids are simply positions.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.bean.RecordMessage;

import java.util.List;

/**
 * 自定义Adapter
 */

public class MainMsgAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private List<RecordMessage> datas;
    private LayoutInflater inflater;
    /**
     * Keeps the caller's list by reference; getCount and getView index into it, so it must be
     * non-null.
     */
    public MainMsgAdapter(Context mContext, List<RecordMessage> datas) {
        this.mContext = mContext;
        this.datas = datas;
        inflater = LayoutInflater.from(mContext);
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordMessage record = datas.get(position);
        ViewHolder holder = null;
        // A fresh row is inflated with no parent, so the root's layout attributes from the item
        // layout are not applied against the list.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_main_msg, null);
            holder = new ViewHolder();
           /*得到各个控件的对象*/
            holder.tvDevice = (TextView) convertView.findViewById(R.id.tv_device);
            holder.tvEvent = (TextView) convertView.findViewById(R.id.tv_event);
            holder.tvSource = (TextView) convertView.findViewById(R.id.tv_source);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvZone = (TextView) convertView.findViewById(R.id.tv_zone);
            holder.zone = convertView.findViewById(R.id.defense_view);
            convertView.setTag(holder);
        } else {
            // A recycled row whose tag is not a ViewHolder is replaced by a fresh inflation.
            // Either way the code then builds a new holder and looks the views up again, so view
            // lookups happen on every call.
            if (convertView.getTag() instanceof ViewHolder) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.item_main_msg, null);
            }
            holder = new ViewHolder();
           /*得到各个控件的对象*/
            holder.tvDevice = (TextView) convertView.findViewById(R.id.tv_device);
            holder.tvEvent = (TextView) convertView.findViewById(R.id.tv_event);
            holder.tvSource = (TextView) convertView.findViewById(R.id.tv_source);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvZone = (TextView) convertView.findViewById(R.id.tv_zone);
            holder.zone = convertView.findViewById(R.id.defense_view);
            convertView.setTag(holder);

        }

        holder.tvSource.setText(record.getSource());
        holder.tvTime.setText(record.getTime());
        holder.tvZone.setText(record.getZone());
        holder.tvEvent.setText(record.getContent());
        holder.tvDevice.setText(record.getDeviceName());
        // Null or empty zone hides the zone block; the visible branch is needed because a recycled
        // row may still be hidden from an earlier entry.
        if (TextUtils.isEmpty(record.getZone())) {
            holder.zone.setVisibility(View.GONE);
        } else {
            holder.zone.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    /*引入的控件中代表项目中的一项*/
    class  ViewHolder {
        TextView tvDevice;
        TextView tvEvent, tvSource, tvTime, tvZone;
        View zone;
    }
}

/*
 * Shows event on/off switches for a DeviceBean in an expandable list whose groups are keyed by
 * position as a string and titled from a string array resource. For a device whose model is "51",
 * group headers 3 and 4 are hidden. Tapping a switch flips the EventSetting value between 0 and 1
 * in place, and each setting's isHid flag hides that row's inner view.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.EventSetting;

import java.util.HashMap;
import java.util.List;

/**
 * 事件开关adapter
 */
public class EventSettingAdapter1189 extends BaseExpandableListAdapter {


    private HashMap<String, List<EventSetting> > datas;
    private Context mContext;
    private LayoutInflater inflater;
    private String[] title;
    /**
     * Must be non-null with a non-null model, since getGroupView calls equals on the model for
     * every header.
     */
    private  DeviceBean device;
    public EventSettingAdapter1189(Context context, HashMap<String, List<EventSetting> > datas,DeviceBean device ) {

        this.device =device;
        this.datas = datas;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        title = context.getResources().getStringArray(R.array.array_event_1189);
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Group position n is read from the key String.valueOf(n), so the keys must run from "0"
        // to size-1.
        return datas.get(String.valueOf(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(String.valueOf(groupPosition));
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas.get(String.valueOf(groupPosition)).get(childPosition);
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The header is freshly inflated each call, so its visibility starts from the layout's
        // default.
        convertView = inflater.inflate(R.layout.item_event_group, null);
        TextView tv = convertView.findViewById(R.id.tv);
        // The array_event_1189 titles must cover every group position.
        tv.setText(title[groupPosition]);

        // Only model "51" changes header visibility; headers for any other model keep the layout's
        // visibility.
        if (device.getDeviceModel().equals("51")){
            if (groupPosition != 3&& groupPosition !=4){
                convertView.setVisibility(View.VISIBLE);
            }else {
                // Groups 3 and 4 get a GONE header, but getChildrenCount still reports their
                // children.
                convertView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows are inflated fresh, so each binds one listener to its own bean.
        convertView = inflater.inflate(R.layout.item_event_child, null);
        View view = convertView.findViewById(R.id.view);
        TextView tv = convertView.findViewById(R.id.tv);
        final ImageView iv_swicth = convertView.findViewById(R.id.iv_swicth);
        final EventSetting bean = datas.get(String.valueOf(groupPosition)).get(childPosition);
        tv.setText(bean.getDesc());
            // Any nonzero value is shown as on.
            if (bean.getValue() != 0) {

                iv_swicth.setImageResource(R.drawable.setting_status_on);
            } else {

                iv_swicth.setImageResource(R.drawable.setting_status_off);

            }
            iv_swicth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A nonzero value becomes 0 and a 0 becomes 1, so the stored value ends up as
                    // 0 or 1 after a tap.
                    if (bean.getValue() != 0) {
                        iv_swicth.setImageResource(R.drawable.setting_status_off);
                        bean.setValue(0);
                    } else {
                        iv_swicth.setImageResource(R.drawable.setting_status_on);
                        bean.setValue(1);
                    }
                }
            });

        // Hides only the inner view, leaving the row itself in place.
        if (bean.isHid()){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable; taps are handled by the switch image.
        return false;
    }
}

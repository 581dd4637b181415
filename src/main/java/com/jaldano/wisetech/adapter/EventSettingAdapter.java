/*
 * Shows event on/off switches in an expandable list whose groups are keyed by position as a string
 * and titled from a string array resource. Header and row colours follow the stored theme status
 * and the application night-mode flag. Tapping a row's switch flips its EventSetting value between
 * 0 and 1 in place, so the toggled states stay in the caller's map objects. Rows are inflated
 * fresh on every call, so a redraw shows each stored value.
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
import com.jaldano.wisetech.entry.bean.EventSetting;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.util.HashMap;
import java.util.List;

/**
 * 事件开关adapter
 */
public class EventSettingAdapter extends BaseExpandableListAdapter {
    /**
     * Event settings per group, keyed "0", "1", … by group position.
     */
    private HashMap<String, List<EventSetting>> datas;
    private Context mContext;
    private LayoutInflater inflater;
    private String[] title;
    public EventSettingAdapter(Context context, HashMap<String, List<EventSetting>> datas ) {
        this.datas = datas;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        title = context.getResources().getStringArray(R.array.shi_jian_kai_guan_array);
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A missing key such as "2" in a three-group map returns null here and throws.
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
        // A new header is inflated on every call; convertView is ignored.
        convertView = inflater.inflate(R.layout.item_event_group, null);
        TextView tv = convertView.findViewById(R.id.tv);
        View view = convertView.findViewById(R.id.view);
        // The title array must have an entry for every group position.
        tv.setText(title[groupPosition]);
        // The light scheme applies only when the theme status is 0 and night mode is off; any
        // other combination gets the dark scheme.
        if (SharePreferenceData.getThemeStatus(KlxSmartApplication.app) == 0 && !KlxSmartApplication.nightMode){
        tv.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
        view.setBackgroundResource(R.color.white);
        }else {
            tv.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            view.setBackgroundResource(R.color.dark);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows are rebuilt on every call, so each one gets exactly one click listener bound
        // to its current bean.
        convertView = inflater.inflate(R.layout.item_event_child, null);
        TextView tv = convertView.findViewById(R.id.tv);
        View view = convertView.findViewById(R.id.view);

        final ImageView iv_swicth = convertView.findViewById(R.id.iv_swicth);
        final EventSetting bean = datas.get(String.valueOf(groupPosition)).get(childPosition);
        tv.setText(bean.getDesc());
        // Theme status 0 splits on night mode, while any other theme status always uses the dark
        // scheme. The light row background differs from the header's white.
        if (SharePreferenceData.getThemeStatus(KlxSmartApplication.app) == 0){
            if (!KlxSmartApplication.nightMode){
                tv.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                view.setBackgroundResource(R.color.greenF5F6F6);
            }else {
                tv.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.bg_color));
                view.setBackgroundResource(R.color.dark);
            }

        }else {
            tv.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.bg_color));
            view.setBackgroundResource(R.color.dark);
        }
        // Any nonzero value counts as on.
        if (bean.getValue() != 0) {
            iv_swicth.setImageResource(R.drawable.setting_status_on);
        } else {
            iv_swicth.setImageResource(R.drawable.setting_status_off);

        }
        // isHid hides only the inner view with id view, not the whole row.
        if (bean.isHid()){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
        // The listener captures this row's bean and image, so a tap writes to that exact object in
        // the map and updates the icon directly, without a data-set change.
        iv_swicth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A nonzero value such as 2 goes to 0 and a 0 goes to 1, so after one tap the
                // value is always 0 or 1.
                if (bean.getValue() != 0) {
                    iv_swicth.setImageResource(R.drawable.setting_status_off);
                    bean.setValue(0);
                } else {
                    iv_swicth.setImageResource(R.drawable.setting_status_on);
                    bean.setValue(1);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable; the switch image takes the taps.
        return false;
    }
}

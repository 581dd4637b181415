/*
 * Adapter for an expandable list of Defence entries grouped by position in a map. Each header
 * names a range of zone numbers, and each row shows a description with a checked or unchecked icon
 * chosen by its type. Views are inflated new on every call and the supplied contentView is not
 * reused.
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
import com.jaldano.wisetech.entry.bean.Defence;

import java.util.HashMap;
import java.util.List;

public class DenfenceExpandableListView extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Keys must run from 0 to size()-1. getGroupView also reads key 1 for every header, so the map
     * needs at least two groups.
     */
    private HashMap<Integer, List<Defence>> datas;

    public DenfenceExpandableListView(Context mContext, HashMap<Integer, List<Defence>> datas) {
        super();
        this.mContext = mContext;
        this.datas = datas;
        this.inflater = LayoutInflater.from(mContext);
    }



    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return datas.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        return datas.get(groupPosition).get(childPosition);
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View contentView, ViewGroup arg2) {
        View view = inflater.inflate(R.layout.item_defence_group, null);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        // Every header takes its range width from group 1's size. With 4 entries, group g spans
        // 1+8g to 4+8g; otherwise it spans 1+8g to 8+8g. So group 2 reads 17~20 or 17~24, and in
        // both cases the start steps by 8 per group.
        if (datas.get(1).size()==4){
            String area = mContext.getResources().getString(R.string.fang_qu);
            tv.setText(area+(1+groupPosition*8)+"~" + (4+groupPosition*8));
        }else {
            String area = mContext.getResources().getString(R.string.fang_qu);
            tv.setText(area+(1+groupPosition*8)+"~"+(8+groupPosition*8));
        }
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View contentView, ViewGroup arg3) {
        View view = inflater.inflate(R.layout.item_defence_list, null);
        TextView tv_dec = (TextView) view.findViewById(R.id.tv_dec);
        ImageView img = (ImageView) view.findViewById(R.id.iv);
        Defence defence = datas.get(groupPosition).get(childPosition);
        tv_dec.setText(defence.getDec());
        // Type 0 shows the unchecked icon; any other value shows the checked one.
        if (defence.getType()==0){
            img.setImageResource(R.drawable.btn_check_no);
        }else {
            img.setImageResource(R.drawable.btn_check_yes);
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows report themselves as selectable, so the list delivers child clicks to its listener.
        return true;
    }
}

/*
 * Groups Defence entries and binds rows the same way as the plain expandable list adapter. The
 * difference is the header text, which depends on the group count rather than on zone ranges. A
 * single group gets one label; with more groups, group 0 gets one label and every later group
 * shares another. Header strings are read from the application's resources through
 * KlxSmartApplication.app rather than from mContext.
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
import com.jaldano.wisetech.entry.bean.Defence;

import java.util.HashMap;
import java.util.List;

public class DenfenceExpandableListView1189 extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Keyed by group position from 0 to size()-1. A missing key makes get return null, and the row
     * and count methods then throw.
     */
    private HashMap<Integer, List<Defence>> datas;

    public DenfenceExpandableListView1189(Context mContext, HashMap<Integer, List<Defence>> datas) {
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

        // With exactly one group, the header uses fang_qu2. With more groups, group 0 uses
        // you_xian_fang_qu and every other group uses wu_xian_fang_qu.
        if (getGroupCount()==1) {
            tv.setText(KlxSmartApplication.app.getResources().getString(R.string.fang_qu2));
        }else{
            if (groupPosition==0){
                tv.setText(KlxSmartApplication.app.getResources().getString(R.string.you_xian_fang_qu));
            }else{
                tv.setText(KlxSmartApplication.app.getResources().getString(R.string.wu_xian_fang_qu));
            }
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
        // Type 0 maps to the unchecked icon and any other value to the checked one.
        if (defence.getType()==0){
            img.setImageResource(R.drawable.btn_check_no);
        }else {
            img.setImageResource(R.drawable.btn_check_yes);
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows report themselves as selectable, so child clicks reach the list's listener.
        return true;
    }
}

/*
 * Lists DefenceZone1189 entries as rows with a zone label and a switch image, and the image's
 * visibility follows the switchOpen flag. Rows are recycled through a ViewHolder tag, and this
 * adapter binds no click or on or off state to the image.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.entry.bean.DefenceZone1189;

import java.util.List;

/**
 * 设置：设防侧-布撤防
 */
public class AlarmHostDefenceAdapter1189 extends android.widget.BaseAdapter {

    private List<DefenceZone1189> datas;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * When this is false, every switch image is INVISIBLE but still keeps its space in the row.
     */
    private boolean switchOpen = true;

    public AlarmHostDefenceAdapter1189(Context mContext, List<DefenceZone1189> datas) {
        super();
        this.mContext = mContext;
        this.datas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * The flag takes effect only once getView runs again, for example after notifyDataSetChanged.
     */
    public void setSwitchOpen(boolean b) {
        switchOpen = b;

    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public DefenceZone1189 getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DefenceZone1189 bean = datas.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.item_alarm_host_defence, null);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            holder.iv = (ImageView) convertView.findViewById(R.id.btn_switch);
            convertView.setTag(holder);
        } else {
            if (convertView.getTag() instanceof ViewHolder) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(
                        R.layout.item_selection_device, null);
                holder = new ViewHolder();
                holder.tv = (TextView) convertView.findViewById(R.id.tv);
                holder.iv = (ImageView) convertView.findViewById(R.id.btn_switch);
                convertView.setTag(holder);
            }
        }

        // An empty description falls back to the fang_qu2 string followed by the 1-based position,
        // so the row at position 2 shows that label with 3 appended.
        if (TextUtils.isEmpty(bean.getDesc())) {
            holder.tv.setText(KlxSmartApplication.app.getResources().getString(R.string.fang_qu2) + (position + 1));
        } else {
            holder.tv.setText(bean.getDesc());
        }

        // This runs for every row each time it is drawn, so scrolling logs the same zones again.
        SystemLog.out("-------------------" + bean.toString());


        if (switchOpen) {
            holder.iv.setVisibility(View.VISIBLE);
        } else {
            holder.iv.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        private TextView tv;
        private ImageView iv;
    }

}

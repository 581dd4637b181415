/*
 * Binds BindVideoBean items to rows that show each video's number and name, with a row background
 * chosen from the theme setting.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.MyBaseAdaprer;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.bean.BindVideoBean;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.util.List;

public class ALDeviceListAdapter extends MyBaseAdaprer {

    public ALDeviceListAdapter(List<?> datas, Context context) {
        super(datas, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every row is inflated anew instead of reusing convertView, and datas must hold only
        // BindVideoBean items or this cast throws.
        BindVideoBean videoBean = (BindVideoBean) datas.get(position);
        View v = inflater.inflate(R.layout.item_al_device_list, null);
        TextView tvName = (TextView) v.findViewById(R.id.tv_name);
        TextView tvNo = (TextView) v.findViewById(R.id.tv_no);
        tvNo.setText(videoBean.getVideoNo());
        tvName.setText(videoBean.getVideoName());
        View v2 = v.findViewById(R.id.view);
        // Theme status 0 picks white or black by night mode, and any other status always uses
        // black.
        if (SharePreferenceData.getThemeStatus(KlxSmartApplication.app) == 0) {
            if (!KlxSmartApplication.nightMode) {
                v2.setBackgroundResource(R.color.white);
            } else {
                v2.setBackgroundResource(R.color.black);
            }
        } else {
            v2.setBackgroundResource(R.color.black);
        }
        return v;
    }
}

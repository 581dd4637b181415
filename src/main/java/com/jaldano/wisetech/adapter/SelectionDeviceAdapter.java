/*
 * Shows the devices to choose from by name in the shared row layout. Position i is the list's i-th
 * DeviceBean.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldano.wisetech.MyBaseAdaprer;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.bean.DeviceBean;

import java.util.List;

/**
 * The devices to pick from, by name; getItem gives the DeviceBean.
 */
public class SelectionDeviceAdapter extends MyBaseAdaprer {

    public SelectionDeviceAdapter(Context context, List<DeviceBean> datas) {
        super(datas, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.widget_item_row, parent, false);
        }
        // Only the name is shown, so two devices with the same name look alike here.
        DeviceBean device = (DeviceBean) datas.get(position);
        ((TextView) convertView.findViewById(R.id.widget_row_text)).setText(device.getDeviceName());
        return convertView;
    }
}

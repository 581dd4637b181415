/*
 * Feeds a wheel picker with the labels from R.array.device_control_type, one text row per index.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.widget.wheel.AbstractWheelAdapter;

public class DeviceControlTypeAdapter extends AbstractWheelAdapter {

    private Context context;
    private String[] controlTypes;

    public DeviceControlTypeAdapter(Context context){
        this.context = context;
        controlTypes = KlxSmartApplication.app.getResources().getStringArray(R.array.device_control_type);
    }

    @Override
    public View getItem(int i, View view, ViewGroup viewGroup) {
        // Reuses the recycled row when the wheel supplies one and inflates a new row only when it
        // is null.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_wheel_date_item, null);
        }
        TextView text = (TextView) view.findViewById(R.id.text);
        text.setText(controlTypes[i]);
        return view;
    }

    @Override
    public int getItemsCount() {
        // Fixed at 3 whatever the array length, so the string array needs at least three entries
        // or getItem throws on a missing index.
        return 3;
    }
}

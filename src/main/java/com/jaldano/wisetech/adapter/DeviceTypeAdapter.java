/*
 * Supplies wheel picker rows for the device type names read once from a string array resource, one
 * row per array entry.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldano.wisetech.R;
import com.jaldano.wisetech.widget.wheel.AbstractWheelAdapter;

public class DeviceTypeAdapter extends AbstractWheelAdapter {
    Context context;
    private String [] data;
 public  DeviceTypeAdapter(Context context){
     this.context=context;
     data=this.context.getResources().getStringArray(R.array.device_type3);
    }
    @Override
    public int getItemsCount() {
        return data.length;
    }


    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        // A cached row is reused when one is given, and a new one is inflated only when none
        // exists. The text is reset every time, so a reused row shows the right entry.
        if (cachedView==null){
            cachedView= LayoutInflater.from(context).inflate(R.layout.list_wheel_date_item,null);
        }
        TextView textView=cachedView.findViewById(R.id.text);
        textView.setText(data[index]);
        return cachedView;
    }
}

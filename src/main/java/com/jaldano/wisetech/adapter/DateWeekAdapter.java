/*
 * Supplies wheel items from the xing_qi string resource, one per entry, and reuses a recycled item
 * view when one is passed in.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldano.wisetech.R;
import com.jaldano.wisetech.widget.wheel.AbstractWheelAdapter;

/**
 * Weekday wheel adapter.
 */
public class DateWeekAdapter extends AbstractWheelAdapter {

    Context context;
    /**
     * Static and replaced by every constructor call, so all instances and outside readers see the
     * array from the latest construction; it is null before any adapter is built.
     */
    public static String[] str = null;

    public DateWeekAdapter(Context context) {
        this.context = context;
        str = context.getResources().getStringArray(R.array.xing_qi);
    }

    @Override
    public int getItemsCount() {
        return str.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_wheel_date_item, null);
        }

        TextView textview = (TextView) convertView.findViewById(R.id.text);
        textview.setText(str[index]);

        return convertView;
    }
}

/*
 * Supplies a wheel widget with one text row per label in the given array, inflating the wheel item
 * layout and putting items[index] in its text view. Subclasses only choose the labels.
 */
package com.jaldano.wisetech.activity.alarm_z801c.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldano.wisetech.R;
import com.jaldano.wisetech.widget.wheel.AbstractWheelAdapter;

/**
 * Wheel adapter over a list of labels: item i shows items[i].
 */
public class SSAdapter extends AbstractWheelAdapter {
    private Context context;
    private String[] items;

    /**
     * The array is kept as given, not copied, so the count and the labels follow that same array.
     */
    public SSAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and only its text changes.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_wheel_date_item, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.text);
        textView.setText(items[index]);
        return convertView;
    }
}

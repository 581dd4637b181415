/*
 * Supplies wheel items for a numeric range, with one extra fixed value placed first.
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
 * Numeric Wheel adapter.
 */
public class DateMoreNumericAdapter extends AbstractWheelAdapter {

    Context context;
    int start;//起始值
    int end;//结束值
    int more;//最上面一个设置固定值的值

    public DateMoreNumericAdapter(Context context, int more, int start,
                                  int end) {
        this.context = context;
        this.start = start;
        this.end = end;
        this.more = more;
    }

    @Override
    public int getItemsCount() {
        // Counts the range start..end plus the fixed first item: start=1 and end=12 give 13 items.
        return end - start + 1 + 1;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {

        // Recycled views are reused; only the text is reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_wheel_date_item, null);
        }

        TextView textview = (TextView) convertView.findViewById(R.id.text);

        if (index == 0) {
            textview.setText(String.valueOf(more));
        } else {
            // Index 1 maps to start, so with start=1 and more=0, index 0 shows "0", index 1 shows
            // "1" and index 12 shows "12".
            textview.setText(String.valueOf(start + index - 1));
        }

        return convertView;
    }
}

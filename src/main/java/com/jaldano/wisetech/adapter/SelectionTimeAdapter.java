/*
 * Shows each day string as one row in the shared row layout, in list order.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldano.wisetech.MyBaseAdaprer;
import com.jaldano.wisetech.R;

import java.util.List;

/**
 * The days to pick from in the pictures screen; getItem gives the day's text.
 */
public class SelectionTimeAdapter extends MyBaseAdaprer {

    /**
     * The list comes before the context here, unlike the other adapters, which take the context
     * first.
     */
    public SelectionTimeAdapter(List<String> datas, Context context) {
        super(datas, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.widget_item_row, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.widget_row_text)).setText((String) datas.get(position));
        return convertView;
    }
}

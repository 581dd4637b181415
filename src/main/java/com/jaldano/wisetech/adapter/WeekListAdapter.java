/*
 * Fills a list with Week items: each row shows the day's name and a check mark that is visible
 * only when the day's type is 1.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldano.wisetech.MyBaseAdaprer;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.bean.Week;

import java.util.List;

/**
 * The days of the week, each ticked when its type is 1 (the day is on).
 */
public class WeekListAdapter extends MyBaseAdaprer {

    public WeekListAdapter(Context context, List<Week> datas) {
        super(datas, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout is inflated only when no recycled row is passed in; a recycled row is
        // refilled by the lines below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.widget_item_row, parent, false);
        }
        Week week = (Week) datas.get(position);
        ((TextView) convertView.findViewById(R.id.widget_row_text)).setText(week.getName());
        TextView check = (TextView) convertView.findViewById(R.id.widget_row_action);
        check.setText(R.string.widget_checked);
        // INVISIBLE rather than GONE keeps the row the same size whether the day is ticked or not.
        check.setVisibility(week.getType() == 1 ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}

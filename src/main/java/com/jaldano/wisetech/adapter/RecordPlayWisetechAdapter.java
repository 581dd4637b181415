/*
 * Shows each recording on the device as one row that holds only its time text, using the shared
 * single-row layout.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldano.wisetech.MyBaseAdaprer;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.bean.WisetechRecord;

import java.util.List;

/**
 * The recordings found on a device, one row per record showing its time.
 */
public class RecordPlayWisetechAdapter extends MyBaseAdaprer {

    public RecordPlayWisetechAdapter(Context context, List<WisetechRecord> datas) {
        super(datas, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.widget_item_row, parent, false);
        }
        // Rows read the list that was passed in, so changes to that list show after a redraw.
        WisetechRecord record = (WisetechRecord) datas.get(position);
        ((TextView) convertView.findViewById(R.id.widget_row_text)).setText(record.getTime());
        return convertView;
    }
}

/*
 * Lists the alarm receiver ids with a delete action on each row. A click hands that row's id to
 * the fragment given by setFrag, and the fragment does the removal.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldano.wisetech.MyBaseAdaprer;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.fragment.setting.AlarmControlFrag;

import java.util.Arrays;

/**
 * The ids of the accounts a camera sends its alarms to, each with a delete button that asks the
 * alarm settings fragment to remove it.
 */
public class AlarmIdAdapter extends MyBaseAdaprer {
    private AlarmControlFrag frag;

    public AlarmIdAdapter(Context context, String[] ids) {
        // Arrays.asList keeps the array's order and length, and the list is backed by that array.
        super(Arrays.asList(ids), context);
    }

    public void setFrag(AlarmControlFrag frag) {
        this.frag = frag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.widget_item_row, parent, false);
        }
        final String id = (String) datas.get(position);
        ((TextView) convertView.findViewById(R.id.widget_row_text)).setText(id);
        TextView delete = (TextView) convertView.findViewById(R.id.widget_row_action);
        delete.setText(R.string.delete);
        delete.setVisibility(View.VISIBLE);
        // A new listener is set on every bind, so a recycled row deletes the id it shows now, not
        // the one it first showed.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until setFrag is called, a tap does nothing.
                if (frag != null) {
                    frag.delete(id);
                }
            }
        });
        return convertView;
    }
}

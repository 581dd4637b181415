/*
 * Reuses the zone rows built by AlarmHostDefenceAdapter and wires each row's switch button to the
 * Wisetech screen, which is handed that row's Para when the switch is tapped.
 */
package com.jaldano.wisetech.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechDefenceSideSwitchActivity;
import com.jaldano.wisetech.entry.post.Para;

import java.util.List;

/**
 * The zone bypass list of the Wisetech screen: the rows of AlarmHostDefenceAdapter, whose switch
 * asks this screen to flip the zone.
 */
public class WisetechAlarmHostDefenceAdapter extends AlarmHostDefenceAdapter {
    private final WisetechDefenceSideSwitchActivity activity;

    public WisetechAlarmHostDefenceAdapter(WisetechDefenceSideSwitchActivity activity, List<Para> datas) {
        super(activity, datas);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        final Para bean = getItem(position);
        // The listener is set again on every call because a recycled row still holds the listener
        // of the zone it showed before; bean is final, so the click acts on this position's zone.
        row.findViewById(R.id.btn_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.putSwitch(bean);
            }
        });
        return row;
    }
}

/*
 * Builds one text row per name in the status names resource and pairs each name with the flag at
 * the same index of the status object passed in. Rows whose flag is set are coloured red.
 */
package com.jaldano.wisetech.activity.wisetech_ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.bean.AlarmDeviceStatus;

/**
 * 设备状态: the host's device-state flags (power, battery, lines, tamper, GSM, LAN) of the status
 * passed in, each shown as fault or normal.
 */
public class RemotePowerStatusActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_status_app);
        AlarmDeviceStatus s = (AlarmDeviceStatus) getIntent().getSerializableExtra("data");
        // The order of the flags must match the order of the names in power_status_items, since
        // row i reads flags[i].
        int[] flags = {s.getPowerStatus(), s.getCurrentStatus(), s.getAlarmNoStatus(), s.getRelayStatus(),
                s.getPhoneStatus(), s.getZoonWoring(), s.getZoonPang(), s.getGsmStatus(), s.getLAN()};
        String[] names = getResources().getStringArray(R.array.power_status_items);
        LinearLayout list = (LinearLayout) findViewById(R.id.ll_status);
        for (int i = 0; i < names.length; i++) {
            TextView row = new TextView(this);
            // The padding is in pixels, while the text size is in sp.
            row.setPadding(0, 16, 0, 16);
            row.setTextSize(16);
            // Any non-zero flag counts as a fault. A flag of 1 gives a red row ending in the fault
            // text, and a flag of 0 gives a dark row ending in the normal text.
            row.setTextColor(flags[i] != 0 ? 0xFFD32F2F : 0xFF222222);
            row.setText(names[i] + ": " + getMyText(flags[i] != 0 ? R.string.power_status_fault : R.string.power_status_normal));
            list.addView(row);
        }
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        tvTitle.setText(getMyText(R.string.power_status_title));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

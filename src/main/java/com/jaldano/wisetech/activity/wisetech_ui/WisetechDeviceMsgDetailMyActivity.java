/*
 * Shows the details of one message for the user's own device, from the intent extras "data" for
 * the message and "device" for the device. The event type is read as a hexadecimal number. Value 2
 * shows a fixed monitored-area text and a button labelled for recordings. Other values show the
 * device-prefixed content and a playback button. In both cases the zone row shows "zone name:zone"
 * when a zone is set and is hidden when it is not. Unlike the host detail screen, labels are
 * joined with no padding and the button stays visible.
 */
package com.jaldano.wisetech.activity.wisetech_ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.RecordMessage;
import com.jaldano.wisetech.utils.TimeUtils;

public class WisetechDeviceMsgDetailMyActivity extends BaseActivity {

    private TextView tvEvent;
    private TextView tvDeviceId;
    private TextView tvDeviceName;
    private TextView tvTime;
    private TextView tvContent;
    private TextView tvBtn;
    private TextView tvZone;

    private int type;
    private RecordMessage data;
    private DeviceBean device;

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == btnBack) {
                finish();
            } else if (v == tvBtn) {
                // The same hex test as onCreate, so the button opens the screen its label
                // promised: the event list for type 2, live playback otherwise.
                if (Integer.valueOf(data.getEventType(), 16) == 2) {
                    Intent i = new Intent(WisetechDeviceMsgDetailMyActivity.this, WisetechEventActivity.class);
                    // The time is passed both as the long from TimeUtils and as the original
                    // string. The receiver also gets device type 29.
                    i.putExtra("time", TimeUtils.getLongDateTime(data.getTime()));
                    i.putExtra("dateStr", data.getTime());
                    i.putExtra("devicetype", 29);
                    i.putExtra("data", device);
                    startActivity(i);
                } else {
                    Intent i = new Intent(WisetechDeviceMsgDetailMyActivity.this, ALPlayActivity.class);
                    i.putExtra("data", device);
                    startActivity(i);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_msg_detail);
        type = getIntent().getIntExtra("type", 0);
        data = (RecordMessage) getIntent().getSerializableExtra("data");
        tvEvent = (TextView) findViewById(R.id.tv_event);
        tvDeviceId = (TextView) findViewById(R.id.tv_id);
        tvDeviceName = (TextView) findViewById(R.id.tv_name);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvBtn = (TextView) findViewById(R.id.btn_go);
        tvZone = (TextView) findViewById(R.id.tv_zone);
        tvBtn.setOnClickListener(onClickListener);
        device = (DeviceBean) getIntent().getSerializableExtra("device");
        // The device extra must be present. Labels and values are joined directly with no
        // separator.
        tvDeviceId.setText(getMyText(R.string.she_bei_id) + device.getDeviceNo());
        tvDeviceName.setText(getMyText(R.string.she_bei) + device.getDeviceName());
        tvTime.setText(getMyText(R.string.shi_jian_time) + data.getTime());
        // Radix 16: "2" and "02" both give 2, while "12" gives 18 and takes the else branch. A
        // non-hex string makes Integer.valueOf throw NumberFormatException.
        if (Integer.valueOf(data.getEventType(), 16) == 2) {
            // The zone row uses the zone name as its label. An empty or null zone hides the row.
            if (!TextUtils.isEmpty(data.getZone())) {
                tvZone.setText(data.getZoneName() + ":" + data.getZone());
                System.out.println("--------------------data=" + data.toString());
            } else {
                tvZone.setVisibility(View.GONE);
            }
            tvContent.setText(getMyText(R.string.nei_rong) + ":" + getMyText(R.string.jian_kong_qu_yu_fa_sheng_bian_hua));
            tvBtn.setText(getMyText(R.string.lu_xiang));
        } else {
            // Prefixes the content with the R.string.she_bei_yi text, read from the application
            // resources instead of getMyText.
            tvContent.setText(getMyText(R.string.nei_rong) + ":" + KlxSmartApplication.app.getResources().getString(R.string.she_bei_yi)
                    + data.getContent());
            tvBtn.setText(getMyText(R.string.shi_pin_bo_fang));
            if (!TextUtils.isEmpty(data.getZone())) {
                tvZone.setText(data.getZoneName() + ":" + data.getZone());
                System.out.println("--------------------data=" + data.toString());
            } else {
                tvZone.setVisibility(View.GONE);
            }
        }
        // The event line repeats the raw content without a prefix, whatever the event type.
        tvEvent.setText(getMyText(R.string.shi_jian) + data.getContent());
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        btnBack.setOnClickListener(onClickListener);
        tvTitle.setText(getMyText(R.string.xiao_xi));
    }

}

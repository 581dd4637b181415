/*
 * Shows the details of one alarm-host message. The message arrives in the intent extra "data" and
 * the device in "device". Labels are padded with tabs so the values line up in a column. Event
 * type "2" shows a fixed monitored-area text and the zone, if any. Other types show the message
 * content and show the zone only when the content mentions the R.string.yao_kong_qi text. The
 * action button is hidden at the end of onCreate. Its listener would open playback for category 0
 * and the event list for any other category.
 */
package com.jaldano.wisetech.activity.wisetech_ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.RecordMessage;
import com.jaldano.wisetech.utils.TimeUtils;

/**
 * Description : 安防主机消息详细
 */
public class WisetechDeviceMsgDetailHostActivity extends BaseActivity {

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
            // One listener serves both the title back button and the action button. It tells them
            // apart by view identity.
            if (v == btnBack) {
                finish();
            } else if (v == tvBtn) {
                if (data.getCategory() == 0) {
                    Intent i = new Intent(WisetechDeviceMsgDetailHostActivity.this, ALPlayActivity.class);
                    i.putExtra("data", device);
                    startActivity(i);
                } else {
                    Intent i = new Intent(WisetechDeviceMsgDetailHostActivity.this,
                            WisetechEventActivity.class);
                    // The event screen gets the message time twice: as a long from TimeUtils and
                    // as the raw string. Device type 29 travels with the device.
                    i.putExtra("time", TimeUtils.getLongDateTime(data.getTime()));
                    i.putExtra("dateStr", data.getTime());
                    i.putExtra("devicetype", 29);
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
        // A device must be passed under "device". Its number and name are read straight away.
        device = (DeviceBean) getIntent().getSerializableExtra("device");
        tvDeviceId.setText(getMyText(R.string.she_bei_id) + "\t\t\t\t\t\t\t" + device.getDeviceNo());
        tvDeviceName.setText(getMyText(R.string.she_bei) + "\t\t\t\t\t\t\t" + device.getDeviceName());
        tvTime.setText(getMyText(R.string.shi_jian_time) + "\t\t\t\t\t\t\t" + data.getTime());
        // The event type is compared as the exact string "2". A value such as "02" takes the
        // content branch.
        if (!data.getEventType().equals("2")) {
            tvContent.setText(getMyText(R.string.nei_rong) + ":\t\t\t\t\t\t\t" + data.getContent());
            tvBtn.setText(getMyText(R.string.shi_pin_bo_fang));
            tvZone.setVisibility(View.GONE);
            // Hidden first, then shown only when the content mentions the R.string.yao_kong_qi
            // text. Zone numbers therefore appear only for those messages.
            if (data.getContent().contains(getMyText(R.string.yao_kong_qi))) {
                tvZone.setVisibility(View.VISIBLE);
                tvZone.setText(getMyText(R.string.fang_qu) + "\t\t\t\t\t\t\t" + data.getZone());
            }
        } else {
            // An empty or null zone hides the row, so no bare label shows.
            if (TextUtils.isEmpty(data.getZone())) {
                tvZone.setText("");
                tvZone.setVisibility(View.GONE);
            } else {
                tvZone.setText(getMyText(R.string.fang_qu) + "\t\t\t\t\t\t\t" + data.getZone());
            }
            tvContent
                    .setText(getMyText(R.string.nei_rong) + ":\t\t\t\t\t\t\t" + getMyText(R.string.jian_kong_qu_yu_fa_sheng_bian_hua));
        }
        // The event line always shows the raw content, in every branch, and uses spaces instead of
        // tabs.
        tvEvent.setText(getMyText(R.string.shi_jian) + "                          " + data.getContent());
        // Hiding the button after it gets its label and listener means neither click route can run
        // from this screen.
        tvBtn.setVisibility(View.GONE);
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        btnBack.setOnClickListener(onClickListener);
        tvTitle.setText(getMyText(R.string.xiao_xi));
    }

}

/*
 * Shows the details of one device message. onCreate reads the "device" and "data" intent extras
 * and fills the id, name, time, content, event and zone labels. onResume then colours the screen
 * light or dark from the saved theme status and the app-wide night-mode flag. Event type "2" gets
 * the fixed jian_kong_qu_yu_fa_sheng_bian_hua text and shows the zone only when one is set. Any
 * other type shows the message content and shows the zone only when that content contains the
 * yao_kong_qi string. The shared click listener closes the screen on back, and for the action
 * button it opens ALPlayActivity or WisetechEventActivity depending on the message category.
 */
package com.jaldano.wisetech.activity.alarm_host;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.wisetech_ui.ALPlayActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechEventActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechMainPlayActivity;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.RecordMessage;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.utils.TimeUtils;

import java.io.File;

/**
 * 设备消息详情页
 */

public class DeviceMsgDetailHostActivity extends BaseActivity {
    private TextView tvEvent;
    private TextView tvDeviceId;
    private TextView tvDeviceName;
    private TextView tvTime;
    private TextView tvContent;
    private TextView tvBtn;
    private TextView tvZone;
    private ImageView giv;
    private DeviceBean device;
    private RecordMessage data;
    /**
     * Read from the "type" extra with a default of 0 when the extra is absent.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_msg_detail_wisetech);
        rootView=findViewById(R.id.root_view);
        giv = (ImageView) findViewById(R.id.giv);
        type = getIntent().getIntExtra("type", 0);
        // Both "data" and "device" extras are required: a missing extra comes back as null, and
        // the getter calls below then throw NullPointerException.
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
        tvDeviceId.setText(getMyText(R.string.she_bei_id) + device.getDeviceNo());
        tvDeviceName.setText(getMyText(R.string.she_bei) + device.getDeviceName());
        tvTime.setText(getMyText(R.string.shi_jian_time) + data.getTime());

        // The event type is compared as the string "2", so a null event type throws here; every
        // other value takes the else branch.
        if (data.getEventType().equals("2")) {
            // TextUtils.isEmpty treats null and "" alike, so in either case the zone row is hidden
            // rather than showing just the prefix.
            if (TextUtils.isEmpty(data.getZone())) {
                tvZone.setText("");
                tvZone.setVisibility(View.GONE);
            } else {
                tvZone.setText(getMyText(R.string.fang_qu) + data.getZone());
            }
            tvContent.setText(getMyText(R.string.nei_rong) + ":" + getMyText(R.string.jian_kong_qu_yu_fa_sheng_bian_hua));
        }else {
            tvContent.setText(getMyText(R.string.nei_rong) + ":" + data.getContent());
            // This label is set, but the button is hidden at the end of onCreate for every event
            // type.
            tvBtn.setText(getMyText(R.string.shi_pin_bo_fang));
            tvZone.setVisibility(View.GONE);
            // The zone row is hidden first and shown again only when the content contains the
            // yao_kong_qi text, so other non-"2" messages never show a zone.
            if (data.getContent().contains(getMyText(R.string.yao_kong_qi))) {
                tvZone.setVisibility(View.VISIBLE);
                tvZone.setText(getMyText(R.string.fang_qu) + data.getZone());
            }

        }
        // The event label shows the raw content in both branches, including for type "2", whose
        // content label shows the fixed text instead.
        tvEvent.setText(getMyText(R.string.shi_jian) + data.getContent());
        // Runs after both branches, so the action button ends up hidden for every message.
        tvBtn.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideStatu(R.drawable.shape_title_gradient_wisetech);
        tvTitle.setText("Mesaj Ayrintisi");
        // Light colours apply only when the theme status is 0 and night mode is off; any other
        // theme value, or night mode, selects the dark scheme.
        if (SharePreferenceData.getThemeStatus(this)==0&&!KlxSmartApplication.nightMode){
            rootView.setBackgroundResource(R.color.white);
            giv.setImageResource(R.drawable.ico_light);
            tvEvent.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tvDeviceId.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tvDeviceName.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tvTime.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tvContent.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tvZone.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
        }else {
            rootView.setBackgroundResource(R.color.dark);
            giv.setImageResource(R.drawable.ico_dark);
            tvEvent.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvDeviceId.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvDeviceName.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvTime.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvContent.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvZone.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        }
    }

    /**
     * Builds the capture path from SDCARDPATH + dataPath + "/" + deviceNo + "_capture.jpeg", so
     * device number "A1" gives ".../A1_capture.jpeg". If that file is missing, it loads
     * ico_device_bg instead, and it does nothing when device is null.
     */
    private void loadBg() {
        if (device != null) {// 加载抓拍图片
            String imgPath = WisetechMainPlayActivity.SDCARDPATH + WisetechMainPlayActivity.dataPath
                    + "/" + device.getDeviceNo() + "_capture.jpeg";
            File file = new File(imgPath);
            if (file.exists()) {// 存在图片
                Glide.with(this)
                        .load(file)
                        .into(giv);
            } else {// 无法加载到图片
                Glide.with(this)
                        .load(R.drawable.ico_device_bg)
                        .into(giv);
            }
        }
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        btnBack.setOnClickListener(onClickListener);
        tvTitle.setText(getMyText(R.string.xiao_xi));
    }

    /**
     * Views are told apart by reference against btnBack and tvBtn; clicks on any other view are
     * ignored.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnBack) {
                finish();
            } else if (v == tvBtn) {
                // Category 0 opens ALPlayActivity with only the device. Any other category opens
                // WisetechEventActivity with the message time, both as the
                // TimeUtils.getLongDateTime value and as the raw string, plus devicetype 29 and
                // the device.
                if (data.getCategory() == 0) {
                    Intent intent = new Intent(DeviceMsgDetailHostActivity.this, ALPlayActivity.class);
                    intent.putExtra("data", device);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(DeviceMsgDetailHostActivity.this, WisetechEventActivity.class);
                    intent.putExtra("time", TimeUtils.getLongDateTime(data.getTime()));
                    intent.putExtra("dateStr", data.getTime());
                    intent.putExtra("devicetype", 29);
                    intent.putExtra("data", device);
                    startActivity(intent);
                }
            }
        }
    };

}

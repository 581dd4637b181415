/*
 * Shows the state of an alarm host's seven alarm types from an AlarmDeviceStatus passed in the
 * intent under "data". onCreate reads it once, switches each indicator to the selected drawable
 * when its flag is non-zero, and picks the highlighted panel background if any flag was set.
 * onResume, which runs after onCreate and on each return to the screen, applies the light or dark
 * colours to the title bar, the seven labels and the seven dividers. The back button is wired in
 * iniTitle.
 */
package com.jaldano.wisetech.activity.wisetech_ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.bean.AlarmDeviceStatus;
import com.jaldano.wisetech.utils.SharePreferenceData;

/**
 * 警情状态
 */

public class RemoteAlarmStatusActivity extends BaseActivity {
    /**
     * Title background and dividers are kept only so onResume can recolour them per theme.
     */
    private View titleBg, divider1, divider2, divider3, divider4, divider5, divider6, divider7;
    /**
     * The seven labels are likewise recoloured together in onResume.
     */
    private TextView tvItem1, tvItem2, tvItem3, tvItem4, tvItem5, tvItem6, tvItem7;
    private AlarmDeviceStatus deviceStatus;
    private View bg;
    private ImageView statusBg;
    private ImageView ivZoonAlarm;
    private ImageView ivKeyHurrpAlarm;
    private ImageView ivKeyFireAlarm;
    private ImageView ivKeyHelpAlarm;
    private ImageView ivControlHurrpAlarm;
    private ImageView ivDeviceBrokenAlarm;
    private ImageView ivHurrpAlarm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wisetech_alarm_host_status);
        rootView = findViewById(R.id.root_view);
        titleBg = findViewById(R.id.bg_title);
        divider1 = findViewById(R.id.view1);
        divider2 = findViewById(R.id.view2);
        divider3 = findViewById(R.id.view3);
        divider4 = findViewById(R.id.view4);
        divider5 = findViewById(R.id.view5);
        divider6 = findViewById(R.id.view6);
        divider7 = findViewById(R.id.view7);
        tvItem1 = findViewById(R.id.tv1);
        tvItem2 = findViewById(R.id.tv2);
        tvItem3 = findViewById(R.id.tv3);
        tvItem4 = findViewById(R.id.tv4);
        tvItem5 = findViewById(R.id.tv5);
        tvItem6 = findViewById(R.id.tv6);
        tvItem7 = findViewById(R.id.tv7);

        // The "data" extra must be present; without it deviceStatus is null and the first getter
        // below throws NullPointerException.
        deviceStatus = (AlarmDeviceStatus) getIntent().getSerializableExtra("data");
        bg = findViewById(R.id.bg);
        statusBg = findViewById(R.id.status_bg);
        ivZoonAlarm = findViewById(R.id.iv_fang_qu_bao_jing);
        ivKeyHurrpAlarm = findViewById(R.id.iv_jian_pan_jin_ji_bao_jing);
        ivKeyFireAlarm = findViewById(R.id.jian_pan_huo_jing_bao_jing);
        ivKeyHelpAlarm = findViewById(R.id.jian_pan_jiu_hu_bao_jing);
        ivControlHurrpAlarm = findViewById(R.id.yao_kong_qi_jin_ji_bao_jing);
        ivDeviceBrokenAlarm = findViewById(R.id.she_bei_cai_fang_bao_jing);
        ivHurrpAlarm = findViewById(R.id.iv_she_bei_jin_ji_bao_jing);

        // sel becomes true if any one flag is non-zero, e.g. only getKeyFireAlarm() returning 1
        // lights that one indicator and still switches the whole panel to the selected background.
        boolean sel = false;
        // Any non-zero value counts as active; indicators whose flag is 0 keep the image set in
        // the layout.
        if (deviceStatus.getZoonAlarm() != 0) {
            ivZoonAlarm.setImageResource(R.drawable.shape_alarmhost_status_sel);
            sel = true;
        }
        if (deviceStatus.getKeyHurrpAlarm() != 0) {
            ivKeyHurrpAlarm.setImageResource(R.drawable.shape_alarmhost_status_sel);
            sel = true;
        }
        if (deviceStatus.getKeyFireAlarm() != 0) {
            ivKeyFireAlarm.setImageResource(R.drawable.shape_alarmhost_status_sel);
            sel = true;
        }
        if (deviceStatus.getKeyHelpAlarm() != 0) {
            ivKeyHelpAlarm.setImageResource(R.drawable.shape_alarmhost_status_sel);
            sel = true;
        }
        if (deviceStatus.getControlHurrpAlarm() != 0) {
            ivControlHurrpAlarm.setImageResource(R.drawable.shape_alarmhost_status_sel);
            sel = true;
        }
        if (deviceStatus.getDeviceBrokenAlarm() != 0) {
            ivDeviceBrokenAlarm.setImageResource(R.drawable.shape_alarmhost_status_sel);
            sel = true;
        }
        if (deviceStatus.getHurrpAlarm() != 0) {
            ivHurrpAlarm.setImageResource(R.drawable.shape_alarmhost_status_sel);
            sel = true;
        }
        // Only the panel background depends on sel; the status image is the same in both branches.
        if (sel) {
            bg.setBackgroundResource(R.drawable.alarm_power_status_sel_bg);
            statusBg.setImageResource(R.drawable.ico_status_bg);
        } else {
            bg.setBackgroundResource(R.drawable.alarm_power_status_bg);
            statusBg.setImageResource(R.drawable.ico_status_bg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status bar uses the gradient in both themes; only the content below is themed.
        hideStatu(R.drawable.shape_title_gradient_wisetech);
        // Light colours only when the stored theme status is 0 and night mode is off.
        if (SharePreferenceData.getThemeStatus(this) == 0 && !KlxSmartApplication.nightMode) {
            //白天
            rootView.setBackgroundResource(R.color.tab);
            titleBg.setBackgroundResource(R.drawable.shape_title2);

            tvItem1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.black));
            tvItem2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.black));
            tvItem3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.black));
            tvItem4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.black));
            tvItem5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.black));
            tvItem6.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.black));
            tvItem7.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.black));

            divider1.setBackgroundResource(R.color.DCDCDC);
            divider2.setBackgroundResource(R.color.DCDCDC);
            divider3.setBackgroundResource(R.color.DCDCDC);
            divider4.setBackgroundResource(R.color.DCDCDC);
            divider5.setBackgroundResource(R.color.DCDCDC);
            divider6.setBackgroundResource(R.color.DCDCDC);
            divider7.setBackgroundResource(R.color.DCDCDC);

        } else {
            // Dark theme: dark background, black title shape, white labels and black dividers.
            rootView.setBackgroundResource(R.color.dark);
            titleBg.setBackgroundResource(R.drawable.shape_title_black);

            tvItem1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvItem2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvItem3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvItem4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvItem5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvItem6.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvItem7.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));


            divider1.setBackgroundResource(R.color.black);
            divider2.setBackgroundResource(R.color.black);
            divider3.setBackgroundResource(R.color.black);
            divider4.setBackgroundResource(R.color.black);
            divider5.setBackgroundResource(R.color.black);
            divider6.setBackgroundResource(R.color.black);
            divider7.setBackgroundResource(R.color.black);

        }
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        // tvTitle and btnBack are inherited fields, read right after super.iniTitle().
        tvTitle.setText(getMyText(R.string.jing_qing_zhuang_tai));
        btnBack.setOnClickListener(onClickListener);
    }
    /**
     * Handles only the back button, which closes the screen.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (btnBack == v) { //左上角返回
                finish();
            }
        }
    };
}

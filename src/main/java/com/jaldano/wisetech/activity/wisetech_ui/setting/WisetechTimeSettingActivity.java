/*
 * Shows and edits an alarm host's timing parameters, clock, weekday and time zone. onCreate builds
 * the form and three popup pickers, then getNetData requests the values, and setView copies the
 * seven entries of the inherited datas list into the edit fields and the picker wheels. The wheels
 * hold the working date, weekday and zone, while the edit fields hold the other five values. The
 * setting button writes fields and wheels back into the same seven entries before setDatas sends
 * them: the date goes into device format with the weekday appended, and the zone goes into its '*'
 * form. One click listener routes every button, and one dismiss listener clears the background
 * dimming for all three pickers.
 */
package com.jaldano.wisetech.activity.wisetech_ui.setting;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.alarm_host.setting.BaseAlarmHostSettingActivity;
import com.jaldano.wisetech.adapter.DateNumericAdapter;
import com.jaldano.wisetech.adapter.DateZoneAdapter;
import com.jaldano.wisetech.entry.bean.MultiGet;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.utils.Utils;
import com.jaldano.wisetech.widget.custom.RefreshLayout;
import com.jaldano.wisetech.widget.wheel.OnWheelScrollListener;
import com.jaldano.wisetech.widget.wheel.WheelView;

import java.util.Calendar;

/**
 * Relies on members that are not declared here and so come from BaseAlarmHostSettingActivity:
 * mainView, datas, device, loadPop, tvTitle, btnBack, backgroundAlpha, hideStatu and setDatas.
 */
public class WisetechTimeSettingActivity extends BaseAlarmHostSettingActivity {
    private View rootView;
    private TextView tvTime;
    private EditText etDenfenceTime;
    private EditText etAlarmTime;
    private EditText etAlarmOutTime;
    private EditText etRelayTime;
    private EditText etAble;
    private View btnSure;
    private PopupWindow popTime;
    private WheelView mvYear;
    private WheelView mvMonth;
    private WheelView mvDay;
    private WheelView mvHour;
    private WheelView mvMinute, mvMiao;
    private View btnSetting;
    private View btnCannecl;
    private TextView btnWeek;
    private PopupWindow popWeekSelect, popUTCSelect;
    private WheelView mvWeek, mWv;
    private View btnWeekSure;
    private View btnWeekCannecl;
    private View btnUTCSure;
    private View btnUTCCannecl;

    private TextView btnUTC;
    /**
     * Zone as read from the device with the "UTC" prefix added, kept only to find the matching
     * wheel entry in setView.
     */
    private String utc;
    /**
     * Display labels for the zone wheel, always read at the same index as DateZoneAdapter.str, so
     * their order must stay aligned with that array.
     */
    private String[] utcs = {
            "UTC-12:00", "UTC-12:00", "UTC-11:00",
            "UTC-10:00", "UTC-09:30", "UTC-09:00",
            "UTC-08:00", "UTC-07:00", "UTC-06:00",
            "UTC-05:00", "UTC-04:00", "UTC-03:30",
            "UTC-03:00", "UTC-02:00", "UTC-01:00",
            "UTC-00:00", "UTC+01:00", "UTC+02:00",
            "UTC+03:00", "UTC+03:30", "UTC+04:00",
            "UTC+05:00", "UTC+05:30", "UTC+05:45",
            "UTC+06:00", "UTC+06:30", "UTC+07:00",
            "UTC+08:00", "UTC+08:30", "UTC+08:45",
            "UTC+09:00", "UTC+09:30", "UTC+10:00",
            "UTC+10:30", "UTC+11:00", "UTC+12:00",
            "UTC+12:45", "UTC+13:00", "UTC+14:00"
    };
    /**
     * Weekday in 1-based form, sent in the time string and shown as sts[week - 1]; it changes only
     * when the week picker is confirmed or data is loaded.
     */
    private int week = 1;
    /**
     * Weekday names from R.array.xing_qi, indexed from 0 for week 1.
     */
    private String[] sts;
    private TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8;
    private View view1, view2, view3, view4, view5, view6, view7, view, vSound;

    @Override
    protected void onResume() {
        super.onResume();
        // The light style is used only when the theme status is 0 and the app is not in night
        // mode; every other case gets the dark style. Both branches pass the same drawable to
        // hideStatu.
        if (SharePreferenceData.getThemeStatus(this) == 0 && !KlxSmartApplication.nightMode) {
            mainView.setBackgroundResource(R.drawable.shape_title);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv6.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv7.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv8.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            view1.setBackgroundResource(R.drawable.shape_et_setting3);
            view2.setBackgroundResource(R.drawable.shape_et_setting3);
            view3.setBackgroundResource(R.drawable.shape_et_setting3);
            view4.setBackgroundResource(R.drawable.shape_et_setting3);
            view5.setBackgroundResource(R.drawable.shape_et_setting3);
            view6.setBackgroundResource(R.drawable.shape_et_setting3);
            view7.setBackgroundResource(R.drawable.shape_et_setting3);
            vSound.setBackgroundResource(R.drawable.shape_et_setting3);
            hideStatu(R.drawable.shape_title_gradient_wisetech);
        } else {
            mainView.setBackgroundResource(R.drawable.shape_title_black);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv6.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv7.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv8.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            view1.setBackgroundResource(R.drawable.shape_et_setting_dark2);
            view2.setBackgroundResource(R.drawable.shape_et_setting_dark2);
            view3.setBackgroundResource(R.drawable.shape_et_setting_dark2);
            view4.setBackgroundResource(R.drawable.shape_et_setting_dark2);
            view5.setBackgroundResource(R.drawable.shape_et_setting_dark2);
            view6.setBackgroundResource(R.drawable.shape_et_setting_dark2);
            view7.setBackgroundResource(R.drawable.shape_et_setting_dark2);
            vSound.setBackgroundResource(R.drawable.shape_et_setting_dark2);
            hideStatu(R.drawable.shape_title_gradient_wisetech);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_manger_setting_wisetech);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);
        tv6 = findViewById(R.id.tv6);
        tv7 = findViewById(R.id.tv7);
        tv8 = findViewById(R.id.tv8);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        view4 = findViewById(R.id.view4);
        view5 = findViewById(R.id.view5);
        view6 = findViewById(R.id.view6);
        view7 = findViewById(R.id.view7);
        view = findViewById(R.id.view);
        sts = getResources().getStringArray(R.array.xing_qi);
        vSound = findViewById(R.id.v_sound);
        // Model "17" hides the sound row; every other model keeps it.
        if (device.getDeviceModel().equals("17")) {
            vSound.setVisibility(View.GONE);
        }
        popWeekSelect = PopWindowInstance.createWeekSelect(this, null);
        popWeekSelect.setOnDismissListener(onDismissListener);
        mvWeek = popWeekSelect.getContentView().findViewById(R.id.wv_one);
        btnWeekSure = popWeekSelect.getContentView().findViewById(R.id.btn_ensure);
        btnWeekCannecl = popWeekSelect.getContentView().findViewById(R.id.btn_cannel);
        btnWeekSure.setOnClickListener(onClickListener);
        btnWeekCannecl.setOnClickListener(onClickListener);
        btnWeek = findViewById(R.id.tv_week);
        btnWeek.setOnClickListener(onClickListener);
        popUTCSelect = PopWindowInstance.createUTCSelect(this, null);
        popUTCSelect.setOnDismissListener(onDismissListener);
        // Both popups use the same ids (wv_one, btn_ensure, btn_cannel), but each lookup goes
        // through that popup's own content view, so mWv and mvWeek are separate wheels.
        mWv = popUTCSelect.getContentView().findViewById(R.id.wv_one);
        btnUTCSure = popUTCSelect.getContentView().findViewById(R.id.btn_ensure);
        btnUTCCannecl = popUTCSelect.getContentView().findViewById(R.id.btn_cannel);
        btnUTCSure.setOnClickListener(onClickListener);
        btnUTCCannecl.setOnClickListener(onClickListener);
        btnUTC = findViewById(R.id.tv_utc);
        btnUTC.setOnClickListener(onClickListener);
        rootView = findViewById(R.id.root_view);
        btnSetting = findViewById(R.id.btn_setting);
        btnSetting.setOnClickListener(onClickListener);
        // initEt and initPop create the fields and wheels that setView later fills, and getNetData
        // starts the parameter request.
        initEt();
        initPop();
        getNetData();
        rootView = findViewById(R.id.root_view);
        ViewTreeObserver vto = rootView.getViewTreeObserver();
        // PopupWindow.showAtLocation needs the anchor view attached to a window. The listener
        // therefore waits for a layout pass, and isFist limits it to showing loadPop once, because
        // the listener stays registered and fires again on later layouts.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean isFist = true;

            @Override
            public void onGlobalLayout() {
                if (isFist) {
                    loadPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                    isFist = false;
                }
            }
        });
    }

    @Override
    public void getNetData() {
        super.getNetData();
        // Requests parameters 66 to 71, then the time zone read as datas.get(6): 76, the first id
        // after the host's timer, siren and code block (66..75) that no screen uses.
        getNetData(66, 71, 76);
    }

    private void initPop() {
        popTime = PopWindowInstance.createTimeWindow(this);
        View contentView = popTime.getContentView();
        mvYear = contentView.findViewById(R.id.date_year);
        mvMonth = contentView.findViewById(R.id.date_month);
        mvDay = contentView.findViewById(R.id.date_day);
        mvHour = contentView.findViewById(R.id.date_hour);
        mvMinute = contentView.findViewById(R.id.date_minute);
        mvMiao = contentView.findViewById(R.id.date_miao);
        Calendar calendar = Calendar.getInstance();
        // 获取当前的年月日
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH) + 1;
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);
        int curHour = calendar.get(Calendar.HOUR_OF_DAY);
        int curMinute = calendar.get(Calendar.MINUTE);
        int curMiao = calendar.get(Calendar.SECOND);

        // The year wheel covers 2010 to 2036, so item index = year - 2010; for example, 2024 is
        // item 14. The same offset is undone in updateStatus and setView, and it turns into year -
        // 2000 through the +10 in the click handler.
        DateNumericAdapter yearAdapter = new DateNumericAdapter(this, 2010, 2036);
        mvYear.setViewAdapter(yearAdapter);
        mvYear.setCurrentItem(curYear - 2010);
        mvYear.addScrollingListener(scrolledListener);
        // Every wheel is cyclic, so scrolling past the last value wraps to the first. Every wheel
        // also reports scroll start and finish to scrolledListener.
        mvYear.setCyclic(true);
        // month
        DateNumericAdapter monthAdapter = new DateNumericAdapter(this, 1, 12);
        mvMonth.setViewAdapter(monthAdapter);
        mvMonth.setCurrentItem(curMonth - 1);//calendar.get(Calendar.MONTH)会产生错位
        mvMonth.addScrollingListener(scrolledListener);
        mvMonth.setCyclic(true);
        DateNumericAdapter dayAdapter = new DateNumericAdapter(this, 1, 31);
        mvDay.setViewAdapter(dayAdapter);
        mvDay.setCurrentItem(curDay - 1);
        mvDay.addScrollingListener(scrolledListener);
        mvDay.setCyclic(true);
        DateNumericAdapter hourAdapter = new DateNumericAdapter(this, 0, 23);
        mvHour.setViewAdapter(hourAdapter);
        mvHour.setCurrentItem(curHour);
        mvHour.addScrollingListener(scrolledListener);
        mvHour.setCyclic(true);
        DateNumericAdapter minuteAdapter = new DateNumericAdapter(this, 0, 59);
        mvMinute.setViewAdapter(minuteAdapter);
        mvMinute.setCurrentItem(curMinute);
        mvMinute.addScrollingListener(scrolledListener);
        mvMinute.setCyclic(true);
        popTime.setOnDismissListener(onDismissListener);
        DateNumericAdapter miaoAdapter = new DateNumericAdapter(this, 0, 59);
        mvMiao.setViewAdapter(miaoAdapter);
        mvMiao.setCurrentItem(curMiao);
        mvMiao.addScrollingListener(scrolledListener);
        mvMiao.setCyclic(true);
        popTime.setOnDismissListener(onDismissListener);
        btnSure = contentView.findViewById(R.id.btn_sure);
        btnCannecl = contentView.findViewById(R.id.btn_cannel);
        btnSure.setOnClickListener(onClickListener);
        btnCannecl.setOnClickListener(onClickListener);
        System.out.println("--------------------curYear=" + curYear + " curMonth=" + curMonth + " curDay=" + curDay
                +
                " curHour=" + curHour + " curMinute=" + curMinute + " curSecond=" + curMiao);
    }

    /**
     * Rebuilds the day wheel's adapter so its range matches the selected month. It runs whenever
     * any of the six time wheels starts or stops scrolling. Example: month item 1 (February) with
     * year item 14 (2024) gives days 1 to 29; year item 13 (2023) gives 1 to 28.
     */
    public void updateStatus() {
        int year_num = mvYear.getCurrentItem() + 2010;
        int month_num = mvMonth.getCurrentItem() + 1;
        //判断大小月及是否闰年,用来确定"日"的数据
        if (month_num == 1 || month_num == 3 || month_num == 5
                || month_num == 7 || month_num == 8 || month_num == 10
                || month_num == 12) {
            DateNumericAdapter dayAdapter = new DateNumericAdapter(this, 1, 31);
            mvDay.setViewAdapter(dayAdapter);

        } else if (month_num == 4 || month_num == 6 || month_num == 9 || month_num == 11) {
            // Items are 0-based, so item > 29 means day 31, which these months lack. In that case
            // mvDay.scroll(30, 2000) is called before the 30-day adapter replaces the old one.
            if (mvDay.getCurrentItem() > 29) {
                mvDay.scroll(30, 2000);
            }
            DateNumericAdapter dayAdapter = new DateNumericAdapter(this, 1, 30);
            mvDay.setViewAdapter(dayAdapter);

        } else {
            // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400. 2024
            // passes; 2023 does not.
            if ((year_num % 4 == 0 && year_num % 100 != 0) || year_num % 400 == 0)// 闰年
            {
                // Item > 28 means day 30 or 31 in a leap February. The non-leap check below uses
                // 27, which catches day 29 as well.
                if (mvDay.getCurrentItem() > 28) {
                    mvDay.scroll(30, 2000);
                }
                DateNumericAdapter dayAdapter = new DateNumericAdapter(this, 1, 29);
                mvDay.setViewAdapter(dayAdapter);
            } else {
                if (mvDay.getCurrentItem() > 27) {
                    mvDay.scroll(30, 2000);
                }
                DateNumericAdapter dayAdapter = new DateNumericAdapter(this, 1, 28);
                mvDay.setViewAdapter(dayAdapter);
            }
        }
    }

    private void initEt() {
        tvTime = findViewById(R.id.tv_time);
        tvTime.setOnClickListener(onClickListener);
        etDenfenceTime = findViewById(R.id.et_denfence_time);
        etAlarmTime = findViewById(R.id.et_alarm_time);
        etAlarmOutTime = findViewById(R.id.et_alarm_out_time);
        etRelayTime = findViewById(R.id.et_relay);
        etAble = findViewById(R.id.et_able);
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        tvTitle.setText(getMyText(R.string.shi_jian_guan_li));
        btnBack.setOnClickListener(onClickListener);
    }


    @Override
    public void netSuccess(String str, int type) {
        super.netSuccess(str, type);
        // A success callback of type 1 causes a full re-read of the parameters through getNetData.
        // Other types only reach the base class.
        if (type == 1) {
            getNetData();
        }
    }

    @Override
    public void netFail(String err, int netType) {
        super.netFail(err, netType);
    }

    @Override
    public void setView() {
        super.setView();
        ((RefreshLayout) mainView).setHeadViewBg(getResources().getColor(R.color.white));
        // Expects at least seven entries in datas, in request order: entries 0 to 4 are the plain
        // fields, 5 is "date time,weekday" and 6 is the time zone.
        MultiGet data;
        data = datas.get(0);
        etDenfenceTime.setText(data.getParaValue());
        etDenfenceTime.setSelection(etDenfenceTime.getText().length());
        data = datas.get(1);
        etAlarmTime.setText(data.getParaValue());
        etAlarmTime.setSelection(etAlarmTime.getText().length());
        data = datas.get(2);
        etAlarmOutTime.setText(data.getParaValue());
        etAlarmOutTime.setSelection(etAlarmOutTime.getText().length());
        data = datas.get(3);
        etRelayTime.setText(data.getParaValue());
        etRelayTime.setSelection(etRelayTime.getText().length());
        data = datas.get(4);
        etAble.setText(data.getParaValue());
        etAble.setSelection(etAble.getText().length());
        data = datas.get(5);
        // Entry 5 has the form "Y-M-D h:m:s,w". For example, "2024-03-15 08:30:05,5" shows
        // "2024-03-15 08:30:05" in tvTime. It then sets the wheels to year item 14, month 2, day
        // 14, hour 8, minute 30, second 5 and week item 4, and sets week to 5.
        String[] itmes = data.getParaValue().split(",");
        tvTime.setText(itmes[0]);

        String[] itmes2 = itmes[0].split(" ");
        String[] itmes3 = itmes2[0].split("-");
        String[] itmes4 = itmes2[1].split(":");
        // The 2010 offset requires a four-digit year here. Integer.valueOf accepts leading zeros,
        // so "08" parses as 8.
        mvYear.setCurrentItem(Integer.valueOf(itmes3[0]) - 2010);
        mvMonth.setCurrentItem(Integer.valueOf(itmes3[1]) - 1);
        mvDay.setCurrentItem(Integer.valueOf(itmes3[2]) - 1);
        mvHour.setCurrentItem(Integer.valueOf(itmes4[0]));
        mvMinute.setCurrentItem(Integer.valueOf(itmes4[1]));
        mvMiao.setCurrentItem(Integer.valueOf(itmes4[2]));
        // The week wheel is 0-based while week stays 1-based, so the picker and the label are both
        // read at week - 1.
        mvWeek.setCurrentItem(Integer.valueOf(itmes[1]) - 1);
        week = Integer.valueOf(itmes[1]);
        btnWeek.setText(sts[Integer.valueOf(itmes[1]) - 1]);
        data = datas.get(6);
        // The device stores '+' as '*', so "*08:00" becomes "UTC+08:00" and "-03:00" becomes
        // "UTC-03:00".
        if (data.getParaValue().contains("*")) {
            utc = "UTC" + data.getParaValue().replace("*", "+");
        } else {
            utc = "UTC" + data.getParaValue();
        }
        String[] str = DateZoneAdapter.str;
        // The zone wheel and label change only on an exact match. With no match they keep their
        // previous state, and if several entries match, the last one wins.
        for (int i = 0; i < str.length; i++) {
            if (str[i].equals(utc)) {
                mWv.setCurrentItem(i);
                btnUTC.setText(utcs[i]);
            }
        }
    }

    /**
     * Shared by the time, week and zone pickers, so any dismissal, including an outside touch,
     * returns the background to full opacity.
     */
    private PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    };
    /**
     * Both callbacks run updateStatus, so the day range is refreshed as soon as a wheel starts
     * moving and again when it settles.
     */
    private OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
        public void onScrollingStarted(WheelView wheel) {
            updateStatus();
        }

        public void onScrollingFinished(WheelView wheel) {
            updateStatus();
        }
    };


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnBack) {
                finish();
            } else if (v == tvTime) {
                // The time picker opens from the bottom and dims the page to 0.5; the week and
                // zone pickers use 0.6.
                popTime.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                backgroundAlpha(0.5f);
            } else if (v == btnSure) {
                // Adding 10 to the year item gives year - 2000; for example, item 14 (2024) passes
                // 24. Confirming only updates the label; the values reach datas when the setting
                // button is pressed.
                String timeStr = Utils.convertDeviceTime(mvYear.getCurrentItem() + 10, mvMonth.getCurrentItem() + 1,
                        mvDay.getCurrentItem() + 1, mvHour.getCurrentItem(), mvMinute.getCurrentItem(), mvMiao.getCurrentItem());
                tvTime.setText(timeStr);
                popTime.dismiss();
            } else if (v == btnCannecl) {
                // Cancel only closes the picker. The wheels keep any scrolled position, and the
                // setting button reads the wheels rather than tvTime.
                popTime.dismiss();
            } else if (v == btnSetting) {
                // When no data has loaded yet, datas is null and nothing is written or sent.
                if (datas == null) {
                    return;
                }
                datas.get(0).setParaValue(etDenfenceTime.getText().toString());
                datas.get(1).setParaValue(etAlarmTime.getText().toString());
                datas.get(2).setParaValue(etAlarmOutTime.getText().toString());
                datas.get(3).setParaValue(etRelayTime.getText().toString());
                datas.get(4).setParaValue(etAble.getText().toString());
                // The weekday is appended as "0" + week; for example, week 5 gives ",05". This is
                // the same "time,weekday" shape that setView splits.
                String times = Utils.convertDeviceTime(mvYear.getCurrentItem() + 10, mvMonth.getCurrentItem() + 1,
                        mvDay.getCurrentItem() + 1, mvHour.getCurrentItem(), mvMinute.getCurrentItem(), mvMiao.getCurrentItem()) + "," + "0" + week;
                datas.get(5).setParaValue(times);
                // This is the inverse of the mapping in setView. "UTC+05:30" becomes "+05:30" and
                // then "*05:30"; a negative zone such as "UTC-03:00" is sent as "-03:00".
                String utc = DateZoneAdapter.str[mWv.getCurrentItem()].replace("UTC", "");
                if (utc.contains("+")) {
                    utc = utc.replace("+", "*");
                }
                datas.get(6).setParaValue(utc);
                setDatas();
            } else if (v == btnWeekSure) {
                popWeekSelect.dismiss();
                // week changes only on confirm, so cancelling the week picker leaves the sent
                // weekday unchanged.
                week = mvWeek.getCurrentItem() + 1;
                btnWeek.setText(sts[mvWeek.getCurrentItem()]);
            } else if (v == btnWeekCannecl) {
                popWeekSelect.dismiss();
            } else if (v == btnWeek) {
                popWeekSelect.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                backgroundAlpha(0.6f);
            } else if (v == btnUTCSure) {
                popUTCSelect.dismiss();
                // Confirm only updates the label. The setting button reads mWv's position, so a
                // zone scrolled to and then cancelled is still the one sent.
                btnUTC.setText(utcs[mWv.getCurrentItem()]);
            } else if (v == btnUTCCannecl) {
                popUTCSelect.dismiss();
            } else if (v == btnUTC) {
                popUTCSelect.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                backgroundAlpha(0.6f);
            }
        }
    };
}

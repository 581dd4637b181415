/*
 * Lets the user view and change two settings of a wireless siren: an on/off switch held in datas
 * position 0 and an eight-digit number held in datas position 1. onCreate wires the views and
 * calls getNetData, which passes 72 and 73 to the base class's loader; setView then fills the
 * switch image and spreads the number across eight digit wheels. Scrolling any wheel rebuilds the
 * number shown in tvNo, and the setting button writes the joined digits into position 1 before
 * calling setDatas to send both values. When the intent extra "type" is 1, a hint popup is shown
 * once after the first layout and can also be reopened from a warning button.
 */
package com.jaldano.wisetech.activity.wisetech_ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.alarm_host.setting.BaseAlarmHostSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WebViewActivity;
import com.jaldano.wisetech.adapter.DateNumericAdapter;
import com.jaldano.wisetech.entry.bean.MultiGet;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.widget.MyEmptyView2;
import com.jaldano.wisetech.widget.custom.RefreshLayout;
import com.jaldano.wisetech.widget.wheel.OnWheelScrollListener;
import com.jaldano.wisetech.widget.wheel.WheelView;

/**
 * 无线警号的设置
 *
 */
public class WisetechUnLinkAlarmSettingActivity extends BaseAlarmHostSettingActivity {

    private View btnSetting;
    /**
     * Eight single-digit wheels, read left to right, whose current items form the digits of the
     * number. Each gets a DateNumericAdapter(this, 0, 3), is cyclic, and shares scrolledListener.
     */
    private WheelView wvOne;
    private WheelView wvTwo;
    private WheelView wvThree;
    private WheelView wvFour;
    private WheelView wvFive;
    private WheelView wvSix;
    private WheelView wvSeven;
    private WheelView wvEight;
    private TextView tvNo;

    private ImageView btnSwitch;
    private View view;
    private TextView tv1;
    private TextView tv2;
    /**
     * Created only when type is 1 and left null otherwise, so mHandler and btnWarn's listener work
     * only in that case; btnWarn is hidden for every other type.
     */
    private PopupWindow popTishi;
    private View btnWatch;
    private View btnClose;
    private View btnWarn;

    /**
     * Read from the intent extra "type" with default 0; only the value 1 turns on the hint popup
     * and the warning button.
     */
    private Integer type;
    @android.annotation.SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            backgroundAlpha(0.6f);
            popTishi.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        }
    };

    // Wheel changed listener
    private OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
        public void onScrollingStarted(WheelView wheel) {

        }

        // Starting with getCurrentItem() + "" makes the value a String, so each later += appends a
        // digit instead of adding numbers. For example, items 1,0,2,3,0,0,1,2 give "10230012",
        // which is shown in tvNo; nothing is stored in datas until the setting button is tapped.
        public void onScrollingFinished(WheelView wheel) {
            String no = wvOne.getCurrentItem() + "";
            no += wvTwo.getCurrentItem();
            no += wvThree.getCurrentItem();
            no += wvFour.getCurrentItem();
            no += wvFive.getCurrentItem();
            no += wvSix.getCurrentItem();
            no += wvSeven.getCurrentItem();
            no += wvEight.getCurrentItem();
            tvNo.setText(no);
        }
    };
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnBack) {
                finish();
            } else if (v == btnSwitch) {
                // "0" means off and any other value means on. Tapping only flips the local value
                // and the icon; the device is not updated until btnSetting calls setDatas.
                if (datas.get(0).getParaValue().equals("0")) {
                    datas.get(0).setParaValue("1");
                    btnSwitch.setImageResource(R.drawable.setting_status_on);
                } else {
                    datas.get(0).setParaValue("0");
                    btnSwitch.setImageResource(R.drawable.setting_status_off);
                }
            } else if (v == btnSetting) {
                // Before data has loaded there is nothing to update, so the tap is ignored.
                if (datas == null) {
                    return;
                }

                String no = wvOne.getCurrentItem() + "";
                no += wvTwo.getCurrentItem();
                no += wvThree.getCurrentItem();
                no += wvFour.getCurrentItem();
                no += wvFive.getCurrentItem();
                no += wvSix.getCurrentItem();
                no += wvSeven.getCurrentItem();
                no += wvEight.getCurrentItem();
                // Builds the same digit string as the scroll listener but from the wheels
                // themselves, so the saved value matches what the wheels show even if tvNo was
                // never refreshed. It replaces position 1, and setDatas sends both positions.
                datas.get(1).setParaValue(no);
                setDatas();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // A theme status of 0 follows the application's night-mode flag; any other theme status
        // always gets the dark title background, white text and dark number box.
        if(SharePreferenceData.getThemeStatus(WisetechUnLinkAlarmSettingActivity.this) == 0){
            if(!KlxSmartApplication.nightMode){
                view.setBackgroundResource(R.drawable.shape_title);
                tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                tvNo.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                tvNo.setBackgroundResource(R.drawable.shape_et_setting3);
            }else{
                view.setBackgroundResource(R.drawable.shape_title_black);
                tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
                tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
                tvNo.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
                tvNo.setBackgroundResource(R.drawable.shape_et_setting_dark);
            }
        }else{
            view.setBackgroundResource(R.drawable.shape_title_black);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvNo.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvNo.setBackgroundResource(R.drawable.shape_et_setting_dark);
        }
        hideStatu(R.drawable.shape_title_gradient_wisetech);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlink_alarm_wisetech);
        // rootView must be assigned before btnWarn's listener or the layout listener below can
        // show a popup against it.
        rootView = findViewById(R.id.root_view);
        btnWarn = findViewById(R.id.v_warn);
        btnWarn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(0.6f);
                popTishi.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            }
        });
        type = getIntent().getIntExtra("type", 0);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        view = findViewById(R.id.view);
        btnSwitch = (ImageView) findViewById(R.id.btn_switch);
        btnSwitch.setOnClickListener(onClickListener);
        tvNo = (TextView) findViewById(R.id.tv_alarm_no);
        wvOne = (WheelView) findViewById(R.id.wv_one);
        // All eight wheels are set up the same way; because they share scrolledListener, finishing
        // a scroll on any one of them rebuilds the whole number.
        wvOne.setViewAdapter(new DateNumericAdapter(this, 0, 3));
        wvOne.addScrollingListener(scrolledListener);
        wvOne.setCyclic(true);

        wvTwo = (WheelView) findViewById(R.id.wv_two);
        wvTwo.setViewAdapter(new DateNumericAdapter(this, 0, 3));
        wvTwo.addScrollingListener(scrolledListener);
        wvTwo.setCyclic(true);

        wvThree = (WheelView) findViewById(R.id.wv_three);
        wvThree.setViewAdapter(new DateNumericAdapter(this, 0, 3));
        wvThree.addScrollingListener(scrolledListener);
        wvThree.setCyclic(true);

        wvFour = (WheelView) findViewById(R.id.wv_four);
        wvFour.setViewAdapter(new DateNumericAdapter(this, 0, 3));
        wvFour.addScrollingListener(scrolledListener);
        wvFour.setCyclic(true);

        wvFive = (WheelView) findViewById(R.id.wv_five);
        wvFive.setViewAdapter(new DateNumericAdapter(this, 0, 3));
        wvFive.addScrollingListener(scrolledListener);
        wvFive.setCyclic(true);

        wvSix = (WheelView) findViewById(R.id.wv_six);
        wvSix.setViewAdapter(new DateNumericAdapter(this, 0, 3));
        wvSix.addScrollingListener(scrolledListener);
        wvSix.setCyclic(true);

        wvSeven = (WheelView) findViewById(R.id.wv_seven);
        wvSeven.setViewAdapter(new DateNumericAdapter(this, 0, 3));
        wvSeven.addScrollingListener(scrolledListener);
        wvSeven.setCyclic(true);

        wvEight = (WheelView) findViewById(R.id.wv_eight);
        wvEight.setViewAdapter(new DateNumericAdapter(this, 0, 3));
        wvEight.addScrollingListener(scrolledListener);
        wvEight.setCyclic(true);

        btnSetting = findViewById(R.id.btn_setting);
        btnSetting.setOnClickListener(onClickListener);
        mEmptyView2 = (MyEmptyView2) findViewById(R.id.empty_view2);
        // The network request starts before the popup is built; the popup depends only on type,
        // not on the loaded data.
        getNetData();

        if (type == 1) {
            popTishi = PopWindowInstance.createPopTishi2(this, getMyText(R.string.ti_shi4).toString());
            btnWatch = popTishi.getContentView().findViewById(R.id.btn_sure);
            btnClose = popTishi.getContentView().findViewById(R.id.btn_cannel);
            // Restores full window alpha whenever the popup closes, undoing the 0.6 dimming
            // applied by both ways of showing it.
            popTishi.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
            // The confirm button closes the popup and opens WebViewActivity with a fixed "url"
            // extra.
            btnWatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popTishi.dismiss();
                    Intent mIntent = new Intent(WisetechUnLinkAlarmSettingActivity.this, WebViewActivity.class);
                    mIntent.putExtra("url", "https://www.youtube.com/watch?v=YOk9YPuuF8g");
                    startActivity(mIntent);
                }
            });
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popTishi.dismiss();
                }
            });
            // Global layout callbacks can fire many times. The isFist flag makes sure only one
            // delayed show message is ever posted, and the listener stays attached but does
            // nothing after that.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                private Boolean isFist = true;

                @Override
                public void onGlobalLayout() {
                    if (isFist) {
                        mHandler.sendEmptyMessageDelayed(0, 100);
                        isFist = false;
                    }
                }

            });
        } else {
            btnWarn.setVisibility(View.GONE);
        }
    }

    @Override
    public void getNetData() {
        super.getNetData();
        // setView reads datas positions 0 and 1, so the values fetched here must arrive in that
        // order.
        getNetData(72, 73);
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        tvTitle.setText(getMyText(R.string.wu_xian_jing_hao));
        btnBack.setOnClickListener(onClickListener);
    }

    @Override
    public void setView() {
        super.setView();

        ((RefreshLayout) mainView).setHeadViewBg(getResources().getColor(R.color.white));

        if (datas != null) {
            mEmptyView2.setErrorType(4);
        }
        // Matches the toggle logic in onClickListener: only the exact string "0" shows the off
        // image.
        if (datas.get(0).getParaValue().equals("0")) {
            btnSwitch.setImageResource(R.drawable.setting_status_off);
        } else {
            btnSwitch.setImageResource(R.drawable.setting_status_on);
        }
        // tvNo shows the raw stored value, and the wheels get one character each. The value must
        // have at least eight characters and each must be a decimal digit, or substring or
        // Integer.valueOf throws. For example, "10230012" puts wvOne on 1, wvTwo on 0, wvThree on
        // 2, and so on to wvEight on 2.
        MultiGet mg = datas.get(1);
        tvNo.setText(mg.getParaValue());
        String no = mg.getParaValue();
        int one = Integer.valueOf(no.substring(0, 1));
        wvOne.setCurrentItem(one);
        int two = Integer.valueOf(no.substring(1, 2));
        wvTwo.setCurrentItem(two);
        int three = Integer.valueOf(no.substring(2, 3));
        wvThree.setCurrentItem(three);
        int four = Integer.valueOf(no.substring(3, 4));
        wvFour.setCurrentItem(four);
        int five = Integer.valueOf(no.substring(4, 5));
        wvFive.setCurrentItem(five);
        int six = Integer.valueOf(no.substring(5, 6));
        wvSix.setCurrentItem(six);
        int seven = Integer.valueOf(no.substring(6, 7));
        wvSeven.setCurrentItem(seven);
        int eight = Integer.valueOf(no.substring(7, 8));
        wvEight.setCurrentItem(eight);


    }


}

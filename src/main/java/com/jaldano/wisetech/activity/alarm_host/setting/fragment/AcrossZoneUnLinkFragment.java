/*
 * Loads one device's cross-zone linkage parameters from the server and lets the user edit them in
 * a single fragment. getNetData sends a queryMultiPara request. netSuccess parses the returned
 * paraList into datas, and setView copies those values onto two zone wheels, a count wheel and a
 * text field. Confirming a wheel popup, or typing in the field, writes the value back into the
 * same list, which the host reads through getDatas. The host must be
 * WisetechAcrossZoneSettingActivity, because the device and the dissPos call on every reply are
 * reached by casting activity.
 */
package com.jaldano.wisetech.activity.alarm_host.setting.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechAcrossZoneSettingActivity;
import com.jaldano.wisetech.adapter.DateMoreNumericAdapter;
import com.jaldano.wisetech.adapter.DateNumericAdapter;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.MultiGet;
import com.jaldano.wisetech.entry.post.MultiParam;
import com.jaldano.wisetech.entry.post.Para;
import com.jaldano.wisetech.fragment.BaseFragment;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.widget.MyEditText;
import com.jaldano.wisetech.widget.custom.RefreshLayout;
import com.jaldano.wisetech.widget.wheel.OnWheelScrollListener;
import com.jaldano.wisetech.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class AcrossZoneUnLinkFragment extends BaseFragment {
    private PopupWindow pop1, pop2, pop3;
    private WheelView wvDenfence1, wvDenfence2, wvCount;
    private TextView tv1, tv2, tv3, tv4, btnW1, btnW2, btnW3;
    private View btnSure1, btnCannecl1, btnSure2, btnCannecl2, btnSure3, btnCannecl3;
    private MyEditText et;
    /**
     * Null until a successful query. After that, index 0 is the first zone, 1 the second zone, 2
     * the text field value and 3 the count, all as strings.
     */
    private List<MultiGet> datas;

    /**
     * Remembered by getNetData(String, Activity) so that the no-argument getNetData can repeat the
     * same query.
     */
    private String device_id;
    private DeviceBean deviceBean;
    /**
     * Set to true only after a reply yields a non-null parameter list.
     */
    private boolean isLoading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_across_zone_all, null);
        tv1 = (TextView) rootView.findViewById(R.id.tv1);
        tv2 = (TextView) rootView.findViewById(R.id.tv2);
        tv3 = (TextView) rootView.findViewById(R.id.tv3);
        tv4 = (TextView) rootView.findViewById(R.id.tv4);
        mainView = rootView.findViewById(R.id.main_view);

        // The three popups come from the same factory, so each content view holds one wheel
        // (wv_one) and a confirm and cancel button, which are looked up by shared ids below.
        pop1 = PopWindowInstance.createWheelselect(activity, getMyText(R.string.fang_qu_1).toString(), null);
        pop2 = PopWindowInstance.createWheelselect(activity, getMyText(R.string.fang_qu_2).toString(), null);
        pop3 = PopWindowInstance.createWheelselect(activity, getMyText(R.string.chu_fa_ci_shu).toString(), null);

        pop1.setOnDismissListener(onDismissListener);
        pop2.setOnDismissListener(onDismissListener);
        pop3.setOnDismissListener(onDismissListener);

        wvDenfence1 = (WheelView) pop1.getContentView().findViewById(R.id.wv_one);
        wvDenfence2 = (WheelView) pop2.getContentView().findViewById(R.id.wv_one);

        wvDenfence1.setCyclic(true);
        wvDenfence2.setCyclic(true);

        // The device is read once here. Every later model check, in onClick and setView, uses this
        // same bean.
        deviceBean = (((WisetechAcrossZoneSettingActivity)activity).getDevice());

        // Device model "43" offers a smaller zone range
        if (deviceBean.getDeviceModel().equals("43")){
            wvDenfence1.setViewAdapter(new DateMoreNumericAdapter(activity, 0, 5, 12));
            wvDenfence2.setViewAdapter(new DateMoreNumericAdapter(activity, 0, 5, 12));
        }else {
            wvDenfence1.setViewAdapter(new DateMoreNumericAdapter(activity, 0, 9, 40));
            wvDenfence2.setViewAdapter(new DateMoreNumericAdapter(activity, 0, 9, 40));
        }

        // The count wheel stores its item index unchanged, so item 5 is saved as "5" with no
        // offset.
        wvCount = (WheelView) pop3.getContentView().findViewById(R.id.wv_one);
        wvCount.setCyclic(true);
        wvCount.setViewAdapter(new DateNumericAdapter(activity, 0, 9));

        et = (MyEditText) rootView.findViewById(R.id.et);
        et.setOnTextChanged(new MyEditText.OnTextChanged() {
            @Override
            public void onTextChanged(String msg) {
                // Typing is recorded into index 2 only once the list has loaded. Earlier edits
                // stay in the field alone.
                if (datas != null) {
                    datas.get(2).setParaValue(et.getText().toString());
                }
            }
        });

        wvDenfence1.addScrollingListener(onWheelScrollListener);
        wvDenfence2.addScrollingListener(onWheelScrollListener);
        wvCount.addScrollingListener(onWheelScrollListener);

        btnW1 = (TextView) rootView.findViewById(R.id.wv_1);
        btnW2 = (TextView) rootView.findViewById(R.id.wv_2);
        btnW3 = (TextView) rootView.findViewById(R.id.wv_3);
        btnW1.setOnClickListener(onClickListener);
        btnW2.setOnClickListener(onClickListener);
        btnW3.setOnClickListener(onClickListener);
        wvDenfence1.addScrollingListener(onWheelScrollListener);
        wvDenfence2.addScrollingListener(onWheelScrollListener);
        wvCount.addScrollingListener(onWheelScrollListener);
        btnSure1 = pop1.getContentView().findViewById(R.id.btn_ensure);
        btnSure1.setOnClickListener(onClickListener);
        btnCannecl1 = pop1.getContentView().findViewById(R.id.btn_cannel);
        btnCannecl1.setOnClickListener(onClickListener);
        btnSure2 = pop2.getContentView().findViewById(R.id.btn_ensure);
        btnSure2.setOnClickListener(onClickListener);
        btnCannecl2 = pop2.getContentView().findViewById(R.id.btn_cannel);
        btnCannecl2.setOnClickListener(onClickListener);

        btnSure3 = pop3.getContentView().findViewById(R.id.btn_ensure);
        btnSure3.setOnClickListener(onClickListener);
        btnCannecl3 = pop3.getContentView().findViewById(R.id.btn_cannel);
        btnCannecl3.setOnClickListener(onClickListener);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The light style applies only when the theme status is 0 and night mode is off. The
        // return keeps the dark block below from overriding it.
        if (SharePreferenceData.getThemeStatus(KlxSmartApplication.app) == 0) {
            if (!KlxSmartApplication.nightMode) {
                mainView.setBackgroundResource(R.color.white);
                tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));

                btnW1.setBackgroundResource(R.drawable.shape_et_setting3);
                btnW2.setBackgroundResource(R.drawable.shape_et_setting3);
                btnW3.setBackgroundResource(R.drawable.shape_et_setting3);
                et.setBackgroundResource(R.drawable.shape_et_setting3);
                return;
            }
        }
        // Reached for any other theme status, or when night mode is on.
        mainView.setBackgroundResource(R.color.dark);
        tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));

        btnW1.setBackgroundResource(R.drawable.shape_et_setting_dark2);
        btnW2.setBackgroundResource(R.drawable.shape_et_setting_dark2);
        btnW3.setBackgroundResource(R.drawable.shape_et_setting_dark2);
        et.setBackgroundResource(R.drawable.shape_et_setting_dark2);
    }

    @Override
    public void iniTitle() {
        // The call below casts mainView to RefreshLayout, so the main_view element in the layout
        // must be that type.
        super.iniTitle();
        ((RefreshLayout) mainView).setHeadViewBg(KlxSmartApplication.app.getResources().getColor(R.color.white));
    }

    @Override
    public void getNetData() {
        super.getNetData();
        // Uses the id stored by the two-argument variant. Before that has run, device_id is still
        // null.
        this.getNetData(device_id, activity);
    }

    /**
     * Builds a single-entry query: paraType "5", with one Para of order "2" and ID "0", wrapped in
     * a queryMultiPara call for the given device.
     */
    public void getNetData(String id, Activity act) {
        super.getNetData();
        device_id = id;
        JSONstr jSONstr = new JSONstr();
        jSONstr.setMethod("queryMultiPara");
        MultiParam multiParam = new MultiParam();
        multiParam.setDeviceId(id);
        multiParam.setParaType("5");

        List<Para> paras = new ArrayList<>();
        Para a = new Para();
        a.setParaOrder(String.valueOf(2));
        a.setParaID("0");
        paras.add(a);

        multiParam.setParaList(paras);

        jSONstr.setParams(multiParam);
        // The reply comes back through netSuccess or netFail, and both dismiss the host's dissPos
        // indicator.
        this.getNetDate(ConstantUrl.HOST_NAME + "command?", jSONstr, 1, 0, act);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The confirm buttons read and write "datas"; before it loads they only close their
            // popup, and once loaded it must hold at least four entries.
            if (v == btnW1) {
                pop1.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                backgroundAlpha(0.6f);
            } else if (v == btnW2) {
                pop2.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                backgroundAlpha(0.6f);
            } else if (v == btnW3) {
                pop3.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                backgroundAlpha(0.6f);
            } else if (v == btnSure1) {
                if (datas == null) {
                    pop1.dismiss();
                    return;
                }

                // Wheel item 0 means "0"; other items are offset by the first selectable zone
                if (deviceBean.getDeviceModel().equals("43")){
                    if (wvDenfence1.getCurrentItem() == 0){
                        datas.get(0).setParaValue("0");
                    }else {
                        // For model "43" a nonzero wheel item is shifted by 4, so item 3 is saved
                        // as "7". Other models shift by 8, so item 3 is saved as "11". Item 0
                        // always stays "0".
                        datas.get(0).setParaValue("" + (wvDenfence1.getCurrentItem() + 4));
                    }
                }else {
                    if (wvDenfence1.getCurrentItem() == 0){
                        datas.get(0).setParaValue("0");
                    }else {
                        datas.get(0).setParaValue("" + (wvDenfence1.getCurrentItem() + 8));
                    }
                }

                // The button shows the stored string, so it matches exactly what getDatas will
                // hand back.
                btnW1.setText(datas.get(0).getParaValue());
                pop1.dismiss();
            } else if (v == btnSure2) {
                if (datas == null) {
                    pop2.dismiss();
                    return;
                }
                if (deviceBean.getDeviceModel().equals("43")){
                    if (wvDenfence2.getCurrentItem() == 0){
                        datas.get(1).setParaValue("0");
                    }else {
                        datas.get(1).setParaValue("" + (wvDenfence2.getCurrentItem() + 4));
                    }
                }else {
                    if (wvDenfence2.getCurrentItem() == 0){
                        datas.get(1).setParaValue("0");
                    }else {
                        datas.get(1).setParaValue("" + (wvDenfence2.getCurrentItem() + 8));
                    }
                }


                btnW2.setText(datas.get(1).getParaValue());
                pop2.dismiss();
            } else if (v == btnSure3) {
                if (datas == null) {
                    pop3.dismiss();
                    return;
                }
                // Index 3 is written as the raw wheel position, matching how setView reads it
                // back.
                datas.get(3).setParaValue("" + wvCount.getCurrentItem());
                btnW3.setText(datas.get(3).getParaValue());
                pop3.dismiss();
            } else if (v == btnCannecl1) {
                pop1.dismiss();
            } else if (v == btnCannecl2) {
                pop2.dismiss();
            } else if (v == btnCannecl3) {
                pop3.dismiss();
            }
        }
    };

    private PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Undoes the 0.6f dimming applied when any of the three popups was shown. It runs for
            // confirm, cancel and any other dismissal.
            backgroundAlpha(1f);
        }
    };

    private OnWheelScrollListener onWheelScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {

        }
    };

    @Override
    public void netFail(String data, int ketId) {
        // On failure only the host indicator is dismissed. datas and the views keep their previous
        // state.
        super.netFail(data, ketId);
        ((WisetechAcrossZoneSettingActivity)activity).dissPos();
    }

    @Override
    public void netSuccess(String data, int keyId) {
        super.netSuccess(data, keyId);
        ((WisetechAcrossZoneSettingActivity)activity).dissPos();

        // The reply nests a JSON string under "result". That string is parsed into Result, and its
        // data field is parsed again to reach paraList.
        JSONObject jsonObject = JSON.parseObject(data);
        String res = jsonObject.getString("result");
        Result result = JSON.parseObject(res, Result.class);
        String msg = MyCodeUitls.getToastStr(activity, result.getCode());
        // Integer.valueOf throws if the code is not numeric. Only code 0 together with keyId 0
        // replaces datas.
        if (Integer.valueOf(result.getCode()) == 0 && keyId == 0) {
            JSONObject jsonObject1 = JSON.parseObject(result.getData());
            // The list is replaced outright, so any unsaved edits from the popups or text field
            // are lost on reload.
            datas = JSON.parseArray(jsonObject1.getString("paraList"), MultiGet.class);
            setView();
            if (datas != null) {
                isLoading = true;
            }
        }
    }

    private void setView() {
        // setView inverts the confirm-button mapping. With model "43" a stored "7" selects item 7
        // - 4 = 3, and the button then shows 3 + 4 = "7". With other models "11" selects item 3.
        // It needs at least four entries, and their values must parse as integers, except that "0"
        // is handled directly.
        int offset = deviceBean.getDeviceModel().equals("43") ? 4 : 8;
        MultiGet area1 = datas.get(0);
        if (area1.getParaValue().equals("0")) {
            wvDenfence1.setCurrentItem(0);
            btnW1.setText("0");
        } else {

            // A value below the offset but not "0" gives a negative item index, which is passed to
            // the wheel unchanged.
            wvDenfence1.setCurrentItem(Integer.valueOf(area1.getParaValue()) - offset);
            btnW1.setText("" + (wvDenfence1.getCurrentItem() + offset));
        }
        MultiGet area2 = datas.get(1);
        if (area2.getParaValue().equals("0")) {
            wvDenfence2.setCurrentItem(0);
            btnW2.setText("0");
        } else {

            wvDenfence2.setCurrentItem(Integer.valueOf(area2.getParaValue()) - offset);
            btnW2.setText("" + (wvDenfence2.getCurrentItem() + offset));
        }
        MultiGet b = datas.get(2);
        et.setText(b.getParaValue());
        // Places the cursor after the loaded text. This uses the value's length, so a null value
        // would throw here.
        et.setSelection(b.getParaValue().length());

        MultiGet c = datas.get(3);
        // The count is used directly as the wheel position, with no offset.
        wvCount.setCurrentItem(Integer.valueOf(c.getParaValue()));
        btnW3.setText("" + wvCount.getCurrentItem());
    }

    /**
     * Returns the live list itself, not a copy, so callers see every confirmed wheel value and
     * typed edit. The result is null before the first successful load.
     */
    public List<MultiGet> getDatas() {
        return datas;
    }
}

/*
 * Edits one device's cross-zone linkage settings: two zone numbers and a trigger count chosen on
 * wheel popups, plus one free-text value. getNetData(String, Activity) asks the command endpoint
 * for parameter type "5". On a successful reply with id 0, netSuccess stores the returned
 * paraList, and setView copies entries 0, 1, 2 and 3 into the first wheel, second wheel, edit text
 * and count wheel. Confirming a popup or typing writes back into the same entries, and the host
 * activity reads them through getDatas. The host must be a WisetechAcrossZoneSettingActivity,
 * which supplies the device and hides its loading popup on each reply.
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

/**
 * 跨防区联动
 */
public class AcrossZoneLinkFragment extends BaseFragment{
    private TextView tv1,tv2,tv3,tv4;
    /**
     * Null until the first successful load; after that the index fixes each entry's meaning: 0
     * first zone, 1 second zone, 2 text field, 3 trigger count.
     */
    private List<MultiGet> datas;
    private String device_id;
    private WheelView wvDenfence1,wvDenfence2,wvCount;
    private MyEditText et;
    private TextView btnW1,btnW2,btnW3;
    private PopupWindow pop1,pop2,pop3;
    private View btnSure1,btnSure2,btnSure3,btnCannecl1,btnCannecl2,btnCannecl3;
    private DeviceBean deviceBean;

    /**
     * Set to true only after a reply yields a non-null parameter list.
     */
    private boolean isLoading =false;
    /**
     * Shared by all three popups: opening one dims the screen to 0.6, and any dismissal restores
     * full opacity.
     */
    private PopupWindow.OnDismissListener onDismissListener=new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    };

    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Before any data has loaded, a confirm closes every popup and writes nothing, since
            // there are no entries to update; opening and cancelling still work.
            if(datas==null&&(v==btnSure1||v==btnSure2||v==btnSure3)){
                pop1.dismiss();
                pop2.dismiss();
                pop3.dismiss();
                return;
            }
            // Each open button shows its own popup, centred over the fragment's root view.
            if(v==btnW1){
                pop1.showAtLocation(rootView, Gravity.CENTER,0,0);
                backgroundAlpha(0.6f);
            }else if(v==btnW2){
                pop2.showAtLocation(rootView, Gravity.CENTER,0,0);
                backgroundAlpha(0.6f);
            }else if(v==btnW3){
                pop3.showAtLocation(rootView, Gravity.CENTER,0,0);
                backgroundAlpha(0.6f);
            }else if(v==btnSure1){
                if(deviceBean.getDeviceModel().equals("43")){
                    // Stores the wheel's current item index as text, e.g. index 5 becomes "5";
                    // setView reads it back with Integer.valueOf to select the same item.
                    datas.get(0).setParaValue(wvDenfence1.getCurrentItem()+"");
                }else{
                    datas.get(0).setParaValue(wvDenfence1.getCurrentItem()+"");
                }
                // The label is set from the stored value rather than from the wheel again, so
                // label and entry match.
                btnW1.setText(datas.get(0).getParaValue());
                pop1.dismiss();
            }else if(v==btnSure2){
                if(deviceBean.getDeviceModel().equals("43")){
                    datas.get(1).setParaValue(wvDenfence2.getCurrentItem()+"");
                }else{
                    datas.get(1).setParaValue(wvDenfence2.getCurrentItem()+"");
                }
                btnW2.setText(datas.get(1).getParaValue());
                pop2.dismiss();
            }else if(v==btnSure3){
                // The count goes to entry 3 because entry 2 belongs to the edit text.
                datas.get(3).setParaValue(wvCount.getCurrentItem()+"");
                btnW3.setText(datas.get(3).getParaValue());
                pop3.dismiss();
            }else if(v==btnCannecl1){
                // Cancel only closes the popup; the entry and its label are left unchanged.
                pop1.dismiss();
            }else if(v==btnCannecl2){
                pop2.dismiss();
            }else if(v==btnCannecl3){
                pop3.dismiss();
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent; rootView is later the anchor that every popup is shown
        // against.
        rootView=inflater.inflate(R.layout.fragment_across_zone_all,null);
        mainView=rootView.findViewById(R.id.main_view);
        tv1=(TextView)rootView.findViewById(R.id.tv1);
        tv2=(TextView)rootView.findViewById(R.id.tv2);
        tv3=(TextView)rootView.findViewById(R.id.tv3);
        tv4=(TextView)rootView.findViewById(R.id.tv4);
        // All three popups come from the same factory, so each holds its own wheel with id wv_one
        // and its own ensure and cancel buttons; the lookups below must search each popup's
        // content view, not the fragment.
        pop1= PopWindowInstance.createWheelselect(activity,getMyText(R.string.fang_qu_1).toString(),null);
        pop2=PopWindowInstance.createWheelselect(activity,getMyText(R.string.fang_qu_2).toString(),null);
        pop3=PopWindowInstance.createWheelselect(activity,getMyText(R.string.chu_fa_ci_shu).toString(),null);
        pop1.setOnDismissListener(onDismissListener);
        pop2.setOnDismissListener(onDismissListener);
        pop3.setOnDismissListener(onDismissListener);
        wvDenfence1=(WheelView)pop1.getContentView().findViewById(R.id.wv_one);
        wvDenfence2=(WheelView)pop2.getContentView().findViewById(R.id.wv_one);
        // Cyclic wheels wrap from the last item back to the first.
        wvDenfence1.setCyclic(true);
        wvDenfence2.setCyclic(true);

        // The cast ties this fragment to WisetechAcrossZoneSettingActivity; any other host throws
        // ClassCastException here.
        deviceBean=((WisetechAcrossZoneSettingActivity) activity).getDevice();
        // Model "43" gets zone wheels built with bounds 0 and 4; every other model gets 0 and 8.
        if(deviceBean.getDeviceModel().equals("43")){
            wvDenfence1.setViewAdapter(new DateNumericAdapter(activity, 0, 4));
            wvDenfence2.setViewAdapter(new DateNumericAdapter(activity, 0,  4));
        }else{
            wvDenfence1.setViewAdapter(new DateNumericAdapter(activity, 0, 8));
            wvDenfence2.setViewAdapter(new DateNumericAdapter(activity, 0,  8));
        }
        wvCount=(WheelView)pop3.getContentView().findViewById(R.id.wv_one);
        wvCount.setCyclic(true);
        // The count wheel is built with bounds 0 and 9 for every model.
        wvCount.setViewAdapter(new DateNumericAdapter(activity, 0,  9));
        et=(MyEditText)rootView.findViewById(R.id.et);
        et.setOnTextChanged(new MyEditText.OnTextChanged() {
            @Override
            public void onTextChanged(String str) {
                // Typing before data arrives is not recorded; after that, each change overwrites
                // entry 2 with the full text.
                if(datas!=null)
                    datas.get(2).setParaValue(et.getText().toString());
            }
        });
        btnW1=(TextView)rootView.findViewById(R.id.wv_1);
        btnW2=(TextView)rootView.findViewById(R.id.wv_2);
        btnW3=(TextView)rootView.findViewById(R.id.wv_3);
        btnW1.setOnClickListener(onClickListener);
        btnW2.setOnClickListener(onClickListener);
        btnW3.setOnClickListener(onClickListener);
        wvDenfence1.addScrollingListener(onWheelScrollListener);
        wvDenfence2.addScrollingListener(onWheelScrollListener);
        wvCount.addScrollingListener(onWheelScrollListener);
        // Each popup's ensure and cancel buttons share one click listener, which tells them apart
        // by identity.
        btnSure1=pop1.getContentView().findViewById(R.id.btn_ensure);
        btnSure1.setOnClickListener(onClickListener);
        btnCannecl1=pop1.getContentView().findViewById(R.id.btn_cannel);
        btnCannecl1.setOnClickListener(onClickListener);

        btnSure2=pop2.getContentView().findViewById(R.id.btn_ensure);
        btnSure2.setOnClickListener(onClickListener);
        btnCannecl2=pop2.getContentView().findViewById(R.id.btn_cannel);
        btnCannecl2.setOnClickListener(onClickListener);

        btnSure3=pop3.getContentView().findViewById(R.id.btn_ensure);
        btnSure3.setOnClickListener(onClickListener);
        btnCannecl3=pop3.getContentView().findViewById(R.id.btn_cannel);
        btnCannecl3.setOnClickListener(onClickListener);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Light colours apply only when the saved theme status is 0 and night mode is off;
        // otherwise the dark set is used. Because this runs in onResume, the choice is reapplied
        // each time the fragment returns.
        if(SharePreferenceData.getThemeStatus(KlxSmartApplication.app) ==0&& !KlxSmartApplication.nightMode){
            mainView.setBackgroundResource(R.color.white);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            btnW1.setBackgroundResource(R.drawable.shape_et_setting3);
            btnW2.setBackgroundResource(R.drawable.shape_et_setting3);
            btnW3.setBackgroundResource(R.drawable.shape_et_setting3);
            et.setBackgroundResource(R.drawable.shape_et_setting3);
        }else{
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

    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        ((RefreshLayout)mainView).setHeadViewBg(KlxSmartApplication.app.getResources().getColor(R.color.white));
    }

    @Override
    public void getNetData() {
        super.getNetData();
        // Reuses the device id saved by the two-argument overload, so it sends a null id until
        // that overload has run once.
        getNetData(device_id,activity);
    }

    public void getNetData(String id,Activity activity) {
        super.getNetData();
        // Saved so that the no-argument getNetData can repeat the query later.
        device_id=id;
        JSONstr ns=new JSONstr();
        ns.setMethod("queryMultiPara");
        MultiParam param=new MultiParam();
        param.setDeviceId(device_id);
        // The query asks for parameter type "5" with a single Para whose order is "1" and id is
        // "0".
        param.setParaType("5");
        List<Para> list=new ArrayList<>();
        Para para=new Para();
        para.setParaOrder(String.valueOf(1));
        para.setParaID("0");
        list.add(para);
        param.setParaList(list);
        ns.setParams(param);
        // The 0 before the activity is the id that netSuccess requires before it reads the
        // parameter list.
        getNetDate( ConstantUrl.HOST_NAME+"command?",ns,1,0,activity);
    }

    @Override
    public void netFail(String bString,int id) {
        super.netFail(bString, id);
        ((WisetechAcrossZoneSettingActivity)activity).dissPos();
    }

    @Override
    public void netSuccess(String response, int id) {
        super.netSuccess(response, id);
        ((WisetechAcrossZoneSettingActivity)activity).dissPos();
        // The reply's result field is itself a JSON string, parsed a second time into a Result.
        JSONObject res1 = JSON.parseObject(response);
        Result result1= JSON.parseObject(res1.getString("result"),Result.class);
        String str=MyCodeUitls.getToastStr(activity, result1.getCode());
        // Only a numeric code of 0 on request id 0 loads data; any other code leaves the current
        // entries and views as they were. A non-numeric code makes Integer.valueOf throw.
        if(Integer.valueOf(result1.getCode())==0&&id==0){
            JSONObject res = JSON.parseObject(result1.getData());
            // Replaces the list object, so a list obtained earlier from getDatas no longer
            // reflects later edits.
            datas= JSON.parseArray(res.getString("paraList"),MultiGet.class);
            setView();
            if(datas!=null){
                isLoading =true;
            }
        }
    }

    private void setView() {
        // Expects at least four entries, and entries 0, 1 and 3 must hold integer text; for
        // example, "3" selects item 3.
        MultiGet m1=datas.get(0);
        wvDenfence1.setCurrentItem(Integer.valueOf(m1.getParaValue()));
        // The label is read from the wheel after selection, so it shows the item the wheel
        // actually holds.
        btnW1.setText(wvDenfence1.getCurrentItem() +"");

        MultiGet m2=datas.get(1);
        wvDenfence2.setCurrentItem(Integer.valueOf(m2.getParaValue()));
        btnW2.setText(wvDenfence2.getCurrentItem()+"");

        MultiGet m3=datas.get(2);
        et.setText(m3.getParaValue());
        // Puts the cursor at the end of the loaded text.
        et.setSelection(m3.getParaValue().length());

        MultiGet m4=datas.get(3);
        wvCount.setCurrentItem(Integer.valueOf(m4.getParaValue()));
        btnW3.setText(wvCount.getCurrentItem()+"");
    }
    private OnWheelScrollListener onWheelScrollListener=new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {

        }
    };
    /****
     * 外部调用 获取数据
     */
    public List<MultiGet> getDatas(){
        // Returns the live list, including any user edits, or null if nothing has loaded yet.
        return datas;
    }
}

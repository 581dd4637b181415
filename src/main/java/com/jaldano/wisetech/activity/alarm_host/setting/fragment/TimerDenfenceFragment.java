/*
 * Loads, shows and edits one timer schedule of a device. getNetData sends a queryMultiPara command
 * (parameter type 3, the given order, parameter ID 0), and netSuccess parses the returned paraList
 * into datas. datas holds, at fixed positions, a switch, the defence and undefence times, week
 * digits and Defence bitmasks; setView fills the controls and the ws and ds lists from it. The
 * switch and the confirm buttons of two wheel popups write new values straight into datas, and
 * setDatasWs and setDatasDs re-encode edited lists into it, so getDatas returns the edited
 * parameters.
 */
package com.jaldano.wisetech.activity.alarm_host.setting.fragment;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechTimerDenfenceSettingActivity;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.Defence;
import com.jaldano.wisetech.entry.bean.MultiGet;
import com.jaldano.wisetech.entry.bean.Week;
import com.jaldano.wisetech.entry.post.MultiParam;
import com.jaldano.wisetech.entry.post.Para;
import com.jaldano.wisetech.fragment.BaseFragment;
import com.jaldano.wisetech.utils.ActivityStartUitls;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.widget.custom.RefreshLayout;
import com.jaldano.wisetech.widget.wheel.OnWheelScrollListener;
import com.jaldano.wisetech.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TimerDenfenceFragment extends BaseFragment {

    private View mainView;

    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;

    private ImageView btnSwitch;
    private TextView tvDenfence;
    private TextView tvUnDenfence;
    private View btnDenfence;
    private View btnUnDenfence;

    private TextView btnChangeOne;
    private TextView btnChangeTwo;

    private TimePickerDialog tpdDenfence;
    private TimePickerDialog tpdUnDenfence;

    private PopupWindow popTimeSel;
    private WheelView wvOne1;
    private WheelView wvOne2;
    private View btnSureUnDenfence;
    private View btnCancelUnDenfence;
    /**
     * Display (HH:MM) and payload (HHMM) forms of each popup's wheel choice. Only the scroll
     * listeners change them, so until a wheel is scrolled the confirm buttons write the initial
     * 01:01 and 0101, which match the wheels' starting item 1.
     */
    private String unDenfenceTime="01:01";
    private String defenceTime="01:01";

    private String unDenfenceTimePut="0101";
    private String defenceTimePut="0101";

    private PopupWindow popTimeSel2;
    private WheelView wvTwo1;
    private WheelView wvTwo2;
    private View btnSureDenfence;
    private View btnCancelDenfence;

    /**
     * Parameter list from the last successful query, null until then. Positions used: 0 switch
     * ("0" off, anything else on), 1 defence time and 2 undefence time as HHMM, 3 week digits, 4
     * comma-separated decimal bitmasks. The code assumes at least five entries.
     */
    private List<MultiGet> datas;
    private String device_id;
    private int order;

    private boolean isLoading=false;
    private boolean isFrist=true;

    /**
     * Shared by both popups: it restores full background alpha after either one is dismissed,
     * undoing the 0.6 dimming applied when it was shown.
     */
    private PopupWindow.OnDismissListener onDismissListener=new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    };
    /**
     * One handler for every clickable view, told apart by identity. Branches that touch datas
     * return early while it is null, so switch and time edits made before the first successful
     * query are not kept. The confirm and cancel branches still close their popup first.
     */
    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v==btnChangeOne){
                // Passes the current week and Defence lists plus the schedule order to the setting
                // activity. setDatasWs and setDatasDs are the entry points that take edited lists
                // and re-encode them into datas.
                ActivityStartUitls.getWisetechTimerDenfenceSettingActivity().startWeekList(ws,order);
            }
            else if(v==btnChangeTwo){
                ActivityStartUitls.getWisetechTimerDenfenceSettingActivity().startDenfenceList(ds,order);
            }
            else if(v==btnUnDenfence){
                // The undefence-time button opens popTimeSel, whose confirm writes datas index 2.
                // The defence-time button below opens popTimeSel2, which writes index 1.
                popTimeSel.showAtLocation(rootView, Gravity.CENTER,0,0);
                backgroundAlpha(0.6f);
            }
            else if(v==btnDenfence){
                popTimeSel2.showAtLocation(rootView,Gravity.CENTER,0,0);
                backgroundAlpha(0.6f);
            }
            else if(v==btnSwitch){
                if(datas==null){
                    return;
                }
                // Toggles only on the exact string "0": "0" becomes "1", and any other value,
                // including "1", becomes "0". The icon is kept in step with the value.
                MultiGet multiGet=datas.get(0);
                if(multiGet.getParaValue().equals("0")){
                    btnSwitch.setImageResource(R.drawable.setting_status_on);
                    multiGet.setParaValue("1");
                }
                else{
                    btnSwitch.setImageResource(R.drawable.setting_status_off);
                    multiGet.setParaValue("0");
                }
            }
            else if(v==btnSureUnDenfence){
                // Dismissed before the null check so the popup closes even without data. The text
                // and datas index 2 take the last values computed by the wheel listener, not a
                // fresh read of the wheels.
                popTimeSel.dismiss();
                if(datas==null){
                    return;
                }
                tvUnDenfence.setText(unDenfenceTime);
                datas.get(2).setParaValue(unDenfenceTimePut);

            }
            else if(v==btnCancelUnDenfence){
                popTimeSel.dismiss();
            }
            else if(v==btnSureDenfence){
                // Mirrors the undefence confirm, but for popTimeSel2, tvDenfence and datas index
                // 1.
                popTimeSel2.dismiss();
                if(datas==null){
                    return;
                }
                tvDenfence.setText(defenceTime);
                datas.get(1).setParaValue(defenceTimePut);


            }
            else if(v==btnCancelDenfence){
                popTimeSel2.dismiss();

            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent. rootView is also the anchor that showAtLocation uses to
        // centre both popups.
        rootView = inflater.inflate(R.layout.fragment_timer_denfence, null);

        tv1=(TextView)rootView.findViewById(R.id.tv1);
        tv2=(TextView)rootView.findViewById(R.id.tv2);
        tv3=(TextView)rootView.findViewById(R.id.tv3);
        tv4=(TextView)rootView.findViewById(R.id.tv4);
        tv5=(TextView)rootView.findViewById(R.id.tv5);
        mainView=rootView.findViewById(R.id.main_view);

        btnSwitch=(ImageView)rootView.findViewById(R.id.btn_switch);
        btnSwitch.setOnClickListener(onClickListener);

        tvDenfence=(TextView)rootView.findViewById(R.id.tv_time1);
        tvUnDenfence=(TextView)rootView.findViewById(R.id.tv_time2);

        btnDenfence=rootView.findViewById(R.id.btn_defence_time);
        btnUnDenfence=rootView.findViewById(R.id.btn_undenfence_time);
        btnDenfence.setOnClickListener(onClickListener);
        btnUnDenfence.setOnClickListener(onClickListener);

        btnChangeOne=(TextView)rootView.findViewById(R.id.tv_chang_one);
        btnChangeOne.setOnClickListener(onClickListener);

        btnChangeTwo=(TextView)rootView.findViewById(R.id.tv_chang_two);
        btnChangeTwo.setOnClickListener(onClickListener);

        // The listener reads wvOne1 and wvOne2, which are assigned only after the window is
        // created. This works because scroll callbacks come only once the user scrolls, after
        // onCreateView has returned.
        popTimeSel= PopWindowInstance.createTimeDenfenceWindow(activity, new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                // Wheel item indexes are used directly as hour and minute, each zero-padded to two
                // digits. Items 7 and 5 give unDenfenceTimePut "0705" and unDenfenceTime "07:05";
                // items 12 and 30 give "1230" and "12:30". t1 and t2 always hold the same padded
                // hour.
                int s1=wvOne1.getCurrentItem();
                int s2=wvOne2.getCurrentItem();
                String t1="";
                String t2="";
                if(wvOne1.getCurrentItem()<10){
                    t1="0"+s1;
                    t2="0"+s1;
                }
                else{
                    t1=""+s1;
                    t2=""+s1;
                }
                if(s2<10){
                    unDenfenceTimePut=t1+"0"+s2;
                    unDenfenceTime=t2+":0"+s2;
                }
                else{
                    unDenfenceTimePut=t1+s2;
                    unDenfenceTime=t2+":"+s2;
                }
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

                // Repeats the start computation so the stored time reflects where the wheels came
                // to rest, not where the scroll began.
                int s1=wvOne1.getCurrentItem();
                int s2=wvOne2.getCurrentItem();
                String t1="";
                String t2="";
                if(wvOne1.getCurrentItem()<10){
                    t1="0"+s1;
                    t2="0"+s1;
                }
                else{
                    t1=""+s1;
                    t2=""+s1;
                }
                if(s2<10){
                    unDenfenceTimePut=t1+"0"+s2;
                    unDenfenceTime=t2+":0"+s2;
                }
                else{
                    unDenfenceTimePut=t1+s2;
                    unDenfenceTime=t2+":"+s2;
                }

            }
        });
        popTimeSel.setOnDismissListener(onDismissListener);
        wvOne1=(WheelView)popTimeSel.getContentView().findViewById(R.id.wv_one);
        wvOne2=(WheelView)popTimeSel.getContentView().findViewById(R.id.wv_two);
        btnSureUnDenfence=popTimeSel.getContentView().findViewById(R.id.btn_ensure);
        btnSureUnDenfence.setOnClickListener(onClickListener);
        btnCancelUnDenfence=popTimeSel.getContentView().findViewById(R.id.btn_cannel);
        btnCancelUnDenfence.setOnClickListener(onClickListener);
        // Item 1 on both wheels matches the 01:01 initial values of the time fields.
        wvOne1.setCurrentItem(1);
        wvOne2.setCurrentItem(1);

        // Second popup built from the same factory and layout IDs, bound to the defence-time
        // fields. Its listener mirrors the first but writes defenceTime and defenceTimePut.
        popTimeSel2= PopWindowInstance.createTimeDenfenceWindow(activity, new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                int s1=wvTwo1.getCurrentItem();
                int s2=wvTwo2.getCurrentItem();
                String t1="";
                String t2="";
                if(wvTwo1.getCurrentItem()<10){
                    t1="0"+s1;
                    t2="0"+s1;
                }
                else{
                    t1=""+s1;
                    t2=""+s1;
                }
                if(s2<10){
                    defenceTimePut=t1+"0"+s2;
                    defenceTime=t2+":0"+s2;
                }
                else{
                    defenceTimePut=t1+s2;
                    defenceTime=t2+":"+s2;
                }
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Final wheel positions after scrolling; these overwrite what onScrollingStarted
                // stored.
                int s1=wvTwo1.getCurrentItem();
                int s2=wvTwo2.getCurrentItem();
                String t1="";
                String t2="";
                if(wvTwo1.getCurrentItem()<10){
                    t1="0"+s1;
                    t2="0"+s1;
                }
                else{
                    t1=""+s1;
                    t2=""+s1;
                }
                if(s2<10){
                    defenceTimePut=t1+"0"+s2;
                    defenceTime=t2+":0"+s2;
                }
                else{
                    defenceTimePut=t1+s2;
                    defenceTime=t2+":"+s2;
                }
            }
        });

        popTimeSel2.setOnDismissListener(onDismissListener);
        wvTwo1=(WheelView)popTimeSel2.getContentView().findViewById(R.id.wv_one);
        wvTwo2=(WheelView)popTimeSel2.getContentView().findViewById(R.id.wv_two);
        btnSureDenfence=popTimeSel2.getContentView().findViewById(R.id.btn_ensure);
        btnSureDenfence.setOnClickListener(onClickListener);
        btnCancelDenfence=popTimeSel2.getContentView().findViewById(R.id.btn_cannel);
        btnCancelDenfence.setOnClickListener(onClickListener);
        wvTwo1.setCurrentItem(1);
        wvTwo2.setCurrentItem(1);


        return rootView;
    }


    /**
     * Casts mainView, so the main_view layout element must be a RefreshLayout. Its header
     * background is set to white whatever the theme.
     */
    @Override
    public void iniTitle() {
        super.iniTitle();

        ((RefreshLayout)mainView).setHeadViewBg(KlxSmartApplication.app.getResources().getColor(R.color.white));
    }

    /**在onResume()中依据日夜间模式来设置界面背景色*/
    @Override
    public void onResume() {
        super.onResume();
        // Light colours only when the stored theme status is 0 and the application is not in night
        // mode; any other combination gives a dark background with white text. Because this runs
        // on every resume, a theme change shows on return.
        if(SharePreferenceData.getThemeStatus(KlxSmartApplication.app)==0&&!KlxSmartApplication.nightMode){
            mainView.setBackgroundResource(R.color.white);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));

            tvDenfence.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tvUnDenfence.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));

            btnChangeOne.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            btnChangeTwo.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
        }
        else{
            mainView.setBackgroundResource(R.color.dark);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));

            tvDenfence.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvUnDenfence.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));

            btnChangeOne.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            btnChangeTwo.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        }
        if (isFrist) {
            isFrist = false;
        }
    }
    /**
     * Repeats the query with the stored device_id and order, which only the three-argument
     * overload assigns. Before that call device_id is null and order is 0.
     */
    @Override
    public void getNetData() {
        super.getNetData();
        getNetData(device_id,order,activity);
    }

    /**
     * Stores the device and order for later refreshes, then posts a queryMultiPara command to the
     * command endpoint. The request asks for parameter type 3, with one Para entry carrying this
     * order and parameter ID 0. The reply arrives in netSuccess or netFail.
     */
    public void getNetData(String device_id,int order,Activity activity) {
        super.getNetData();

        this.order = order;
        this.device_id=device_id;

        JSONstr jsonStr=new JSONstr();
        jsonStr.setMethod("queryMultiPara");
        MultiParam multiParam=new MultiParam();
        multiParam.setDeviceId(device_id);
        multiParam.setParaType("3");

        List<Para> paras=new ArrayList<>();
        Para para=new Para();
        para.setParaOrder(""+order);
        para.setParaID("0");
        paras.add(para);
        multiParam.setParaList(paras);
        jsonStr.setParams(multiParam);
        getNetDate(ConstantUrl.HOST_NAME + "command?", jsonStr, 1, 0, activity);
    }

    /**
     * Closes the host activity's popup on failure as well as success. The cast requires the host
     * to be a WisetechTimerDenfenceSettingActivity.
     */
    @Override
    public void netFail(String errorMsg, int tag) {
        super.netFail(errorMsg, tag);
        ((WisetechTimerDenfenceSettingActivity)activity).dissPop();

    }

    @Override
    public void netSuccess(String data, int tag) {
        super.netSuccess(data, tag);
        ((WisetechTimerDenfenceSettingActivity)activity).dissPop();

        // The response wraps a result object whose code must parse as an integer. Only code 0 with
        // tag 0 replaces datas; other replies leave the previous data and views as they were.
        JSONObject jsonObjAll=JSON.parseObject(data);

        String res=jsonObjAll.getString("result");
        Result result= JSON.parseObject(res, Result.class);

        String msg=MyCodeUitls.getToastStr(activity,result.getCode());

        if(Integer.valueOf(result.getCode())==0&&tag==0){

            // result.getData() is itself a JSON string; its paraList is parsed into MultiGet
            // objects.
            JSONObject json=JSON.parseObject(result.getData());
            datas=JSON.parseArray(json.getString("paraList"),MultiGet.class);
            // setView throws on too few entries, times shorter than four characters or non-digit
            // values. The exception is swallowed, so the views stay filled up to the failing step
            // while datas keeps the new list.
            try{
                setView();
            }
            catch (Exception e){

            }
            if(datas!=null){
                isLoading=true;
            }
        }
    }

    /**
     * Fills the controls from datas and rebuilds ws and ds from positions 3 and 4. In a time value
     * the first two characters are the hour and the next two the minute, so "2130" shows 21:30.
     * Two TimePickerDialogs are also seeded with those times, and their callbacks write padded
     * HHMM back into positions 1 and 2.
     */
    private void setView(){
        if(datas.get(0).getParaValue().equals("0")){
            btnSwitch.setImageResource(R.drawable.setting_status_off);
        }
        else{
            btnSwitch.setImageResource(R.drawable.setting_status_on);
        }
        String str_denfence=datas.get(1).getParaValue();

        String denfence_hour=str_denfence.substring(0,2);
        String denfence_minute=str_denfence.substring(2,4);
        tvDenfence.setText(denfence_hour+":"+denfence_minute);
        // onTimeSet pads like the wheel listeners: hour 9 and minute 5 become "0905" in datas and
        // "09:05" on screen.
        tpdDenfence=new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String t1="";
                String t2="";
                if(hourOfDay<10){
                    t1="0"+hourOfDay;
                    t2="0"+hourOfDay;
                }
                else{
                    t1=""+hourOfDay;
                    t2=""+hourOfDay;
                }
                String str="";
                String str2="";
                if(minute<10){
                    str=t1+"0"+minute;
                    str2=t2+":0"+minute;
                }
                else{
                    str=t1+minute;
                    str2=t2+":"+minute;
                }
                tvDenfence.setText(str2);
                datas.get(1).setParaValue(str);
            }
        }, Integer.valueOf(denfence_hour),Integer.valueOf(denfence_minute),true);

        String str_unDenfence=datas.get(2).getParaValue();

        String un_denfence_hour=str_unDenfence.substring(0,2);
        String un_denfence_minute=str_unDenfence.substring(2,4);
        tvUnDenfence.setText(un_denfence_hour+":"+un_denfence_minute);


        tpdUnDenfence=new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String t1="";
                String t2="";
                if(hourOfDay<10){
                    t1="0"+hourOfDay;
                    t2="0"+hourOfDay;
                }
                else{
                    t1=""+hourOfDay;
                    t2=""+hourOfDay;
                }
                String str="";
                String str2="";
                if(minute<10){
                    str=t1+"0"+minute;
                    str2=t2+":0"+minute;
                }
                else{
                    str=t1+minute;
                    str2=t2+":"+minute;
                }
                tvUnDenfence.setText(str2);
                datas.get(2).setParaValue(str);

            }
        }, Integer.valueOf(un_denfence_hour),Integer.valueOf(un_denfence_minute),true);

        // Each character of the week value becomes one Week entry, named by the string at the same
        // index of R.array.xing_qi. An 8-character value is cut to its first 7, and setDatasWs
        // later writes back only as many characters as the list holds.
        String week=datas.get(3).getParaValue();

        String[] sw= KlxSmartApplication.app.getResources().getStringArray(R.array.xing_qi);
        if(week.length()==8){
            week=week.substring(0,7);
        }
        ws.clear();
        for(int i=0;i<week.length();i++){

            Week w=new Week(Integer.valueOf(week.substring(i,i+1)),sw[i]);
            ws.add(w);
        }

        // Each comma-separated decimal becomes one group in ds, keyed by its index and expanded to
        // bits with the least significant bit first in the list.
        String denfence=datas.get(4).getParaValue();
        String[] dArr=denfence.split(",");
        ds.clear();
        // For device model "43" the first group is padded to 8 bits and later groups to 4. Labels
        // number the first group 1 to 8 and group i from i*8+1 to i*8+4, so group 1 is 9 to 12 and
        // group 2 is 17 to 20.
        if(((WisetechTimerDenfenceSettingActivity)activity).getDeviceBean().getDeviceModel().equals("43")){
            for(int i=0;i<dArr.length;i++){
                List<Defence> defences=new ArrayList<>();
                // Padding only adds zeros. A value wider than the pad width keeps all its bits,
                // giving more entries than the width.
                String binaryStr=Integer.toBinaryString(Integer.valueOf(dArr[i]));
                if(i==0){
                    int loop=8-binaryStr.length();
                    for(int j=0;j<loop;j++){
                        binaryStr="0"+binaryStr;
                    }
                    // Walking from the last character puts bit 0 first: "5" becomes 00000101, so
                    // the entries are 1,0,1,0,0,0,0,0 with labels 1 to 8.
                    for(int j=binaryStr.length()-1;j>=0;j--){
                        Defence defence=new Defence(Integer.valueOf(binaryStr.substring(j,j+1)),KlxSmartApplication.app.getResources().getString(R.string.fang_qu)+(8-j+i*8));
                        defences.add(defence);
                    }

                }
                else{
                    int loop=4-binaryStr.length();
                    for(int j=0;j<loop;j++){
                        binaryStr="0"+binaryStr;
                    }
                    for(int j=binaryStr.length()-1;j>=0;j--){
                        Defence defence=new Defence(Integer.valueOf(binaryStr.substring(j,j+1)),KlxSmartApplication.app.getResources().getString(R.string.fang_qu)+(4-j+i*8));
                        defences.add(defence);
                    }
                }
                ds.put(i,defences);
            }
        }
        else{
            // Other models pad every group to 8 bits and number group i from i*8+1 to i*8+8. So
            // "3,128" sets labels 1 and 2 in the first group and label 16 in the second.
            for(int i=0;i<dArr.length;i++){
                List<Defence> defences=new ArrayList<>();
                String binaryStr=Integer.toBinaryString(Integer.valueOf(dArr[i]));
                int loop=8-binaryStr.length();
                for(int j=0;j<loop;j++){
                    binaryStr="0"+binaryStr;
                }
                for(int j=binaryStr.length()-1;j>=0;j--){
                    Defence defence=new Defence(Integer.valueOf(binaryStr.substring(j,j+1)),KlxSmartApplication.app.getResources().getString(R.string.fang_qu)+(8-j+i*8));
                    defences.add(defence);
                }
                ds.put(i,defences);
            }
        }
    }


    /**
     * Week and Defence lists for the setting screens, filled by setView and replaced by setDatasWs
     * and setDatasDs. ds keys run from 0 upward in group order.
     */
    private List<Week> ws=new ArrayList<>();
    private HashMap<Integer,List<Defence>> ds=new HashMap<>();


    /**
     * Returns the field itself, edits included, or null before a successful query.
     */
    public List<MultiGet> getDatas(){
        return datas;
    }

    /**
     * Builds the week value in the order setView reads it, so the first list entry is the first
     * character of the string stored at datas index 3.
     */
    public void setDatasWs(List<Week> ws){
        // Copies the entries into ws instead of keeping the caller's list. datas must already be
        // loaded, since index 3 is written without a null check.
        this.ws.clear();
        this.ws.addAll(ws);
        String str="";
        for(int i=0;i<ws.size();i++){
            str=str+ws.get(i).getType();
        }
        datas.get(3).setParaValue(""+str);
    }
    /**
     * Reverses setView's encoding. Entries are prepended, so the first one becomes the lowest bit,
     * and the binary string is turned back into decimal; for 1,0,1,0,0,0,0,0 the string is
     * 00000101 and the value 5. Groups are read by keys 0 to size-1 and joined with commas, so
     * keys must have no gaps. Every type must be 0 or 1 and every group non-empty, or parseInt
     * throws; datas must already be loaded.
     */
    public void setDatasDs(HashMap<Integer,List<Defence>> ds){
        this.ds.clear();
        this.ds.putAll(ds);
        String text="";
        for(int i=0;i<ds.size();i++){
            List<Defence> defences=ds.get(i);
            String defenceStr="";
            for(int j=0;j<defences.size();j++){
                defenceStr=defences.get(j).getType()+defenceStr;
            }
            String s=String.valueOf(Integer.parseInt(defenceStr,2));
            if(i==0){
                text=s;
            }
            else{
                text=text+","+s;
            }
        }
        datas.get(4).setParaValue(text);
    }
}

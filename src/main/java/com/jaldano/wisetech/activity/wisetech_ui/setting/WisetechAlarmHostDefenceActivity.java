/*
 * Lists an alarm host's zones. The rows are built locally from the device model and the type
 * extra, then server-side zone names are laid over them. Model "43" has 12 zones and other models
 * have 40. Type 1 drops the first 4 or 8 zones, shows a warning button, and opens a tip popup
 * shortly after the first layout. onResume and pull-to-refresh both request getZoneList, and
 * netSuccess copies each non-empty zone name onto the row with the same number. Tapping a row
 * opens the detail activity with that row, the device and the type.
 */
package com.jaldano.wisetech.activity.wisetech_ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.wisetech_ui.WebViewActivity;
import com.jaldano.wisetech.adapter.AlarmHostDefenceAdapter;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.DefenceList;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.post.DeviceName;
import com.jaldano.wisetech.entry.post.Para;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.widget.GoodListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 函数名：警报主机 防区管理
 */
public class WisetechAlarmHostDefenceActivity extends BaseActivity {

    private GoodListView lv;
    private AlarmHostDefenceAdapter mAdapter;
    private List<DefenceList> dls;
    private List<Para> datas;
    /**
     * Dims the window and shows the tip popup. It is triggered only by the delayed message posted
     * after the first layout in type 1, so popTishi is already created when it runs.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            backgroundAlpha(0.6f);
            popTishi.showAtLocation(rootView, Gravity.CENTER,0,0);
        }
    };
    private PopupWindow popTishi;
    private View btnWatch,btnClose,btnWarn;
    private DeviceBean device;
    /**
     * Read from the "type" extra with a default of 0; only the value 1 changes behaviour here.
     */
    private Integer type;
    private View view;
    private TextView tvLeft,tvRight;
    private View left,right;
    private View v;


    @Override
    public void iniTitle() {
        super.iniTitle();
        tvTitle.setText(getMyText(R.string.defence_area_control));
        btnBack.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wisetech_alarm_host_defence);
        rootView= findViewById(R.id.root_view);
        type=getIntent().getIntExtra("type",0);

        btnWarn= findViewById(R.id.btn_warn);
        btnWarn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popTishi.showAtLocation(rootView, Gravity.CENTER,0,0);
                backgroundAlpha(0.6f);
            }
        });
        tvLeft= (TextView) findViewById(R.id.left);
        tvRight= (TextView) findViewById(R.id.right);
        view= findViewById(R.id.view);
        left= findViewById(R.id.left);
        right= findViewById(R.id.right);
        // left and right are the same views as tvLeft and tvRight. They stay hidden even though
        // onResume still recolours them.
        left.setVisibility(View.GONE);
        right.setVisibility(View.GONE);

        lv= (GoodListView) findViewById(R.id.lv);
        lv.setOnItemClickListener(onItemClickListener);
        lv.removeFoot();
        lv.setOnRefreshListener(new GoodListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getNetData();
            }
        });
        // The device is dereferenced right away and in later requests, so the "data" extra must be
        // present.
        device=(DeviceBean)getIntent().getSerializableExtra("data");
        datas=new ArrayList<>();
        if (device.getDeviceModel().equals("43")) {
            if(type==1){
                btnWarn.setVisibility(View.VISIBLE);
                // Type 1 on model 43 runs i from 4 to 11, which gives orders 5 to 12 with
                // descriptions "05" to "12": 8 rows.
                for(int i=4;i<12;i++){
                    Para para=new Para();
                    para.setParaOrder((i+1)+"");
                    para.setParaID("0");
                    // i < 9 pads the number to two digits, so i = 8 gives "09" and i = 9 gives
                    // "10". Every row starts with ParaID "0".
                    if(i<9){

                        para.setDesc("0"+(i+1));
                    }else{
                        para.setDesc((i+1)+"");
                    }
                    datas.add(para);
                }
            }else{
                btnWarn.setVisibility(View.GONE);
                // Other types on model 43 give all 12 rows, orders 1 to 12.
                for(int i=0;i<12;i++){
                    Para para=new Para();
                    para.setParaOrder((i+1)+"");
                    para.setParaID("0");
                    if(i<9){

                        para.setDesc("0"+(i+1));
                    }else{
                        para.setDesc((i+1)+"");
                    }
                    datas.add(para);
                }
            }


        } else {
            if(type==1){
                btnWarn.setVisibility(View.VISIBLE);
                // i runs from 8 to 39, giving orders 9 to 40 (32 rows). Only i = 8 takes the
                // padded branch and produces "09".
                for(int i=8;i<40;i++){
                    Para para=new Para();
                    para.setParaOrder((i+1)+"");
                    para.setParaID("0");
                    if(i<9){

                        para.setDesc("0"+(i+1));
                    }else{
                        para.setDesc((i+1)+"");
                    }
                    datas.add(para);
                }
            }else{
                btnWarn.setVisibility(View.GONE);
                // All 40 rows, orders 1 to 40, with descriptions "01" to "40".
                for(int i=0;i<40;i++){
                    Para para=new Para();
                    para.setParaOrder((i+1)+"");
                    para.setParaID("0");
                    if(i<9){

                        para.setDesc("0"+(i+1));
                    }else{
                        para.setDesc((i+1)+"");
                    }
                    datas.add(para);
                }
            }

        }

        mAdapter=new AlarmHostDefenceAdapter(this,datas);
        mAdapter.setSwitchOpen(false);
        lv.setAdapter(mAdapter);
        // The popup and the delayed first-layout message exist only for type 1. In every other
        // type btnWarn is hidden, so popTishi stays unused.
        if(type==1){
            if(device.getDeviceModel().equals("43")){
                popTishi= PopWindowInstance.createPopTishi2(this,getMyText(R.string.ti_shi5).toString());

            }else{
                popTishi= PopWindowInstance.createPopTishi2(this,getMyText(R.string.ti_shi1).toString());
            }
            btnWatch= popTishi.getContentView().findViewById(R.id.btn_sure);
            btnClose= popTishi.getContentView().findViewById(R.id.btn_cannel);
            // Restores full opacity no matter how the popup was closed, whether by either button
            // or by a touch outside it.
            popTishi.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
            // The confirm button closes the tip and opens WebViewActivity on a fixed address
            // passed in the "url" extra.
            btnWatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popTishi.dismiss();
                    Intent i = new Intent(WisetechAlarmHostDefenceActivity.this,WebViewActivity.class);
                    i.putExtra("url","https://www.youtube.com/watch?v=yc8YFioGKr0");
                    startActivity(i);
                }
            });
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popTishi.dismiss();
                }
            });
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                private Boolean isFist=true;

                @Override
                public void onGlobalLayout() {
                    if(isFist){
                        mHandler.sendEmptyMessageDelayed(0,100);
                        isFist=false;
                    }
                }
            });
        }

    }
    private AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent=new Intent(WisetechAlarmHostDefenceActivity.this,WisetechAlarmHostDefenceDetailActivity.class);
            // The clicked position is reduced by one before indexing datas, so position 1 maps to
            // datas[0]. The row passed on carries any name netSuccess copied onto it.
            intent.putExtra("data", (Serializable) datas.get(position-1));
            intent.putExtra("deviceId",device.getDeviceId());
            intent.putExtra("device",device);
            intent.putExtra("type",type);
            startActivity(intent);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The zone list is requested again on every resume, so names changed on the detail screen
        // appear when the user returns.
        getNetData();
        // The light colours apply only when the theme status is 0 and nightMode is off, and the
        // return skips the dark block. Every other combination falls through to the dark colours.
        if(SharePreferenceData.getThemeStatus(this)==0){
            if(!KlxSmartApplication.nightMode){
                rootView.setBackgroundResource(R.color.white);
                view.setBackgroundResource(R.drawable.shape_title);
                tvLeft.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                tvRight.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                lv.setBackgroundResource(R.color.white);
                hideStatu(R.drawable.shape_title_gradient_wisetech);
                return;
            }
        }
        rootView.setBackgroundResource(R.color.dark);
        view.setBackgroundResource(R.drawable.shape_title_black);
        tvLeft.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        tvRight.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        lv.setBackgroundResource(R.color.dark);
        hideStatu(R.drawable.shape_title_gradient_wisetech);
    }

    @Override
    public void getNetData() {
        super.getNetData();
        JSONstr str=new JSONstr();
        str.setMethod("getZoneList");
        DeviceName deviceName=new DeviceName();
        deviceName.setDeviceId(device.getDeviceId());
        str.setParams(deviceName);
        // Request code 0 marks this as the zone-list request that netSuccess merges.
        getNetDate(ConstantUrl.HOST_NAME+"devices?",str,1,0);
    }

    @Override
    public void netSuccess(String result, int requestCode) {
        super.netSuccess(result, requestCode);
        String json= JSON.parseObject(result).getString("result");
        Result mResult= JSON.parseObject(json,Result.class);
        String toastStr=MyCodeUitls.getToastStr(this,mResult.getCode());
        // The names are merged only when the reply code parses to 0 and the request is the zone
        // list.
        if(Integer.valueOf(mResult.getCode())==0&&requestCode==0){
            // The zones array sits inside the data string, which is itself JSON and is parsed
            // again.
            dls=JSON.parseArray(JSON.parseObject(mResult.getData()).getString("zones"),DefenceList.class);
            for(int i=0;i<datas.size();i++){
                Para para=datas.get(i);
                for(int j=0;j<dls.size();j++){
                    DefenceList dl=dls.get(j);
                    // Rows and zones are matched by number. For example, zone 5 with a name
                    // replaces the "05" description of the row whose order is "5", while an empty
                    // name leaves "05" in place.
                    if(Integer.valueOf(para.getParaOrder())==Integer.valueOf(dl.getZoneNo())){
                        if(!TextUtils.isEmpty(dl.getZoneName())){
                            para.setDesc(dl.getZoneName());
                        }
                    }
                }
            }
            // The list is redrawn only after a successful zone-list reply.
            lv.onRefreshComplete();
            mAdapter.notifyDataSetChanged();
        }else if(requestCode==0){
            lv.onRefreshComplete();
        }
    }
}

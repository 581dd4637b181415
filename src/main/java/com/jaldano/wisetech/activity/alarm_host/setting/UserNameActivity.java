/*
 * Shows and edits the operator list of one alarm device. onCreate takes the DeviceBean from the
 * intent extra "data", binds the list field to the adapter and seeds eight entries named "1" to
 * "8". Each onResume asks the devices endpoint for "operatorList", and a reply with id 0 refills
 * that same list. The setting button sends the current list back as "setOperator" with id 1 and
 * toasts the result code. A loading popup dims the screen while saving and is closed on any reply
 * or failure.
 */
package com.jaldano.wisetech.activity.alarm_host.setting;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.adapter.UserNameAdatper;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.UserName;
import com.jaldano.wisetech.entry.post.MultiParam;
import com.jaldano.wisetech.entry.post.MultiParam3;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作员
 */
public class UserNameActivity extends BaseActivity{
    private UserNameAdatper mAdapter;
    private ListView lv;
    /**
     * Handed to the adapter in onCreate; netSuccess refills it with clear and addAll rather than
     * assigning a new list, so the object given to the adapter stays the one holding the data.
     */
    private List<UserName>datas=new ArrayList<>();
    private View btnSetting;
    private DeviceBean device;

    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v==btnBack){
                finish();
            }if(v==btnSetting){
                setDatas();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_name);
        rootView=findViewById(R.id.root_view);
        // getNetData and setDatas both call device.getDeviceId(), so this extra must be a
        // DeviceBean; without it the first onResume throws.
        device = (DeviceBean) getIntent().getSerializableExtra("data");
        lv = (ListView) findViewById(R.id.lv);
        rootView=findViewById(R.id.root_view);
        mAdapter =new UserNameAdatper(datas,this,rootView);
        lv.setAdapter(mAdapter);

        // Placeholders shown until the operatorList reply replaces them; if that load fails, these
        // eight entries stay and are what the setting button would send.
        datas.add(new UserName("1"));
        datas.add(new UserName("2"));
        datas.add(new UserName("3"));
        datas.add(new UserName("4"));
        datas.add(new UserName("5"));
        datas.add(new UserName("6"));
        datas.add(new UserName("7"));
        datas.add(new UserName("8"));



    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        tvTitle.setText(getMyText(R.string.cao_zuo_yuan));
        btnBack.setOnClickListener(onClickListener);

        btnSetting= findViewById(R.id.btn_setting);
        btnSetting.setOnClickListener(onClickListener);

        loadPop= PopWindowInstance.createLoadingWindow(this);
        loadPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    @Override
    public void setDatas(){
        super.setDatas();
        JSONstr ns=new JSONstr();
        ns.setMethod("setOperator");
        MultiParam3 param=new MultiParam3();
        param.setDeviceId(device.getDeviceId());
        param.setParaList(datas);
        ns.setParams(param);
        // Sent with 1 as the final argument, the id for which netSuccess shows a result toast.
        getNetDate(ConstantUrl.HOST_NAME+"devices?",ns,1,1);
        // The popup dims the background to 0.5; the dismiss listener set in iniTitle restores full
        // opacity.
        loadPop.showAtLocation(rootView, Gravity.CENTER,0,0);
        backgroundAlpha(0.5f);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getNetData();
    }

    @Override
    public void getNetData() {
        super.getNetData();
        JSONstr ns=new JSONstr();
        ns.setMethod("operatorList");
        MultiParam param=new MultiParam();
        param.setDeviceId(device.getDeviceId());
        ns.setParams(param);
        getNetDate(ConstantUrl.HOST_NAME+"devices?",ns,1,0);
    }

    @Override
    public void netSuccess(final String response,final int id) {
        super.netSuccess(response, id);
        JSONObject result1 = JSON.parseObject(response);
        Result result= JSON.parseObject(result1.getString("result"),Result.class);
        // A list reply with null data leaves the current entries untouched.
        if(id==0&&result.getData()!=null){
            List<UserName> list= JSON.parseArray(JSON.parseObject(result.getData()).getString("paraList"),UserName.class);
            datas.clear();
            datas.addAll(list);
            System.out.println("-------------------------size="+datas.size());
            mAdapter.notifyDataSetChanged();
        }if(id==1){
            // The code string must be numeric; 0 means the save succeeded, and any other value is
            // turned into a message by MyCodeUitls.
            if(Integer.valueOf(result.getCode())==0){
                Toast(getMyText(R.string.cao_zuo_cheng_gong));
            }else{
                Toast(MyCodeUitls.getToastStr(this,result.getCode()));
            }
        }
        // Runs for both ids, so it also closes the popup after a list load, which never shows it.
        loadPop.dismiss();
    }

    @Override
    public void netFail(String bString,int id) {
        super.netFail(bString,id);
        loadPop.dismiss();
    }
}

/*
 * Edits an alarm host's receiver phone list and two extra footer values through a chain of server
 * requests, each told apart by its request code. getNetData asks for the type "2" parameter list
 * (code 0). Its reply is paired into ReceiverPhone rows for the ListView and then triggers
 * getNetData2(64,65) (code 2), whose reply fills the footer fields. Saving runs the other way:
 * setDatas writes the rows back with setMultiPara (code 1). On success, setDatas2 sends the footer
 * values with setSinglePara (code 4), which ends with the toast. Pulling the swipe layout restarts
 * the whole load.
 */
package com.jaldano.wisetech.activity.wisetech_ui.setting;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.alarm_host.BaseProgrammingActivity;
import com.jaldano.wisetech.adapter.ReceiverPhoneAdapter;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.MultiGet;
import com.jaldano.wisetech.entry.bean.ReceiverPhone;
import com.jaldano.wisetech.entry.post.MultiParam;
import com.jaldano.wisetech.entry.post.MultiParam2;
import com.jaldano.wisetech.entry.post.Para;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.util.ArrayList;
import java.util.List;

public class WisetechReceiverPhoneSettingActivity extends BaseProgrammingActivity {
    //--------------------------UI-----------------------start
    private ListView lv;
    private View btnSetting;
    private View view;
    //--------------------------UI-----------------------end

    //上级界面传递
    private String device_id;

    /**
     * Holds one entry per pair in datas: rps[k] takes datas[2k] as its number and datas[2k+1] as
     * its type.
     */
    private List<ReceiverPhone> rps;

    /**
     * Footer parameters from the code 2 reply: index 0 belongs to etBj and index 1 to etHr. It
     * stays null until that reply arrives, and that decides whether a list save goes on to
     * setDatas2.
     */
    public List<MultiGet> datass;
    /**
     * Flat parameter list from the code 0 reply, which setDatas overwrites in place before
     * sending.
     */
    private List<MultiGet> datas;

    private View footView;
    private EditText etBj,etHr;
    private SwipeRefreshLayout swr;

    @Override
    protected void onResume() {
        super.onResume();
        // Light styling applies only for theme status 0 outside night mode. The dark branch colors
        // the footer fields with a plain color instead of a shape drawable.
        if (SharePreferenceData.getThemeStatus(WisetechReceiverPhoneSettingActivity.this)==0&&!KlxSmartApplication.nightMode){
            view.setBackgroundResource(R.drawable.shape_title);
            tvFoot1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tvFoot2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etHr.setBackgroundResource(R.drawable.shape_et_setting3);
            etBj.setBackgroundResource(R.drawable.shape_et_setting3);
            hideStatu(R.drawable.shape_title_gradient_wisetech);
        }else {
            view.setBackgroundResource(R.drawable.shape_title_black);
            tvFoot1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvFoot2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etHr.setBackgroundResource(R.color.dark);
            etBj.setBackgroundResource(R.color.dark);
            hideStatu(R.drawable.shape_title_gradient_wisetech);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiver_phone_wisetech);
        view=findViewById(R.id.view);
        rootView=findViewById(R.id.root_view);
        device_id=getIntent().getStringExtra("device_id");
        lv=(ListView)findViewById(R.id.lv);
        btnSetting=findViewById(R.id.btn_setting);
        btnSetting.setOnClickListener(onClickListener);
        // The footer holds the two extra fields and their labels. It is added here, before
        // netSuccess sets any adapter.
        footView=(LayoutInflater.from(this).inflate(R.layout.activity_receiver_foot,null));
        lv.addFooterView(footView);
        etHr=footView.findViewById(R.id.et_hr);
        etBj=footView.findViewById(R.id.et_bj);
        swr=(SwipeRefreshLayout)findViewById(R.id.main_view);
        // A pull re-runs the load from code 0, which chains into code 2 again.
        swr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getNetData();
            }
        });

        // The footer labels are looked up here because onResume, which follows onCreate, recolors
        // them.
        tvFoot1 = footView.findViewById(R.id.tv_foot1);
        tvFoot2 = footView.findViewById(R.id.tv_foot2);
        getNetData();
        rootView=findViewById(R.id.root_view);
        // loadPop is shown on the first layout pass, once rootView is attached to a window. isFist
        // stops later passes from showing it again.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean isFist=true;
            @Override
            public void onGlobalLayout() {
                if(isFist){
                    loadPop.showAtLocation(rootView, Gravity.CENTER,0,0);
                    isFist=false;
                }
            }
        });
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        tvTitle.setText(getMyText(R.string.jie_jing_dian_hua));
        btnBack.setOnClickListener(onClickListener);
    }
    private TextView tvFoot1,tvFoot2;
    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view==btnBack){
                finish();
            }else if (view==btnSetting){
                setDatas();
            }
        }
    };
    //查询编号 p0 到 p1 的单个参数
    public void getNetData2(int p0,int p1){
        // Builds one Para per id from p0 to p1 inclusive, so (64,65) asks for ids "64" and "65".
        // The reply comes back as request code 2.
        JSONstr jsOstr=new JSONstr();
        jsOstr.setMethod("querySinglePara");
        MultiParam param=new MultiParam();
        param.setDeviceId(device_id);
        List<Para> list=new ArrayList<Para>();
        for (int i=p0;i<=p1;i++){
            Para para=new Para();
            para.setParaID(""+i);
            list.add(para);
        }
        param.setParaList(list);
        jsOstr.setParams(param);
        String url= ConstantUrl.HOST_NAME +"command?";
        getNetDate(url,jsOstr,1,2);
    }

    /**
     * 重写方法获取数据
     */
    @Override
    public void getNetData() {
        super.getNetData();
        JSONstr jsOstr=new JSONstr();
        jsOstr.setMethod("queryMultiPara");
        MultiParam param=new MultiParam();
        param.setDeviceId(device_id);
        // Asks for parameter type "2" with a single Para of order 0 and id 0. The reply is handled
        // as request code 0.
        param.setParaType("2");
        List<Para> list=new ArrayList<Para>();
        Para para=new Para();
        para.setParaOrder("0");
        para.setParaID("0");
        list.add(para);

        param.setParaList(list);
        jsOstr.setParams(param);
         getNetDate(ConstantUrl.HOST_NAME+"command?",jsOstr,1,0);
    }

    @Override
    public void netSuccess(String response, int requestCode) {
        super.netSuccess(response, requestCode);
        // Every branch below runs only when the result code parses to 0. Any other code skips them
        // all and only stops the refresh spinner.
        JSONObject jsonObject=JSON.parseObject(response);
        Result result= JSON.parseObject(jsonObject.getString("result"), Result.class);
        // The toast text is worked out for every reply, but only branches 1 and 4 show it.
        String toastText = MyCodeUitls.getToastStr(this, result.getCode());
        int code=Integer.valueOf(result.getCode());
        if (code==0){
            if (requestCode == 0){
                JSONObject object=JSON.parseObject(result.getData());
                datas=JSON.parseArray(object.getString("paraList"),MultiGet.class);
                rps=new ArrayList<ReceiverPhone>();
                // Reads the list two entries at a time and needs an even count. For values
                // "123","1","456","0" it builds ("123",1) and ("456",0). The second value of each
                // pair must be an integer string.
                for (int i=0;i<datas.size();i+=2){
                    MultiGet p0=datas.get(i);
                    MultiGet p1=datas.get(i+1);
                    ReceiverPhone rp=new ReceiverPhone(p0.getParaValue(),Integer.valueOf(p1.getParaValue()));
                    rps.add(rp);
                }
                mAdapter=new ReceiverPhoneAdapter(this,rps,rootView);
                lv.setAdapter(mAdapter);
                // The footer query starts only after the list has loaded, so datass arrives after
                // datas.
                getNetData2(64,65);
            }else if (requestCode == 1){
                // A successful list save (request code 1) leads straight into saving the footer
                // fields once they have loaded. If the list save fails, the footer is not sent.
                if (datass!=null){
                    // setDatas2 reads the footer fields straight from the EditTexts, including any
                    // edits the user has not saved yet.
                    setDatas2();
                }else {
                    if (loadPop.isShowing()){
                        loadPop.dismiss();
                    }
                    Toast(toastText);
                }
            }else if (requestCode == 2){
                // The list is made visible only if the code 0 reply has already filled datas.
                if (datas!=null){
                    lv.setVisibility(View.VISIBLE);
                }
                JSONObject object=JSON.parseObject(result.getData());
                datass=JSON.parseArray(object.getString("paraList"),MultiGet.class);
                setView();
            }else if (requestCode == 4){
                if (loadPop.isShowing()){
                    loadPop.dismiss();
                }
                Toast(toastText);
            }
        }
        // Runs after every reply, including those with a non-zero result code.
        swr.setRefreshing(false);
    }
    private void setView() {
        // Needs at least two footer entries: index 0 goes to etBj and index 1 to etHr.
        MultiGet p0=datass.get(0);
        etBj.setText(p0.getParaValue());
        MultiGet p1=datass.get(1);
        etHr.setText(p1.getParaValue());
    }

    @Override
    public void netFail(String response, int requestCode) {
        super.netFail(response, requestCode);
        // Beyond what the base class does, a failure here only stops the refresh spinner.
        swr.setRefreshing(false);
    }

    private void setDatas2() {
        // Copies the footer text into datass in place, so the list keeps these values for a later
        // save.
        datass.get(0).setParaValue(etBj.getText().toString());
        datass.get(1).setParaValue(etHr.getText().toString());

        JSONstr jsOstr = new JSONstr();
        jsOstr.setMethod("setSinglePara");
        MultiParam2 param = new MultiParam2();
        param.setDeviceId(device_id);
        param.setParaList(datass);
        jsOstr.setParams(param);
        String url = ConstantUrl.HOST_NAME + "command?";
        // Request code 4 is the last step of a save. A zero-code reply to it closes loadPop and
        // shows the toast.
        getNetDate(url, jsOstr, 1, 4);
    }

    /**
     * 重写方法设置数据
     */
    @Override
    public void setDatas() {
        // Nothing is saved before the code 0 reply has filled datas. A device whose share right is
        // "1" gets a permission toast and no request is sent.
        if (datas==null)return;
        if (device !=null && device.getShareRight().equals("1")){
            Toast(getMyText(R.string.quan_xian_bu_zu));
            return;
        }
        super.setDatas();
        // Writes the rows back by position: i=2 and i=3 both read rps[1], the even index taking
        // its phone number and the odd index its type as a decimal string. rps is the same list
        // handed to ReceiverPhoneAdapter, so the values sent are the ones that list holds.
        for (int i=0;i<datas.size();i++){
            ReceiverPhone rp=rps.get(i/2);
            MultiGet p=datas.get(i);
            if (i%2==0){
                p.setParaValue(rp.getPhoneNumber());
            }else if (i%2==1){
                p.setParaValue(""+rp.getType());
            }
        }
        JSONstr jsOstr=new JSONstr();
        jsOstr.setMethod("setMultiPara");
        MultiParam2 param=new MultiParam2();
        param.setDeviceId(device_id);
        param.setParaList(datas);
        param.setParaType("2");
        jsOstr.setParams(param);
        String json= JSON.toJSONString(jsOstr);
        // The reply arrives as request code 1.
        getNetDate(ConstantUrl.HOST_NAME+"command?",jsOstr,1,1);
    }

    //------------------------adapter---------------------start
    private ReceiverPhoneAdapter mAdapter;
    //------------------------adapter---------------------end
}

/*
 * Shows a device's cross-zone settings as two pages in a ViewPager, a linked page (lfrag) and an
 * unlinked page (ulfrag), and saves both pages in one request. onCreate reads device_id and device
 * from the Intent and gives them to both fragments. initView wires the pager and loads the linked
 * page's data on the first layout pass. The unlinked page loads only the first time its tab is
 * selected. The setting button merges both fragments' getDatas() lists into one setMultiPara
 * command, and netSuccess turns the reply code into a toast and closes the loading popup.
 */
package com.jaldano.wisetech.activity.wisetech_ui.setting;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.alarm_host.BaseProgrammingActivity;
import com.jaldano.wisetech.activity.alarm_host.setting.fragment.AcrossZoneLinkFragment;
import com.jaldano.wisetech.activity.alarm_host.setting.fragment.AcrossZoneUnLinkFragment;
import com.jaldano.wisetech.adapter.AcrossZoneAdapter;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.MultiGet;
import com.jaldano.wisetech.entry.post.MultiParam2;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.util.ArrayList;
import java.util.List;

/**
 * 函数名：交叉防区
 */
public class WisetechAcrossZoneSettingActivity extends BaseProgrammingActivity {

    private View btnLeft,view,btnSetting,btnRight;
    private TextView btnFrist,btnSec;
    /**
     * The list order sets the pager positions: index 0 is lfrag and index 1 is ulfrag, and both
     * onPageSelected and the tab clicks rely on this.
     */
    private List<Fragment>  frgs=new ArrayList<>();
    private AcrossZoneAdapter mAdapter;
    private ViewPager vp;
    private AcrossZoneLinkFragment lfrag;
    private AcrossZoneUnLinkFragment ulfrag;
    private String device_id;

    private ViewPager.OnPageChangeListener  onPageChangeListener=new ViewPager.OnPageChangeListener() {
        // Stays true until the unlinked page has been fetched once, so later swipes back to page 1
        // do not request its data again.
        private boolean  two=true;
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Each position gives its own tab white text and a highlighted background, and gives
            // the other tab blue text. The two positions use different drawable pairs.
            if(position==0){
                btnFrist.setTextColor(getResources().getColor(R.color.white));
                btnSec.setTextColor(getResources().getColor(R.color.bule_f70d3));
                btnFrist.setBackgroundResource(R.drawable.btn_frist_groub);
                btnSec.setBackgroundResource(R.drawable.btn_sec_groub_bg);


            }else if(position==1){
                if (two) {
                    ulfrag.getNetData(device_id, WisetechAcrossZoneSettingActivity.this);
                    two=false;
                }
                btnSec.setTextColor(getResources().getColor(R.color.white));
                btnFrist.setTextColor(getResources().getColor(R.color.bule_f70d3));
                btnSec.setBackgroundResource(R.drawable.btn_login_bg);
                btnFrist.setBackgroundResource(R.drawable.btn_regist_bg);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    @Override
    protected void onResume() {
        super.onResume();
        // A theme status of 0 follows the application's nightMode flag, and any other status
        // always uses the dark title bar.
        if(SharePreferenceData.getThemeStatus(this)==0){
            if(!KlxSmartApplication.nightMode){
                view.setBackgroundResource(R.drawable.shape_title);
            }else{
                view.setBackgroundResource(R.drawable.shape_title_black);
            }
        }else{
            view.setBackgroundResource(R.drawable.shape_title_black);
        }
        hideStatu(R.drawable.shape_title_gradient_wisetech);
    }

    /**
     * Returns the inherited device field, which onCreate fills from the "device" extra; it is null
     * if that extra was absent.
     */
    public DeviceBean getDevice(){
        return device;
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_across_setting_wisetech);
        view= findViewById(R.id.view);
        device_id= getIntent().getStringExtra("device_id");
        device= (DeviceBean) getIntent().getSerializableExtra("device");
        lfrag=new AcrossZoneLinkFragment();
        ulfrag=new AcrossZoneUnLinkFragment();

        // The same Bundle instance is given to both fragments, so both receive the same device_id
        // and device.
        Bundle bundle=new Bundle();
        bundle.putString("device_id",device_id);
        bundle.putSerializable("device",device);
        ulfrag.setArguments(bundle);
        lfrag.setArguments(bundle);

        frgs.add(lfrag);
        frgs.add(ulfrag);
        // btnLeft and btnFrist point to the same view, as do btnRight and btnSec, so the click
        // handler can compare against either name.
        btnLeft= findViewById(R.id.btn_frist);
        btnLeft.setOnClickListener(onClickListener);
        btnRight= findViewById(R.id.btn_sec);
        btnRight.setOnClickListener(onClickListener);

        initView();
        rootView= findViewById(R.id.root_view);
        // onGlobalLayout runs on every layout pass, so the isFist flag limits this to the first
        // pass. The loading popup is shown once, after the root view has been laid out, and is
        // closed by netSuccess or dissPos.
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

    private void initView() {
        btnSetting= findViewById(R.id.btn_setting);
        btnFrist= (Button) findViewById(R.id.btn_frist);
        btnSec= (Button) findViewById(R.id.btn_sec);

        btnSetting.setOnClickListener(onClickListener);
        btnFrist.setOnClickListener(onClickListener);
        btnSec.setOnClickListener(onClickListener);
        mAdapter=new AcrossZoneAdapter(getSupportFragmentManager(),frgs);
        vp=  findViewById(R.id.view_pager);
        vp.setAdapter(mAdapter);
        vp.setOnPageChangeListener(onPageChangeListener);
        // Fetching here instead of directly in onCreate waits until the pager has been laid out
        // before lfrag.getNetData runs. The flag keeps later layouts from fetching again.
        vp.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean isFrist=true;
            @Override
            public void onGlobalLayout() {
                if(isFrist){
                    vp.setCurrentItem(0);
                    lfrag.getNetData(device_id, WisetechAcrossZoneSettingActivity.this);
                    isFrist=false;
                }
            }
        });

    }

    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // btnBack comes from the base class and gets this listener in iniTitle.
            if(v==btnBack){
                finish();
            }else if(v==btnSetting){
                setDatas();
            }else if(v==btnLeft){
                vp.setCurrentItem(0);
            }else if(v==btnRight){
                vp.setCurrentItem(1);
            }
        }
    };

    /**
     * Public so that any code holding this activity can close the loading popup.
     */
    public void dissPos(){
        loadPop.dismiss();
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        tvTitle.setText(getMyText(R.string.jiao_cha_fang_qu));
        btnBack.setOnClickListener(onClickListener);
    }
    private List<MultiGet> datas=new ArrayList<>();
    @Override
    public void setDatas() {
        // A share right of "1" stops the save with a permission toast before any request is sent.
        // A null device skips this check.
        if (device != null) {
            if (device.getShareRight().equals("1")) {
                Toast(getMyText(R.string.quan_xian_bu_zu));
                return;
            }
        }
        super.setDatas();
        // The list is cleared on each save so that repeated presses do not resend earlier entries.
        // For example, 3 entries from lfrag and 2 from ulfrag give a paraList of 5, with the
        // linked entries first; a fragment returning null adds nothing.
        datas.clear();
        if (lfrag.getDatas() != null) {
            datas.addAll(lfrag.getDatas());
        }
        if (ulfrag.getDatas() != null) {
            datas.addAll(ulfrag.getDatas());
        }
        JSONstr nstr = new JSONstr();
        nstr.setMethod("setMultiPara");
        MultiParam2 param = new MultiParam2();
        param.setDeviceId(device_id);
        param.setParaList(datas);
        param.setParaType("5");
        nstr.setParams(param);
        String mNstr= JSON.toJSONString(nstr);
        getNetDate(ConstantUrl.HOST_NAME + "command?", nstr, 1, 1);
    }

    @Override
    public void netSuccess(String result, int requestCode) {
        super.netSuccess(result, requestCode);
        // The reply's "result" field is itself a JSON string, which is parsed again into Result.
        // Its code is mapped to toast text whichever request code arrived.
        String json = JSON.parseObject(result).getString("result");
        Result mResult = JSON.parseObject(json, Result.class);
        String toastStr = MyCodeUitls.getToastStr(this, mResult.getCode());
        if (loadPop.isShowing()) {
            loadPop.dismiss();
        }
        Toast(toastStr);
    }

}

/*
 * Shows the locally stored captures from DataManager in a grid, split into entries of type "1" and
 * all others, with two buttons that switch between the two lists. onCreate loads the entries for
 * the device passed as the "data" extra, or all entries when there is none. It then builds the
 * split lists and the per-day groups and wires a long-press delete dialog. Two popups filter by
 * device, whose list comes from StateDatas or a "devices" request, and by day, whose labels list
 * is shared by reference with the time adapter. Every change to picsAll is followed by
 * initSeletionDatas and a time-adapter refresh so the day groups stay in step.
 */
package com.jaldano.wisetech.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.StateDatas;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.activity.device.LocatePlayActivity;
import com.jaldano.wisetech.adapter.PicsAdapter;
import com.jaldano.wisetech.adapter.SelectionDeviceAdapter;
import com.jaldano.wisetech.adapter.SelectionTimeAdapter;
import com.jaldano.wisetech.db.DataManager;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.db.TokenImg;
import com.jaldano.wisetech.entry.post.DeviceList;
import com.jaldano.wisetech.utils.ConstantDisMet;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.utils.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PicsActivity extends BaseActivity {

    private GridView gv;
    private PicsAdapter mAdapter;
    private DeviceBean device;
    /**
     * Entry picked by the last long-press; the delete dialog's positive action removes this entry,
     * so it has to be set before that button is pressed.
     */
    private TokenImg curIndex;
    private AlertDialog mAlert;
    /**
     * All entries for the current device filter, of both types; it is the source for the day
     * groups and is replaced, not edited, when a device is picked.
     */
    private List<TokenImg> picsAll;
    /**
     * Entries whose type is "1"; filled in onCreate from the first load and rebuilt when the
     * device filter changes.
     */
    private List<TokenImg> vedio=new ArrayList<>();
    /**
     * Entries whose type is anything but "1", null included; shown by the first tab and used as
     * the initial adapter data.
     */
    private List<TokenImg> imgs=new ArrayList<>();
    private PopupWindow seletionDeviceWindow;
    private PopupWindow seletionTimeWindow;
    private ListView lvSeleDevice;
    private TextView btnSelectDevice;
    private TextView btnSelectTime;
    private ListView lvSeleTime;
    private SelectionTimeAdapter mTimeAdapter;
    private View viewTwo;
    /**
     * True after the second button is tapped; the device filter reads it to pick which split list
     * to show.
     */
    private boolean vedioTab;

    /**
     * Posted after a delete or a tab switch so the adapter refresh and empty-view switch run
     * through the handler; empty-view type 4 when the shown list has entries, 3 when it has none.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mAdapter.notifyDataSetChanged();
            if(mAdapter.getDatas().size()>0){
                mEmptyView.setErrorType(4);
            }else{
                mEmptyView.setErrorType(3);
            }
        }
    };
    /**
     * Device choices for the filter popup; after getNetData, index 0 is a placeholder bean with
     * only the "all" label set.
     */
    private List<DeviceBean> devices=new ArrayList<>();

    @Override
    public void getNetData() {
        super.getNetData();
        JSONstr jsonstr=new JSONstr();
        jsonstr.setMethod("deviceList");
        jsonstr.setParams(new DeviceList());
        // The list is rebuilt with the placeholder first. With no cached device list, a server
        // request is made and netSuccess fills the popup later; otherwise the cached devices are
        // bound to the popup at once.
        devices.clear();
        DeviceBean b=new DeviceBean();
        b.setDeviceName(getMyText(R.string.quan_bu).toString());
        devices.add(b);
        if(StateDatas.getDataList()==null){
            getNetDate(ConstantUrl.HOST_NAME+"devices?",jsonstr,1,0);
        }else{
            devices.addAll(StateDatas.getDataList());
            SelectionDeviceAdapter mAdapter2 = new SelectionDeviceAdapter(this, devices);
            lvSeleDevice.setAdapter(mAdapter2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Theme status 0 follows the app's night-mode flag; any other status forces the dark
        // backgrounds.
        if(SharePreferenceData.getThemeStatus(this)==0){
            if(!KlxSmartApplication.app.nightMode){
                rootView.setBackgroundResource(R.color.white);
                gv.setBackgroundResource(R.color.white);
                viewTwo.setBackgroundResource(R.drawable.shape_title);
            }else{
                rootView.setBackgroundResource(R.color.dark);
                gv.setBackgroundResource(R.color.dark);
                viewTwo.setBackgroundResource(R.drawable.shape_title_black);
            }
        }else{
            rootView.setBackgroundResource(R.color.dark);
            gv.setBackgroundResource(R.color.dark);
            viewTwo.setBackgroundResource(R.drawable.shape_title_black);
        }
        hideStatu(R.drawable.shape_title_gradient_wisetech);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pics);
        // initSelectDevice must come before getNetData, which binds the device adapter to
        // lvSeleDevice when cached devices exist.
        initSelectDevice();
        getNetData();
        rootView =findViewById(R.id.root_view);
        viewTwo= findViewById(R.id.view_two);
        device= (DeviceBean) getIntent().getSerializableExtra("data");
        btnSelectDevice= (TextView) findViewById(R.id.btn_select_device);
        btnSelectTime= (TextView) findViewById(R.id.btn_select_time);
        btnSelectDevice.setOnClickListener(onClickListener);
        btnSelectTime.setOnClickListener(onClickListener);
        gv= (GridView) findViewById(R.id.gv);
        if(device!=null){
            // A passed device limits the query to its number; without one, an empty number is
            // used.
            picsAll= DataManager.findTokenImage(device.getDeviceNo(),this);
            btnSelectDevice.setText(device.getDeviceName());
        }else{
            picsAll=DataManager.findTokenImage("",this);
        }
        for(TokenImg img: picsAll){
            // a missing type counts as an image
            if("1".equals(img.getType())){
                vedio.add(img);
            }else{
                imgs.add(img);
            }
        }

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null type or "2" opens the image viewer and "1" opens LocatePlayActivity; any
                // other type does nothing. The position indexes the list the grid shows.
                List<TokenImg> picsAll = ((PicsAdapter) parent.getAdapter()).getDatas();
                if(picsAll.get(position).getType()==null){
                    Intent intent=new Intent(PicsActivity.this,ImageViewActivity.class);
                    intent.putExtra("position",position);
                    intent.putExtra("datas", (Serializable) picsAll);
                    intent.putExtra("img",(Serializable)picsAll.get(position));
                    startActivity(intent);
                }else if(picsAll.get(position).getType().equals("2")){
                    Intent intent=new Intent(PicsActivity.this,ImageViewActivity.class);
                    intent.putExtra("position",position);
                    intent.putExtra("datas", (Serializable) picsAll);
                    intent.putExtra("img",(Serializable)picsAll.get(position));
                    startActivity(intent);
                } else if(picsAll.get(position).getType().equals("1")){
                    Intent intent=new Intent(PicsActivity.this,LocatePlayActivity.class);
                    intent.putExtra("position",position);
                    intent.putExtra("datas", (Serializable) picsAll);
                    intent.putExtra("img",(Serializable)picsAll.get(position));
                    startActivity(intent);
                }
            }
        });
        // The day groups need picsAll, loaded above, and must be filled before initSelectTime
        // hands keys to the time adapter.
        initSeletionDatas();
        initSelectTime();
        gv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is only shown here and is built further down; curIndex is set right
                // after show, before any button can be pressed.
                mAlert.show();
                curIndex = (TokenImg) parent.getItemAtPosition(position);
                SystemLog.out("------------------"+curIndex.toString());
                return true;
            }
        });
        mAlert= PopWindowInstance.getAlertDialog(this, getMyText(R.string.shan_chu).toString(), getMyText(R.string.ti_shi).toString(), new PopWindowInstance.DialogClickListener() {
            @Override
            public void negative(int position) {
                mAlert.dismiss();
            }

            @Override
            public void positive(int position) {
                TokenImg img= curIndex;
                mAlert.dismiss();
                // The lists change only when the delete succeeds. The entry is dropped from every
                // list that can hold it. The adapter's list may be imgs, vedio or a day group from
                // maps.
                if(DataManager.deleteTokenImg(String.valueOf(img.getId()),PicsActivity.this,img.getImg_name())){
                    picsAll.remove(img);
                    imgs.remove(img);
                    vedio.remove(img);
                    mAdapter.getDatas().remove(img);
                    // Rebuilds the day groups from the shrunk picsAll; a day whose last entry was
                    // deleted drops out of keys.
                    initSeletionDatas();
                    mTimeAdapter.notifyDataSetChanged();
                    mHandler.sendEmptyMessage(0);
                }
            }
        },0);
        // The grid starts on the non-"1" list, matching vedioTab's false default.
        mAdapter=new PicsAdapter(PicsActivity.this,imgs);
        gv.setAdapter(mAdapter);

    }
    /**
     * Day label mapped to the entries added on that day, kept in picsAll order.
     */
    private HashMap<String,List<TokenImg>> maps=new HashMap<String,List<TokenImg>>();
    /**
     * Day labels in first-seen order; the time adapter holds this same list object, so it is
     * cleared and refilled, never reassigned.
     */
    private List<String> keys=new ArrayList<String>();
    private void initSeletionDatas() {
        maps.clear();
        keys.clear();
        for (TokenImg entity : picsAll) {
            // add_time is parsed as a long before formatting, so a non-numeric value throws
            // NumberFormatException. For example, two entries on one day followed by one on the
            // next give two keys, the first mapping to two entries.
            String key = TimeUtils.getStringDateShort(Long.valueOf(entity.getAdd_time()));
            if (!maps.containsKey(key)) {
                maps.put(key, new ArrayList<TokenImg>());
                keys.add(key);
            }
            maps.get(key).add(entity);
        }

    }
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Picking a device reloads picsAll for its number and re-splits it by type. The time
            // button's label is reset and the day groups are rebuilt for the new device.
            DeviceBean mDeviceBean = (DeviceBean) parent.getAdapter().getItem(position);
            btnSelectDevice.setText(mDeviceBean.getDeviceName());
            List<TokenImg> datas= DataManager.findTokenImage(mDeviceBean.getDeviceNo(),PicsActivity.this);
            picsAll=datas;
            imgs.clear();
            vedio.clear();
            for(TokenImg img: datas){
                if("1".equals(img.getType())){
                    vedio.add(img);
                }else{
                    imgs.add(img);
                }
            }
            // vedioTab keeps the chosen tab across a device change.
            List<TokenImg> shown=vedioTab?vedio:imgs;
            mAdapter.setDatas(shown);
            if(shown.size()>0){
                mEmptyView.setErrorType(4);
            }else{
                mEmptyView.setErrorType(3);
            }
            seletionDeviceWindow.dismiss();
            btnSelectTime.setText(getResources().getString(R.string.time));
            initSeletionDatas();
            mTimeAdapter.notifyDataSetChanged();
        }
    };
    private AdapterView.OnItemClickListener onItemClickListener2 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The item is a day label taken from keys, and keys and maps are always rebuilt
            // together, so maps holds a list for it. That list mixes both types whatever tab is
            // active.
            String mDeviceBean = (String) parent.getAdapter().getItem(position);
            btnSelectTime.setText(mDeviceBean);
            List<TokenImg> mListDate = maps.get(mDeviceBean);
            if(mListDate.size()>0){
                mEmptyView.setErrorType(4);
            }else{
                mEmptyView.setErrorType(3);
            }
            mAdapter.setDatas(mListDate);
            seletionTimeWindow.dismiss();
        }
    };


    private void initSelectDevice() {
        ConstantDisMet.init(this);
        // ConstantDisMet.init runs before screenWidth is read; the popup is half the screen width
        // minus 20, e.g. 520 on a 1080-wide screen.
        seletionDeviceWindow= PopWindowInstance.createPopSelectDeviceForPic(this,ConstantDisMet.screenWidth/2-20);
        seletionDeviceWindow.setOnDismissListener(onDismissListener);
        lvSeleDevice= (ListView) seletionDeviceWindow.getContentView().findViewById(R.id.lv_select_device);
        lvSeleDevice.setOnItemClickListener(onItemClickListener);
    }
    private void initSelectTime() {
        ConstantDisMet.init(this);
        seletionTimeWindow= PopWindowInstance.createPopSelectTimeForPic(this,ConstantDisMet.screenWidth/2-20);
        seletionTimeWindow.setOnDismissListener(onDismissListener);
        // Both popups look up their list by the lv_select_device id.
        lvSeleTime= (ListView) seletionTimeWindow.getContentView().findViewById(R.id.lv_select_device);
        lvSeleTime.setOnItemClickListener(onItemClickListener2);
        mTimeAdapter = new SelectionTimeAdapter(keys, this);
        lvSeleTime.setAdapter(mTimeAdapter);
    }
    private PopupWindow.OnDismissListener onDismissListener=new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Restores full window opacity whenever either popup closes.
            backgroundAlpha(1f);
        }
    };
    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Back finishes the activity. Each tab button swaps the selected and unselected
            // styles, replaces the grid adapter with imgs or vedio, and lets the handler refresh
            // the empty view.
            if(v==btnBack){
                finish();
            }else if(v==btnSelectDevice){
                btnSelectDevice.setBackgroundResource(R.drawable.shape_pics_sel);
                btnSelectDevice.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
                btnSelectTime.setBackgroundResource(R.drawable.shape_pics_no);
                btnSelectTime.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.bule_5586));
                vedioTab=false;
                mAdapter=new PicsAdapter(PicsActivity.this,imgs);
                gv.setAdapter(mAdapter);
                mHandler.sendEmptyMessage(0);
            }else if(v==btnSelectTime){
                btnSelectDevice.setBackgroundResource(R.drawable.shape_pics_no);
                btnSelectDevice.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.bule_5586));
                btnSelectTime.setBackgroundResource(R.drawable.shape_pics_sel);
                btnSelectTime.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
                vedioTab=true;
                mAdapter=new PicsAdapter(PicsActivity.this,vedio);
                gv.setAdapter(mAdapter);
                mHandler.sendEmptyMessage(0);
            }

        }
    };

    /**
     * 初始化头部布局文件
     */
    @Override
    public void iniTitle() {
        super.iniTitle();
        btnBack.setOnClickListener(onClickListener);
        tvTitle.setText(getMyText(R.string.jie_tu_xiang_ce));
        // The empty view gets type 4 or 3 as in mHandler; mAdapter must already exist when this
        // runs.
        if (mEmptyView != null) {
            if (mAdapter.getDatas().size() > 0) {
                mEmptyView.setErrorType(4);
            } else {
                mEmptyView.setErrorType(3);
            }
        }
    }

    @Override
    public void netSuccess(String result, int requesCode) {
        super.netSuccess(result, requesCode);
        // Only request code 0 is handled. The body's "result" field is parsed as a Result, and a
        // code of 0 means success; a non-numeric code throws. The data's "devices" array then
        // replaces the device list, again behind the "all" placeholder. An empty array string
        // leaves the list unchanged.
        if (requesCode == 0) {
            JSONObject jsonObject = JSON.parseObject(result);
            String resultString = jsonObject.getString("result");
            Result r = JSON.parseObject(resultString, Result.class);
            if (Integer.valueOf(r.getCode()) == 0) {
                String data = r.getData();
                String deviceData=JSON.parseObject(data).getString("devices");

                if(!TextUtils.isEmpty(deviceData)){
                    devices.clear();
                    List<DeviceBean> list=JSON.parseArray(deviceData,DeviceBean.class);
                    DeviceBean b=new DeviceBean();
                    b.setDeviceName(getMyText(R.string.quan_bu).toString());
                    devices.add(b);
                    devices.addAll(list);
                    SelectionDeviceAdapter mAdapter2 = new SelectionDeviceAdapter(this, devices);
                    lvSeleDevice.setAdapter(mAdapter2);
                }
            }
        }
    }
}

/*
 * Shows the details of one alarm-host message the same way as DeviceMsgDetailHostActivity, and,
 * when the message has a zone, plays video from the camera bound to that zone. For a non-empty
 * zone, onCreate requests the device's bound videos with getNetData(0) and prepares the surface
 * view and native device handle in initView. netSuccess picks the first video whose zone number
 * matches and calls login. The native connection callback then posts message 3 so the handler
 * starts the preview, and the first network frame posts message 2 to hide the progress bar.
 * onDestroy stops the preview, logs out, and ends any recording or talk in progress.
 */
package com.jaldano.wisetech.activity.alarm_host;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.glsurfaceviewdemo.JniHandler;
import com.example.glsurfaceviewdemo.OpenGLSurfaceView;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.activity.WisetechBasePlayBackActivity;
import com.jaldano.wisetech.activity.wisetech_ui.ALPlayActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechEventActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechMainPlayActivity;
import com.jaldano.wisetech.db.DataManager;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.BindVideoBean;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.RecordMessage;
import com.jaldano.wisetech.entry.post.DeviceName;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.RegularUtil;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.utils.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备消息详情页
 */

public class DeviceMsgDetailHostVideoActivity extends WisetechBasePlayBackActivity {
    private TextView tvEvent;
    private TextView tvDeviceId;
    private TextView tvDeviceName;
    private TextView tvTime;
    private TextView tvContent;
    private TextView tvBtn;
    private TextView tvZone;
    private ImageView giv;
    private DeviceBean device;
    private RecordMessage data;
    private int type;
    /**
     * Set in netSuccess to the video bound to the message zone; login reads it, so it must be
     * assigned before login runs.
     */
    private BindVideoBean bindVideoBean;
    /**
     * Rendering surface that initView adds to the inherited window list.
     */
    OpenGLSurfaceView view1;
    /**
     * Cleared and refilled from each successful getBindVideo reply.
     */
    protected List<BindVideoBean> bvs = new ArrayList<>();
    private ProgressBar pg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_msg_detail_wisetech_video);
        rootView=findViewById(R.id.root_view);
        giv = (ImageView) findViewById(R.id.giv);
        pg = (ProgressBar) findViewById(R.id.pb);
        view1 = (OpenGLSurfaceView) findViewById(R.id.glsv1);
        type = getIntent().getIntExtra("type", 0);
        data = (RecordMessage) getIntent().getSerializableExtra("data");
        tvEvent = (TextView) findViewById(R.id.tv_event);
        tvDeviceId = (TextView) findViewById(R.id.tv_id);
        tvDeviceName = (TextView) findViewById(R.id.tv_name);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvBtn = (TextView) findViewById(R.id.btn_go);
        tvZone = (TextView) findViewById(R.id.tv_zone);
        tvBtn.setOnClickListener(onClickListener);
        device = (DeviceBean) getIntent().getSerializableExtra("device");
        tvDeviceId.setText(getMyText(R.string.she_bei_id) + device.getDeviceNo());
        tvDeviceName.setText(getMyText(R.string.she_bei) + device.getDeviceName());
        tvTime.setText(getMyText(R.string.shi_jian_time) + data.getTime());

      if (data.getEventType().equals("2")) {
        if (TextUtils.isEmpty(data.getZone())) {
          tvZone.setText("");
          tvZone.setVisibility(View.GONE);
        } else {
          tvZone.setText(getMyText(R.string.fang_qu) + data.getZone());
        }
        tvContent.setText(getMyText(R.string.nei_rong) + ":" + getMyText(R.string.jian_kong_qu_yu_fa_sheng_bian_hua));
      }else {
        tvContent.setText(getMyText(R.string.nei_rong) + ":" + data.getContent());
        tvBtn.setText(getMyText(R.string.shi_pin_bo_fang));
        tvZone.setVisibility(View.GONE);
        if (data.getContent().contains(getMyText(R.string.yao_kong_qi))) {
          tvZone.setVisibility(View.VISIBLE);
          tvZone.setText(getMyText(R.string.fang_qu) + data.getZone());
        }

      }
        tvEvent.setText(getMyText(R.string.shi_jian) + data.getContent());
        tvBtn.setVisibility(View.GONE);
        // Only messages with a non-empty zone fetch bound videos and switch from the static image
        // to the video surface with a spinner; the others keep the image and make no request.
        if (!TextUtils.isEmpty(data.getZone())){
          // Tag 0 routes the reply to case 0 in netSuccess.
          getNetData(0);
          view1.setVisibility(View.VISIBLE);
          giv.setVisibility(View.GONE);
          pg.setVisibility(View.VISIBLE);
          // login, called from netSuccess, passes device_id, which initView sets here.
          initView();
        }
    }
  /**
   * Calls super.getNetData() first, then sends a "getBindVideo" request whose params hold only
   * this device's id to HOST_NAME + "devices?", passing apptag through so netSuccess can tell
   * replies apart.
   */
  public void getNetData(int apptag){
    super.getNetData();
    JSONstr jsonstr2=new JSONstr();
    jsonstr2.setMethod("getBindVideo");
    DeviceName d2=new DeviceName();
    d2.setDeviceId(device.getDeviceId());
    jsonstr2.setParams(d2);
    getNetDate(ConstantUrl.HOST_NAME+"devices?",jsonstr2,1,apptag);
  }
    @Override
    public void netSuccess(String obj, int apptag) {
        super.netSuccess(obj, apptag);
        // The reply's "result" field is parsed into Result; a missing field or a non-numeric code
        // makes the parsing below throw.
        Result result = JSON.parseObject(JSON.parseObject(obj).getString("result"), Result.class);
        String resutlStr = MyCodeUitls.getToastStr(this, result.getCode());
       int code= Integer.valueOf(result.getCode());
        // Only code 0 is handled; any other code leaves the screen as it is, with the spinner
        // still showing.
        if (code== 0) {
            switch (apptag){
                case 0: //查询视频列表
                    // The bound videos are read from the "videos" array inside the result data.
                    List<BindVideoBean> cBvs= JSON.parseArray(JSON.parseObject(result.getData()).getString("videos"),BindVideoBean.class);
                    SystemLog.out("---------------cBvs="+cBvs.toString());
                    bvs.clear();
                    bvs.addAll(cBvs);
                    for (BindVideoBean bean:bvs){
                      // Spaces are stripped and both sides are compared as integers. Zone " 3" and
                      // zoneNo "03" both give 3 and match. A video without a zone number is
                      // skipped; otherwise each side must parse as a decimal integer.
                      String zone=data.getZone().replace(" ","");
                      String zoneNo=bean.getZoneNo();
                      System.out.println("------------zone="+zone+"  zoneNo="+zoneNo);
                      if (!TextUtils.isEmpty(zoneNo)&&Integer.parseInt(zone)==Integer.parseInt(zoneNo)){
                        // The first matching video wins and login runs once for it; if no zone
                        // matches, login is never called and the progress bar stays visible.
                        bindVideoBean=bean;
                        login();
                        System.out.println("---------------------bindVideoBean="+ JSON.toJSONString(bindVideoBean));
                        break;
                      }
                    }
                    break;

            }
        }
    }
    /**
     * Registers the surface, then reuses the native handle already stored for deviceId in the
     * app-wide loginDeviceId map. Otherwise it creates one with rs_create_device and stores it
     * there, and in app.device_id, so later screens for the same deviceId share it.
     */
    private void initView() {
        window.add(view1);

        if(KlxSmartApplication.app.loginDeviceId.containsKey(deviceId)){
            device_id=KlxSmartApplication.app.loginDeviceId.get(deviceId);
        }else {
            device_id = JniHandler.rs_create_device();
            SystemLog.out("--------------------------rs_create_device:"+device_id);
            KlxSmartApplication.app.loginDeviceId.put(deviceId,device_id);
            System.out.println("-------------devicice_id="+device_id);
            KlxSmartApplication.app.device_id=device_id;
        }
        KlxSmartApplication.app.isFirstOpen=false;
        fisyeye_mode=41;
        SystemLog.out("--------------------------rs_create_device:"+device_id);

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        stop_preview(0);
        logout();
        if(begame) {
            stop_record(0);
            DataManager.intert(this,deviceId, record_name, "1");
        }
        if(beTalk) {
            stop_talk_to_device();
        }
    }
    /**
     * 连接状态回调
     */
    @Override
    public void connction_callback(String args) {
        SystemLog.out("--------------------"+"connction_callback");
        try {
            JSONObject json = new JSONObject(args);
            String arg = json.getString("status");
            if (arg.equals("success")) {
                mhandler.sendEmptyMessage(3);
            } else if (arg.equals("close")) {
                KlxSmartApplication.app.loginDeviceId.clear();
                KlxSmartApplication.app.loginAl.clear();
                Toast(getMyText(R.string.dui_fang_bu_zai_xian));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void preview_callback(String args) {
        String arg = JSON.parseObject(args).getString("status");
        if (arg.equals("network frame arrieved")) {
            mhandler.sendEmptyMessage(2);
            played();
        } else if (arg.equals("preivew closed")) {

        }

    }

    @Override
    public void logout() {
        SystemLog.out("--------------------------rs_device_logout:"+JniHandler.rs_device_logout(device_id));
    }
    @Override
    public void login(){
        try {
            if (bindVideoBean.getVideoNo().length()<5){
                return;
            }
            JSONObject obj = new JSONObject();
            obj.put("ip or id", bindVideoBean.getVideoNo());
            obj.put("port", 80);
            obj.put("user", bindVideoBean.getAccount());
            obj.put("password",bindVideoBean.getPassword());
            obj.put("ddns id server addr","");
            if (RegularUtil.isIP(bindVideoBean.getVideoNo())){
                obj.put("p2p type", "ip");
            }else {
                if (bindVideoBean.getVideoNo().substring(bindVideoBean.getVideoNo().length()-4,bindVideoBean.getVideoNo().length()).equals("111A")){
                    obj.put("p2p type", "tutk");
                }else {
                    obj.put("p2p type", "rsvv");
                }
            }
            obj.put("oem type", "default");
            obj.put("protocol", "https");
            // The activity itself is passed as the callback target for the login request, and only
            // the returned value is logged.
            SystemLog.out("--------------------------rs_device_login:"+JniHandler.rs_device_login_ex(device_id, obj.toString(),this));
        }catch (JSONException e){}

    }

  @Override
    protected void onResume() {
        super.onResume();
        hideStatu(R.drawable.shape_title_gradient_wisetech);
        tvTitle.setText("Mesaj Ayrintisi");
        if (SharePreferenceData.getThemeStatus(this)==0&&!KlxSmartApplication.nightMode){
            rootView.setBackgroundResource(R.color.white);
            giv.setImageResource(R.drawable.ico_light);
            tvEvent.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tvDeviceId.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tvDeviceName.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tvTime.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tvContent.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tvZone.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
        }else {
            rootView.setBackgroundResource(R.color.dark);
            giv.setImageResource(R.drawable.ico_dark);
            tvEvent.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvDeviceId.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvDeviceName.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvTime.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvContent.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvZone.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        }

    }
    /**
     * Loads deviceNo + "_capture.jpeg" from the app data folder, or ico_device_bg if that file is
     * missing; it does nothing when device is null.
     */
    private void loadBg() {
        if (device != null) {// 加载抓拍图片
            String imgPath = WisetechMainPlayActivity.SDCARDPATH + WisetechMainPlayActivity.dataPath
                    + "/" + device.getDeviceNo() + "_capture.jpeg";
            File file = new File(imgPath);
            if (file.exists()) {// 存在图片
                Glide.with(this)
                        .load(file)
                        .into(giv);
            } else {// 无法加载到图片
                Glide.with(this)
                        .load(R.drawable.ico_device_bg)
                        .into(giv);
            }
        }
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        btnBack.setOnClickListener(onClickListener);
        tvTitle.setText(getMyText(R.string.xiao_xi));
    }
    /**
     * Handles messages posted from the native callbacks: message 2 hides the spinner, message 3
     * starts preview (0, 0), and any other code is ignored.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                pg.setVisibility(View.GONE);
            } else if (msg.what == 3) {
                start_preview(0, 0);
            }
        }
    };
    /**
     * Back finishes the activity. For the action button, category 0 opens ALPlayActivity with the
     * device; any other category opens WisetechEventActivity with the message time in both forms,
     * devicetype 29 and the device.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnBack) {
                finish();
            } else if (v == tvBtn) {
                if (data.getCategory() == 0) {
                    Intent intent = new Intent(DeviceMsgDetailHostVideoActivity.this, ALPlayActivity.class);
                    intent.putExtra("data", device);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(DeviceMsgDetailHostVideoActivity.this, WisetechEventActivity.class);
                    intent.putExtra("time", TimeUtils.getLongDateTime(data.getTime()));
                    intent.putExtra("dateStr", data.getTime());
                    intent.putExtra("devicetype", 29);
                    intent.putExtra("data", device);
                    startActivity(intent);
                }
            }
        }
    };
}

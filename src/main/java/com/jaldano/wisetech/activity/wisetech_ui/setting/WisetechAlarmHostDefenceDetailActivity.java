/*
 * Shows and edits the settings of one zone of an alarm host. onCreate reads the zone descriptor,
 * device ID and device from the Intent and picks which rows to show from the device model and zone
 * order. It then either opens the study screen (type 1) or sends a query, whose reply netSuccess
 * stores in maps (keyed by parameter ID) and in datas (the list to submit) before drawView copies
 * the values into the widgets. Spinner listeners and switch clicks write into the MultiGet objects
 * held in maps, and datas is built from those same objects, so the setting button submits the
 * edited values.
 */
package com.jaldano.wisetech.activity.wisetech_ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.MultiGet;
import com.jaldano.wisetech.entry.post.MultiParam;
import com.jaldano.wisetech.entry.post.MultiParam2;
import com.jaldano.wisetech.entry.post.Para;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WisetechAlarmHostDefenceDetailActivity extends BaseActivity {
    /**
     * Device ID from the Intent, sent with both the query and the save request.
     */
    private String deviceId;
    private View returnTimeView, zoonView, eventView;

    /**
     * Anchor view for loadPop, the loading popup, in both the first-layout listener and the save
     * handler.
     */
    private View rootView;
    private EditText et;
    private ImageView btnZoneOut, btnKeySoundOut, btnKeyAlarmout, btnReloyOut, btnControl,btnPSwitch;
    /**
     * Zone descriptor from the "data" extra; its ParaOrder is parsed as an integer in several
     * places, its ParaID is echoed in the query and its Desc becomes the title.
     */
    private Para para;
    private View btnCode;
    private View btnSetting;
    private TextView tvStatus;
    /**
     * Spinner positions map to values: alarm number (1), zone type (2) and trigger type (11) store
     * the position itself, return time (10) stores position + 1.
     */
    private Spinner spAlarmNo, spZone, spReturnTime, spEvent;
    /**
     * Keyed by parameter ID; when an ID repeats, the first entry wins. It is empty until the first
     * successful query, and onClick ignores every button but back while it is empty.
     */
    private HashMap<String, MultiGet> maps = new HashMap<>();// 存储数据的集合
    /**
     * Parameter 12 comes first, then the rest in the server's order; its elements are the objects
     * held in maps.
     */
    private List<MultiGet> datas = new ArrayList<>();//提交给服务器的参数列表
    /**
     * Its model decides the zone-order threshold ("43" splits at 5, others at 9) and whether the
     * sound-input button is hidden ("17"); ShareRight "1" blocks saving.
     */
    private DeviceBean device;
    private View btnSoundInput;
    /**
     * Row labels recoloured in onResume to match the light or dark theme.
     */
    private TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tv9,tv10,tv11,tv12;
    private View mainView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_host_defence_detail_wsetech);

        mainView = findViewById(R.id.view);

        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        tv5 = (TextView) findViewById(R.id.tv5);
        tv6 = (TextView) findViewById(R.id.tv6);
        tv7 = (TextView) findViewById(R.id.tv7);
        tv8 = (TextView) findViewById(R.id.tv8);
        tv9 = (TextView) findViewById(R.id.tv9);
        tv10 = (TextView) findViewById(R.id.tv10);
        tv11 = (TextView) findViewById(R.id.tv11);
        tv12 = (TextView) findViewById(R.id.tv12);


        // 获取一些网络数据需要的参数
        para = (Para) getIntent().getSerializableExtra("data");
        deviceId = getIntent().getStringExtra("deviceId");
        device = (DeviceBean) getIntent().getSerializableExtra("device");
        // 加载时的pop 需要
        rootView = findViewById(R.id.root_view);

        // 返回时间、触发类型等需要根据型号显示或隐藏
        returnTimeView = findViewById(R.id.view_return_time);
        zoonView = findViewById(R.id.view_zoon);
        eventView = findViewById(R.id.view_event);

        tvStatus = (TextView) findViewById(R.id.tv_status);
        btnPSwitch = (ImageView) findViewById(R.id.btn_panglu_switch);

        // Each listener checks maps.containsKey first, so selections fired before data arrives
        // change nothing.
        initSpAlarmNo();
        initSpZone();
        initSpReturnTime();
        initSpEvent();

        btnZoneOut = (ImageView) findViewById(R.id.btn_yun_xu_pang_lu);
        btnKeySoundOut = (ImageView) findViewById(R.id.btn_jian_pan_feng_ming_shu_chu);
        btnKeyAlarmout = (ImageView) findViewById(R.id.btn_wai_zhi_jing_hao_shu_chu);
        btnReloyOut = (ImageView) findViewById(R.id.btn_ji_dian_qi_shu_chu);
        btnControl = (ImageView) findViewById(R.id.btn_zai_jia_bu_fang_kong_zhi);

        btnCode = findViewById(R.id.btn_code);
        et = (EditText) findViewById(R.id.et);


        // 根据型号和防区序号显示或隐藏 学习、返回时间和触发类型
        btnCode.setOnClickListener(onClickListener);
        btnPSwitch.setOnClickListener(onClickListener);

        // Example: zone order 6 on model 43 shows the learn button and hides the trigger and
        // return-time rows; on another model the same zone shows those rows. A non-numeric order
        // makes Integer.valueOf throw NumberFormatException.
        if (device.getDeviceModel().equals("43")){
          if (Integer.valueOf(para.getParaOrder()) < 5) {
              //隐藏学习显示返回跟时间
              btnCode.setVisibility(View.GONE);
              eventView.setVisibility(View.VISIBLE);
              returnTimeView.setVisibility(View.VISIBLE);
          } else {
              btnCode.setVisibility(View.VISIBLE);
              eventView.setVisibility(View.GONE);
              returnTimeView.setVisibility(View.GONE);
          }
        }else {
            if (Integer.valueOf(para.getParaOrder()) < 9) {
                //隐藏学习显示返回跟时间
                btnCode.setVisibility(View.GONE);
                eventView.setVisibility(View.VISIBLE);
                returnTimeView.setVisibility(View.VISIBLE);
            } else {
                btnCode.setVisibility(View.VISIBLE);
                eventView.setVisibility(View.GONE);
                returnTimeView.setVisibility(View.GONE);
            }
        }


        btnSoundInput = findViewById(R.id.btn_sound_input);
        // Model "17" has no sound-input button.
        if (device.getDeviceModel().equals("17"))
            btnSoundInput.setVisibility(View.GONE);

        btnZoneOut.setOnClickListener(onClickListener);
        btnKeySoundOut.setOnClickListener(onClickListener);
        btnKeyAlarmout.setOnClickListener(onClickListener);
        btnReloyOut.setOnClickListener(onClickListener);
        btnControl.setOnClickListener(onClickListener);


        btnSetting = findViewById(R.id.btn_setting);
        btnSetting.setOnClickListener(onClickListener);

        // Type 1 forwards straight to the study screen with the same extras, "zoon" carrying the
        // zone order as an int, and closes this screen without querying.
        if (getIntent().getIntExtra("type", 0) == 1) {
            Intent intent = new Intent(this, WisetechAlarmHostStudyActivity.class);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("zoon", Integer.valueOf(para.getParaOrder()));
            intent.putExtra("device", device);
            intent.putExtra("para", para);
            startActivity(intent);
            finish();
        } else {
            getNetData();
        }


        //首次布局完成时展示加载 pop
        rootView = findViewById(R.id.root_view);
        // The loading popup is shown from the first global layout because showAtLocation needs the
        // root view attached to a window; the isFist flag stops later layout passes from showing
        // it again.
        ViewTreeObserver vto = rootView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean isFist = true;

            @Override
            public void onGlobalLayout() {
                if (isFist) {
                    loadPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                    isFist = false;
                }
            }
        });
    }

    /**
     * 初始化网络数据
     */
    @Override
    public void getNetData() {
        super.getNetData();
        // Builds a queryMultiPara request: device ID, para type "1", and a one-element list
        // holding a new Para with only the ID and order copied from the zone descriptor.
        JSONstr jsonSTR = new JSONstr();
        jsonSTR.setMethod("queryMultiPara");
        MultiParam multiParam = new MultiParam();
        multiParam.setDeviceId(deviceId);
        multiParam.setParaType("1");


        List<Para> paras = new ArrayList<>();
        Para para1 = new Para();
        para1.setParaID(para.getParaID());
        para1.setParaOrder(para.getParaOrder());
        paras.add(para1);
        multiParam.setParaList(paras);

        jsonSTR.setParams(multiParam);

        JSON.toJSONString(jsonSTR);
        // The last argument is the request code: 0 marks this query, which netSuccess uses to
        // rebuild maps and datas; the save request uses 1.
        getNetDate(ConstantUrl.HOST_NAME + "command?", jsonSTR, 1, 0);
    }

    @Override
    public void netSuccess(String result, int requestCode) {
        super.netSuccess(result, requestCode);
        // The reply holds a "result" object whose code and data are read; code 0 means success.
        // The toast text is worked out for every reply but shown only for the save request.
        JSONObject object = JSON.parseObject(result);
        Result result1 = JSON.parseObject(object.getString("result"), Result.class);
        String str = MyCodeUitls.getToastStr(this, result1.getCode());
        // Only a successful query rebuilds state; a save reply leaves maps and datas as they are,
        // edits included.
        if (Integer.valueOf(result1.getCode()) == 0 && requestCode == 0) {
            JSONObject object1 = JSON.parseObject(result1.getData());
            // Both are cleared so a repeated query leaves no entries from the previous reply.
            maps.clear();
            datas.clear();
            List<MultiGet> lists = JSON.parseArray(object1.getString("paraList"), MultiGet.class);

            for (MultiGet g : lists) {
                if (!maps.containsKey(g.getParaID())) {
                    maps.put(g.getParaID(), g);
                }
            }

            // 12 号参数放在提交列表首位；序号 >= 9 的防区不提交 10、11
            lists.remove(maps.get("12"));

            // This threshold is 9 for every model. Example: with parameters 1..12 from the server,
            // order 3 gives datas [12, 1, 2, ..., 11]; order 10 gives [12, 1, ..., 9].
            if (Integer.valueOf(para.getParaOrder()) >= 9) {
                lists.remove(maps.get("10"));
                lists.remove(maps.get("11"));
            }

            // Taking 12 out of lists and adding it at index 0 puts it first; the others keep the
            // server's order.
            datas.add(maps.get("12"));
            datas.addAll(lists);

            // 刷新
            drawView();
        }

        if (requestCode == 1) {
            Toast(str);
        }

        // Dismissed after any reply that reaches this method, whether the code is 0 or not.
        loadPop.dismiss();
    }

    @Override
    public void netFail(String msg, int rCode) {
        super.netFail(msg, rCode);
    }

    /**
     * Copies maps into the widgets; values are parsed with Integer.valueOf, so a non-numeric value
     * throws. Setting a spinner position fires its listener, which writes back the same value:
     * return-time value "3" selects position 2, and the listener stores 2 + 1 = "3".
     */
    private void drawView() {
        if (mEmptyView != null) {
            mEmptyView.setErrorType(4);
        }

        //报警号码
        MultiGet get1 = maps.get("1");
        spAlarmNo.setSelection(Integer.valueOf(get1.getParaValue()), true);

        //防区类型
        MultiGet get2 = maps.get("2");
        spZone.setSelection(Integer.valueOf(get2.getParaValue()), true);

        // Only models other than "43" with zone order below 9 set the return-time and trigger
        // spinners; otherwise they keep their current position.
        if (!device.getDeviceModel().equals("43")) {
            if (Integer.valueOf(para.getParaOrder()) < 9) {
                // 返回间隔时间
                MultiGet get10 = maps.get("10");
                spReturnTime.setSelection(Integer.valueOf(get10.getParaValue()) - 1, true);

                // 触发类型
                MultiGet get11 = maps.get("11");
                spEvent.setSelection(Integer.valueOf(get11.getParaValue()), true);
            }

        }
        //允许旁路
        if (Integer.valueOf(maps.get("3").getParaValue()) == 0) {
            btnZoneOut.setImageResource(R.drawable.setting_status_off);
        } else btnZoneOut.setImageResource(R.drawable.setting_status_on);

        //键盘蜂鸣输出
        if (Integer.valueOf(maps.get("4").getParaValue()) == 0) {
            btnKeySoundOut.setImageResource(R.drawable.setting_status_off);
        } else btnKeySoundOut.setImageResource(R.drawable.setting_status_on);

        //外置警号输出
        if (Integer.valueOf(maps.get("5").getParaValue()) == 0) {
            btnKeyAlarmout.setImageResource(R.drawable.setting_status_off);
        } else btnKeyAlarmout.setImageResource(R.drawable.setting_status_on);

        //继电器输出
        if (Integer.valueOf(maps.get("6").getParaValue()) == 0) {
            btnReloyOut.setImageResource(R.drawable.setting_status_off);
        } else btnReloyOut.setImageResource(R.drawable.setting_status_on);

        //在家布防控制
        if (Integer.valueOf(maps.get("7").getParaValue()) == 0) {
            btnControl.setImageResource(R.drawable.setting_status_off);
        } else btnControl.setImageResource(R.drawable.setting_status_on);

        //编码
        MultiGet get8 = maps.get("8");
        et.setText(get8.getParaValue());
        // Moves the cursor to the end of the loaded code.
        et.setSelection(et.getText().length());

        // 状态
        MultiGet get9 = maps.get("9");
        // Status values 0 to 3 map to four labels; any other value leaves the previous text.
        if (get9.getParaValue().equals("0")) {
            tvStatus.setText(getMyText(R.string.ce_fang));
        } else if (get9.getParaValue().equals("1")) {
            tvStatus.setText(getMyText(R.string.bu_fang));
        } else if (get9.getParaValue().equals("2")) {
            tvStatus.setText(getMyText(R.string.li_jia_bu_fang));
        } else if (get9.getParaValue().equals("3")) {
            tvStatus.setText(getMyText(R.string.zai_jia_bu_fang));
        }

        //旁路开关
        if (Integer.valueOf(maps.get("12").getParaValue()) == 0) {
            btnPSwitch.setImageResource(R.drawable.setting_status_off);
        } else btnPSwitch.setImageResource(R.drawable.setting_status_on);

    }

    @Override
    protected void onResume() {
        super.onResume();
        btnBack.setOnClickListener(onClickListener);
        tvTitle.setText(para.getDesc());

        if ((SharePreferenceData.getThemeStatus(this)==0&&!KlxSmartApplication.nightMode)){
            mainView.setBackgroundResource(R.drawable.shape_title);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv6.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv7.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv8.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv9.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv10.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv11.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv12.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
        }else {
            mainView.setBackgroundResource(R.drawable.shape_title_black);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv6.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv7.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv8.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv9.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv10.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv11.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv12.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        }
    }

    /**
     * 触发类型的初始化
     */
    private void initSpEvent() {
        // The chosen position i is stored as the value of parameter 11, so list order must match
        // the device's numbering from 0.
        spEvent = (Spinner) findViewById(R.id.sp_cu_fa_lei_xing);
        String[] zonArray = getResources().getStringArray(R.array.array_cu_fa_lei_xing);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.item_sp, zonArray);
        arrayAdapter.setDropDownViewResource(R.layout.item_sp_check);
        spEvent.setAdapter(arrayAdapter);
        spEvent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (maps.containsKey("11")) {
                    MultiGet g = maps.get("11");
                    g.setParaValue(i + "");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * 返回间隔时间的初始化
     */
    private void initSpReturnTime() {
        // Return-time values start at 1: the first entry stores "1", the third stores "3";
        // drawView subtracts 1 to get back to a position.
        spReturnTime = (Spinner) findViewById(R.id.sp_fan_ying_shi_jian);
        String[] zonArray = getResources().getStringArray(R.array.array_fan_ying_shi_jian);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.item_sp, zonArray);
        arrayAdapter.setDropDownViewResource(R.layout.item_sp_check);
        spReturnTime.setAdapter(arrayAdapter);
        spReturnTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (maps.containsKey("10")) {
                    MultiGet g = maps.get("10");
                    g.setParaValue((i + 1) + "");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * 防区类型
     */
    private void initSpZone() {
        // The chosen position is stored as the zone-type value (parameter 2), counting from 0.
        spZone = (Spinner) findViewById(R.id.spinner_fang_qu_lei_xing);
        String[] zonArray = getResources().getStringArray(R.array.array_fang_qu_lei_xing);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.item_sp, zonArray);
        arrayAdapter.setDropDownViewResource(R.layout.item_sp_check);
        spZone.setAdapter(arrayAdapter);
        spZone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (maps.containsKey("2")) {
                    MultiGet g = maps.get("2");
                    g.setParaValue(i + "");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * 报警号码的初始化
     */
    private void initSpAlarmNo() {
        // The chosen position is stored as the alarm-number value (parameter 1), counting from 0.
        spAlarmNo = (Spinner) findViewById(R.id.spinner_bao_jing_hao_ma_zu);
        String[] zonArray = getResources().getStringArray(R.array.array_bao_jing_hao_ma);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.item_sp, zonArray);
        arrayAdapter.setDropDownViewResource(R.layout.item_sp_check);
        spAlarmNo.setAdapter(arrayAdapter);
        spAlarmNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (maps.containsKey("1")) {
                    MultiGet g = maps.get("1");
                    g.setParaValue(i + "");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * 开关设置点击事件
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == btnBack) finish();
            else {
                if (maps.size() == 0) return;
                // Each switch toggles its parameter: "0" becomes "1" with the on image, any other
                // value becomes "0" with the off image.
                if (view == btnZoneOut) {
                    MultiGet g = maps.get("3");
                    if (g.getParaValue().equals("0")) {
                        btnZoneOut.setImageResource(R.drawable.setting_status_on);
                        g.setParaValue("1");
                    } else {
                        btnZoneOut.setImageResource(R.drawable.setting_status_off);
                        g.setParaValue("0");
                    }
                } else if (view == btnKeySoundOut) {
                    MultiGet g = maps.get("4");
                    if (g.getParaValue().equals("0")) {
                        btnKeySoundOut.setImageResource(R.drawable.setting_status_on);
                        g.setParaValue("1");
                    } else {
                        btnKeySoundOut.setImageResource(R.drawable.setting_status_off);
                        g.setParaValue("0");
                    }
                } else if (view == btnKeyAlarmout) {
                    MultiGet g = maps.get("5");
                    if (g.getParaValue().equals("0")) {
                        btnKeyAlarmout.setImageResource(R.drawable.setting_status_on);
                        g.setParaValue("1");
                    } else {
                        btnKeyAlarmout.setImageResource(R.drawable.setting_status_off);
                        g.setParaValue("0");
                    }
                } else if (view == btnReloyOut) {
                    MultiGet g = maps.get("6");
                    if (g.getParaValue().equals("0")) {
                        btnReloyOut.setImageResource(R.drawable.setting_status_on);
                        g.setParaValue("1");
                    } else {
                        btnReloyOut.setImageResource(R.drawable.setting_status_off);
                        g.setParaValue("0");
                    }
                } else if (view == btnControl) {
                    MultiGet g = maps.get("7");
                    if (g.getParaValue().equals("0")) {
                        btnControl.setImageResource(R.drawable.setting_status_on);
                        g.setParaValue("1");
                    } else {
                        btnControl.setImageResource(R.drawable.setting_status_off);
                        g.setParaValue("0");
                    }
                }  else if (view == btnSetting) {
                    //权限 需求 用来进行相关不具备的操作进行拦截
                    if (device != null && device.getShareRight().equals("1")) {
                        // The save stops here with a toast, before any request is built.
                        Toast(getMyText(R.string.quan_xian_bu_zu));
                        return;
                    }

                    JSONstr jsonSTR = new JSONstr();
                    jsonSTR.setMethod("setMultiPara");
                    MultiParam2 multiParam2 = new MultiParam2();
                    multiParam2.setDeviceId(deviceId);
                    multiParam2.setParaType("1");

                    // Parameter 8 is overwritten only with non-empty text; clearing the field
                    // keeps the last loaded value.
                    MultiGet get8 = maps.get("8");
                    try {
                        if (!TextUtils.isEmpty(et.getText().toString())) {
                            get8.setParaValue(et.getText().toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Status (9) is taken out of datas before sending. The removal lasts until the
                    // next successful query rebuilds datas.
                    datas.remove(maps.get("9"));

                    // datas already carries the spinner and switch edits, since its elements are
                    // the objects in maps.
                    multiParam2.setParaList(datas);
                    jsonSTR.setParams(multiParam2);

                    JSON.toJSONString(jsonSTR);

                    // Shows the popup and dims the background unless the popup is already up;
                    // netSuccess dismisses it when the reply arrives.
                    if (!loadPop.isShowing()) {
                        loadPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                        backgroundAlpha(0.6f);
                    }
                    // Request code 1 makes netSuccess show the result toast and skip rebuilding
                    // the data.
                    getNetDate(ConstantUrl.HOST_NAME + "command?", jsonSTR, 1, 1);
                }else if (view == btnCode) {
                    // Same extras as the type-1 path, but this screen stays open beneath the study
                    // screen.
                    Intent intent = new Intent(WisetechAlarmHostDefenceDetailActivity.this, WisetechAlarmHostStudyActivity.class);
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("device", device);
                    intent.putExtra("zoon", Integer.valueOf(para.getParaOrder()));
                    intent.putExtra("para", para);
                    startActivity(intent);
                } else if (view == btnPSwitch) {//旁路开关
                    // Parameter 12 toggles the same way as the other switches and is always first
                    // in datas.
                    MultiGet g = maps.get("12");
                    if (g.getParaValue().equals("0")) {
                        btnPSwitch.setImageResource(R.drawable.setting_status_on);
                        g.setParaValue("1");
                    } else {
                        btnPSwitch.setImageResource(R.drawable.setting_status_off);
                        g.setParaValue("0");
                    }
                }
            }
        }
    };

}

/*
 * Drives a screen for pairing up to three slots on a remote device: it builds one list row per
 * slot, queries the device's current pairing bits, and lets the user start a pairing or delete one
 * for a row. Every request goes through getNetDate with a numeric id that encodes its purpose: 0
 * for the initial query, row+1 for pairing and status polls, and (row+1)*1000 for deletion.
 * netSuccess and netFail decode that id back to a row. While a row is waiting, the handler
 * re-sends a status query every 1.5 seconds until the device gives a final reply, and the isRun
 * flag ends that loop once the activity is destroyed.
 */
package com.jaldano.wisetech.activity.wisetech_ui.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.wisetech_ui.WebViewActivity;
import com.jaldano.wisetech.adapter.StudySettingAdapterWistech;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.MultiGetControl;
import com.jaldano.wisetech.entry.bean.Study;
import com.jaldano.wisetech.entry.post.MultiParam;
import com.jaldano.wisetech.entry.post.Para;
import com.jaldano.wisetech.entry.post.RemoteControl;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.util.ArrayList;
import java.util.List;

public class WisetechAlarmHostStudyActivity extends BaseActivity {
    private View view;
    private ListView lv;
    private StudySettingAdapterWistech mAdapter;
    private String deviceId;
    /**
     * Sent as paraValue in every remoteControl request. It falls back to 1 when the intent carries
     * no "zoon" extra.
     */
    private int zoon;
    DeviceBean device;
    private Para para;
    /**
     * Backs the adapter directly, so netSuccess changes these same objects in place and then calls
     * notifyDataSetChanged.
     */
    private List<MultiGetControl> datas;
    private Dialog mDialog = null;
    private ImageView bg;
    private TextView tv;
    private View btnWarn;
    /**
     * Handles two kinds of message. What 560 opens the tip popup. Any other value is a row request
     * id (1..8), and it triggers one more status poll for row what-1, so a message with what 2
     * polls row 1 and its reply comes back with id 2.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 560) {
                backgroundAlpha(0.6f);
                popTishi.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            } else {
                // isRun turns false in onDestroy. Poll messages already queued are not removed
                // there, so this check is what stops them from sending new requests after the
                // screen closes.
                if (isRun) {
                    getStatus(msg.what - 1,
                            mAdapter.getItem(msg.what - 1));

                }
            }

        }
    };
    private View btnClose;
    private View btnWatch;
    private PopupWindow popTishi;
    /**
     * Guards the status-poll loop. Only onDestroy clears it.
     */
    private boolean isRun = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_alarm_host_control_setting_study_wisetech);
        bg = (ImageView) findViewById(R.id.bootm);
        rootView = findViewById(R.id.root_view);
        tv = (TextView) findViewById(R.id.tv);
        btnWarn = findViewById(R.id.v_warn);
        btnWarn.setOnClickListener(onClickListener);
        view = findViewById(R.id.view);
        lv = (ListView) findViewById(R.id.lv);
        // The device extra is dereferenced just below without a null check, so callers must supply
        // it along with deviceId, zoon and para.
        deviceId = getIntent().getStringExtra("deviceId");
        device = (DeviceBean) getIntent().getSerializableExtra("device");
        zoon = getIntent().getIntExtra("zoon", 1);
        para = (Para) getIntent().getSerializableExtra("para");
        datas = new ArrayList<MultiGetControl>();
        // Model "43" gets a single row. Every other model gets three, which matches the three bits
        // decoded in netSuccess for id 0.
        if (device.getDeviceModel().equals("43")) {
            for (int i = 0; i < 1; i++) {
                MultiGetControl m = new MultiGetControl();
                datas.add(m);
            }
        } else {
            for (int i = 0; i < 3; i++) {
                MultiGetControl m = new MultiGetControl();
                datas.add(m);
            }
        }

        mAdapter = new StudySettingAdapterWistech(this, datas);
        lv.setAdapter(mAdapter);
        // Fires the id-0 query. Its reply fills in paraValue for the rows created above.
        getNetData();
        popTishi = PopWindowInstance.createPopTishi2(this, getMyText(R.string.ti_shi2).toString());
        btnWatch = popTishi.getContentView().findViewById(R.id.btn_sure);
        btnClose = popTishi.getContentView().findViewById(R.id.btn_cannel);
        // Restores the window dimming that is applied before each showAtLocation call on this
        // popup.
        popTishi.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        btnWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popTishi.dismiss();
                Intent intent = new Intent(WisetechAlarmHostStudyActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://www.youtube.com/watch?v=yc8YFioGKr0");
                startActivity(intent);
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popTishi.dismiss();
            }
        });
        ViewTreeObserver vto = rootView.getViewTreeObserver();
        // Global layout callbacks can fire many times. The isFist flag makes sure the auto-shown
        // tip popup is scheduled only once, one second after the first layout pass, so rootView
        // has already been laid out when showAtLocation runs.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private Boolean isFist = true;

            @Override
            public void onGlobalLayout() {
                if (isFist) {
                    mHandler.sendEmptyMessageDelayed(560, 1000);
                    isFist = false;
                }

            }
        });

    }

    /**
     * 设置模式
     */
    public void setStatus(final int pos, final MultiGetControl m) {
        final JSONstr json = new JSONstr();
        json.setMethod("remoteControl");
        RemoteControl control = new RemoteControl();
        control.setDeviceId(deviceId);
        if (m.getParaValue().equals("0")) {
            control.setParaID("12");
        } else {
            control.setParaID("14");
        }
        control.setParaValue2((pos + 1) + "");
        control.setParaValue(zoon + "");
        json.setParams(control);
        if (m.getParaValue().equals("0")) {
            getNetDate(ConstantUrl.HOST_NAME + "command?", json, 1, pos + 1);
        } else {
            mDialog = PopWindowInstance
                    .getAlertDialog(
                            WisetechAlarmHostStudyActivity.this,
                            getResources().getString(
                                    R.string.shi_fou_shan_chu_gai_dui_ma),
                            getResources().getString(R.string.ti_shi),
                            new PopWindowInstance.DialogClickListener() {
                                @Override
                                public void negative(int id) {
                                    // Cancelling resets the row's loading value to 1 and
                                    // re-enables clicks, so the row does not stay stuck in a
                                    // waiting state.
                                    mDialog.dismiss();
                                    m.setIsLoading(1);
                                    mAdapter.notifyDataSetChanged();
                                    mAdapter.setIsCanClick(true);
                                }

                                @Override
                                public void positive(int id) {
                                    getNetDate(ConstantUrl.HOST_NAME
                                                    + "command?", json, 1,
                                            (pos + 1) * 1000);
                                    mDialog.dismiss();
                                }
                            }, 0);
            mDialog.show();

        }
    }

    /**
     * Sends a pairStatus query tagged with id i+1, so its reply is handled by the row branch of
     * netSuccess for row i. The item argument is not used in building the request.
     */
    public void getStatus(int i, MultiGetControl m) {
        JSONstr json = new JSONstr();
        json.setMethod("pairStatus");
        RemoteControl control = new RemoteControl();
        control.setDeviceId(deviceId);
        json.setParams(control);
        getNetDate(ConstantUrl.HOST_NAME + "command?", json, 1, i + 1);
    }

    /**
     * Sends paraID 12 with paraValue2 "0" for the current zoon. The id passed from onDestroy,
     * 1234567+1, falls outside both the 1..8 and the 1000..8000 ranges, so its reply changes no
     * row.
     */
    public void stopStatus(MultiGetControl m, int i) {
        JSONstr json = new JSONstr();
        json.setMethod("remoteControl");
        RemoteControl control = new RemoteControl();
        control.setDeviceId(deviceId);
        control.setParaID("12");
        control.setParaValue2("0");
        control.setParaValue(zoon + "");
        json.setParams(control);
        getNetDate(ConstantUrl.HOST_NAME + "command?", json, 1, i + 1);
    }

    /**
     * 获取本机的开关状态。
     */
    @Override
    public void getNetData() {
        // Asks for paraType 33 using the single Para passed in through the intent. The reply
        // arrives in netSuccess as id 0.
        super.getNetData();
        JSONstr json = new JSONstr();
        json.setMethod("queryMultiPara");
        MultiParam m = new MultiParam();
        m.setDeviceId(deviceId);
        m.setParaType("33");
        List<Para> list = new ArrayList<Para>();
        list.add(para);
        m.setParaList(list);
        json.setParams(m);
        getNetDate(ConstantUrl.HOST_NAME + "command?", json, 1, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isRun = false;
        // Drops a pending popup message so the popup is not shown after the activity is gone. Row
        // poll messages are blocked by isRun instead.
        mHandler.removeMessages(560);
        stopStatus(null, 1234567);
    }

    @Override
    public void netFail(String err, int id) {
        super.netFail(err, id);
        // Any failure unlocks clicks. Then the id is mapped back to its row, the same way
        // netSuccess does, and that row's loading value is reset to 1.
        mAdapter.setIsCanClick(true);
        if (id <= 8 && id > 0) {
            MultiGetControl item = mAdapter.getItem(id - 1);
            item.setIsLoading(1);
        }

        // Deletion ids are multiples of 1000, so integer division recovers the one-based slot. For
        // example, id 3000 gives item 3000/1000-1 = 2.
        if (id >= 1000 && id <= 8000) {
            MultiGetControl item = mAdapter.getItem(id / 1000 - 1);
            item.setIsLoading(1);
        }
    }

    @Override
    public void netSuccess(String json, int id) {
        super.netSuccess(json, id);
        JSONObject jsonObject = JSON.parseObject(json);
        String jsonString = jsonObject.getString("result");
        Result result = JSON.parseObject(jsonString, Result.class);
        String str = MyCodeUitls.getToastStr(this, result.getCode());
        // Only a code of 0 is processed. Any other code leaves the rows as they were, apart from
        // what the base class does.
        if (Integer.valueOf(result.getCode()) == 0) {
            if (id == 0) {

                JSONObject object = JSON.parseObject(result.getData());
                String string2 = object.getString("paraList");
                List<MultiGetControl> array = JSON.parseArray(string2,
                        MultiGetControl.class);
                // The first entry's paraValue is a bit mask with one bit per slot, lowest bit
                // first. For example, 5 (binary 101) marks rows 0 and 2 with "1" and row 1 with
                // "0". Each row's loading value is also reset to 1.
                int getParaValue = Integer.valueOf(array.get(0).getParaValue()).intValue();
                // 获取的开关的状态
                if (device.getDeviceModel().equals("43")) {
                    if ((getParaValue & 1) == 0) {
                        datas.get(0).setParaValue("0");
                    } else {
                        datas.get(0).setParaValue("1");
                    }
                    datas.get(0).setIsLoading(1);
                } else {

                    if ((getParaValue & 1) == 0) {
                        datas.get(0).setParaValue("0");
                    } else {
                        datas.get(0).setParaValue("1");
                    }

                    datas.get(0).setIsLoading(1);

                    if ((getParaValue & 2) == 0) {
                        datas.get(1).setParaValue("0");
                    } else {
                        datas.get(1).setParaValue("1");

                    }

                    datas.get(1).setIsLoading(1);

                    if ((getParaValue & 4) == 0) {
                        datas.get(2).setParaValue("0");
                    } else {
                        datas.get(2).setParaValue("1");

                    }

                    datas.get(2).setIsLoading(1);
                }
                mAdapter.notifyDataSetChanged();

            } else if (id == 1 || id == 2 || id == 3 || id == 4
                    || id == 5
                    || id == 6 || id == 7 || id == 8) {
                Study study = JSON.parseObject(result.getData(),
                        Study.class);
                if (study.getReplyValue().equals("0")) {
                    MultiGetControl m = mAdapter.getItem(id - 1);
                    // A poll is re-queued after 1500 ms only while the row's loading value is 2.
                    // Once anything resets it to 1, the loop stops by itself.
                    if (m.getIsLoading() == 2) {
                        mHandler.sendEmptyMessageDelayed(id, 1500);
                    }
                    // Which toast is shown depends on whether the row already has a paraID. The
                    // zheng_zai_dui_ma toast appears only while the row is still waiting.
                    if (!TextUtils.isEmpty(m.getParaID())) {
                        Toast(getMyText(R.string.jin_ru_dui_ma_zhuang_tai));
                    } else {
                        if (m.getIsLoading() == 2) {
                            Toast(getMyText(R.string.zheng_zai_dui_ma));
                        }
                    }
                } else if (study.getReplyValue().equals("1")) {
                    MultiGetControl m = mAdapter.getItem(id - 1);
                    // Marks the slot as paired, ends the wait and unlocks clicks, so the row can
                    // now offer deletion through setStatus.
                    m.setParaValue("1");
                    m.setIsLoading(1);
                    mAdapter.notifyDataSetChanged();
                    Toast(getMyText(R.string.cao_zuo_cheng_gong));
                    mAdapter.setIsCanClick(true);
                } else if (study.getReplyValue().equals("3")) {
                    Toast(getMyText(R.string.yi_xue_xi_guo));
                    MultiGetControl m = mAdapter.getItem(id - 1);
                    m.setParaValue("1");
                    m.setIsLoading(1);
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setIsCanClick(true);
                } else if (study.getReplyValue().equals("4")) {
                    // Ends the wait without changing paraValue, so the row keeps its earlier
                    // state.
                    MultiGetControl m = mAdapter.getItem(id - 1);
                    m.setIsLoading(1);
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setIsCanClick(true);
                    Toast(getMyText(R.string.dui_ma_shi_bai));
                } else if (study.getReplyValue().equals("5")) {
                    MultiGetControl m = mAdapter.getItem(id - 1);
                    m.setIsLoading(1);
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setIsCanClick(true);
                    Toast(getMyText(R.string.dui_ma_tui_chu));
                } else if (study.getReplyValue().equals("6")) {

                    // Keeps polling as long as the row is still waiting, the same way a reply of 0
                    // does.
                    Toast(getMyText(R.string.dui_ma_chong_fu));
                    MultiGetControl m = mAdapter.getItem(id - 1);
                    if (m.getIsLoading() == 2) {
                        mHandler.sendEmptyMessageDelayed(id, 1500);
                    }

                }
            } else if (id == 1000 || id == 2000 || id == 3000
                    || id == 4000
                    || id == 5000 || id == 6000 || id == 7000
                    || id == 8000) {
                MultiGetControl m = mAdapter.getItem(id / 1000 - 1);
                JSONObject obj = JSONObject.parseObject(result.getData());
                // getInteger returns a boxed value, so a reply without replyValue would fail while
                // unboxing.
                int int1 = obj.getInteger("replyValue");
                if (int1 == 0) {
                    m.setParaValue("0");
                    m.setIsLoading(1);
                    mAdapter.setIsCanClick(true);
                    mAdapter.notifyDataSetChanged();
                    Toast(getMyText(R.string.cao_zuo_cheng_gong));
                } else {
                    m.setIsLoading(1);
                    mAdapter.setIsCanClick(true);
                    mAdapter.notifyDataSetChanged();
                    Toast(getMyText(R.string.cao_zuo_shi_bai));
                }

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        btnBack.setOnClickListener(onClickListener);
        tvTitle.setText(getMyText(R.string.tan_ce_qi_dui_ma));
        // The light title and background are used only when theme status is 0 and night mode is
        // off. Both other cases use the dark resources and hide tv.
        if (SharePreferenceData.getThemeStatus(this) == 0) {
            if (!KlxSmartApplication.nightMode) {
                view.setBackgroundResource(R.drawable.shape_title);
                bg.setImageResource(R.drawable.ico_tcq_bg);
                tv.setVisibility(View.VISIBLE);
            } else {
                view.setBackgroundResource(R.drawable.shape_title_black2);
                bg.setImageResource(R.drawable.ico_tcq_bg_dark);
                tv.setVisibility(View.INVISIBLE);
            }
        } else {
            view.setBackgroundResource(R.drawable.shape_title_black2);
            bg.setImageResource(R.drawable.ico_tcq_bg_dark);
            tv.setVisibility(View.INVISIBLE);
        }

        // Runs after the theme choice on each resume, so the status bar styling is applied every
        // time the screen returns.
        hideStatu( R.drawable.shape_title_gradient_wisetech);
    }

    //=================================返回按钮=================================================
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (v == btnBack) {
                finish();
            } else if (v == btnWarn) {
                backgroundAlpha(0.6f);
                popTishi.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            }
        }
    };

}

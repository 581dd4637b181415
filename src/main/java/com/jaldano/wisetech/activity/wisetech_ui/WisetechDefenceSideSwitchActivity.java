/*
 * Shows the bypass switch of each zone on an alarm host and flips one switch per tap. onCreate
 * builds one display row per zone: 12 for model "43" and 40 otherwise. It also builds a parallel
 * list of query entries. Each load is a chain of requests. getNetData asks for the zone list, and
 * its success calls getNetZoneState to read the switch values. putSwitch writes one inverted
 * value, and its success calls getNetData again, so the list always shows values read back from
 * the host. netSuccess tells the three replies apart by netConnectType: 0, 2 and 3.
 */
package com.jaldano.wisetech.activity.wisetech_ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.adapter.WisetechAlarmHostDefenceAdapter;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.DefenceList;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.MultiGet;
import com.jaldano.wisetech.entry.post.DeviceName;
import com.jaldano.wisetech.entry.post.MultiParam;
import com.jaldano.wisetech.entry.post.MultiParam2;
import com.jaldano.wisetech.entry.post.Para;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.widget.GoodListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 防区旁路开关
 */
public class WisetechDefenceSideSwitchActivity extends BaseActivity {

    private GoodListView lv;
    /**
     * Adapter rows, one per zone. paraOrder is the 1-based zone number, desc is the label and
     * switch_state is filled from the query reply.
     */
    private List<Para> datas;
    /**
     * Query entries sent as the paraList of queryMultiPara, one per zone in the same order as
     * datas, each with paraID 12.
     */
    private List<Para> datasSwitchs;
    private DeviceBean device;
    private PopupWindow popLoading;
    /**
     * Zones from the last getZoneList reply, used only to copy names onto matching rows.
     */
    private List<DefenceList> dls;
    private View bg;
    private View line;
    private TextView tvLeft;
    private TextView tvRight;

    private WisetechAlarmHostDefenceAdapter mAdapter;

    @Override
    public void iniTitle() {
        super.iniTitle();
        tvTitle.setText(getMyText(R.string.pang_lu));
        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The loading popup is shared by putSwitch and the reply handlers. Its dismiss listener
        // undoes the background dimming however it is closed.
        popLoading = PopWindowInstance.createLoadingWindow(this);
        popLoading.setOnDismissListener(onDismissListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wisetech_alarm_host_defence_side);
        lv = (GoodListView) findViewById(R.id.lv);
        // Pull-to-refresh restarts the whole chain, zone list first, then switch states.
        lv.removeFoot();
        lv.setOnRefreshListener(new GoodListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                getNetData();
            }
        });
        bg = findViewById(R.id.view);
        line = findViewById(R.id.line);
        tvLeft = (TextView) findViewById(R.id.left);
        tvRight = (TextView) findViewById(R.id.right);
        rootView = findViewById(R.id.root_view);
        // The caller must pass the device under "data": its model sets the zone count and its id
        // goes into every request.
        device = (DeviceBean) getIntent().getSerializableExtra("data");
        datasSwitchs = new ArrayList<Para>();
        datas = new ArrayList<Para>();
        // 型号43的主机有12个防区，其余40个
        if (device.getDeviceModel().equals("43")) {
            for (int i = 0; i < 12; i++) {
                Para b = new Para();
                // Worked values: i = 0 gives order "1" and label " 01", and i = 11 gives order
                // "12" and label " 12". The zero pad applies only below 10, so labels stay two
                // digits wide.
                b.setParaOrder(i + 1 + "");
                b.setParaID(0 + "");
                if ((i + 1) < 10) {
                    b.setDesc(" 0" + (i + 1));
                } else {
                    b.setDesc(" " + (i + 1));
                }
                // This entry matches b by order but is sent to the host, so it carries the
                // parameter id 12 that putSwitch also writes.
                Para s = new Para();
                s.setParaOrder(i + 1 + "");
                s.setParaID(12 + "");
                datas.add(b);
                datasSwitchs.add(s);
            }
        } else {
            for (int i = 0; i < 40; i++) {
                Para b = new Para();
                b.setParaOrder(i + 1 + "");
                b.setParaID(0 + "");
                if ((i + 1) < 10) {
                    b.setDesc(" 0" + (i + 1));
                } else {
                    b.setDesc(" " + (i + 1));
                }
                Para s = new Para();
                s.setParaOrder(i + 1 + "");
                s.setParaID(12 + "");
                datas.add(b);
                datasSwitchs.add(s);
            }
        }
        // The adapter holds datas itself, so netSuccess edits the rows in place and only needs
        // notifyDataSetChanged.
        mAdapter = new WisetechAlarmHostDefenceAdapter(this, datas);
        lv.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so states changed on other screens show when the user returns.
        getNetData();
        hideStatu(R.drawable.shape_title_gradient_wisetech);
        // The light palette is used only when the theme setting is 0 and night mode is off. Any
        // other case gets the dark palette.
        if (SharePreferenceData.getThemeStatus(this) == 0 && !KlxSmartApplication.nightMode) {
            bg.setBackgroundResource(R.drawable.shape_title);

            line.setBackgroundResource(R.color.text_color_black);
            tvLeft.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tvRight.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            rootView.setBackgroundResource(R.color.white);

        } else {
            bg.setBackgroundResource(R.drawable.shape_title_black);
            line.setBackgroundResource(R.color.white);
            tvLeft.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tvRight.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            rootView.setBackgroundResource(R.color.dark);
        }
    }

    /**
     * Sends one write that flips the tapped zone's bypass value. data.getSwitch_state() must be
     * set, which happens only after a state query has come back.
     */
    public void putSwitch(Para data) {
        JSONstr j = new JSONstr();
        j.setMethod("setMultiPara");
        MultiParam2 p = new MultiParam2();
        p.setDeviceId(device.getDeviceId());
        p.setParaType("1");
        List<MultiGet> list = new ArrayList<MultiGet>();
        MultiGet ll = new MultiGet();
        ll.setParaID(12 + "");
        ll.setParaOrder(data.getParaOrder());
        // 切换为与当前相反的状态
        if (data.getSwitch_state().equals("0")) {
            ll.setParaValue(1 + "");
        } else {
            ll.setParaValue(0 + "");
        }
        list.add(ll);
        p.setParaList(list);
        j.setParams(p);
        String str = JSON.toJSONString(j);
        // The trailing 3 matches the netSuccess branch that reloads the list after the write.
        getNetDate(ConstantUrl.HOST_NAME + "command?", j, 1, 3);
        // Shows the popup only once, so a quick second tap does not stack popups. The screen is
        // dimmed to 0.8 until a reply closes the popup.
        if (!popLoading.isShowing()) {
            popLoading.showAtLocation(lv, Gravity.CENTER, 0, 0);
            backgroundAlpha(0.8f);
        }
    }

    @Override
    public void getNetData() {
        super.getNetData();
        JSONstr jstr = new JSONstr();
        jstr.setMethod("getZoneList");
        DeviceName name = new DeviceName();
        name.setDeviceId(device.getDeviceId());
        jstr.setParams(name);
        // Tagged 0, the reply starts the state query and names the rows.
        getNetDate(ConstantUrl.HOST_NAME + "devices?", jstr, 1, 0);
    }

    public void getNetZoneState() {
        JSONstr j = new JSONstr();
        j.setMethod("queryMultiPara");
        MultiParam m = new MultiParam();
        m.setDeviceId(device.getDeviceId());
        m.setParaType("1");
        // Passes the prebuilt per-zone entries, so the reply lists values in zone order.
        m.setParaList(datasSwitchs);
        j.setParams(m);
        String s = JSON.toJSONString(j);
        getNetDate(ConstantUrl.HOST_NAME + "command?", j, 1, 2);
    }

    @Override
    public void netSuccess(String response, int netConnectType) {
        super.netSuccess(response, netConnectType);
        // The reply's "result" object is parsed into Result. Its code selects both the branch and
        // the toast text.
        Result r = JSON.parseObject(JSON.parseObject(response).getString("result"), Result.class);
        String code = MyCodeUitls.getToastStr(WisetechDefenceSideSwitchActivity.this, r.getCode());
        if (Integer.valueOf(r.getCode()) == 0) {
            if (netConnectType == 0) {
                // Starts the state query before naming the rows. The rows are named in place on
                // this thread, so they are ready when the later reply redraws the list.
                getNetZoneState();
                dls = JSON.parseArray(JSON.parseObject(r.getData()).getString("zones"), DefenceList.class);
                // Every row is compared with every returned zone. A row keeps its " 01"-style
                // label unless a zone with the same number has a non-empty name.
                for (int i = 0; i < datas.size(); i++) {
                    Para p = datas.get(i);
                    for (int m = 0; m < dls.size(); m++) {
                        DefenceList dl = dls.get(m);
                        if (Integer.valueOf(p.getParaOrder()) == Integer.valueOf(dl.getZoneNo())) {
                            if (!TextUtils.isEmpty(dl.getZoneName())) {
                                p.setDesc(dl.getZoneName());
                            }
                        }
                    }

                }

                // The popup closes after the zone list loads, not after the states, so a switch
                // write ends its spinner here.
                if (popLoading.isShowing()) {
                    popLoading.dismiss();
                    backgroundAlpha(1f);
                }

            } else if (netConnectType == 2) {
                // Values are applied by position: the i-th entry of paraList becomes the state of
                // the i-th row. This relies on the reply keeping the order of datasSwitchs.
                List<MultiGet> d = JSON.parseArray(JSON.parseObject(r.getData()).getString("paraList"),
                        MultiGet.class);
                for (int i = 0; i < d.size(); i++) {
                    MultiGet data = d.get(i);
                    datas.get(i).setSwitch_state(data.getParaValue());
                }
                lv.onRefreshComplete();
                mAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                // Lets other screens listening for this action refresh the device state.
                intent.setAction("AlarmHostControlActivity.DEVICE_STATE_UPDATE");
                sendBroadcast(intent);
            } else if (netConnectType == 3) {
                // After a successful write, reloads the list and states so the row shows the value
                // the host now reports.
                getNetData();
            }
        } else {
            // On any non-zero code it shows the mapped message, stops the refresh spinner and
            // closes the popup, whichever request failed.
            Toast(code);
            lv.onRefreshComplete();
            if (popLoading.isShowing()) {
                popLoading.dismiss();
                backgroundAlpha(1f);
            }
        }
    }

    /**
     * Restores full opacity when the popup closes by any path, including outside touches.
     */
    private PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            backgroundAlpha(1.0F);
        }

    };

}

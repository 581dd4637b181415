/*
 * Loads one device's event records from the server and lists them, either unfiltered or limited to
 * one day. Both loaders build a "getRecord" request with the device's id and pass it to the
 * inherited getNetDate. The reply comes back through netSuccess, which rebuilds the list adapter
 * from the "records" array. Tapping a row opens the detail screen for that record, but only if its
 * device is in StateDatas.
 */
package com.jaldano.wisetech.activity.wisetech_ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.StateDatas;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.activity.alarm_host.DeviceMsgDetailHostActivity;
import com.jaldano.wisetech.adapter.MainWisetechMsgAdapter;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.RecordMessage;
import com.jaldano.wisetech.entry.post.DeviceRecordMsg;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows the event records of the one device passed in the "data" extra, or of the day of the
 * "time" extra when one is given. Picking a calendar day reloads the list for that day only.
 */
public class WisetechEventActivity extends BaseActivity {

    private List<RecordMessage> datas;
    private MainWisetechMsgAdapter mAdapter;
    private ListView lv;
    private DeviceBean deviceBean;
    private boolean isGoDetail = false;
    /**
     * pageOrder and pageSize go into every request as strings. Nothing here changes them, so each
     * load asks for page 1 with up to 40 records.
     */
    private int pageOrder = 1;
    private int pageSize = 40;

    @Override
    public void onResume() {
        super.onResume();
        // The background is light only when the theme status is 0 and the app-wide night mode flag
        // is off; any other theme value gives dark. Running this in onResume means a theme change
        // made elsewhere takes effect when this screen returns.
        if (SharePreferenceData.getThemeStatus(this) == 0 && !KlxSmartApplication.nightMode) {
            rootView.setBackgroundResource(R.color.white);
            lv.setBackgroundResource(R.color.white);
        } else {
            rootView.setBackgroundResource(R.color.dark);
            lv.setBackgroundResource(R.color.dark);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_event_wisetech);
        rootView = this.findViewById(R.id.root_view);
        lv = (ListView) findViewById(R.id.lv);
        // Both loaders read deviceBean for the device id, so the "data" extra has to be present
        // before either one runs.
        deviceBean = (DeviceBean) this.getIntent().getSerializableExtra("data");
        CalendarView calendarView = (CalendarView) findViewById(R.id.calendarView);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                Date startDate = new Date();
                long dTime = calendar.getTimeInMillis();
                startDate.setTime(dTime);
                Date endDate = new Date();
                // The end is the picked day's millis plus 86,400,000. After formatting to
                // "yyyy-MM-dd" it becomes the next day's date, so the request covers the picked
                // day's 00:00:00 up to the next day's 00:00:00.
                endDate.setTime(dTime + 24 * 60 * 60 * 1000);
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                String startTime = sf.format(startDate);
                String endTime = sf.format(endDate);
                // jumpCode 0 sends the reply into the branch of netSuccess that replaces the list.
                getNetData(startTime, endTime, 0);
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are offset by one. Position 0 and position datas.size()+1 are ignored,
                // and position n maps to datas.get(n-1). For example, with 3 records, positions 1
                // to 3 open records, while 0 and 4 do nothing.
                if (position == 0 || position - 1 == datas.size()) {
                    return;
                }
                RecordMessage recordMessage = datas.get(position - 1);
                // The detail screen needs the device from the shared StateDatas map, keyed by the
                // record's device number. A record whose device is not in the map is not opened.
                DeviceBean d = StateDatas.getDevices().get(recordMessage.getDeviceNo());
                if (d == null) {
                    return;
                }
                Intent i = new Intent(WisetechEventActivity.this, DeviceMsgDetailHostActivity.class);
                i.putExtra("data", recordMessage);
                i.putExtra("type", 1);
                i.putExtra("device", d);
                isGoDetail = true;
                WisetechEventActivity.this.startActivity(i);
            }
        });
        // A message's detail screen passes the message time ("time", in ms), and the list then
        // shows that day, as a picked calendar day does. Without it all records are loaded.
        long time = getIntent().getLongExtra("time", 0);
        if (time == 0) {
            getNetDataFirst();
        } else {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            // Formatting keeps only the date, so any hour within a day gives that day and the
            // following day. The whole day is covered whatever time was passed.
            getNetData(sf.format(new Date(time)), sf.format(new Date(time + 24 * 60 * 60 * 1000)), 0);
        }
    }

    /**
     * startTime and endTime are dates in yyyy-MM-dd, and " 00:00:00" is appended to each. jumpCode
     * is passed through unchanged to netSuccess.
     */
    public void getNetData(String startTime, String endTime, int jumpCode) {
        JSONstr jn = new JSONstr();
        jn.setMethod("getRecord");
        DeviceRecordMsg dr = new DeviceRecordMsg();
        dr.setDeviceId(deviceBean.getDeviceId());
        dr.setDataType("0");
        dr.setStartTime(startTime + " 00:00:00");
        dr.setEndTime(endTime + " 00:00:00");
        dr.setPageOrder(pageOrder + "");
        dr.setPageSize(pageSize + "");
        jn.setParams(dr);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", jn, 1, jumpCode);
    }

    /**
     * Same request with empty start and end times, and always jumpCode 0.
     */
    public void getNetDataFirst() {
        JSONstr jn = new JSONstr();
        jn.setMethod("getRecord");
        DeviceRecordMsg dr = new DeviceRecordMsg();
        dr.setDeviceId(deviceBean.getDeviceId());
        dr.setDataType("0");
        dr.setStartTime("");
        dr.setEndTime("");
        dr.setPageOrder(pageOrder + "");
        dr.setPageSize(pageSize + "");
        jn.setParams(dr);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", jn, 1, 0);
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        btnBack.setVisibility(View.GONE);
        tvTitle.setText(this.getMyText(R.string.xiao_xi));
    }

    @Override
    public void netSuccess(String success, int jumpCode) {
        super.netSuccess(success, jumpCode);
        // The reply's "result" field is a string that is parsed again into Result. Integer.valueOf
        // throws NumberFormatException if the code is not numeric. A code of 0 is the only case
        // that touches the list.
        JSONObject jr = JSON.parseObject(success);
        String result = jr.getString("result");
        Result r = JSON.parseObject(result, Result.class);
        String stateStr = MyCodeUitls.getToastStr(this, r.getCode());
        int state = Integer.valueOf(r.getCode());
        if (state == 0) {//获取成功
            JSONObject json = JSON.parseObject(r.getData());
            // Replies with any other jumpCode change nothing here.
            if (jumpCode == 0) {
                // An empty "records" answer replaces the shown list with an empty one.
                if (!TextUtils.isEmpty(json.getString("records"))) {
                    // Each load replaces datas and the adapter rather than appending, so the list
                    // shows only the latest query.
                    datas = JSON.parseArray(json.getString("records"), RecordMessage.class);
                    SystemLog.out("-----------------datas.size=" + datas.size());
                    mAdapter = new MainWisetechMsgAdapter(WisetechEventActivity.this, datas);
                    mAdapter.setDevice(deviceBean);
                    lv.setVisibility(View.VISIBLE);
                    lv.setAdapter(mAdapter);
                    SystemLog.out("-----------------datas.size=" + datas.size() + " Visible");
                } else if (mAdapter != null) {
                    datas = new ArrayList<RecordMessage>();
                    mAdapter = new MainWisetechMsgAdapter(WisetechEventActivity.this, datas);
                    mAdapter.setDevice(deviceBean);
                    lv.setAdapter(mAdapter);
                }

            }
        }

    }

}

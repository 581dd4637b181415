/*
 * Shows a list of device events that can be filtered by day with a calendar. On creation it asks
 * for the first page of records with no time bounds. Picking a calendar day asks for records from
 * that day's midnight to the next day's midnight. Both requests carry status 0, so each successful
 * reply with records replaces the list with a new adapter. Tapping a record opens its detail
 * screen when its device number is found in the device map.
 */
package com.jaldano.wisetech.activity.wisetech_ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.StateDatas;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.activity.alarm_host.DeviceMsgDetailHostActivity;
import com.jaldano.wisetech.adapter.WisetechEventAdapter;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.RecordMessage;
import com.jaldano.wisetech.entry.post.DeviceRecordMsg;
import com.jaldano.wisetech.fragment.BaseFragment;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EventFragment extends BaseFragment {
    private ListView lv;
    private WisetechEventAdapter mAdapter;
    private List<RecordMessage> datas;
    private boolean isGoDetail= false;
    /**
     * pageOrder is not changed anywhere in this class, so every request asks for page 1 with up to
     * 40 records.
     */
    private int pageOrder =1, pageSize = 40;

    @Override
    public void onResume() {
        super.onResume();
        // A theme status of 0 with night mode off gives a white background; any other combination
        // gives black.
        if (SharePreferenceData.getThemeStatus(activity)==0&&!KlxSmartApplication.nightMode){
            rootView.setBackgroundResource(R.color.white);
            lv.setBackgroundResource(R.color.white);
        }else{
            rootView.setBackgroundResource(R.color.black);
            lv.setBackgroundResource(R.color.black);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        //	加载当前界面
        View view = inflater.inflate(R.layout.fragment_event_wisetech, container, false);
        rootView = view.findViewById(R.id.root_view);
        lv = rootView.findViewById(R.id.lv);
        CalendarView mCalendarView = rootView.findViewById(R.id.calendarView);
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The end instant is the start plus 86,400,000 ms (24 × 3600 × 1000). Both
                // instants are cut down to their yyyy-MM-dd date, and getNetData then appends
                // 00:00:00 to each, so the request spans one day from midnight to midnight.
                Date startDate = new Date();
                startDate.setTime(calendar.getTimeInMillis());
                Date endDate = new Date();
                endDate.setTime(calendar.getTimeInMillis() + 24 * 3600 * 1000);

                SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd");
                String s = myFmt2.format(startDate);
                String s2 = myFmt2.format(endDate);

                // Status 0 is the same one the first load uses, so netSuccess replaces the current
                // list with this reply.
                getNetData(s,s2,0);
            }

        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The list (shared with WisetechEventActivity) has a header row at position 0 and
                // a footer row after the records: clicks on either are ignored.
                if (i == 0 || i - 1 == datas.size()) {
                    return;
                }
                // With 3 records, positions 1 to 3 map to indices 0 to 2.
                RecordMessage data = datas.get(i - 1);
                DeviceBean bean = StateDatas.getDevices().get(data.getDeviceNo());

                // A record whose device number is not in the device map opens nothing.
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(activity, DeviceMsgDetailHostActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("type", 1);
                intent.putExtra("device", bean);
                isGoDetail = true;
                startActivity(intent);
            }
        });

        getNetDataFirst();
        return view;
    }

    /**
     * s and s2 are yyyy-MM-dd dates that become the start and end bounds at midnight. The empty
     * device id and data type 0 match the filter used by getNetDataFirst.
     */
    public void getNetData(String s, String s2,int reqID) {
        JSONstr nstr = new JSONstr();
        nstr.setMethod("getRecord");
        DeviceRecordMsg msg = new DeviceRecordMsg();
        msg.setDeviceId("");
        msg.setDataType("0");
        msg.setStartTime(s+" 00:00:00");
        msg.setEndTime(s2+" 00:00:00");
        msg.setPageOrder("" + pageOrder);
        msg.setPageSize("" + pageSize);
        nstr.setParams(msg);
        // The fourth argument tags the request; netSuccess acts only on status 0.
        getNetDate(ConstantUrl.HOST_NAME + "devices?", nstr, 1, reqID, activity);
    }

    public void getNetDataFirst() {
        JSONstr nstr = new JSONstr();
        nstr.setMethod("getRecord");
        DeviceRecordMsg msg = new DeviceRecordMsg();
        msg.setDeviceId("");
        msg.setDataType("0");
        // Empty start and end times send the query without date bounds.
        msg.setStartTime("");
        msg.setEndTime("");
        msg.setPageOrder("" + pageOrder);
        msg.setPageSize("" + pageSize);
        nstr.setParams(msg);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", nstr, 1, 0, activity);
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
            btnBack.setVisibility(View.GONE);
            tvTitle.setText(getMyText(R.string.xiao_xi));
    }

    @Override
    public void netSuccess(String result, int status) {
        super.netSuccess(result, status);
        // The reply holds a "result" object whose code and data are parsed in turn. Its data is
        // itself a JSON string that carries "records".
        JSONObject object = JSON.parseObject(result);
        com.jaldano.wisetech.entry.Result result1 = JSON.parseObject(object.getString("result"), com.jaldano.wisetech.entry.Result.class);

        String msg = MyCodeUitls.getToastStr(activity, result1.getCode());

        // Only code 0 is handled; any other code leaves the shown list as it is.
        if (Integer.valueOf(result1.getCode()) == 0) {
            JSONObject datas1 = null;
            datas1 = JSON.parseObject(result1.getData());
            if (status == 0) {
                // A missing or empty records string keeps the list that is already shown.
                if (!TextUtils.isEmpty(datas1.getString("records"))) {
                    datas = JSON.parseArray(datas1.getString("records"), RecordMessage.class);
                    SystemLog.out("-----------------datas.size=" + datas.size());
                    // A new adapter is built for each reply instead of notifying the old one,
                    // because datas now refers to a newly parsed list.
                    mAdapter = new WisetechEventAdapter(activity, datas);
                    lv.setVisibility(View.VISIBLE);
                    lv.setAdapter(mAdapter);
                    SystemLog.out("-----------------datas.size=" + datas.size() + " Visible");
                }
            }
        }
    }
}

/*
 * Shows the device message list with pull-to-refresh, load-more paging and a marker on the first
 * record of each day. Each request carries a status: 0 reloads page 1 on resume and from goToMsg,
 * 1 reloads page 1 from a pull, and 2 fetches the next page. netSuccess branches on that status to
 * replace, refill or append the shared datas list. The maps field holds the days already marked,
 * so a day keeps a single marker across pages. A loading popup appears after the first layout and
 * is dismissed by any reply.
 */
package com.jaldano.wisetech.activity.wisetech_ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.LoadMoreListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.StateDatas;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.activity.alarm_host.DeviceMsgDetailHostActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechModifySelectActivity;
import com.jaldano.wisetech.adapter.MainWisetechMsgAdapter;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.RecordMessage;
import com.jaldano.wisetech.entry.post.DeviceRecordMsg;
import com.jaldano.wisetech.fragment.BaseFragment;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.widget.JingDongHeaderLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EventNewFragment extends BaseFragment {
    private PullToRefreshListView lv;
    private MainWisetechMsgAdapter mAdapter;
    private List<RecordMessage> datas;
    /**
     * Set when a detail screen is opened, so the next onResume skips the reload that would reset
     * paging.
     */
    private boolean isGoDetail = false;
    private String endTime;
    private int pageOrder = 1, pageSize = 40;
    /**
     * Day strings (the part of a record's time before the first space) that have already been
     * given the first-of-day flag.
     */
    private HashMap<String, String> maps;
    /**
     * Set by goToMsg; the next status-0 reply with records opens the detail of its first record.
     */
    private Boolean goTomsg = false;
    View head;
    private PopupWindow loadPop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        //	加载当前界面
        View view = inflater.inflate(R.layout.fragment_wisetech_device_msg, null);
        rootView = view.findViewById(R.id.root_view);
        head = view.findViewById(R.id.head);
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, WisetechModifySelectActivity.class);

                startActivity(intent);
            }
        });
        loadPop = PopWindowInstance.createLoadingWindow(activity);
        // The background alpha is reset to 1 whenever the loading popup closes.
        loadPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);


            }
        });
        lv = rootView.findViewById(R.id.lv);
        maps = new HashMap<>();
        JingDongHeaderLayout header = new JingDongHeaderLayout(activity);
        lv.setHeaderLayout(header);
        lv.setHasPullUpFriction(false);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull resets paging to page 1. Status 1 makes netSuccess refill the list in
                // place and end the refresh animation.
                pageOrder = 1;
                JSONstr nstr = new JSONstr();
                nstr.setMethod("getRecord");
                DeviceRecordMsg msg = new DeviceRecordMsg();
                msg.setDeviceId("");
                msg.setDataType("0");
                msg.setStartTime("");
                msg.setEndTime("");
                msg.setPageOrder("" + pageOrder);
                msg.setPageSize("" + pageSize);
                nstr.setParams(msg);
                getNetDate(ConstantUrl.HOST_NAME + "devices?", nstr, 1, 1, activity);
            }

        });
        lv.getListView().setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Paging advances only after a load has produced records; with an empty list no
                // request is sent.
                if (datas.size() > 0) {
                    pageOrder++;
                    // The page number, advanced before the request, alone selects the next
                    // records, so no end time is sent.
                    getNetData("", 2);
                }
            }
        });
        lv.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    return;
                }
                // Position 0 is the list header and position datas.size()+1 is the footer. With 3
                // records, positions 1 to 3 map to indices 0 to 2.
                int pp = i - 1;
                if (pp == datas.size()) {
                    return;
                }
                RecordMessage data = datas.get(pp);
                DeviceBean bean = StateDatas.getDevices().get(data.getDeviceNo());

                // A record whose device number is not in the device map opens nothing.
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(activity, DeviceMsgDetailHostActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("type", 1);
                intent.putExtra("device", bean);
                // Keeps onResume from reloading when the user returns from the detail screen.
                isGoDetail = true;
                startActivity(intent);
            }
        });
        ViewTreeObserver vto2 = view.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // The popup is shown on the first layout pass only, since showAtLocation needs the
            // root view attached to a window. The listener stays registered but does nothing after
            // that.
            boolean isTrue = true;

            @Override
            public void onGlobalLayout() {
                if (isTrue) {
                    loadPop.showAtLocation(rootView, Gravity.CENTER, 0,
                            0);
                    isTrue = false;

                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 except the one that follows a detail screen, and the flag is
        // cleared in both cases.
        if (!isGoDetail) {
            getNetData();
        }
        isGoDetail = false;
        // A theme status of 0 with night mode off gives white; any other combination gives the
        // dark color.
        if (SharePreferenceData.getThemeStatus(activity)==0&&!KlxSmartApplication.nightMode) {
            rootView.setBackgroundResource(R.color.white);
            lv.setBackgroundResource(R.color.white);
        } else {
            rootView.setBackgroundResource(R.color.dark);
            lv.setBackgroundResource(R.color.dark);
        }
    }

    @Override
    public void getNetData() {
        super.getNetData();
        // Paging restarts at page 1 before the status-0 request is sent.
        pageOrder = 1;
        getNetData("", 0);
    }

    /**
     * s is sent as the end time and code is the status that netSuccess branches on; every caller
     * in this class passes an empty s.
     */
    public void getNetData(String s, int code) {
        JSONstr nstr = new JSONstr();
        nstr.setMethod("getRecord");
        DeviceRecordMsg msg = new DeviceRecordMsg();
        msg.setDeviceId("");
        msg.setDataType("0");
        msg.setStartTime("");
        msg.setEndTime(s);
        msg.setPageOrder("" + pageOrder);
        msg.setPageSize("" + pageSize);
        nstr.setParams(msg);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", nstr, 1, code, activity);
    }


    @Override
    public void netSuccess(String result, int status) {
        super.netSuccess(result, status);
        // Every reply, successful or not, closes the loading popup.
        loadPop.dismiss();
        JSONObject object = JSON.parseObject(result);
        Result result1 = JSON.parseObject(object.getString("result"), Result.class);
        String msg = MyCodeUitls.getToastStr(activity, result1.getCode());
        if (Integer.valueOf(result1.getCode()) == 0) {
            JSONObject datas1 = null;
            datas1 = JSON.parseObject(result1.getData());
            if (status == 0) {
                if (!TextUtils.isEmpty(datas1.getString("records"))) {
                    // Status 0 replaces datas with a newly parsed list and builds a new adapter
                    // for it.
                    datas = JSON.parseArray(datas1.getString("records"), RecordMessage.class);
                    SystemLog.out("-----------------datas.size=" + datas.size());
                    // Day markers are recomputed from scratch for the new list.
                    maps.clear();
                    if (datas != null && datas.size() > 0) {
                        for (int i = 0; i < datas.size(); i++) {
                            // For example, times "X 10:00", "X 09:00", "Y 18:00" flag the first
                            // and third records, which are the first ones met for days X and Y.
                            String[] s = datas.get(i).getTime().split(" ");
                            String time = s[0];
                            if (!maps.containsKey(time)) {
                                maps.put(time, time);
                                datas.get(i).setFrist(true);
                            }

                        }
                        // After goToMsg, the first record of the fresh list is opened. Its device
                        // bean is passed as looked up, even if the map has no entry for it.
                        if (goTomsg) {

                            if (datas != null) {
                                DeviceBean bean = StateDatas.getDevices().get(datas.get(0).getDeviceNo());
                                Intent intent = new Intent(activity, DeviceMsgDetailHostActivity.class);
                                intent.putExtra("data", datas.get(0));
                                intent.putExtra("type", 1);
                                intent.putExtra("device", bean);
                                startActivity(intent);
                                goTomsg = false;
                            } else {
                                Toast(getMyText(R.string.no_data));
                            }
                        }
                        isGoDetail = false;
                        mAdapter = new MainWisetechMsgAdapter(activity, datas);
                        lv.setVisibility(View.VISIBLE);
                        lv.setAdapter(mAdapter);
                        SystemLog.out("-----------------datas.size=" + datas.size() + " Visible");
                    } else {
                        SystemLog.out("-----------------datas.size=" + datas.size() + " Gone");
                    }
                    if (datas != null && datas.size() > 0) {
                        // endTime keeps the time of the last record in the list.
                        endTime = datas.get(datas.size() - 1).getTime();
                    }
                }
                // The flag can still be set here only when the reply gave no records, because the
                // branch above clears it. In that case the user is told there is no data.
                if (goTomsg) {
                    goTomsg = false;
                    Toast(getMyText(R.string.no_data));
                }
            } else if (status == 1) {
                if (!TextUtils.isEmpty(datas1.getString("records"))) {
                    // The existing list object is refilled rather than replaced (created if none
                    // exists yet), and the adapter, created with it, is notified.
                    if (datas == null) {
                        datas = new ArrayList<>();
                    }
                    datas.clear();
                    // Day markers restart along with the refilled list.
                    maps.clear();
                    List<RecordMessage> datas2 = JSON.parseArray(datas1.getString("records"), RecordMessage.class);
                    datas.addAll(datas2);
                    for (int i = 0; i < datas.size(); i++) {
                        String[] s = datas.get(i).getTime().split(" ");
                        String time = s[0];
                        if (!maps.containsKey(time)) {
                            maps.put(time, time);
                            datas.get(i).setFrist(true);
                        }
                    }
                    // An adapter is created here only if no status-0 reply has made one yet.
                    if (mAdapter == null) {
                        mAdapter = new MainWisetechMsgAdapter(activity, datas);
                        lv.setVisibility(View.VISIBLE);
                        lv.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();

                }
                // The refresh indicator is ended whether or not records came back.
                lv.onRefreshComplete();
            } else if (status == 2) {
                if (!TextUtils.isEmpty(datas1.getString("records"))) {
                    List<RecordMessage> datas2 = JSON.parseArray(datas1.getString("records"), RecordMessage.class);
                    // Status 2 appends the page to the existing list. The marker loop runs over
                    // the whole list again, but maps still holds the days from earlier pages. So
                    // if page 2 starts on the day page 1 ended on, those records get no second
                    // marker.
                    datas.addAll(datas2);
                    for (int i = 0; i < datas.size(); i++) {
                        String[] s = datas.get(i).getTime().split(" ");
                        String time = s[0];
                        if (!maps.containsKey(time)) {
                            maps.put(time, time);
                            datas.get(i).setFrist(true);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    if (datas2 != null && datas2.size() > 0) {
                        // endTime moves to the last record of the page just appended.
                        endTime = datas2.get(datas2.size() - 1).getTime();
                    }
                }
                // The load-more state ends in every successful status-2 reply, with or without
                // records.
                lv.getListView().loadComplete();
            }
        } else if (status == 1) {
            lv.onRefreshComplete();
        } else if (status == 2) {
            lv.getListView().loadComplete();
        }
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        // Title setup runs only when a back button exists; the button is then hidden and the title
        // set.
        if (btnBack != null) {
            btnBack.setVisibility(View.GONE);
            tvTitle.setText(getMyText(R.string.xiao_xi));
        }
    }

    /**
     * Sets the flag and reloads page 1. A successful reply with records opens the first record's
     * detail; one without records shows a no-data toast.
     */
    public void goToMsg() {
        goTomsg = true;

        getNetData();
    }

}

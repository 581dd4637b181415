/*
 * Lists the devices the user has shared, lets them search that list, cancel a share or rename a
 * shared device, and applies a light or dark theme on resume. Every server call goes through
 * getNetDate with a request code that netSuccess uses to tell the reply apart: 0 loads the list, 1
 * cancels a share, 2 renames. The loaded list is kept twice. allDatas holds the full result and
 * datas holds what the adapter shows, which search filters in place. Cancelling is confirmed in an
 * AlertDialog, and renaming uses a centred PopupWindow. Both popups dim the window while they are
 * open, and one dismiss listener restores it.
 */
package com.jaldano.wisetech.activity.device;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.adapter.ShareDeviceListAdapter;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.post.DeviceList;
import com.jaldano.wisetech.entry.post.DeviceName;
import com.jaldano.wisetech.entry.post.DeviceShareList;
import com.jaldano.wisetech.entry.post.DeviceShareRemove;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.widget.SlideListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的分享列表
 */
public class MyShareDeviceActivity extends BaseActivity {
    private PopupWindow addOptionWindow;//右上角加号窗口

    /**
     * The rows currently shown, handed to the adapter. It stays null until the first list reply
     * that has devices, and search rewrites it in place.
     */
    private List<DeviceShareList> datas;
    /**
     * The full list from the last load, used as the source for search so that filtering never
     * loses rows.
     */
    private List<DeviceShareList> allDatas = new ArrayList<DeviceShareList>();
    private SlideListView lv;
    private ShareDeviceListAdapter mAdapter;
    private View rootView;
    private AlertDialog mDialog;

    private PopupWindow ediTextWindow;
    private EditText etUpdateName;//修改名称窗口中的输入框
    private View btnEtSure;
    private View btnEtCannel;
    private View view;
    private EditText et;
    private View btnSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_list);
        rootView = findViewById(R.id.root_view);
        view = findViewById(R.id.view);
        et = findViewById(R.id.tv);
        btnSearch = findViewById(R.id.btn_search);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any list has loaded there is nothing to filter, so the search is ignored.
                if (datas == null)
                    return;
                datas.clear();
                String s = et.getText().toString();
                // Only exact matches on name or device number are kept, with no substring or
                // case-insensitive matching. Searching "Lamp" keeps a device named "Lamp" but not
                // "Lamp 2".
                for (DeviceShareList d : allDatas) {
                    if (d.getDeviceName().equals(s) || d.getDeviceNo().equals(s)) {
                        datas.add(d);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The light theme is used only when the stored theme status is 0 and the app is not in
        // night mode. Every other combination gets the dark backgrounds. This relies on iniTitle
        // having already assigned lv.
        if(SharePreferenceData.getThemeStatus(this) == 0 && !KlxSmartApplication.nightMode) {
            lv.setBackgroundResource(R.color.white);
            rootView.setBackgroundResource(R.color.white);
            view.setBackgroundResource(R.drawable.shape_title);
        }else {
            lv.setBackgroundResource(R.color.dark);
            rootView.setBackgroundResource(R.color.dark);
            view.setBackgroundResource(R.drawable.shape_title_black);
        }
    }

    public void iniTitle() {
        super.iniTitle();
        rootView = findViewById(R.id.root_view);
        tvTitle.setText(getMyText(R.string.wo_de_fen_xiang));
        btnBack.setOnClickListener(onClickListener);
        btnRight.setOnClickListener(onClickListener);
        btnRight.setImageResource(R.drawable.btn_add_head_bg);
        // The add window and the rename window share onDismissListener, so closing either one sets
        // the background alpha back to 1.
        addOptionWindow = PopWindowInstance.createPopAddOption(this);
        addOptionWindow.setOnDismissListener(onDismissListener);

        ediTextWindow = PopWindowInstance.createPopEditText(this);
        ediTextWindow.setOnDismissListener(onDismissListener);
        initEditTextWindowView();

        lv = (SlideListView) findViewById(R.id.lv);
        // The list is requested only after lv and both popups exist, because the reply handler
        // uses lv and the adapter.
        getDeviceDates();
    }

    private void initEditTextWindowView() {
        View contextView = ediTextWindow.getContentView();
        etUpdateName = (EditText) contextView.findViewById(R.id.et_name);
        btnEtSure = contextView.findViewById(R.id.btn_sure);
        btnEtCannel = contextView.findViewById(R.id.btn_cannel);
        btnEtSure.setOnClickListener(onClickListener);
        btnEtCannel.setOnClickListener(onClickListener);
    }

    /**
     * Picks the action by comparing identity with the stored views, so it only responds to views
     * whose listener was set to this object.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnRight) {
                addOptionWindow.showAsDropDown(btnRight);
                backgroundAlpha(0.5f);
            } else if (v == btnEtSure) {
                String s = etUpdateName.getText().toString();
                // An empty name keeps the rename window open and shows a toast instead of sending
                // a request.
                if (TextUtils.isEmpty(s)) {
                    Toast("名称不能为空");
                    return;
                }
                ediTextWindow.dismiss();
                updateName(s);
            } else if (v == btnEtCannel) {
                ediTextWindow.dismiss();
            } else if (v == btnBack) {
                finish();
            }
        }
    };

    /**
     * 请求分享设备列表
     */
    @Override
    public void getNetData() {
        super.getNetData();
        JSONstr postJson = new JSONstr();
        // Asks the devices endpoint for "shareList" with empty DeviceList params and request code
        // 0, which netSuccess treats as a list reload.
        postJson.setMethod("shareList");
        DeviceList deviceList = new DeviceList();
        postJson.setParams(deviceList);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", postJson, 1, 0);
    }


    private void getDeviceDates() {
        getNetData();
    }

    @Override
    public void netSuccess(String result2, int what) {
        super.netSuccess(result2, what);
        // The body is wrapped twice. The outer JSON's "result" string is parsed again into a
        // Result, whose code is 0 on success.
        String result = JSON.parseObject(result2).getString("result");
        Result r = JSON.parseObject(result, Result.class);

        String st = MyCodeUitls.getToastStr(this,r.getCode());
        // A non-zero code skips every branch and only shows the toast text mapped from that code.
        if (Integer.valueOf(r.getCode()) == 0) {
            if (what == 0) {
                String s = JSON.parseObject(r.getData()).getString("devices");
                // A reply with no "devices" string leaves datas, allDatas and the adapter as they
                // were.
                if (!TextUtils.isEmpty(s)) {
                    datas = JSON.parseArray(s, DeviceShareList.class);
                    allDatas.clear();
                    allDatas.addAll(datas);

                    if (mAdapter == null) {
                        // The adapter is created on the first load and refilled on later ones. It
                        // is set on lv again in both cases.
                        mAdapter = new ShareDeviceListAdapter(datas, this, rootView, onSliderItemClickListener);
                    } else {
                        mAdapter.setDatas(datas);
                    }
                    lv.setAdapter(mAdapter);
                }
                // A list load returns here, so a successful reload shows no toast.
                return;
            } else if (what == 1) {
                // The removed item is taken from the adapter's current item rather than the dialog
                // index. It is deleted from both lists so that a later search cannot bring it
                // back.
                allDatas.remove(mAdapter.getCurIndex());
                datas.remove(mAdapter.getCurIndex());
                mAdapter.notifyDataSetChanged();
            } else if (what == 2) {
                // After a successful rename the whole list is fetched again instead of patching
                // one row.
                getNetData();
            }
        }
        Toast(st);
    }

    private void updateName(String newName) {
        JSONstr postJson = new JSONstr();
        postJson.setMethod("modifyDeviceName");
        DeviceName deviceName = new DeviceName();
        // The rename targets whatever item the adapter reports as current. onClickUpdateName does
        // not record which row was tapped.
        DeviceShareList s = mAdapter.getCurIndex();
        try {
            if (s != null) {
                deviceName.setDeviceId(s.getDeviceId());
                deviceName.setDeviceName(newName);
            }
            postJson.setParams(deviceName);
            // Request code 2 sends the reply to the rename branch of netSuccess.
            getNetDate(ConstantUrl.HOST_NAME + "devices?", postJson, 1, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeShareDevice(int index) {
        JSONstr postJson = new JSONstr();
        postJson.setMethod("unShareDevice");
        DeviceShareRemove remove = null;
        // The index is into datas, which is the filtered list when a search is active, not into
        // allDatas.
        DeviceShareList dl = datas.get(index);
        if (dl != null) {
            remove = new DeviceShareRemove(dl.getDeviceId(), dl.getUserId());
            remove.setDeviceId(dl.getDeviceId());
        }
        postJson.setParams(remove);
        // Request code 1 sends the reply to the removal branch of netSuccess.
        getNetDate(ConstantUrl.HOST_NAME + "devices?", postJson, 1, 1);
    }

    private PopWindowInstance.DialogClickListener dialogClickListener = new PopWindowInstance.DialogClickListener() {
        @Override
        public void negative(int position) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        @Override
        public void positive(int position) {
            // The position is the row index given to getAlertDialog when the dialog was built.
            removeShareDevice(position);
        }
    };


    private PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
        public void onDismiss() {
            // 弹窗关闭时，恢复背景为不透明
            backgroundAlpha(1f);
        }
    };

    private OnSliderItemClickListener onSliderItemClickListener = new OnSliderItemClickListener() {
        @Override
        public void onClick(DeviceShareList item, View view, int index) {
            // Builds a new confirmation dialog on each tap and passes the row index through, so
            // that positive() cancels that row.
            mDialog = PopWindowInstance.getAlertDialog(MyShareDeviceActivity.this, getMyText(R.string.ti_shi).toString(), (String) getMyText(R.string.qu_xiao_gong_xiang), dialogClickListener, index);
            mDialog.show();
        }

        @Override
        public void onClickUpdateName(DeviceShareList item, View view, int index) {
            // The window is shown centred over rootView, and the background is dimmed to 0.6 until
            // the dismiss listener restores it.
            ediTextWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            backgroundAlpha(0.6f);

        }
    };

    /**
     * The callbacks the adapter calls for a row's cancel-share and rename actions. The index is
     * the row's position in the adapter.
     */
    public interface OnSliderItemClickListener {
        void onClick(DeviceShareList item, View view, int index);

        void onClickUpdateName(DeviceShareList item, View view, int index);
    }
}

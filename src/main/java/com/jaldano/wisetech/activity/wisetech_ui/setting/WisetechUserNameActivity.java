/*
 * Shows a device's operator list in a ListView and saves it back to the server. onCreate reads the
 * DeviceBean from the launching intent and fills the list with eight placeholder entries. Each
 * onResume posts an operatorList request, and a type 0 reply in netSuccess replaces the entries
 * with the server's paraList. The settings button posts the current entries as a setOperator
 * request, and its type 1 reply is shown as a toast. Both requests share the loadPop loading
 * window and the background dimming, and every success or failure reply closes the window.
 */
package com.jaldano.wisetech.activity.wisetech_ui.setting;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.adapter.UserNameAdatper;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.UserName;
import com.jaldano.wisetech.entry.post.MultiParam;
import com.jaldano.wisetech.entry.post.MultiParam3;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.util.ArrayList;
import java.util.List;

public class WisetechUserNameActivity extends BaseActivity {

    private DeviceBean device;
    private ListView lv;
    private UserNameAdatper mAdapter;
    private List<UserName> datas = new ArrayList<>();
    private View btnSetting;
    private View view;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_name_wisetech);
        view = findViewById(R.id.view);
        rootView = findViewById(R.id.root_view);
        // The activity must be started with a DeviceBean under "data", because getNetData and
        // setDatas both call device.getDeviceId() and would throw if it were null.
        device = (DeviceBean) getIntent().getSerializableExtra("data");
        lv = (ListView) findViewById(R.id.lv);

        rootView = findViewById(R.id.root_view);
        mAdapter = new UserNameAdatper(datas, this, rootView);
        lv.setAdapter(mAdapter);
        // Placeholder entries named "1" to "8" are shown until the operatorList reply replaces
        // them in netSuccess.
        datas.add(new UserName("1"));
        datas.add(new UserName("2"));
        datas.add(new UserName("3"));
        datas.add(new UserName("4"));
        datas.add(new UserName("5"));
        datas.add(new UserName("6"));
        datas.add(new UserName("7"));
        datas.add(new UserName("8"));

        rootView = findViewById(R.id.root_view);


        // Show the loading window once, on the first layout pass
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    // The listener is never removed, so this flag keeps later layout passes from
                    // showing the loading window again.
                    boolean isFist = true;

                    @Override
                    public void onGlobalLayout() {
                        if (isFist) {
                            loadPop.showAtLocation(rootView, Gravity.CENTER | Gravity.CENTER, 0, 0);
                            isFist = false;
                        }

                    }
                });
    }


    @Override
    public void iniTitle() {
        super.iniTitle();
        tvTitle.setText(getMyText(R.string.cao_zuo_yuan));
        btnBack.setOnClickListener(onClickListener);
        btnSetting = findViewById(R.id.btn_setting);
        btnSetting.setOnClickListener(onClickListener);
        // The layout listener, setDatas and both network callbacks use loadPop without a null
        // check, so it has to exist before any of them run.
        loadPop = PopWindowInstance.createLoadingWindow(this);
        loadPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming set in setDatas whenever the loading window closes, which
                // includes the dismiss calls in netSuccess and netFail.
                backgroundAlpha(1.0f);
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnBack) {
                finish();
            } else if (v == btnSetting) {
                setDatas();
            }
        }
    };

    @Override
    public void setDatas() {
        super.setDatas();
        JSONstr jsonstr = new JSONstr();
        jsonstr.setMethod("setOperator");

        MultiParam3 multiParam = new MultiParam3();
        multiParam.setDeviceId(device.getDeviceId());
        // Sends every entry currently in datas, whether those are the placeholders or the list
        // loaded from the server.
        multiParam.setParaList(datas);
        jsonstr.setParams(multiParam);

        // The last argument comes back as type in netSuccess and netFail, and 1 marks this save so
        // that its reply is shown as a toast.
        getNetDate(ConstantUrl.HOST_NAME + "devices?", jsonstr, 1, 1);

        loadPop.showAtLocation(rootView, Gravity.CENTER | Gravity.CENTER, 0, 0);
        backgroundAlpha(0.5f);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getNetData();

        // Theme status 0 follows the app's night mode flag, and any other status forces the dark
        // title background.
        if (SharePreferenceData.getThemeStatus(this) == 0) {
            if (!KlxSmartApplication.nightMode) {
                view.setBackgroundResource(R.drawable.shape_title);
            } else {
                view.setBackgroundResource(R.drawable.shape_title_black);
            }
        } else {
            view.setBackgroundResource(R.drawable.shape_title_black);
        }
        hideStatu(R.drawable.shape_title_gradient_wisetech);

    }

    @Override
    public void getNetData() {
        super.getNetData();

        JSONstr jsonstr = new JSONstr();
        jsonstr.setMethod("operatorList");

        MultiParam multiParam = new MultiParam();
        multiParam.setDeviceId(device.getDeviceId());
        jsonstr.setParams(multiParam);

        // Type 0 makes netSuccess treat the reply as the operator list.
        getNetDate(ConstantUrl.HOST_NAME + "devices?", jsonstr, 1, 0);
    }

    @Override
    public void netSuccess(String data, int type) {
        super.netSuccess(data, type);
        // The reply wraps a "result" string that holds a Result; for the list call, that Result's
        // data is itself JSON whose paraList array is parsed into UserName objects.
        JSONObject obj = JSON.parseObject(data);
        String result = obj.getString("result");
        Result result1 = JSON.parseObject(result, Result.class);
        if (type == 0) {
            JSONObject o = JSON.parseObject(result1.getData());
            String paraList = o.getString("paraList");
            List<UserName> users = JSON.parseArray(paraList, UserName.class);
            // The list is cleared and refilled in place, so the field keeps the same list object
            // that was given to the adapter in onCreate.
            datas.clear();
            datas.addAll(users);
            System.out.println("-------------------------size="+datas.size());
            mAdapter.notifyDataSetChanged();
        }

        if (type == 1) {
            Toast(result1.getMsg());
        }
        // The window is dismissed for either type, and its dismiss listener restores full
        // background alpha.
        loadPop.dismiss();

    }

    @Override
    public void netFail(String msg, int type) {
        super.netFail(msg, type);
        loadPop.dismiss();
    }
}

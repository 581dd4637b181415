/*
 * Shows one device's four firmware version numbers and its model label, and lets the user change
 * the model. The device comes from the host DeviceSettingActivity. onResume asks P2PHandler for
 * the versions, and the reply arrives as a vRetGetDeviceVersion broadcast that fills the version
 * fields. Choosing a model goes through three steps: the type row opens a wheel popup, ensure
 * opens a confirm dialog, and the dialog's positive button sends an updateDeviceModel request.
 * netSuccess then applies the chosen wheel index to the label and to the shared device.
 */
package com.jaldano.wisetech.fragment.setting;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.device.DeviceSettingActivity;
import com.jaldano.wisetech.adapter.DeviceTypeAdapter;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.DeviceVersion;
import com.jaldano.wisetech.fragment.BaseFragment;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.widget.wheel.WheelView;
import com.p2p.core.P2PHandler;

public class DeviceInfoFrag extends BaseFragment {
    private TextView tvGu;
    private TextView tvUboot, tvSys, tvNei;
    /**
     * Holds the last version snapshot received by broadcast; the receiver reads its four numbers
     * from it.
     */
    private DeviceVersion version;

    private TextView tvType;
    private View btntype;
    private PopupWindow pop;
    private WheelView wv;
    private View btnSure, btnCanncel;
    private TextView tvPopTitle;
    /**
     * Shared with the host activity. Its model is a decimal string used as an index into types.
     */
    private DeviceBean device;
    private Dialog mdialog;
    /**
     * Labels from R.array.device_type3. The wheel position, the stored model string and this
     * array's index all use the same numbering.
     */
    private String[] types;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_device_info, null);
        // The cast requires the host to be DeviceSettingActivity, and its device must already be
        // set when this view is created.
        device = ((DeviceSettingActivity) activity).getDevice();
        tvGu = (TextView) rootView.findViewById(R.id.tv_gu_version);
        tvUboot = (TextView) rootView.findViewById(R.id.tv_uBoot_version);
        tvNei = (TextView) rootView.findViewById(R.id.tv_nei_version);
        tvSys = (TextView) rootView.findViewById(R.id.tv_sys_version);

        tvType= (TextView) rootView.findViewById(R.id.tv_type);
        types = KlxSmartApplication.app.getResources().getStringArray(R.array.device_type3);

        // The model string is parsed into an index, so a model of "2" shows types[2]. It has to be
        // a number within the array's bounds.
        tvType.setText(types[Integer.valueOf(device.getDeviceModel())]);

        btntype = rootView.findViewById(R.id.btn_type);
        btntype.setOnClickListener(onClickListener);


        // The receiver is registered before onResume sends the version request, so the reply can
        // be caught. It is removed in onDestroy.
        regist();

        initPop();

        return rootView;
    }

    private void initPop() {
        pop = PopWindowInstance.createCodeType(activity);
        wv = (WheelView) pop.getContentView().findViewById(R.id.wv_one);
        tvPopTitle = (TextView) pop.getContentView().findViewById(R.id.title);
        btnSure = pop.getContentView().findViewById(R.id.btn_ensure);
        btnCanncel = pop.getContentView().findViewById(R.id.btn_cannel);
        wv.setViewAdapter(new DeviceTypeAdapter(activity));
        // Whichever way the wheel popup closes, the dimmed background goes back to full opacity.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

        pop.setAnimationStyle(R.style.defence_pop);
        // PopupWindow relies on a set background and on focus to treat outside touches and back
        // presses as dismissal.
        pop.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        pop.setFocusable(true);
        btnSure.setOnClickListener(onClickListener);
        btnCanncel.setOnClickListener(onClickListener);
        // The confirm dialog is built once and reused. Only its positive button sends the change,
        // using the wheel position at that moment.
        mdialog = PopWindowInstance.getAlertDialog(activity, getMyText(R.string.xuan_ze).toString(), getMyText(R.string.ti_shi).toString(), new PopWindowInstance.DialogClickListener() {
            @Override
            public void negative(int i) {
                mdialog.dismiss();
            }

            @Override
            public void positive(int i) {
                mdialog.dismiss();
                setDeviceType();

            }
        }, 0);

        // The wheel starts on the current model, so confirming without scrolling sends the same
        // value again.
        wv.setCurrentItem(Integer.valueOf(device.getDeviceModel()));
    }

    /**
     * Sends only the device id and the wheel index as a string, so picking the fourth label sends
     * "3". The shared device is left unchanged here; netSuccess applies the value.
     */
    public void setDeviceType() {
        JSONstr str = new JSONstr();
        str.setMethod("updateDeviceModel");
        DeviceBean deviceBean = new DeviceBean();
        deviceBean.setDeviceId(device.getDeviceId());
        deviceBean.setDeviceModel(String.valueOf(wv.getCurrentItem()));
        str.setParams(deviceBean);

        getNetDate(ConstantUrl.HOST_NAME + "devices?", str, 1, 0, activity);
    }

    @Override
    public void netSuccess(String txt, int what) {
        super.netSuccess(txt, what);
        JSONObject object = JSON.parseObject(txt);
        Result result = JSON.parseObject(object.getString("result"), Result.class);

        Toast(MyCodeUitls.getToastStr(activity, result.getCode()));

        if (Integer.valueOf(result.getCode()) == 0) {
            tvType.setText(types[wv.getCurrentItem()]);
            ((DeviceSettingActivity) activity).getDevice().setDeviceModel(String.valueOf(wv.getCurrentItem()));
            Intent intent = new Intent();
            intent.setAction("com.jaldano.wisetech.add_finish");
            activity.sendBroadcast(intent);


        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The type row opens the wheel and dims the screen to 0.7. Ensure hides the wheel and
            // shows the confirm dialog, and cancel just hides the wheel.
            if (v == btntype) {
                pop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                backgroundAlpha(0.7f);
            }else if (v==btnSure){
                mdialog.show();
                pop.dismiss();
            }else if (v==btnCanncel){
                pop.dismiss();
            }
        }
    };

    private void regist() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jaldano.wisetech.vRetGetDeviceVersion");
        activity.registerReceiver(receiver, filter);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.jaldano.wisetech.vRetGetDeviceVersion")) {
                version = (DeviceVersion) intent.getSerializableExtra("version");
                tvGu.setText(String.valueOf(version.getCur_version()));
                tvUboot.setText(String.valueOf(version.getiUbootVersion()));
                tvNei.setText(String.valueOf(version.getiKernelVersion()));
                tvSys.setText(String.valueOf(version.getiRootfsVersion()));
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // EntryPassword encodes the password before every request. The versions are requested
        // again on each resume and arrive later as a broadcast.
        String s = P2PHandler.getInstance().EntryPassword(device.getPassword());
        P2PHandler.getInstance().getDeviceVersion(device.getDeviceNo(), s, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity.unregisterReceiver(receiver);
    }
}

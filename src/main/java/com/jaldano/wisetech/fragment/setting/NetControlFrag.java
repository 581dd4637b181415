/*
 * Shows a camera's network type and the Wi-Fi network names it reports. onCreateView registers
 * netReceiver for the two reply actions and then asks P2PHandler for the device's settings. The
 * replies come back later as broadcasts, which the receiver turns into the type label and the
 * list. The receiver lives until onDestroyView.
 */
package com.jaldano.wisetech.fragment.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.device.DeviceSettingActivity;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.fragment.BaseFragment;
import com.p2p.core.P2PHandler;

/**
 * 网络设置: the camera's network type and the Wi-Fi networks it sees, as its settings report
 * them (SettingListener's vRetGetNetTypeResult and RET_GET_WIFI broadcasts).
 */
public class NetControlFrag extends BaseFragment {
    private TextView tvType;
    private ListView lvWifi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_net_control_app, container, false);
        tvType = (TextView) rootView.findViewById(R.id.tv_net_type);
        lvWifi = (ListView) rootView.findViewById(R.id.lv_wifi);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jaldano.wisetech.vRetGetNetTypeResult");
        filter.addAction("com.jaldano.wisetech.RET_GET_WIFI");
        // From Android 13 (API 33), a receiver for non-system broadcasts must say whether it is
        // exported; not exporting it keeps other apps from sending it these actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(netReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(netReceiver, filter);
        }
        // The host activity must be a DeviceSettingActivity; any other host throws
        // ClassCastException here.
        DeviceBean data = ((DeviceSettingActivity) activity).getDevice();
        String watchPwd = P2PHandler.getInstance().EntryPassword(data.getPassword());
        // The receiver is registered before this request, so a reply that comes back quickly is
        // not missed.
        P2PHandler.getInstance().getNpcSettings(data.getDeviceNo(), watchPwd, 0);
        return rootView;
    }

    private BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.jaldano.wisetech.vRetGetNetTypeResult")) {
                // 0 wired, 1 Wi-Fi
                int type = intent.getIntExtra("type", 0);
                // Any type other than 1, including the default 0 when the extra is missing, shows
                // as wired.
                tvType.setText(getString(R.string.net_control_type, getMyText(type == 1 ? R.string.net_control_wifi : R.string.net_control_wired)));
            } else {
                String[] names = intent.getStringArrayExtra("names");
                // A reply without the names extra leaves the previous list on screen.
                if (names != null) {
                    lvWifi.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the registration in onCreateView; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        activity.unregisterReceiver(netReceiver);
    }
}

/*
 * Shows two on/off switches for the lights under R.id.img_receive_alarm and
 * R.id.img_receive_alarm2. Their states arrive only through GET_* broadcasts. Each GET reply hides
 * that light's spinner, stores the state string and shows the on or off icon. A tap hides the
 * icon, shows the spinner and flips the stored string. The receiver is registered when the view is
 * created and removed in onDestroyView. onDestroy broadcasts CONTROL_BACK.
 */
package com.jaldano.wisetech.fragment.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.jaldano.wisetech.R;
import com.jaldano.wisetech.fragment.BaseFragment;

public class LightControlFrag extends BaseFragment implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private Context mContext;
    private View view;
    private ProgressBar light_control_pr1, light_control_pr2;
    private ImageView img_receive_alarm1, img_receive_alarm2;
    /**
     * True only between regFilter and onDestroyView, so the receiver is unregistered at most once.
     */
    private boolean isRegFilter = false;
    /**
     * Holds the last state per light: the string reported by a GET broadcast, then flipped locally
     * on each tap.
     */
    String alarmlightstate;
    String lightstate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is kept so the same context registers the receiver, unregisters it and
        // sends the final broadcast.
        mContext = getActivity();
        rootView = inflater.inflate(R.layout.fragment_light_control, container, false);
        initComponent(rootView);
        regFilter();
        return rootView;
    }

    private void initComponent(View view) {
        light_control_pr1 = (ProgressBar) view.findViewById(R.id.light_control_pr1);
        light_control_pr2 = (ProgressBar) view.findViewById(R.id.light_control_pr2);
        img_receive_alarm1 = (ImageView) view.findViewById(R.id.img_receive_alarm);
        img_receive_alarm2 = (ImageView) view.findViewById(R.id.img_receive_alarm2);

        img_receive_alarm1.setOnClickListener(this);
        img_receive_alarm2.setOnClickListener(this);
    }

    public void regFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jaldano.wisetechGET_ARMLIGHT_SWITCH");
        filter.addAction("com.jaldano.wisetechGET_LIGHT_SWITCH");
        filter.addAction("com.jaldano.wisetechSET_ARMLIGHT_SWITCH");
        filter.addAction("com.jaldano.wisetechSET_LIGHT_SWITCH");
        filter.addAction("com.jaldano.wisetechACK_RET_GET_NPC_SETTINGS");
        mContext.registerReceiver(mReceiver, filter);
        isRegFilter = true;
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only "00" (off drawable) and "01" (on drawable) make the icon visible again. For any
            // other string the spinner is still hidden, but the icon keeps its earlier visibility.
            if (intent.getAction().equals("com.jaldano.wisetechGET_ARMLIGHT_SWITCH")) {
                String state = intent.getStringExtra("state");
                light_control_pr1.setVisibility(View.GONE);
                alarmlightstate = state;
                if (state.equals("00")) {
                    img_receive_alarm1.setVisibility(View.VISIBLE);
                    img_receive_alarm1.setBackgroundResource(R.drawable.setting_status_off);
                }
                if (state.equals("01")) {
                    img_receive_alarm1.setVisibility(View.VISIBLE);
                    img_receive_alarm1.setBackgroundResource(R.drawable.setting_status_on);
                }

            }
            if (intent.getAction().equals("com.jaldano.wisetechGET_LIGHT_SWITCH")) {
                String state = intent.getStringExtra("state");
                light_control_pr2.setVisibility(View.GONE);
                lightstate = state;
                if (state.equals("00")) {
                    img_receive_alarm2.setVisibility(View.VISIBLE);
                    img_receive_alarm2.setBackgroundResource(R.drawable.setting_status_off);
                }
                if (state.equals("01")) {
                    img_receive_alarm2.setVisibility(View.VISIBLE);
                    img_receive_alarm2.setBackgroundResource(R.drawable.setting_status_on);
                }
            }
            if (intent.getAction().equals("com.jaldano.wisetechSET_ARMLIGHT_SWITCH")) {
            }
            if (intent.getAction().equals("com.jaldano.wisetechSET_LIGHT_SWITCH")) {
            }
        }
    };

    @Override
    public void onClick(View v) {
        // A tap swaps the switch for its spinner and toggles the stored state: "00" becomes "01",
        // and anything else becomes "00". The icon stays hidden until the next GET broadcast for
        // that light.
        switch (v.getId()) {
            case R.id.img_receive_alarm:// 撤防灯
                showProgress_switch(light_control_pr1, img_receive_alarm1);
                if (alarmlightstate.equals("00")) {
                    alarmlightstate = "01";
                } else {
                    alarmlightstate = "00";
                }

                break;
            case R.id.img_receive_alarm2:// 补光灯
                showProgress_switch(light_control_pr2, img_receive_alarm2);
                if (lightstate.equals("00")) {
                    lightstate = "01";
                } else {
                    lightstate = "00";
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the given progress view in place of the given switch view.
     */
    public void showProgress_switch(View progress, View switchbtn) {
        progress.setVisibility(View.VISIBLE);
        switchbtn.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // The flag keeps a second onDestroyView from unregistering a receiver that is already
        // gone.
        if (isRegFilter) {
            mContext.unregisterReceiver(mReceiver);
            isRegFilter = false;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sent after the receiver has already been removed in onDestroyView.
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetechCONTROL_BACK");
        mContext.sendBroadcast(intent);
    }
}

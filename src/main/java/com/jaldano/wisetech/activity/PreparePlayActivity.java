/*
 * Reads the device, the state (default 0) and the "alarm_host" id from the launching intent and
 * stores them in fields. onCreate then posts message 1 to its handler after two seconds. The
 * handler's case for 1 takes no action, so nothing else happens after the delay.
 */
package com.jaldano.wisetech.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.bean.DeviceBean;

public class PreparePlayActivity extends BaseActivity {
    private int state;
    private String deviceId;
    private DeviceBean bean;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:

                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare_play);
        bean= (DeviceBean) getIntent().getSerializableExtra("data");
        state=getIntent().getIntExtra("state",0);
        deviceId=getIntent().getStringExtra("alarm_host");
        mHandler.sendEmptyMessageDelayed(1,2000);
    }


}

/*
 * Base screen for alarm-host programming pages: on creation it reads the serialized "device"
 * intent extra into the protected device field that subclasses use.
 */
package com.jaldano.wisetech.activity.alarm_host;

import android.os.Bundle;

import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.entry.bean.DeviceBean;

public class BaseProgrammingActivity extends BaseActivity {
    protected DeviceBean device;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        device= (DeviceBean) getIntent().getSerializableExtra("device");
    }
    @Override
    public void setDatas() {
        super.setDatas();
    }
}

package com.jaldano.wisetech.activity.wisetech_ui.setting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.jaldano.wisetech.AppTest;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.bean.DeviceBean;

import org.junit.Test;

import standin.cloud.CloudServer;

/** A host's parameters read by id and written back (BaseAlarmHostSettingActivity), on the GPRS screen. */
public class HostSettingTest extends AppTest {

    @Test
    public void theGprsScreenShowsTheHostsParametersAndSavesThem() {
        CloudServer.Account owner = account("13800000003", "secret3");
        saveLogin(owner, "secret3");
        CloudServer.Device host = cloud.addDevice(owner, "H1000", "Home", "0", "9");
        host.host.single.put("8", "cmnet");
        host.host.single.put("10", "pw1");
        Intent intent = new Intent(app, WisetechGPRSActivity.class);
        intent.putExtra("data", JSON.parseObject("{\"deviceId\":\"" + host.deviceId + "\",\"deviceModel\":\"9\"}", DeviceBean.class));
        intent.putExtra("device_id", host.deviceId);
        Activity gprs = screens.launch(intent);
        EditText apn = (EditText) gprs.findViewById(R.id.et_anp_name);
        assertEquals("cmnet", apn.getText().toString());
        assertEquals("pw1", ((EditText) gprs.findViewById(R.id.et_pw)).getText().toString());

        apn.setText("internet");
        gprs.findViewById(R.id.btn_setting).performClick();
        screens.settle();
        assertEquals("internet", host.host.single.get("8"));
        assertEquals("pw1", host.host.single.get("10"));
    }
}

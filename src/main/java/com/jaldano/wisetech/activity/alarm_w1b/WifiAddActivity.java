/*
 * Binds a scanned Wi-Fi host to the account: it shows the device number from the device extra,
 * lets the user name the host and sends bindDevice to the devices endpoint. The reply comes to
 * netSuccess as request position 0, which toasts the message for the result code and leaves the
 * screen only on code 0.
 */
package com.jaldano.wisetech.activity.alarm_w1b;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.AddDevice;
import com.jaldano.wisetech.entry.post.DeviceAdd;
import com.jaldano.wisetech.utils.MyCodeUitls;

/**
 * 添加Wi-Fi主机: binds the Wi-Fi host whose QR code was scanned ("device" = number and password).
 */
public class WifiAddActivity extends BaseActivity {
    private AddDevice device;
    private EditText etName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_add_app);
        rootView = findViewById(R.id.root_view);
        // The extra must be present, since getU is called on it right away; without it this line
        // throws.
        device = (AddDevice) getIntent().getSerializableExtra("device");
        ((TextView) findViewById(R.id.tv_device_no_app)).setText(getString(R.string.wifi_add_device_no, device.getU()));
        etName = (EditText) findViewById(R.id.et_host_name);
        findViewById(R.id.btn_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind();
            }
        });
    }

    private void bind() {
        DeviceAdd deviceAdd = new DeviceAdd();
        deviceAdd.setDeviceNo(device.getU());
        // A null password is sent as an empty string.
        deviceAdd.setPassword(device.getP() == null ? "" : device.getP());
        // Type and model are the fixed string 0 for every bind from this screen.
        deviceAdd.setDeviceType("0");
        deviceAdd.setDeviceModel("0");
        // The name is sent untrimmed and may be empty, since nothing checks it before binding.
        deviceAdd.setDeviceName(etName.getText().toString());
        JSONstr jsonStr = new JSONstr();
        jsonStr.setMethod("bindDevice");
        jsonStr.setParams(deviceAdd);
        loadPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", jsonStr, POST, 0);
    }

    @Override
    public void netSuccess(String response, int position) {
        super.netSuccess(response, position);
        Result result = JSON.parseObject(JSON.parseObject(response).getString("result"), Result.class);
        Toast(MyCodeUitls.getToastStr(this, result.getCode()));
        // Integer.valueOf throws on a non-numeric code; any other code keeps the screen open for a
        // retry.
        if (Integer.valueOf(result.getCode()) == 0) {
            finish();
        }
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        tvTitle.setText(getMyText(R.string.wifi_add_title));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

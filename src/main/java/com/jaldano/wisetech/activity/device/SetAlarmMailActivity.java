/*
 * Reads the alarm address and the SMTP server, port, user and password from the form, sends them
 * to the camera in one P2P call, and closes without waiting for an answer. Only the address comes
 * filled in; the SMTP fields start empty. save refuses an address that RegularUtil does not accept
 * and refuses an empty port.
 */
package com.jaldano.wisetech.activity.device;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.utils.RegularUtil;
import com.p2p.core.P2PHandler;

/**
 * 报警邮箱: sets the camera's alarm e-mail and the SMTP account it sends from ("data" = the
 * camera, "email" = the address it has now). AlarmControlFrag reads it back on resume.
 */
public class SetAlarmMailActivity extends BaseActivity {
    private DeviceBean data;
    private EditText etAddress, etSmtp, etPort, etUser, etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_mail_app);
        data = (DeviceBean) getIntent().getSerializableExtra("data");
        etAddress = (EditText) findViewById(R.id.et_mail_address);
        etSmtp = (EditText) findViewById(R.id.et_mail_smtp);
        etPort = (EditText) findViewById(R.id.et_mail_port);
        etUser = (EditText) findViewById(R.id.et_mail_user);
        etPassword = (EditText) findViewById(R.id.et_mail_password);
        // The caller's current address fills the field, so the user can keep it or edit it.
        etAddress.setText(getIntent().getStringExtra("email"));
        findViewById(R.id.btn_mail_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // The address is trimmed before it is checked and sent, while the other fields go as
        // typed.
        String email = etAddress.getText().toString().trim();
        if (!RegularUtil.isEmail(email) || TextUtils.isEmpty(etPort.getText())) {
            Toast(getMyText(R.string.ge_shi_cuo_wu));
            return;
        }
        // The stored camera password, encoded, authorizes the change.
        String watchPwd = P2PHandler.getInstance().EntryPassword(data.getPassword());
        // The app name fills both text arguments that follow the SMTP password.
        String subject = getString(R.string.app_name);
        P2PHandler.getInstance().setAlarmEmailWithSMTP(data.getDeviceNo(), watchPwd, (byte) 1, email,
                Integer.parseInt(etPort.getText().toString()), etSmtp.getText().toString(), etUser.getText().toString(),
                etPassword.getText().toString(), subject, subject, (byte) 0, (byte) 0, 0, 0);
        // No result is awaited here, so the screen closes right after sending.
        finish();
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        tvTitle.setText(getMyText(R.string.alarm_mail_title));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

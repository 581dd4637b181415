/*
 * Lets the user type a new password twice, sends it to the camera through the P2P handler, and
 * then waits for a broadcast answer before closing. save checks the entries and send issues the
 * request and records what was sent. The receiver registered in onCreate reads the result.
 * Subclasses change the request, the action listened for and the title through send, resultAction
 * and titleId.
 */
package com.jaldano.wisetech.activity.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.p2p.core.P2PHandler;

/**
 * 修改设备密码: sets the camera's admin password ("data" = the camera) and waits for the device's
 * answer (SettingListener's RET_SET_DEVICE_PASSWORD broadcast, result 0 = done). A new admin
 * password is handed on to the open settings screens (CHANGE_PASS_WORD with "no" and "pw").
 */
public class DeviceUpdatePassWordActivity extends BaseActivity {
    /**
     * Protected so that subclasses can read the camera's number and stored password in send.
     */
    protected DeviceBean data;
    private EditText etNew, etAgain;
    /** The admin password sent, until the camera has taken it. */
    private String sentPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_password_app);
        data = (DeviceBean) getIntent().getSerializableExtra("data");
        etNew = (EditText) findViewById(R.id.et_password_new);
        etAgain = (EditText) findViewById(R.id.et_password_again);
        findViewById(R.id.btn_password_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // resultAction is called here, so a subclass's override decides which broadcast this
        // screen waits for.
        IntentFilter filter = new IntentFilter(resultAction());
        // From Android 13 a receiver registered at run time must be flagged, and with this flag it
        // gets only broadcasts sent by this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(resultReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(resultReceiver, filter);
        }
    }

    private void save() {
        String pwd = etNew.getText().toString();
        // An empty password is refused before the match check. Either failure only shows a message
        // and sends nothing.
        if (TextUtils.isEmpty(pwd)) {
            Toast(getMyText(R.string.put_pass_word));
        } else if (!pwd.equals(etAgain.getText().toString())) {
            Toast(getMyText(R.string.liang_ci_shu_ru_de_mi_ma_bu_yi_zhi));
        } else {
            // The stored password, encoded by EntryPassword, authorizes the request, while the new
            // one is passed to send as typed.
            send(P2PHandler.getInstance().EntryPassword(data.getPassword()), pwd);
        }
    }

    protected void send(String watchPwd, String newPwd) {
        // Recorded first so that the receiver can hand on the password that the camera took.
        sentPwd = newPwd;
        P2PHandler.getInstance().setDevicePassword(data.getDeviceNo(), watchPwd,
                P2PHandler.getInstance().EntryPassword(newPwd), 0);
    }

    protected String resultAction() {
        return "com.jaldano.wisetechRET_SET_DEVICE_PASSWORD";
    }

    protected int titleId() {
        return R.string.device_password_title;
    }

    private BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing result extra reads as -1, so it counts as a failure.
            boolean done = intent.getIntExtra("result", -1) == 0;
            Toast(getMyText(done ? R.string.cao_zuo_cheng_gong : R.string.cao_zuo_shi_bai));
            // The new password is broadcast with the device number only when sentPwd is set, and
            // only this class's send sets it.
            if (done && sentPwd != null) {
                Intent changed = new Intent("com.jaldano.wisetech.CHANGE_PASS_WORD");
                changed.putExtra("no", data.getDeviceNo());
                changed.putExtra("pw", sentPwd);
                sendBroadcast(changed);
            }
            // On failure the screen stays open so the entries can be corrected and sent again.
            if (done) {
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate, so the receiver lives exactly as long as the
        // screen.
        unregisterReceiver(resultReceiver);
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        // titleId lets a subclass reuse this screen under its own title.
        tvTitle.setText(getMyText(titleId()));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

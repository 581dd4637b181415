/*
 * Reuses the password screen but sends the entry as the camera's visitor password, listens for the
 * visitor answer and shows its own title.
 */
package com.jaldano.wisetech.activity.device;

import com.jaldano.wisetech.R;
import com.p2p.core.P2PHandler;

/**
 * 访客密码: sets the camera's visitor password, answered by SettingListener's
 * vRetSetVisitorDevicePassword broadcast.
 */
public class VisitorPassWordActivity extends DeviceUpdatePassWordActivity {

    /**
     * sentPwd is never set here, so a successful answer only shows a message and closes, with no
     * CHANGE_PASS_WORD broadcast.
     */
    @Override
    protected void send(String watchPwd, String visitorPwd) {
        P2PHandler.getInstance().setDeviceVisitorPassword(data.getDeviceNo(), watchPwd,
                P2PHandler.getInstance().EntryPassword(visitorPwd), 0);
    }

    @Override
    protected String resultAction() {
        return "com.jaldano.wisetech.vRetSetVisitorDevicePassword";
    }

    @Override
    protected int titleId() {
        return R.string.visitor_password_title;
    }
}

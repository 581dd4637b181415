package com.jaldano.wisetech.fragment.main;

import android.app.Activity;
import android.content.Context;

import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.post.Device1189;
import com.jaldano.wisetech.entry.post.RemoteControl;
import com.jaldano.wisetech.fragment.BaseFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 设备列表的基类: arms, disarms and silences a host of the list (deviceControl). The reply comes
 * to netSuccess with the request code given; curIndex, cmd and cmdStr tell what was sent.
 */
public class BaseDeviceFragment extends BaseFragment {
    /** hosts that take the 1189G request */
    private static final List<String> MODELS_1189 = Arrays.asList("1", "2", "3", "4", "5", "7", "8", "13", "14", "50", "51");

    protected Context a;
    /** the device of the last command */
    protected DeviceBean curIndex;
    /** paraID of the last remoteControl */
    protected int cmd;
    /** requestType of the last 1189G request */
    protected String cmdStr;
    public boolean isHomeBack = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        a = activity;
    }

    /**
     * @param pro 1 away-arm, 2 home-arm, 3 disarm, 15 silence
     * @param bj  request code of the reply
     */
    public void deviceControl(int pro, int bj, DeviceBean curDevice) {
        curIndex = curDevice;
        cmd = pro;
        cmdStr = null;
        String model = curDevice.getDeviceModel();
        JSONstr jstr = new JSONstr();
        if (MODELS_1189.contains(model)) {
            cmdStr = pro == 3 ? ConstantUrl.device1289.QUIT_GUARD : pro == 2 ? ConstantUrl.device1289.HOME_GUARD : ConstantUrl.device1289.DO_GUARD;
            Device1189 device1189 = new Device1189();
            device1189.setDeviceId(curDevice.getDeviceId());
            device1189.setOperator(166);
            device1189.setRequestType(cmdStr);
            device1189.setMsgType(ConstantUrl.device1289.GUARD_CONTROL_REQUEST);
            device1189.setGuardZone(65535);
            jstr.setMethod("1189G");
            jstr.setParams(device1189);
        } else {
            RemoteControl remoteControl = new RemoteControl();
            remoteControl.setDeviceId(curDevice.getDeviceId());
            if ((model.equals("25") || model.equals("27")) && pro <= 3) {
                // 801: 176 away, 177 home, 178 disarm, with the host's password
                cmd = 175 + pro;
                remoteControl.setParaValue(curDevice.getPassword());
            } else if (model.equals("19") || (model.equals("18") && pro == 3)) {
                remoteControl.setParaValue(65535 + "");
            }
            remoteControl.setParaID(cmd + "");
            jstr.setMethod("remoteControl");
            jstr.setParams(remoteControl);
        }
        getNetDate(ConstantUrl.HOST_NAME + "command?", jstr, POST, bj, a);
    }

    /** Stops the broadcasts this fragment registered, unless its view's destroy already did. */
    public void unReceiver() {
        try {
            KlxSmartApplication.app.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}

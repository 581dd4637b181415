package com.jaldano.wisetech.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.entry.bean.DeviceBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.cloud.CloudServer;

/** What the host settings jobs share: the host as the device list hands it on, and the screen's views. */
final class Hosts {
    private Hosts() {
    }

    /** The host as the owner's (shareRight "0") or a read-only sharer's ("1") device list shows it. */
    static DeviceBean bean(CloudServer.Device d, String shareRight) {
        JSONObject o = new JSONObject();
        o.put("deviceId", d.deviceId);
        o.put("deviceNo", d.deviceNo);
        o.put("deviceName", d.deviceName);
        o.put("deviceType", d.deviceType);
        o.put("deviceModel", d.deviceModel);
        o.put("lineStatus", "1");
        o.put("shareStatus", "0".equals(shareRight) ? "0" : "1");
        o.put("shareRight", shareRight);
        return o.toJavaObject(DeviceBean.class);
    }

    /** The intent the settings hubs open a screen with: the host under "device" (or "data") and its id. */
    static Intent intent(Context context, Class<? extends Activity> screen, DeviceBean device, String key) {
        return new Intent(context, screen).putExtra(key, device).putExtra("device_id", device.getDeviceId());
    }

    /** The content of the popup last shown (a picker, a tip). */
    static View popup() {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return pop.getContentView();
    }

    /** Turns the wheel of the picker last shown to an item and confirms it. */
    static void pick(int item) {
        ((com.jaldano.wisetech.widget.wheel.WheelView) popup().findViewById(com.jaldano.wisetech.R.id.wv_one)).setCurrentItem(item);
        popup().findViewById(com.jaldano.wisetech.R.id.btn_ensure).performClick();
    }

    /** Answers the confirm dialog last shown with its positive button. */
    static void confirm() {
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}

package com.jaldano.wisetech.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jaldano.wisetech.AppTest;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.device.DeviceSettingActivity;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.widget.wheel.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A camera's settings over the P2P SDK (DeviceSettingActivity and its pages in fragment/setting). */
public class CameraSettingsJobsTest extends AppTest {

    private Activity settings;

    private Activity open(String cameraNo, String password) {
        DeviceBean camera = new DeviceBean();
        camera.setDeviceNo(cameraNo);
        camera.setPassword(password);
        camera.setDeviceModel("0");
        Intent intent = new Intent(app, DeviceSettingActivity.class);
        intent.putExtra("data", camera);
        settings = screens.launch(intent);
        return settings;
    }

    private void click(int id) {
        settings.findViewById(id).performClick();
        screens.settle();
    }

    private String text(int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    @Test
    public void theTimePageSetsTheCamerasTimeZoneAndClock() {
        open("7001", "");
        click(R.id.time_control);
        assertEquals(app.getString(R.string.time_control), text(R.id.tv_title));
        WheelView zone = (WheelView) settings.findViewById(R.id.w_urban);
        assertEquals(11, zone.getCurrentItem());
        zone.setCurrentItem(19);
        click(R.id.bt_set_timezone);
        assertEquals(app.getString(R.string.cao_zuo_cheng_gong), ShadowToast.getTextOfLatestToast());
        click(R.id.btn_back);
        click(R.id.time_control);
        assertEquals(19, ((WheelView) settings.findViewById(R.id.w_urban)).getCurrentItem());
    }
}

package com.jaldano.wisetech.jobs;

import static com.jaldano.wisetech.jobs.Hosts.popup;
import static com.jaldano.wisetech.jobs.Hosts.text;
import static com.jaldano.wisetech.jobs.Hosts.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.jaldano.wisetech.AppTest;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechTimeSettingActivity;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.widget.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;

import standin.cloud.CloudServer;

/** The host's single parameters, read by id and written back (BaseAlarmHostSettingActivity's screens). */
public class HostParameterJobsTest extends AppTest {
    private CloudServer.Device host;
    private DeviceBean device;

    @Before
    public void ownerWithHost() {
        CloudServer.Account owner = account("13800000015", "secret15");
        saveLogin(owner, "secret15");
        host = cloud.addDevice(owner, "H1500", "Home", "0", "9");
        device = Hosts.bean(host, "0");
    }

    private Activity open(Class<? extends Activity> screen) {
        return screens.launch(Hosts.intent(app, screen, device, "device"));
    }

    @Test
    public void timeScreenShowsTimersClockAndZoneAndSavesThem() {
        host.host.single.put("66", "15");
        host.host.single.put("71", "2024-05-06 13:45:10,01");
        host.host.single.put("76", "*05:30");
        Activity time = open(WisetechTimeSettingActivity.class);
        assertEquals("15", text(time, R.id.et_denfence_time));
        assertEquals("2024-05-06 13:45:10", text(time, R.id.tv_time));
        assertEquals("Monday", text(time, R.id.tv_week));
        assertEquals("UTC+05:30", text(time, R.id.tv_utc));

        type(time, R.id.et_denfence_time, "20");
        time.findViewById(R.id.tv_utc).performClick();
        ((WheelView) popup().findViewById(R.id.wv_one)).setCurrentItem(27);
        popup().findViewById(R.id.btn_ensure).performClick();
        assertEquals("UTC+08:00", text(time, R.id.tv_utc));
        time.findViewById(R.id.btn_setting).performClick();
        screens.settle();
        assertEquals("20", host.host.single.get("66"));
        assertEquals("2024-05-06 13:45:10,01", host.host.single.get("71"));
        assertEquals("*08:00", host.host.single.get("76"));
    }
}

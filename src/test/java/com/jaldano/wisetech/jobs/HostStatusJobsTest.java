/*
 * Tests the host status screens and zone bypass. host() binds one host to the logged-in account,
 * either owned or shared read only, and seeds its zone names; the tests then set status fields on
 * the server's Host before launching from WelcomeActivity. open() taps a button and returns
 * whichever activity settle() brings to the front, so screens can be chained. drawn() reads which
 * drawable resource an ImageView was given. The bypass tests tap zone 2's switch and compare its
 * drawable and the server's bypass value.
 */
package com.jaldano.wisetech.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.ListView;

import com.jaldano.wisetech.AppTest;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.WelcomeActivity;
import com.jaldano.wisetech.activity.wisetech_ui.RemoteAlarmStatusActivity;
import com.jaldano.wisetech.activity.wisetech_ui.RemotePowerStatusActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechControllerActivity;

import org.junit.Test;

import standin.cloud.CloudServer;
import standin.host.Screens;

/** A host's status pages and bypassing its zones. */
public class HostStatusJobsTest extends AppTest {
    /**
     * The host built by the last host() call; the bypass tests read its parameters after the tap.
     */
    private CloudServer.Device host;

    private CloudServer.Device host(boolean readOnly) {
        CloudServer.Account me = account("13800000013", "secret13");
        saveLogin(me, "secret13");
        // For a read-only host another account owns it, and the logged-in account gets a share
        // with value "1".
        host = cloud.addDevice(readOnly ? account("13800000014", "secret14") : me, "H1300", "Shop", "0", "9");
        if (readOnly) {
            host.shares.put(me.userId, "1");
        }
        host.host.zoneNames.put("2", "Kitchen");
        return host;
    }

    private Activity home() {
        return screens.launch(WelcomeActivity.class);
    }

    private Activity open(Activity from, int button) {
        from.findViewById(button).performClick();
        return screens.settle();
    }

    private static int drawn(Activity a, int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so the icon can
        // be compared with R.drawable values.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homeOpensAlarmAndPowerStatusAndTheVideoPageTheControllerPage() {
        // as the host reports: armed away, mains power cut, a zone alarm; zones 3 low, 5 faulty
        CloudServer.Host state = host(false).host;
        // sysStatus combines the values 1 and 4. zoneLow 4 is bit 2 and zoneFault 16 is bit 4,
        // which the controller page shows as zones 3 and 5, so zone n maps to bit n - 1.
        state.sysStatus = 1 | 4;
        state.alarmStatus = 1;
        state.zoneLow = 4;
        state.zoneFault = 16;
        state.csq = "18";
        Activity main = home();

        Activity alarm = open(main, R.id.btn_3);
        assertTrue(alarm instanceof RemoteAlarmStatusActivity);
        // The zone alarm lights iv_fang_qu_bao_jing, while the keypad fire alarm icon has no
        // drawable at all.
        assertEquals(R.drawable.shape_alarmhost_status_sel, drawn(alarm, R.id.iv_fang_qu_bao_jing));
        assertNull(((ImageView) alarm.findViewById(R.id.jian_pan_huo_jing_bao_jing)).getDrawable());
        alarm.finish();
        screens.settle();

        Activity power = open(main, R.id.btn_2);
        assertTrue(power instanceof RemotePowerStatusActivity);
        // The mains cut reads as a fault, and tamper reads as normal.
        assertTrue(Screens.texts(power).contains("Mains power cut: " + app.getString(R.string.power_status_fault)));
        assertTrue(Screens.texts(power).contains("Tamper: " + app.getString(R.string.power_status_normal)));
        power.finish();
        screens.settle();

        // The controller page lies behind the video page that iv_bg opens.
        Activity controller = open(open(main, R.id.iv_bg), R.id.btn_bottom_7);
        assertTrue(controller instanceof WisetechControllerActivity);
        assertEquals(app.getString(R.string.dian_chi_di_dian), text(controller, R.id.tv_dianchi));
        assertEquals(app.getString(R.string.gsm_xin_hao) + "18", text(controller, R.id.tv_gsm));
        assertEquals(app.getString(R.string.dang_qian_ban_ben) + "V1.0", text(controller, R.id.tv_version));
        // Version V1.0 with a newer version found; the battery and fault fields show the zone
        // numbers after two spaces.
        assertEquals(app.getString(R.string.fa_xian_xin_ban_ben), text(controller, R.id.tv_version_warn));
        assertEquals("  3", text(controller, R.id.tv_battery));
        assertEquals("  5", text(controller, R.id.tv_faulte));
    }

    /** The bypass switch of zone 2: list position 2, after the list's refresh header. */
    private ImageView zoneTwoSwitch(Activity bypass) {
        // getChildAt counts laid-out rows, so this needs the list to have rendered rows 0 to 2.
        return (ImageView) ((ListView) bypass.findViewById(R.id.lv)).getChildAt(2).findViewById(R.id.btn_switch);
    }

    @Test
    public void zoneBypassSwitchesAZoneOnTheHost() {
        host(false);
        Activity bypass = open(home(), R.id.btn_5);
        ListView list = bypass.findViewById(R.id.lv);
        assertEquals("Kitchen", text(list.getChildAt(2), R.id.tv));
        // Zone 2 starts out not bypassed.
        assertEquals(R.drawable.setting_status_off, shadowOf(zoneTwoSwitch(bypass).getDrawable()).getCreatedFromResId());
        zoneTwoSwitch(bypass).performClick();
        screens.settle();
        // The bypass lands in multi type 1, order 2 (the zone), id 12, and the switch then redraws
        // as on.
        assertEquals("1", host.host.multi.get("1").get("2").get("12"));
        assertEquals(R.drawable.setting_status_on, shadowOf(zoneTwoSwitch(bypass).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aReadOnlyShareCannotBypassAZone() {
        host(true);
        Activity bypass = open(home(), R.id.btn_5);
        zoneTwoSwitch(bypass).performClick();
        screens.settle();
        // The server's reply code 200102 shows as a toast; the switch stays off and the value
        // stays "0".
        assertEquals(app.getString(R.string.reply_code_200102), Hosts.toast());
        assertEquals(R.drawable.setting_status_off, shadowOf(zoneTwoSwitch(bypass).getDrawable()).getCreatedFromResId());
        assertEquals("0", host.host.multi.get("1").get("2").get("12"));
    }
}

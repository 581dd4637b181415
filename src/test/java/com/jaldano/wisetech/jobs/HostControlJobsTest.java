/*
 * Checks each control path for one alarm host against the simulated cloud. mainWithHost logs an
 * owner in with a single host, H1100, whose model and line status it chooses, and keeps owner and
 * host in fields for the assertions. Tests press arming, SOS and silencing buttons on Home's
 * remote popup, a Devices tab row, the host video page, the pushed-alarm overlay and the settings
 * hub. Results are read two ways: bits of the cloud host's sysStatus and alarmStatus, and the
 * paraID order that commands extracts from the cloud's request log.
 */
package com.jaldano.wisetech.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.AppTest;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.WelcomeActivity;
import com.jaldano.wisetech.activity.wisetech_ui.ALPlayActivity;
import com.jaldano.wisetech.activity.wisetech_ui.MainActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechAllSettingActivity;
import com.jaldano.wisetech.entry.bean.AlarmHost;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import standin.cloud.CloudServer;
import standin.host.Screens;

/**
 * Arming, disarming, SOS and silencing a host from each screen that offers it, and the
 * settings hub's alarm sound and linkage switches and the host's restart.
 * A phone of 800dp height, so that the Devices tab has room for its list.
 */
@Config(qualifiers = "w360dp-h800dp")
public class HostControlJobsTest extends AppTest {
    /**
     * AWAY, HOME, SOUND and LINKAGE are masks over sysStatus. REMOTE_PANIC shares the value 16
     * with SOUND but is compared with alarmStatus, a separate field, as a whole.
     */
    private static final int AWAY = 1, HOME = 2, SOUND = 16, LINKAGE = 32, REMOTE_PANIC = 16;

    private CloudServer.Account owner;
    private CloudServer.Device host;

    private MainActivity mainWithHost(String lineStatus) {
        // Defaults to model "9".
        return mainWithHost("9", lineStatus);
    }

    private MainActivity mainWithHost(String model, String lineStatus) {
        owner = account("13800000011", "secret11");
        saveLogin(owner, "secret11");
        host = cloud.addDevice(owner, "H1100", "Villa", "0", model);
        // lineStatus is set before launch, so the first device fetch already carries it; a value
        // of "0" gives the offline case.
        host.lineStatus = lineStatus;
        return (MainActivity) screens.launch(WelcomeActivity.class);
    }

    /** The Devices tab with the host's row opened, its buttons shown. */
    private RecyclerView devicesRow(MainActivity main) {
        click(main.getTab().getChildAt(1));
        // Opening the first row shows its arm and silence buttons; status then reads that row's
        // tv_status.
        RecyclerView list = main.findViewById(R.id.lv);
        click(list.getChildAt(0));
        return list;
    }

    private String status(RecyclerView list) {
        return text(list.getChildAt(0), R.id.tv_status);
    }

    private void click(View v) {
        v.performClick();
        screens.settle();
    }

    private static int drawn(View v) {
        // The resource id the drawable was created from, so icon changes can be compared with
        // R.drawable constants.
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    /** The paraIDs of the remoteControl requests received, in order. */
    private List<String> commands() {
        List<String> ids = new ArrayList<>();
        // Keeps request-log order, so tests can assert the order of commands.
        for (JSONObject r : cloud.requests()) {
            if ("remoteControl".equals(r.getString("method"))) {
                ids.add(r.getJSONObject("params").getString("paraID"));
            }
        }
        return ids;
    }

    @Test
    public void homeRemotePopupArmsDisarmsAndSosAndButtonFourSilences() {
        Activity main = mainWithHost("1");
        assertTrue(Screens.texts(main).contains("Villa"));
        // The paraIDs follow the click order, not the button names: btn_one sends 1, btn_three 2,
        // btn_two 3 and btn_four 4.
        click(main.findViewById(R.id.btn_1));
        View pop = Hosts.popup();
        click(pop.findViewById(R.id.btn_one));
        assertEquals(AWAY, host.host.sysStatus & (AWAY | HOME));
        assertEquals(R.drawable.ico_left1, drawn(pop.findViewById(R.id.btn_one)));
        assertEquals(app.getString(R.string.reply_code_0), Hosts.toast());
        click(pop.findViewById(R.id.btn_three));
        assertEquals(HOME, host.host.sysStatus & (AWAY | HOME));
        assertEquals(R.drawable.ico_left2, drawn(pop.findViewById(R.id.btn_three)));
        click(pop.findViewById(R.id.btn_two));
        assertEquals(0, host.host.sysStatus & (AWAY | HOME));
        assertEquals(R.drawable.ico_right, drawn(pop.findViewById(R.id.btn_two)));
        click(pop.findViewById(R.id.btn_four));
        assertEquals(REMOTE_PANIC, host.host.alarmStatus);

        // btn_4 on Home clears alarmStatus and the SOUND bit.
        click(main.findViewById(R.id.btn_4));
        assertEquals(0, host.host.alarmStatus);
        assertEquals(0, host.host.sysStatus & SOUND);
        // button 4 sends 8 and 5 at once; they may arrive in either order
        List<String> sent = commands();
        assertEquals(Arrays.asList("1", "2", "3", "4"), sent.subList(0, 4));
        assertEquals(new HashSet<>(Arrays.asList("8", "5")), new HashSet<>(sent.subList(4, sent.size())));
    }

    @Test
    public void devicesRowButtonsArmDisarmAndSilence() {
        RecyclerView list = devicesRow(mainWithHost("1"));
        // The row buttons map in click order: btn_defence to 1 (AWAY), btn_in_home to 2 (HOME),
        // btn_arm to 3 (both cleared), btn_sounds to 15.
        click(list.getChildAt(0).findViewById(R.id.btn_defence));
        assertEquals(AWAY, host.host.sysStatus & (AWAY | HOME));
        assertEquals(app.getString(R.string.bu_fang), status(list));
        click(list.getChildAt(0).findViewById(R.id.btn_in_home));
        assertEquals(HOME, host.host.sysStatus & (AWAY | HOME));
        assertEquals(app.getString(R.string.zai_jia_bu_fang), status(list));
        click(list.getChildAt(0).findViewById(R.id.btn_arm));
        assertEquals(0, host.host.sysStatus & (AWAY | HOME));
        assertEquals(app.getString(R.string.ce_fang), status(list));
        click(list.getChildAt(0).findViewById(R.id.btn_sounds));
        assertEquals(Arrays.asList("1", "2", "3", "15"), commands());
    }

    @Test
    public void devicesRowArmsAModel25HostWithItsOwnCommandAndPassword() {
        MainActivity main = mainWithHost("25", "1");
        host.password = "123456";
        RecyclerView list = devicesRow(main);
        click(list.getChildAt(0).findViewById(R.id.btn_in_home));
        assertEquals(HOME, host.host.sysStatus & (AWAY | HOME));
        assertEquals(app.getString(R.string.zai_jia_bu_fang), status(list));
        // For model 25 the command is taken as the second-to-last logged request: paraID 177 with
        // the host's password as its value.
        JSONObject sent = cloud.requests().get(cloud.requests().size() - 2).getJSONObject("params");
        assertEquals("177", sent.getString("paraID"));
        assertEquals("123456", sent.getString("paraValue"));
    }

    @Test
    public void anOfflineHostInTheDevicesListIsNotCommanded() {
        RecyclerView list = devicesRow(mainWithHost("0"));
        // With lineStatus "0" the row reads li_xian; pressing a button only toasts, sends no
        // remoteControl and leaves sysStatus at 0.
        assertEquals(app.getString(R.string.li_xian), status(list));
        click(list.getChildAt(0).findViewById(R.id.btn_defence));
        assertEquals(app.getString(R.string.dui_fang_bu_zai_xian), Hosts.toast());
        assertTrue(commands().isEmpty());
        assertEquals(0, host.host.sysStatus);
    }

    @Test
    public void theHostVideoPageArmsHomeFromItsRemotePopup() {
        Activity main = mainWithHost("1");
        // Tapping Home's picture opens ALPlayActivity, whose btn_bottom_4 opens a remote popup
        // like Home's.
        click(main.findViewById(R.id.iv_bg));
        Activity play = screens.current();
        assertTrue(play instanceof ALPlayActivity);
        click(play.findViewById(R.id.btn_bottom_4));
        View pop = Hosts.popup();
        click(pop.findViewById(R.id.btn_three));
        assertEquals(HOME, host.host.sysStatus & (AWAY | HOME));
        assertEquals(R.drawable.ico_left2, drawn(pop.findViewById(R.id.btn_three)));
    }

    @Test
    public void theAlarmOverlayShowsThePushedAlarmAndSilencesTheHost() {
        mainWithHost("1");
        // The host is alarming with sound on before the push, and overlay drawing is allowed so
        // the alarm window can be added.
        host.host.alarmStatus = 1;
        host.host.sysStatus = AWAY | SOUND;
        ShadowSettings.setCanDrawOverlays(true);
        AlarmHost alarm = new AlarmHost();
        alarm.setDeviceId(host.deviceId);
        alarm.setDeviceName("Villa");
        alarm.setDeviceModel("9");
        alarm.setContent("Zone alarm");
        alarm.setZone("3");
        ((KlxSmartApplication) app).showDefaultNotificationAlarm("Villa", "Zone alarm", host.deviceId, alarm, null);
        screens.settle();
        View overlay = null;
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // Looks through the windows added to the window manager for the one holding btn_sound; the
        // last match wins.
        for (View v : windows.getViews()) {
            if (v.findViewById(R.id.btn_sound) != null) {
                overlay = v;
            }
        }
        assertNotNull(overlay);
        assertEquals("Zone alarm", text(overlay, R.id.tv_event));
        assertEquals(host.deviceId, text(overlay, R.id.tv_device_no));
        click(overlay.findViewById(R.id.btn_sound));
        // The overlay's sound button sends only "8", clearing both the SOUND bit and alarmStatus.
        assertEquals(Arrays.asList("8"), commands());
        assertEquals(0, host.host.sysStatus & SOUND);
        assertEquals(0, host.host.alarmStatus);
    }

    private WisetechAllSettingActivity settingsHub(Activity main) {
        // btn_6 on Home opens a popup whose btn_jx leads to the settings hub.
        click(main.findViewById(R.id.btn_6));
        click(Hosts.popup().findViewById(R.id.btn_jx));
        return (WisetechAllSettingActivity) screens.current();
    }

    @Test
    public void theSettingsHubSwitchesAlarmSoundAndLinkageAndRestartsTheHost() {
        WisetechAllSettingActivity hub = settingsHub(mainWithHost("1"));
        // The sound switch starts off and turns on; linkage is turned on and then off again.
        assertEquals(R.drawable.setting_status_off, drawn(hub.findViewById(R.id.iv_alarm_sound_switch)));
        click(hub.findViewById(R.id.iv_alarm_sound_switch));
        assertEquals(SOUND, host.host.sysStatus & SOUND);
        assertEquals(R.drawable.setting_status_on, drawn(hub.findViewById(R.id.iv_alarm_sound_switch)));
        click(hub.findViewById(R.id.iv_alarm_linkage_switch));
        assertEquals(LINKAGE, host.host.sysStatus & LINKAGE);
        assertEquals(R.drawable.setting_status_on, drawn(hub.findViewById(R.id.iv_alarm_linkage_switch)));
        click(hub.findViewById(R.id.iv_alarm_linkage_switch));
        assertEquals(0, host.host.sysStatus & LINKAGE);
        assertEquals(R.drawable.setting_status_off, drawn(hub.findViewById(R.id.iv_alarm_linkage_switch)));

        click(hub.findViewById(R.id.btn_reset));
        Hosts.confirm();
        screens.settle();
        // In click order: 4 for the sound switch, 6 and 7 for linkage on and off, 10 for the
        // confirmed restart. After the restart the SOUND bit reads 0 again, though the switch had
        // set it.
        assertEquals(Arrays.asList("4", "6", "7", "10"), commands());
        assertEquals(0, host.host.sysStatus & SOUND);
        assertEquals(app.getString(R.string.reply_code_0), Hosts.toast());
    }

    @Test
    public void aReadOnlyShareHidesTheHostsSystemSettings() {
        CloudServer.Account sharer = account("13800000012", "secret12");
        owner = account("13800000011", "secret11");
        saveLogin(owner, "secret11");
        // The host belongs to another account and is shared to the owner with the value "1"; with
        // that share the hub hides both btn_sys and btn_share.
        cloud.addDevice(sharer, "H1100", "Villa", "0", "9").shares.put(owner.userId, "1");
        WisetechAllSettingActivity hub = settingsHub(screens.launch(WelcomeActivity.class));
        assertEquals(View.GONE, hub.findViewById(R.id.btn_sys).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.btn_share).getVisibility());
    }
}

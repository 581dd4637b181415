/*
 * Drives the app's alarm push path against the CloudServer. A RemoteMessage is handed to a freshly
 * created GoogleService, and the tests then inspect what follows: the posted notification, the
 * window overlay that carries a sound button, the sound played, and the pages opened from these.
 * AlarmActivity is also launched directly with an AlarmHost extra to check its ringing, vibration,
 * disarm button and camera button. Setup logs in one owner with one host and records every media
 * player the app creates. The host's state in host.host is read back after clicks to see the
 * change on the server.
 */
package com.jaldano.wisetech.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.AppTest;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.AlarmActivity;
import com.jaldano.wisetech.activity.WelcomeActivity;
import com.jaldano.wisetech.activity.wisetech_ui.ALPlayActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechMainPlayActivity;
import com.jaldano.wisetech.entry.bean.AlarmHost;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.service.GoogleService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.cloud.CloudServer;

/** A push alarm through GoogleService, its notification, the overlay, and the alarm page. */
public class AlarmPushJobsTest extends AppTest {
    /**
     * Bit flags tested against host.host.sysStatus, where SOUND is 16, AWAY is 1 and HOME is 2.
     * Masking with AWAY | HOME, which is 3, isolates the arm bits, so a result of 2 means only
     * HOME is set and 0 means neither is.
     */
    private static final int SOUND = 1 << 4, AWAY = 1, HOME = 2;
    private CloudServer.Account owner;
    private CloudServer.Device host;
    /**
     * Filled by the create listener in setup, in creation order; tests read index 0 for the first
     * player and size() - 1 for the newest.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void hostAndSound() {
        owner = account("13800000171", "secret17");
        saveLogin(owner, "secret17");
        // The name Shop, type 0 and model 9 reappear in alarm() and alarmPage(), so the pushes and
        // the alarm page name this device.
        host = cloud.addDevice(owner, "H1701", "Shop", "0", "9");
        // the phone plays what the app asks it to
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The listener runs for every player created after setup, so players also collects the
        // ring started by AlarmActivity.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /**
     * Builds the data part of an alarm push for the host. A zone of "" stands for an alarm without
     * a zone, while "3" matches the zoneNo that bindCamera binds.
     */
    private Map<String, String> alarm(String zone) {
        Map<String, String> data = new HashMap<>();
        data.put("deviceId", host.deviceId);
        data.put("deviceName", "Shop");
        data.put("deviceModel", "9");
        data.put("deviceType", "0");
        data.put("content", "Intrusion");
        data.put("zone", zone);
        return data;
    }

    private void push(RemoteMessage message) {
        // Each push uses a new service built through Robolectric, so its onCreate runs before
        // onMessageReceived.
        Robolectric.buildService(GoogleService.class).create().get().onMessageReceived(message);
        // Settling after each delivery lets the caller assert on the state that follows the
        // message.
        screens.settle();
    }

    /** The notification posted with this title, or null. */
    private Notification posted(String title) {
        // Titles are compared through String.valueOf, so a notification without a title reads as
        // "null"; the first match is returned.
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                return n;
            }
        }
        return null;
    }

    private List<View> overlays() {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        List<View> out = new ArrayList<>();
        // Overlays are told apart from other attached windows by their btn_sound view, so the list
        // is empty once the overlay has been removed.
        for (View v : wm.getViews()) {
            if (v.findViewById(R.id.btn_sound) != null) {
                out.add(v);
            }
        }
        return out;
    }

    @Test
    public void aDataPushPostsTheAlarmAndItsOverlaySilencesTheHostAndOpensItsCameras() {
        // Starting with only SOUND set (16) lets the later mask prove that the overlay's sound
        // button cleared it, because 16 & 16 must become 0.
        host.host.sysStatus = SOUND;
        // The app is started first so the push arrives while a screen is showing; the notification
        // test skips this step.
        screens.launch(WelcomeActivity.class);
        push(new RemoteMessage(alarm(""), null));

        Notification n = posted("Shop");
        assertEquals("Intrusion", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The saved Intent is the one the notification would send when tapped, and it must carry
        // the host's deviceId.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(host.deviceId, open.getStringExtra("deviceId"));
        // Index 0 is the first player created in this test, which is the alert sound for the push.
        assertEquals(R.raw.message, players.get(0).getSourceResId());

        View overlay = overlays().get(0);
        assertEquals("Shop", ((TextView) overlay.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals("Intrusion", ((TextView) overlay.findViewById(R.id.tv_event)).getText().toString());
        overlay.findViewById(R.id.btn_sound).performClick();
        screens.settle();
        assertEquals(0, host.host.sysStatus & SOUND);

        // With an empty zone, Ensure removes the overlay and opens ALPlayActivity titled with the
        // host name.
        overlay.findViewById(R.id.btn_ensure).performClick();
        Activity page = screens.settle();
        assertTrue(page instanceof ALPlayActivity);
        assertTrue(overlays().isEmpty());
        assertEquals("Shop", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The bottom button opens a popup. btn_three must leave the arm bits at 2 (HOME only), and
        // btn_two must clear them to 0.
        page.findViewById(R.id.btn_bottom_4).performClick();
        Hosts.popup().findViewById(R.id.btn_three).performClick();
        screens.settle();
        assertEquals(HOME, host.host.sysStatus & (AWAY | HOME));
        Hosts.popup().findViewById(R.id.btn_two).performClick();
        screens.settle();
        assertEquals(0, host.host.sysStatus & (AWAY | HOME));
    }

    /** A camera of the account bound to the host's zone 3. */
    private void bindCamera() {
        // Adds a second device of the owner and binds it in the host's video list to zone "3" with
        // bindId "1".
        CloudServer.Device camera = cloud.addDevice(owner, "C1702", "Hall camera", "1", "13");
        JSONObject bind = new JSONObject();
        bind.put("bindId", "1");
        bind.put("videoId", camera.deviceId);
        bind.put("zoneNo", "3");
        host.host.videos.add(bind);
    }

    @Test
    public void viewOnAZoneAlarmPlaysTheCameraBoundToThatZone() {
        bindCamera();
        screens.launch(WelcomeActivity.class);
        // Zone "3" matches the bound zoneNo, so Ensure is expected to open
        // WisetechMainPlayActivity with view_visitor visible, not ALPlayActivity.
        push(new RemoteMessage(alarm("3"), null));
        overlays().get(0).findViewById(R.id.btn_ensure).performClick();
        Activity play = screens.settle();
        assertTrue(play instanceof WisetechMainPlayActivity);
        assertEquals(View.VISIBLE, play.findViewById(R.id.view_visitor).getVisibility());
    }

    @Test
    public void tappingTheAlarmNotificationOpensTheHostsCameraPage() {
        bindCamera();
        push(new RemoteMessage(alarm(""), null));
        // No screen is launched before the push; launching the notification's saved intent by hand
        // stands for the user's tap.
        Activity shown = screens.launch(shadowOf(posted("Shop").contentIntent).getSavedIntent());
        assertTrue(shown instanceof ALPlayActivity);
        assertEquals("Shop", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aNotificationPushPostsItsTitleAndBody() {
        // An empty data map with a notification part must post that part's title and body as they
        // are.
        push(new RemoteMessage(new HashMap<>(), new RemoteMessage.Notification("Update", "New firmware")));
        assertEquals("New firmware", String.valueOf(posted("Update").extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    @Test
    public void duringACallADataPushPostsNothing() {
        ((KlxSmartApplication) app).isPhonePlaying = true;
        push(new RemoteMessage(alarm(""), null));
        assertEquals(null, posted("Shop"));
    }

    private Activity alarmPage(String zone) {
        return alarmPage(zone, "9");
    }

    /**
     * Builds the AlarmHost extra for AlarmActivity. zone and zoneNo get the same value, and for
     * "03" the page shows "Hall 03".
     */
    private Activity alarmPage(String zone, String model) {
        AlarmHost alarm = new AlarmHost();
        alarm.setDeviceId(host.deviceId);
        alarm.setDeviceName("Shop");
        alarm.setDeviceModel(model);
        alarm.setDeviceType("0");
        alarm.setEventCode("1130");
        alarm.setContent("Intrusion");
        alarm.setZone(zone);
        alarm.setZoneNo(zone);
        alarm.setZoneName("Hall");
        Intent intent = new Intent(app, AlarmActivity.class);
        intent.putExtra("alarmHost", alarm);
        return screens.launch(intent);
    }

    @Test
    public void theAlarmPageRingsShowsTheAlarmDisarmsTheHostAndOpensTheZonesCamera() {
        // Only AWAY is set (1), so clearing it through the defense button leaves sysStatus & AWAY
        // at 0.
        host.host.sysStatus = AWAY;
        bindCamera();
        // Zone "03" against the bound zoneNo "3" must still reach camera C1702 when the check
        // button is pressed below.
        Activity page = alarmPage("03");
        assertEquals("Shop", ((TextView) page.findViewById(R.id.alarm_device_text)).getText().toString());
        assertEquals("Hall 03", ((TextView) page.findViewById(R.id.alarm_area_text)).getText().toString());
        assertEquals("Intrusion", ((TextView) page.findViewById(R.id.alarm_type_text)).getText().toString());
        // The ring is taken as the newest player because the page creates it after any earlier
        // sound.
        ShadowMediaPlayer ring = players.get(players.size() - 1);
        assertEquals(R.raw.message, ring.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, ring.getState());
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());

        page.findViewById(R.id.defense).performClick();
        screens.settle();
        assertEquals(0, host.host.sysStatus & AWAY);

        page.findViewById(R.id.alarm_check_btn2).performClick();
        Activity live = screens.settle();
        assertTrue(live instanceof ALPlayActivity);
        assertEquals("C1702", ((DeviceBean) live.getIntent().getSerializableExtra("device")).getDeviceNo());
        // Opening the camera must also stop the ring and the vibration started when the page
        // opened.
        assertFalse(ring.isReallyPlaying());
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void theAlarmPageOfAModel19HostDisarmsItAndShowsItDisarmed() {
        // Replaces the host with a model 19 device so the page launched with model "19" disarms
        // this device; its ivDefence icon must then be alarm_defence_off.
        host = cloud.addDevice(owner, "H1703", "Shop", "0", "19");
        host.host.sysStatus = AWAY;
        Activity page = alarmPage("03", "19");
        page.findViewById(R.id.defense).performClick();
        screens.settle();
        assertEquals(0, host.host.sysStatus & AWAY);
        ImageView icon = (ImageView) page.findViewById(R.id.ivDefence);
        assertEquals(R.drawable.alarm_defence_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withNoCameraOnTheHostTheAlarmPageSaysSoAndIsIgnored() {
        // No camera is bound here, so the check button only shows the mei_you_shi_pin_she_bei
        // toast. Ignore must then finish the page and leave nothing vibrating.
        Activity page = alarmPage("03");
        page.findViewById(R.id.alarm_check_btn2).performClick();
        assertEquals(app.getString(R.string.mei_you_shi_pin_she_bei), ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.alarm_ignore_btn).performClick();
        screens.settle();
        assertTrue(page.isFinishing());
        assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }
}

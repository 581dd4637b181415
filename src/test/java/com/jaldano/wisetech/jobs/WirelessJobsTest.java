/*
 * Tests of the host's zone settings, its wireless detectors, remote controllers and wireless
 * siren, and the siren tutorial, each built on the owner and host from ownerWithHost. Screens are
 * launched with Hosts.intent carrying the host's DeviceBean, under the extra key each screen reads
 * ("device" or "data"). Each test sets host parameters in the test cloud, drives the screen,
 * settles, and checks the values the cloud then holds in host.host. Pairing and deleting go
 * through the same slot button; a delete needs Hosts.confirm before the settle.
 */
package com.jaldano.wisetech.jobs;

import static com.jaldano.wisetech.jobs.Hosts.confirm;
import static com.jaldano.wisetech.jobs.Hosts.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.webkit.WebView;

import com.jaldano.wisetech.AppTest;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.wisetech_ui.WebViewActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechWirelessDevicesActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechAlarmHostDefenceActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechAlarmHostDefenceDetailActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechAlarmHostStudyActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechControlSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechUnLinkAlarmSettingActivity;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.widget.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;

import standin.cloud.CloudServer;

/** Zones, the wireless detectors and remote controllers paired to the host, its wireless siren, and their tutorials. */
public class WirelessJobsTest extends AppTest {
    private CloudServer.Device host;
    private DeviceBean device;

    /**
     * Runs before each test. The bean is built with "0" here; the read-only share test rebuilds it
     * with "1".
     */
    @Before
    public void ownerWithHost() {
        CloudServer.Account owner = account("13800000018", "secret18");
        saveLogin(owner, "secret18");
        host = cloud.addDevice(owner, "H1800", "Home", "0", "9");
        device = Hosts.bean(host, "0");
    }

    /** The wireless menu's button opens its screen (zones with type 1, remote controllers, siren). */
    private Activity wireless(int button) {
        // The wireless menu takes its bean under the extra "device".
        Activity menu = screens.launch(Hosts.intent(app, WisetechWirelessDevicesActivity.class, device, "device"));
        menu.findViewById(button).performClick();
        return screens.settle();
    }

    /** Taps the zone at a row of the zone list (row 1 is the first zone, below the list's header). */
    private Activity zone(int row) {
        // The zone list reads the bean under "data". The item click passes no view and uses the
        // row as both position and id.
        Activity zones = screens.launch(Hosts.intent(app, WisetechAlarmHostDefenceActivity.class, device, "data"));
        ((ListView) zones.findViewById(R.id.lv)).performItemClick(null, row, row);
        return screens.settle();
    }

    @Test
    public void zoneDetailShowsTheZonesParametersAndSavesThem() {
        host.host.zoneNames.put("3", "Kitchen");
        // Sets value "2" at key "1" of zone "3" in group "1", so the zone's alarm number spinner
        // starts at position 2.
        cloud.setPara(host, "1", "3", "1", "2");
        Activity detail = zone(3);
        assertTrue(detail instanceof WisetechAlarmHostDefenceDetailActivity);
        assertEquals("Kitchen", text(detail, R.id.tv_title));
        assertEquals(2, ((Spinner) detail.findViewById(R.id.spinner_bao_jing_hao_ma_zu)).getSelectedItemPosition());

        ((Spinner) detail.findViewById(R.id.spinner_fang_qu_lei_xing)).setSelection(4);
        screens.settle();
        detail.findViewById(R.id.btn_zai_jia_bu_fang_kong_zhi).performClick();
        type(detail, R.id.et, "0301");
        detail.findViewById(R.id.btn_panglu_switch).performClick();
        detail.findViewById(R.id.btn_setting).performClick();
        screens.settle();
        assertEquals("2", host.host.multi.get("1").get("3").get("1"));
        assertEquals("4", host.host.multi.get("1").get("3").get("2"));
        assertEquals("1", host.host.multi.get("1").get("3").get("7"));
        assertEquals("0301", host.host.multi.get("1").get("3").get("8"));
        assertEquals("1", host.host.multi.get("1").get("3").get("12"));
    }

    @Test
    public void aReadOnlyShareCannotSaveAZone() {
        CloudServer.Account guest = account("13800000019", "secret19");
        // The guest gets share "1" and a bean built with "1". Saving then shows the
        // quan_xian_bu_zu toast, and key "7" of zone 1 keeps "0".
        host.shares.put(guest.userId, "1");
        saveLogin(guest, "secret19");
        device = Hosts.bean(host, "1");
        Activity detail = zone(1);
        detail.findViewById(R.id.btn_zai_jia_bu_fang_kong_zhi).performClick();
        detail.findViewById(R.id.btn_setting).performClick();
        screens.settle();
        assertEquals(detail.getString(R.string.quan_xian_bu_zu), Hosts.toast());
        assertEquals("0", host.host.multi.get("1").get("1").get("7"));
    }

    @Test
    public void aDetectorIsPairedToAWirelessZoneAndDeleted() {
        Activity zones = wireless(R.id.btn_one);
        ((ListView) zones.findViewById(R.id.lv)).performItemClick(null, 1, 1);
        Activity study = screens.settle();
        assertTrue(study instanceof WisetechAlarmHostStudyActivity);
        ListView slots = (ListView) study.findViewById(R.id.lv);
        assertEquals(3, slots.getAdapter().getCount());

        // The slot button pairs on the first tap, setting detector "9" to 1. On the second tap it
        // deletes, which needs the confirm dialog and sets it back to 0.
        slots.getAdapter().getView(0, null, slots).findViewById(R.id.btn_code).performClick();
        screens.settle();
        assertEquals(Integer.valueOf(1), host.host.detectors.get("9"));
        assertEquals(study.getString(R.string.cao_zuo_cheng_gong), Hosts.toast());

        slots.getAdapter().getView(0, null, slots).findViewById(R.id.btn_code).performClick();
        confirm();
        screens.settle();
        assertEquals(Integer.valueOf(0), host.host.detectors.get("9"));
    }

    @Test
    public void aRemoteControllerIsPairedAndDeleted() {
        Activity remotes = wireless(R.id.btn_two);
        assertTrue(remotes instanceof WisetechControlSettingActivity);
        ListView slots = (ListView) remotes.findViewById(R.id.lv);
        // Pairing through slot index 2 leaves the host's remotes value at 4; deleting through the
        // same slot after confirming brings it back to 0.
        slots.getAdapter().getView(2, null, slots).findViewById(R.id.btn_code).performClick();
        screens.settle();
        assertEquals(4, host.host.remotes);

        slots.getAdapter().getView(2, null, slots).findViewById(R.id.btn_code).performClick();
        confirm();
        screens.settle();
        assertEquals(0, host.host.remotes);
    }

    @Test
    public void remoteSlotsShowAsLoadingWhileTheHostDoesNotAnswer() {
        // With the cloud stopped, the host never answers, but the slot rows are still drawn, each
        // with its progress view showing.
        cloud.stop();
        Activity remotes = screens.launch(Hosts.intent(app, WisetechControlSettingActivity.class, device, "device"));
        ListView slots = (ListView) remotes.findViewById(R.id.lv);
        assertTrue(slots.getChildCount() > 0);
        assertEquals(View.VISIBLE, slots.getChildAt(0).findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void wirelessSirenCodeIsReadIntoTheWheelsAndSaved() {
        host.host.single.put("72", "1");
        // The siren code is read into the wheels and shown in tv_alarm_no.
        host.host.single.put("73", "01230123");
        Activity siren = wireless(R.id.btn_three);
        assertTrue(siren instanceof WisetechUnLinkAlarmSettingActivity);
        assertEquals("01230123", text(siren, R.id.tv_alarm_no));

        ((WheelView) siren.findViewById(R.id.wv_one)).setCurrentItem(3);
        siren.findViewById(R.id.btn_switch).performClick();
        siren.findViewById(R.id.btn_setting).performClick();
        screens.settle();
        assertEquals("31230123", host.host.single.get("73"));
        assertEquals("0", host.host.single.get("72"));
    }

    @Test
    public void theSirensTutorialOpensItsVideoPage() {
        wireless(R.id.btn_three);
        // The siren screen opens its tutorial popup; confirming it opens the web page screen,
        // which loads the tutorial video's address.
        popup().findViewById(R.id.btn_sure).performClick();
        Activity page = screens.settle();
        assertTrue(page instanceof WebViewActivity);
        WebView web = (WebView) page.findViewById(R.id.wv);
        assertEquals("https://www.youtube.com/watch?v=YOk9YPuuF8g", shadowOf(web).getLastLoadedUrl());
    }
}

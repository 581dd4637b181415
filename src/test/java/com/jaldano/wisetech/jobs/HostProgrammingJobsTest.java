/*
 * Tests the screens that edit a host's list and schedule parameters, which the CloudServer keeps
 * in host.host.multi by type, order and id, along with operator names and per-user push switches.
 * Each test seeds the server with setPara or the host maps and opens a screen with the bean. It
 * then drives list rows, pager pages, pickers and popups, taps btn_setting and reads back the
 * result through para(). Two tests cover failures: a reply with empty data from a local HTTP
 * server, and a read-only share whose save is refused.
 */
package com.jaldano.wisetech.jobs;

import static com.jaldano.wisetech.jobs.Hosts.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.AppTest;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.alarm_host.setting.other.DenfenceListActivity;
import com.jaldano.wisetech.activity.alarm_host.setting.other.WeekListActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechAcrossZoneSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechMessageWarnSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechReceiverPhoneSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechTimerDenfenceSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechUserNameActivity;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import standin.cloud.CloudServer;

/** The host's lists and schedules: receiver phones, timers, cross zones, operators, push switches. */
public class HostProgrammingJobsTest extends AppTest {
    /**
     * Kept for the push test, which keys push settings by the owner's user id.
     */
    private CloudServer.Account owner;
    private CloudServer.Device host;
    /**
     * Built with share value "0"; the read-only test replaces it with a bean built with "1".
     */
    private DeviceBean device;

    @Before
    public void ownerWithHost() {
        owner = account("13800000016", "secret16");
        saveLogin(owner, "secret16");
        host = cloud.addDevice(owner, "H1600", "Home", "0", "9");
        device = Hosts.bean(host, "0");
    }

    private Activity open(Class<? extends Activity> screen, String key) {
        return screens.launch(Hosts.intent(app, screen, device, key));
    }

    /** The view of the i-th page of a screen's pager. */
    private static View page(Activity screen, int i) {
        // Relies on the fragment manager listing the pager's fragments in page order.
        return ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(i).getView();
    }

    private static String para(CloudServer.Device d, String type, String order, String id) {
        return d.host.multi.get(type).get(order).get(id);
    }

    @Test
    public void receiverPhonesShowNumberAndTypeAndSaveBothParts() {
        // Seeds receiver phone 1 (type 2, order 0, id 1) and parameter 64, which et_bj shows.
        cloud.setPara(host, "2", "0", "1", "13800000001");
        host.host.single.put("64", "2");
        Activity phones = open(WisetechReceiverPhoneSettingActivity.class, "device");
        ListView list = (ListView) phones.findViewById(R.id.lv);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("13800000001", text(first, R.id.widget_phone_number));
        assertEquals("2", text(phones, R.id.et_bj));

        ((EditText) first.findViewById(R.id.widget_phone_number)).setText("13911112222");
        // The number is set straight on the row's EditText; the type popup's item 1 is then
        // picked, and it is saved to id 2 as "1".
        first.findViewById(R.id.widget_phone_type).performClick();
        ((ListView) popup()).performItemClick(null, 1, 1);
        type(phones, R.id.et_bj, "3");
        phones.findViewById(R.id.btn_setting).performClick();
        screens.settle();
        assertEquals("13911112222", para(host, "2", "0", "1"));
        assertEquals("1", para(host, "2", "0", "2"));
        assertEquals("3", host.host.single.get("64"));
    }

    @Test
    public void timerScheduleTakesWeekdaysAndZonesFromThePickers() {
        // Timer 1's zone mask at id 4 starts at 64; no time is seeded, yet the time field shows
        // 08:00.
        cloud.setPara(host, "3", "1", "4", "64");
        Activity timer = open(WisetechTimerDenfenceSettingActivity.class, "device");
        View one = page(timer, 0);
        assertEquals("08:00", text(one, R.id.tv_time1));
        // btn_switch enables the timer, which is saved as "1" at id 1.
        one.findViewById(R.id.btn_switch).performClick();

        one.findViewById(R.id.tv_chang_one).performClick();
        Activity week = screens.settle();
        assertTrue(week instanceof WeekListActivity);
        ListView days = (ListView) week.findViewById(R.id.lv);
        // The weekday picker lists Monday first, with type 1.
        assertEquals("Monday", ((com.jaldano.wisetech.entry.bean.Week) days.getAdapter().getItem(0)).getName());
        assertEquals(1, ((com.jaldano.wisetech.entry.bean.Week) days.getAdapter().getItem(0)).getType());
        // Clicks the list item at position 2; once back on the timer screen, the days are saved at
        // id 5 as "4,0,0,0,0".
        days.performItemClick(null, 2, 2);
        week.findViewById(R.id.btn_setting).performClick();
        screens.settle();

        one.findViewById(R.id.tv_chang_two).performClick();
        Activity zones = screens.settle();
        assertTrue(zones instanceof DenfenceListActivity);
        ExpandableListView groups = (ExpandableListView) zones.findViewById(R.id.ev);
        // Group 0 is expanded so that flat position 3 lands on one of its zones; that zone adds 16
        // to the mask, and 64 + 16 = 80.
        groups.expandGroup(0);
        groups.performItemClick(null, 3, 0);
        zones.findViewById(R.id.btn_setting).performClick();
        // Saving the zone picker returns to the timer screen, which must be in front again.
        assertTrue(screens.settle() instanceof WisetechTimerDenfenceSettingActivity);

        timer.findViewById(R.id.btn_setting).performClick();
        screens.settle();
        assertEquals("1", para(host, "3", "1", "1"));
        assertEquals("80", para(host, "3", "1", "4"));
        assertEquals("4,0,0,0,0", para(host, "3", "1", "5"));
    }

    @Test
    public void crossZoneRulesSaveTheLinkedAndTheUnlinkedPage() {
        // Cross-zone rule 1 (type 5, order 1) starts with 3 at id 1, which the linked page's wv_1
        // shows.
        cloud.setPara(host, "5", "1", "1", "3");
        Activity across = open(WisetechAcrossZoneSettingActivity.class, "device");
        View linked = page(across, 0);
        assertEquals("3", text(linked, R.id.wv_1));
        linked.findViewById(R.id.wv_1).performClick();
        Hosts.pick(5);
        // et is typed on the screen itself and saved as rule 1's id 3.
        type(across, R.id.et, "Hall");

        // btn_sec switches to the unlinked page, whose values are saved under order 2.
        across.findViewById(R.id.btn_sec).performClick();
        screens.settle();
        View unlinked = page(across, 1);
        unlinked.findViewById(R.id.wv_1).performClick();
        Hosts.pick(3);
        // Entry 3 of this page's picker shows as "11", while on the linked page entry 5 gave "5".
        assertEquals("11", text(unlinked, R.id.wv_1));
        across.findViewById(R.id.btn_setting).performClick();
        screens.settle();
        assertEquals("5", para(host, "5", "1", "1"));
        assertEquals("Hall", para(host, "5", "1", "3"));
        assertEquals("11", para(host, "5", "2", "1"));
    }

    @Test
    public void operatorNamesAreListedAndSaved() {
        // Operators are numbered from 1: list row 1 shows operator 2, and row 0 is operator 1.
        host.host.operators.put(2, "Bob");
        Activity names = open(WisetechUserNameActivity.class, "data");
        ListView list = (ListView) names.findViewById(R.id.lv);
        assertEquals("Bob", text(list.getAdapter().getView(1, null, list), R.id.et_phone));
        ((EditText) list.getAdapter().getView(0, null, list).findViewById(R.id.et_phone)).setText("Alice");
        names.findViewById(R.id.btn_setting).performClick();
        screens.settle();
        // Operator 2 is written back unchanged beside the edited operator 1.
        assertEquals("Alice", host.host.operators.get(1));
        assertEquals("Bob", host.host.operators.get(2));
    }

    @Test
    public void pushSwitchOfOneHostTurnsAsTapped() {
        JSONObject push = new JSONObject();
        push.put("alarmPush", "1");
        push.put("armPush", "0");
        push.put("sysPush", "1");
        // Push switches are kept per host and per user, and this entry belongs to the owner, who
        // is logged in.
        host.host.push.put(owner.userId, push);
        Activity warn = open(WisetechMessageWarnSettingActivity.class, "device");
        // btn_defence_msg flips armPush from 0 to 1 in the same JSONObject the test holds, so push
        // is read directly; alarmPush keeps its value.
        warn.findViewById(R.id.btn_defence_msg).performClick();
        screens.settle();
        assertEquals("1", push.getString("armPush"));
        assertEquals("1", push.getString("alarmPush"));
    }

    @Test
    public void aPushSwitchReplyWithoutDataKeepsTheScreen() throws Exception {
        // Port 0 lets the system choose a free port on the loopback address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every request gets code 0 with an empty data string in place of an object.
            byte[] reply = "{\"result\":{\"code\":\"0\",\"data\":\"\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        // Points the app's server address at this local server for the rest of the test.
        SharePreferenceData.saveip(app, "http://127.0.0.1:" + server.getAddress().getPort() + "/app/");
        try {
            Activity warn = open(WisetechMessageWarnSettingActivity.class, "device");
            screens.settle();
            // The screen must cope with the empty data and stay open.
            assertFalse(warn.isFinishing());
        } finally {
            // Stopped in finally so that a failed assertion doesn't leave the port bound.
            server.stop(0);
        }
    }

    @Test
    public void aReadOnlyShareCannotSaveReceiverPhones() {
        CloudServer.Account guest = account("13800000017", "secret17");
        // The guest holds a share with value "1" and logs in; the bean is rebuilt with the same
        // value, so the screen gets a read-only share.
        host.shares.put(guest.userId, "1");
        saveLogin(guest, "secret17");
        device = Hosts.bean(host, "1");
        Activity phones = open(WisetechReceiverPhoneSettingActivity.class, "device");
        ListView list = (ListView) phones.findViewById(R.id.lv);
        ((EditText) list.getAdapter().getView(0, null, list).findViewById(R.id.widget_phone_number)).setText("13911112222");
        phones.findViewById(R.id.btn_setting).performClick();
        screens.settle();
        // The save is refused with the quan_xian_bu_zu toast, and phone 1 stays empty on the
        // server.
        assertEquals(phones.getString(R.string.quan_xian_bu_zu), Hosts.toast());
        assertEquals("", para(host, "2", "0", "1"));
    }
}

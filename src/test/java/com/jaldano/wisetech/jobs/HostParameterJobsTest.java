/*
 * Tests the settings screens that read a host's single parameters by id and write them back. Each
 * test seeds host.host.single or host.host.center on the CloudServer and launches a screen with a
 * DeviceBean extra. It then checks the fields, edits them, taps btn_setting and asserts what
 * reached the server. open() passes the bean under the "device" key; the GPRS screen takes it
 * under "data", and the network screen is reached through the settings hub instead. The failing
 * cases check the toast that is shown and that the parameter id was not written.
 */
package com.jaldano.wisetech.jobs;

import static com.jaldano.wisetech.jobs.Hosts.confirm;
import static com.jaldano.wisetech.jobs.Hosts.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.jaldano.wisetech.AppTest;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechAllSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechEmailSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechEventSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechGPRSActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechNetParamsSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechPassWordManageActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechPhoneCenterSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechTimeSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechUserCodeSettingActivity;
import com.jaldano.wisetech.entry.bean.DeviceBean;

import org.junit.Before;
import org.junit.Test;

import standin.cloud.CloudServer;

/** The host's single parameters, read by id and written back (BaseAlarmHostSettingActivity's screens). */
public class HostParameterJobsTest extends AppTest {
    /**
     * The server side of the host, whose maps the tests seed before a screen opens and inspect
     * after saving.
     */
    private CloudServer.Device host;
    /**
     * The app-side bean for the same host, built with share value "0" and passed to every screen
     * in this class.
     */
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
        // Parameter 66 feeds et_denfence_time, 71 holds the clock with a suffix after the comma,
        // and 76 holds the zone offset written with a leading star.
        host.host.single.put("66", "15");
        host.host.single.put("71", "2024-05-06 13:45:10,01");
        host.host.single.put("76", "*05:30");
        Activity time = open(WisetechTimeSettingActivity.class);
        assertEquals("15", text(time, R.id.et_denfence_time));
        // The clock is shown without its ",01" suffix, and the weekday shown is that of the stored
        // date.
        assertEquals("2024-05-06 13:45:10", text(time, R.id.tv_time));
        assertEquals("Monday", text(time, R.id.tv_week));
        // The stored "*05:30" is shown as UTC+05:30.
        assertEquals("UTC+05:30", text(time, R.id.tv_utc));

        type(time, R.id.et_denfence_time, "20");
        time.findViewById(R.id.tv_utc).performClick();
        // Entry 27 of the zone picker is UTC+08:00, which is saved back as "*08:00".
        Hosts.pick(27);
        assertEquals("UTC+08:00", text(time, R.id.tv_utc));
        time.findViewById(R.id.btn_setting).performClick();
        screens.settle();
        assertEquals("20", host.host.single.get("66"));
        // The clock was not edited, so parameter 71 keeps its stored value, suffix included.
        assertEquals("2024-05-06 13:45:10,01", host.host.single.get("71"));
        assertEquals("*08:00", host.host.single.get("76"));
    }

    @Test
    public void gprsScreenShowsTheApnAndSavesIt() {
        host.host.single.put("8", "cmnet");
        host.host.single.put("10", "pw1");
        Activity gprs = screens.launch(Hosts.intent(app, WisetechGPRSActivity.class, device, "data"));
        assertEquals("cmnet", text(gprs, R.id.et_anp_name));
        assertEquals("pw1", text(gprs, R.id.et_pw));

        type(gprs, R.id.et_anp_name, "internet");
        // btn_switch turns parameter 39 on, and it is saved as "1" along with the edited APN; the
        // untouched password at id 10 is written back unchanged.
        gprs.findViewById(R.id.btn_switch).performClick();
        gprs.findViewById(R.id.btn_setting).performClick();
        screens.settle();
        assertEquals("internet", host.host.single.get("8"));
        assertEquals("pw1", host.host.single.get("10"));
        assertEquals("1", host.host.single.get("39"));
    }

    @Test
    public void networkScreenReachedFromTheSettingsHubSavesServerAddresses() {
        host.host.single.put("33", "192.168.1.10");
        // The screen is reached through the hub, then btn_sys, then btn_net_param, with each
        // settle() returning the new front activity.
        Activity hub = screens.launch(new Intent(app, WisetechAllSettingActivity.class).putExtra("device", device));
        hub.findViewById(R.id.btn_sys).performClick();
        Activity system = screens.settle();
        assertTrue(system instanceof WisetechSettingActivity);
        system.findViewById(R.id.btn_net_param).performClick();
        Activity net = screens.settle();
        assertTrue(net instanceof WisetechNetParamsSettingActivity);
        assertEquals("192.168.1.10", text(net, R.id.et_ip_main));

        type(net, R.id.et_ip_main, "cms.example.org");
        type(net, R.id.et_heart_beat, "60");
        type(net, R.id.et_dns, "10.0.0.53");
        net.findViewById(R.id.btn_setting).performClick();
        // The save waits on a confirmation dialog, which confirm() accepts.
        confirm();
        screens.settle();
        assertEquals("cms.example.org", host.host.single.get("33"));
        assertEquals("60", host.host.single.get("37"));
        assertEquals("10.0.0.53", host.host.single.get("7"));
    }

    @Test
    public void emailScreenShowsEachReceiverAndSavesTheServer() {
        host.host.single.put("49", "smtp.example.com");
        // Parameter 54 holds the receivers separated by commas: the first goes to et_receiver_mail
        // and the rest go into added rows of btn_more_container.
        host.host.single.put("54", "a@example.com,b@example.com");
        Activity mail = open(WisetechEmailSettingActivity.class);
        assertEquals("smtp.example.com", text(mail, R.id.et_smip_address));
        assertEquals("a@example.com", text(mail, R.id.et_receiver_mail));
        LinearLayout more = (LinearLayout) mail.findViewById(R.id.btn_more_container);
        assertEquals("b@example.com", text(more.getChildAt(0), R.id.et));

        // btn_switch sets parameter 48 to "1", and parameter 54 is written back joined again, just
        // as it came.
        mail.findViewById(R.id.btn_switch).performClick();
        type(mail, R.id.et_smip_address, "mail.example.org");
        type(mail, R.id.et_send_mail, "host@example.org");
        mail.findViewById(R.id.btn_setting).performClick();
        screens.settle();
        assertEquals("1", host.host.single.get("48"));
        assertEquals("mail.example.org", host.host.single.get("49"));
        assertEquals("host@example.org", host.host.single.get("53"));
        assertEquals("a@example.com,b@example.com", host.host.single.get("54"));
    }

    @Test
    public void emailScreenRefusesASenderThatIsNoAddress() {
        Activity mail = open(WisetechEmailSettingActivity.class);
        // A sender without an @ is rejected with a toast, and parameter 53 is not written.
        type(mail, R.id.et_send_mail, "host-at-example");
        mail.findViewById(R.id.btn_setting).performClick();
        screens.settle();
        assertEquals(mail.getString(R.string.you_xiang_di_zhi_shu_ju), Hosts.toast());
        assertFalse(host.host.single.containsKey("53"));
    }

    @Test
    public void eventScreenShowsReportBitsAsSwitchesAndPacksThemBack() {
        // Parameter 80 is a bit mask: 5 has bits 0 and 2 set. Tapping the second child switch of
        // group 0 adds bit 1, so 5 + 2 = 7 is saved.
        host.host.single.put("80", "5");
        Activity events = open(WisetechEventSettingActivity.class);
        ExpandableListView list = (ExpandableListView) events.findViewById(R.id.ev);
        // The child view is built straight from the adapter, so the group need not be expanded on
        // screen.
        View second = list.getExpandableListAdapter().getChildView(0, 1, false, null, list);
        second.findViewById(R.id.iv_swicth).performClick();
        events.findViewById(R.id.btn_setting).performClick();
        screens.settle();
        assertEquals("7", host.host.single.get("80"));
        // Parameter 87 is saved as "0" without being seeded or touched.
        assertEquals("0", host.host.single.get("87"));
    }

    @Test
    public void centreScreenTakesAPickedCentreAndSavesPhonesAndCid() {
        host.host.single.put("17", "13800000000");
        // The centre's IP and port are kept apart from the single parameters, and et_alarm_center
        // shows the pair by name.
        host.host.center.put("centerIP", "203.0.113.12");
        host.host.center.put("centerPort", "6052");
        Activity centre = open(WisetechPhoneCenterSettingActivity.class);
        assertEquals("13800000000", text(centre, R.id.et_phone));
        assertEquals("Charlie", text(centre, R.id.et_alarm_center));

        centre.findViewById(R.id.et_alarm_center).performClick();
        // Picking entry 4 replaces both the IP and the port; et_SIA is saved as CIDAccount.
        Hosts.pick(4);
        type(centre, R.id.et_SIA, "5678");
        type(centre, R.id.et_phone, "13900000000");
        centre.findViewById(R.id.btn_setting).performClick();
        screens.settle();
        assertEquals("13900000000", host.host.single.get("17"));
        assertEquals("203.0.113.14", host.host.center.getString("centerIP"));
        assertEquals("5110", host.host.center.getString("centerPort"));
        assertEquals("5678", host.host.center.getString("CIDAccount"));
    }

    @Test
    public void centreScreenToldOfAnEmptyDtmfTimeSavesNothing() {
        Activity centre = open(WisetechPhoneCenterSettingActivity.class);
        // An empty DTMF duration fails the check with a toast built from two string resources, and
        // parameter 17 stays unwritten even though the phone field is valid.
        type(centre, R.id.et_dtmf_continue, "");
        type(centre, R.id.et_phone, "13900000000");
        centre.findViewById(R.id.btn_setting).performClick();
        screens.settle();
        assertEquals(app.getString(R.string.dtmf_de_chi_xu_shi_jian) + app.getString(R.string.wu_shi_dao_er_wu_ling_miao), Hosts.toast());
        assertFalse(host.host.single.containsKey("17"));
    }

    @Test
    public void passwordScreenSavesTheInstallerCodeAndOpensUserCodes() {
        host.host.single.put("74", "123456");
        // Parameter 74 fills et_bind_pass_word, which is disabled; 75 is the installer code edited
        // here.
        host.host.single.put("75", "8888");
        Activity codes = open(WisetechPassWordManageActivity.class);
        assertEquals("123456", text(codes, R.id.et_bind_pass_word));
        assertFalse(codes.findViewById(R.id.et_bind_pass_word).isEnabled());
        type(codes, R.id.et_install_user_code, "4321");
        codes.findViewById(R.id.btn_setting).performClick();
        screens.settle();
        assertEquals("4321", host.host.single.get("75"));

        codes.findViewById(R.id.btn_nor_user).performClick();
        Activity users = screens.settle();
        assertTrue(users instanceof WisetechUserCodeSettingActivity);
        android.widget.ListView list = (android.widget.ListView) users.findViewById(R.id.lv);
        View first = list.getAdapter().getView(0, null, list);
        EditText code = (EditText) first.findViewById(R.id.et_phone);
        for (char c : "1234".toCharArray()) {
            code.append(String.valueOf(c));
        }
        first.findViewById(R.id.btn_type).performClick();
        // The third choice in the type popup together with code 1234 is saved to multi type 4,
        // order 1, id 1 as "021234", the typed code prefixed with "02".
        popup().findViewById(R.id.btn_three).performClick();
        users.findViewById(R.id.btn_setting).performClick();
        screens.settle();
        assertEquals("021234", host.host.multi.get("4").get("1").get("1"));
    }
}

package com.jaldano.wisetech.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldano.wisetech.AppTest;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.alarm_host.setting.PhoneCenterSettingActivity;
import com.jaldano.wisetech.activity.alarm_host.setting.ReceiverPhoneSettingActivity;
import com.jaldano.wisetech.activity.alarm_host.setting.UserNameActivity;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.widget.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.cloud.CloudServer;

/** The older host settings screens in alarm_host/setting, which nothing starts: run from their intents. */
public class OldHostSettingsJobsTest extends AppTest {
    private CloudServer.Device host;

    @Before
    public void host() {
        // Runs before each test, so each starts with a new owner and host.
        CloudServer.Account owner = account("13800000176", "secret17");
        saveLogin(owner, "secret17");
        host = cloud.addDevice(owner, "H1706", "Depot", "0", "9");
    }

    private Activity open(Class<? extends Activity> screen, String shareRight) {
        // Only id, number, model and share right are set; the tests open with "0" as the owner and
        // "1" as a read-only sharer.
        DeviceBean device = new DeviceBean();
        device.setDeviceId(host.deviceId);
        device.setDeviceNo(host.deviceNo);
        device.setDeviceModel("9");
        device.setShareRight(shareRight);
        Intent intent = new Intent(app, screen);
        // The bean goes under both keys because these screens read one or the other.
        intent.putExtra("device", device);
        intent.putExtra("data", device);
        intent.putExtra("device_id", host.deviceId);
        return screens.launch(intent);
    }

    private static EditText field(Activity screen, int id) {
        return (EditText) screen.findViewById(id);
    }

    @Test
    public void theAlarmCentreScreenSavesThePhonesAndTheChosenCentre() {
        // Seeded values are what the screen shows on open; key 17 holds the number the phone field
        // displays.
        host.host.single.put("17", "110");
        host.host.single.put("22", "100");
        host.host.single.put("23", "100");
        Activity centre = open(PhoneCenterSettingActivity.class, "0");
        assertEquals("110", field(centre, R.id.et_phone).getText().toString());

        // The alarm-centre field opens a wheel picker; item 2 shows as ARMED once confirmed.
        centre.findViewById(R.id.et_alarm_center).performClick();
        ((WheelView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.wv_one)).setCurrentItem(2);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_ensure).performClick();
        assertEquals("ARMED", ((TextView) centre.findViewById(R.id.et_alarm_center)).getText().toString());
        field(centre, R.id.et_phone).setText("119");
        centre.findViewById(R.id.btn_setting).performClick();
        // settle lets the save's request and reply run before the checks.
        screens.settle();
        assertEquals(app.getString(R.string.cao_zuo_cheng_gong), ShadowToast.getTextOfLatestToast());
        // The save writes the phone back under key 17 and stores the chosen centre's IP and port
        // in the host's center object.
        assertEquals("119", host.host.single.get("17"));
        assertEquals("203.0.113.3", host.host.center.getString("centerIP"));
        assertEquals("5110", host.host.center.getString("centerPort"));
    }

    @Test
    public void aTooShortDtmfTimeIsToldAndNothingIsSaved() {
        host.host.single.put("23", "100");
        Activity centre = open(PhoneCenterSettingActivity.class, "0");
        // 30 is below the range the toast names, so the save stops before writing anything.
        field(centre, R.id.et_dtmf_continue).setText("30");
        field(centre, R.id.et_phone).setText("119");
        centre.findViewById(R.id.btn_setting).performClick();
        screens.settle();
        assertEquals(app.getString(R.string.dtmf_de_chi_xu_shi_jian) + app.getString(R.string.wu_shi_dao_er_wu_ling_miao),
                ShadowToast.getTextOfLatestToast());
        assertFalse(host.host.single.containsKey("17"));
        // An empty DTMF time is refused too: two saves give two toasts, and key 17 is still
        // absent.
        field(centre, R.id.et_dtmf_continue).setText("");
        centre.findViewById(R.id.btn_setting).performClick();
        screens.settle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(host.host.single.containsKey("17"));
    }

    @Test
    public void theReceiverPhonesScreenSavesANumber() {
        Activity phones = open(ReceiverPhoneSettingActivity.class, "0");
        ListView list = (ListView) phones.findViewById(R.id.lv);
        // Eight phone rows; footer views are not counted.
        assertEquals(8, list.getAdapter().getCount() - list.getFooterViewsCount());
        ((EditText) list.getChildAt(0).findViewById(R.id.widget_phone_number)).setText("13911112222");
        phones.findViewById(R.id.btn_setting).performClick();
        screens.settle();
        // The first row's number lands at multi 2 / 0 / 1, and the same save writes "0" under
        // single key 64.
        assertEquals("13911112222", host.host.multi.get("2").get("0").get("1"));
        assertEquals("0", host.host.single.get("64"));
    }

    @Test
    public void aReadOnlyShareMayNotSaveTheReceiverPhones() {
        // Opened as a read-only sharer, the save is refused with the insufficient-rights text and
        // the stored number stays blank.
        Activity phones = open(ReceiverPhoneSettingActivity.class, "1");
        ListView list = (ListView) phones.findViewById(R.id.lv);
        ((EditText) list.getChildAt(0).findViewById(R.id.widget_phone_number)).setText("13911112222");
        phones.findViewById(R.id.btn_setting).performClick();
        screens.settle();
        assertEquals(app.getString(R.string.quan_xian_bu_zu), ShadowToast.getTextOfLatestToast());
        assertEquals("", host.host.multi.get("2").get("0").get("1"));
    }

    @Test
    public void theOperatorsScreenSavesANewName() {
        host.host.operators.put(1, "Ann");
        Activity operators = open(UserNameActivity.class, "0");
        ListView list = (ListView) operators.findViewById(R.id.lv);
        // Row 0 shows operator 1.
        EditText first = (EditText) list.getChildAt(0).findViewById(R.id.et_phone);
        assertEquals("Ann", first.getText().toString());
        first.setText("Bob");
        operators.findViewById(R.id.btn_setting).performClick();
        screens.settle();
        assertEquals("Bob", host.host.operators.get(1));
    }

    @Test
    public void aRefusedOperatorsSaveIsToldAsRefused() {
        CloudServer.Account guest = account("13800000177", "secret77");
        // The guest holds a read-only share of the owner's host and is now the logged-in account.
        host.shares.put(guest.userId, "1");
        saveLogin(guest, "secret77");
        host.host.operators.put(1, "Ann");
        Activity operators = open(UserNameActivity.class, "1");
        ListView list = (ListView) operators.findViewById(R.id.lv);
        ((EditText) list.getChildAt(0).findViewById(R.id.et_phone)).setText("Bob");
        operators.findViewById(R.id.btn_setting).performClick();
        screens.settle();
        // Here the refusal is the server's NO_RIGHT reply, shown as its reply-code text, and
        // operator 1 keeps its name.
        assertEquals(MyCodeUitls.getToastStr(app, String.valueOf(CloudServer.NO_RIGHT)), ShadowToast.getTextOfLatestToast());
        assertEquals("Ann", host.host.operators.get(1));
    }
}

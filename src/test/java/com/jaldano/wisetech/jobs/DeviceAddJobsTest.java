/*
 * Drives the add-device flows end to end against the simulated cloud. Each test logs an account
 * in, launches the welcome screen, and ends on the main screen. It then taps and types through a
 * flow and checks both what the screen shows and what the cloud recorded for the device. Scanned
 * codes go through scan, which finishes the capture screen and hands its result to the main
 * screen. The older-install test writes rows into the local contact table before launch, then
 * checks which rows were bound and removed and which were left.
 */
package com.jaldano.wisetech.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.jaldano.wisetech.AppTest;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.WelcomeActivity;
import com.jaldano.wisetech.activity.alarm_w1b.WifiAddActivity;
import com.jaldano.wisetech.activity.wisetech_ui.MainActivity;
import com.jaldano.wisetech.db.DataK10;
import com.jaldano.wisetech.entry.bean.Contact;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.zxing.CaptureActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.cloud.CloudServer;

/** Adding devices: alarm hosts typed or scanned, recorders, Wi-Fi hosts, and the devices an older install kept. */
public class DeviceAddJobsTest extends AppTest {
    /**
     * Filled lazily by start, so a test may create the account first, as
     * anAlreadyBoundHostIsRefused does, and start then reuses it instead of registering it again.
     */
    private CloudServer.Account me;

    private MainActivity start() {
        if (me == null) {
            me = account("13800000020", "pw1234");
        }
        // The login is saved on every call, not only when the account is new, so the launch always
        // ends on MainActivity, which the cast below requires.
        saveLogin(me, "pw1234");
        return (MainActivity) screens.launch(WelcomeActivity.class);
    }

    /**
     * The scan screen on top reads this code (null: the person leaves it without one) and returns
     * the text to the screen that opened it.
     */
    private void scan(MainActivity main, String code) {
        Activity capture = screens.current();
        // Fails early if the preceding tap did not open the scan screen.
        assertTrue(capture instanceof CaptureActivity);
        // A null code stands for backing out: RESULT_CANCELED with no data intent. Any other code
        // returns RESULT_OK with the text under the "code" extra.
        Intent result = code == null ? null : new Intent().putExtra("code", code);
        int resultCode = code == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
        capture.setResult(resultCode, result);
        capture.finish();
        // The result is handed to main with receiveResult, passing the capture screen's own intent
        // so that the request it answers can be matched.
        shadowOf(main).receiveResult(capture.getIntent(), resultCode, result);
        screens.settle();
    }

    @Test
    public void addAnAlarmHostTypedOnTheDevicesTabAndOnHome() {
        MainActivity main = start();
        // Tab child 1 is the Devices tab; child 0, used further down, is Home.
        main.getTab().getChildAt(1).performClick();
        screens.settle();
        tap(R.id.btn_add);
        tap(R.id.btn_alarm);
        type(R.id.et_device_no, "H3001");
        type(R.id.et_device_pw, "111111");
        type(R.id.et_device_name, "Villa");
        tap(R.id.btn_save);
        // After saving, the number is shown with a kayt: prefix, and tv8 is tapped to move past
        // that view before the cloud record is read.
        assertEquals("kayt:H3001", text(R.id.tv2));
        tap(R.id.tv8);
        CloudServer.Device villa = cloud.device("H3001");
        assertEquals("Villa", villa.deviceName);
        assertEquals("111111", villa.password);
        // Hosts added through the alarm button are stored with deviceType "0"; the recorder flow
        // below stores "1".
        assertEquals("0", villa.deviceType);

        main.getTab().getChildAt(0).performClick();
        screens.settle();
        tap(R.id.btn_add_device);
        // The second add starts from Home's own add button and leaves the password field
        // untouched, which reaches the cloud as an empty string.
        type(R.id.et_device_no, "H3002");
        type(R.id.et_device_name, "Barn");
        tap(R.id.btn_save);
        assertEquals(app.getString(R.string.reply_code_0), ShadowToast.getTextOfLatestToast());
        assertEquals("Barn", cloud.device("H3002").deviceName);
        assertEquals("", cloud.device("H3002").password);
        // Home keeps showing the first host, Villa, rather than switching to the newly added Barn.
        assertEquals("Villa", text(R.id.tv_name));
    }

    @Test
    public void addAnAlarmHostFromAScannedCode() {
        MainActivity main = start();
        tap(R.id.btn_add_device);
        tap(R.id.btn_scan);
        // The scanned text holds number and password separated by ";". Reopening the add form
        // finds the number field pre-filled with the part before the separator, while 654321
        // reaches the cloud as the password.
        scan(main, "H4001;654321");
        tap(R.id.btn_add_device);
        assertEquals("H4001", text(R.id.et_device_no));
        type(R.id.et_device_name, "Shed");
        tap(R.id.btn_save);
        assertEquals("Shed", text(R.id.tv_name));
        assertEquals("654321", cloud.device("H4001").password);
    }

    @Test
    public void addAVideoRecorder() {
        MainActivity main = start();
        main.getTab().getChildAt(1).performClick();
        screens.settle();
        tap(R.id.btn_add);
        tap(R.id.btn_video);
        type(R.id.et_device_no_video, "R5001");
        type(R.id.et_device_pw_video, "admin1");
        type(R.id.et_account_video, "admin");
        type(R.id.et_port_video, "8000");
        type(R.id.et_device_name_video, "Gate");
        tap(R.id.btn_save_video);
        assertEquals("Gate", text(R.id.tv_name));
        // The recorder flow saves type "1" and model "13" together with the account, port and
        // password typed into the video fields.
        CloudServer.Device recorder = cloud.device("R5001");
        assertEquals("1", recorder.deviceType);
        assertEquals("13", recorder.deviceModel);
        assertEquals("admin", recorder.account);
        assertEquals("8000", recorder.port);
        assertEquals("admin1", recorder.password);
    }

    @Test
    public void aScanned111CCodeOpensTheWifiSetUpWhichBindsTheHost() {
        MainActivity main = start();
        main.getTab().getChildAt(1).performClick();
        screens.settle();
        tap(R.id.btn_add);
        tap(R.id.btn_alarm);
        tap(R.id.btn_scan);
        // Cancelling the scan returns to the main screen without opening anything.
        scan(main, null);
        assertTrue(screens.current() instanceof MainActivity);
        tap(R.id.btn_scan);
        // A JSON code with u and p fields opens the Wi-Fi set-up screen instead of filling the add
        // form.
        scan(main, "{\"u\":\"111C00012345\",\"p\":\"abc123\"}");
        Activity wifi = screens.current();
        assertTrue(wifi instanceof WifiAddActivity);
        // The set-up screen shows the u value through the wifi_add_device_no format string, and
        // binding stores p as the device password.
        assertEquals(app.getString(R.string.wifi_add_device_no, "111C00012345"), text(R.id.tv_device_no_app));
        type(R.id.et_host_name, "Cabin");
        tap(R.id.btn_bind);
        assertTrue(screens.current() instanceof MainActivity);
        CloudServer.Device cabin = cloud.device("111C00012345");
        assertEquals("Cabin", cabin.deviceName);
        assertEquals("abc123", cabin.password);
    }

    @Test
    public void devicesAnOlderInstallKeptAreBoundOnceAtTheStart() {
        SharePreferenceData.saveJWlogin(app, "{\"userID\":\"0777\"}");
        // The DataK10 query runs before the direct inserts, so the contact table they write to
        // already exists.
        new DataK10(app).findByActiveUserId("0777");
        SQLiteDatabase db = app.openOrCreateDatabase("wisetech.db", 0, null);
        // Rows: two for the logged-in user 0777 (one with a password, one with is_av29 set to 1),
        // one only for 0888, and a 0888 row that reuses K1001.
        Object[][] contacts = {{"K1001", "pw1", "0777", 0}, {"K1002", "", "0777", 1}, {"K1009", "", "0888", 0}, {"K1001", "", "0888", 0}};
        for (Object[] c : contacts) {
            ContentValues row = new ContentValues();
            row.put("contact_id", (String) c[0]);
            row.put("contact_password", (String) c[1]);
            row.put("active_user", (String) c[2]);
            row.put("is_av29", (Integer) c[3]);
            db.insert("contact", null, row);
        }
        db.close();
        // Starting the app binds only 0777's rows. K1001 keeps pw1 and gets model "0", the is_av29
        // row gets model "3", K1009 stays unbound, and 0777's rows are removed from the table.
        start();
        assertEquals("pw1", cloud.device("K1001").password);
        assertEquals("0", cloud.device("K1001").deviceModel);
        assertEquals("3", cloud.device("K1002").deviceModel);
        assertEquals(null, cloud.device("K1009"));
        assertTrue(new DataK10(app).findByActiveUserId("0777").isEmpty());
        List<String> othersKept = new ArrayList<>();
        for (Contact c : new DataK10(app).findByActiveUserId("0888")) {
            othersKept.add(c.getContactId());
        }
        // The other user's rows remain in insertion order, including the K1001 duplicate.
        assertEquals(Arrays.asList("K1009", "K1001"), othersKept);
    }

    @Test
    public void anAlreadyBoundHostIsRefused() {
        // The account is created before start so start skips creating it, and H1001 is bound to it
        // as Shop beforehand.
        me = account("13800000020", "pw1234");
        cloud.addDevice(me, "H1001", "Shop", "0", "9");
        start();
        tap(R.id.btn_add_device);
        type(R.id.et_device_no, "H1001");
        type(R.id.et_device_name, "Again");
        tap(R.id.btn_save);
        assertEquals(app.getString(R.string.reply_code_43), ShadowToast.getTextOfLatestToast());
        assertEquals("Shop", cloud.device("H1001").deviceName);
        assertEquals("Shop", text(R.id.tv_name));
        // A single bindDevice request goes out. The refusal shows reply_code_43, and neither the
        // cloud name nor Home's display changes.
        assertEquals(1, sent("bindDevice").size());
    }
}

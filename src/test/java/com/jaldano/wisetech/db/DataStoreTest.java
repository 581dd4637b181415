/*
 * Writes through DataManager, UserDateDbUtils, DataK10 and DevicePass858Utils and reads the rows
 * back, covering captured pictures, a host's last status, zone names, the profile, contacts and
 * device passwords. Every test uses the Robolectric application context. The last test inserts
 * rows directly through DBHelper and reads them with DataK10 and DevicePass858Utils, so those
 * helpers use the same tables.
 */
package com.jaldano.wisetech.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;

import com.jaldano.wisetech.entry.bean.AlarmDeviceStatus;
import com.jaldano.wisetech.entry.bean.Contact;
import com.jaldano.wisetech.entry.bean.DefenceZone;
import com.jaldano.wisetech.entry.bean.ModifyUserInfo;
import com.jaldano.wisetech.entry.db.TokenImg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/** What the database helpers store and read back. */
@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void picturesAreFoundByDeviceOrAllAndDeletedWithTheirFile() throws Exception {
        File shot = new File(context.getCacheDir(), "a_capture.jpeg");
        assertTrue(shot.createNewFile());
        // The file must exist so that the delete below can show it is removed along with its row.
        DataManager.intert(context, "A", shot.getPath(), "2");
        DataManager.intert(context, "B", "/sdcard/b_record.mp4", "1");

        List<TokenImg> a = DataManager.findTokenImage("A", context);
        assertEquals(1, a.size());
        assertEquals(shot.getPath(), a.get(0).getImg_name());
        assertEquals("2", a.get(0).getType());
        // The add time is stored as epoch milliseconds in a string and must be within a minute of
        // now.
        assertTrue(Math.abs(System.currentTimeMillis() - Long.valueOf(a.get(0).getAdd_time())) < 60000);
        // An empty device key returns the rows of every device, here both.
        assertEquals(2, DataManager.findTokenImage("", context).size());

        String id = String.valueOf(a.get(0).getId());
        assertTrue(DataManager.deleteTokenImg(id, context, shot.getPath()));
        assertFalse(shot.exists());
        // A second delete of the same id returns false, so the result tells whether a row was
        // removed.
        assertFalse(DataManager.deleteTokenImg(id, context, shot.getPath()));
        assertEquals(0, DataManager.findTokenImage("A", context).size());
    }

    @Test
    public void aHostsLastStatusIsReplacedAndDeleted() {
        assertNull(DataManager.findAlarmHost("7", context));
        AlarmDeviceStatus status = new AlarmDeviceStatus();
        status.setSysStatus("3");
        status.setLAN(1);
        status.setDenfenceStatus(2);
        DataManager.intert(context, status, "7");
        status.setSysStatus("0");
        // A second insert for the same host replaces the first, so the read returns the last
        // status.
        DataManager.intert(context, status, "7");

        AlarmDeviceStatus read = DataManager.findAlarmHost("7", context);
        assertEquals("0", read.getSysStatus());
        assertEquals(1, read.getLAN());
        assertEquals(2, read.getDenfenceStatus());
        DataManager.deleteAlarmHost("7", context);
        assertNull(DataManager.findAlarmHost("7", context));
    }

    @Test
    public void zoneNamesAreKeptByDeviceGroupAndPosition() {
        DefenceZone zone = new DefenceZone();
        zone.setDeviceNo("cam");
        zone.setItemPos("5");
        zone.setName("Door");
        // Both inserts return true; the second, with the same device, position and numbers,
        // overwrites the name rather than adding a row.
        assertTrue(DataManager.intertZoon(context, zone, 2, 1));
        zone.setName("Back door");
        assertTrue(DataManager.intertZoon(context, zone, 2, 1));

        // The map is keyed by item position. This lookup passes 0 where the insert passed 1 and
        // still finds the zone, but finds none with 1 as the first number or with another device.
        HashMap<String, DefenceZone> zones = DataManager.findDefenceZone(context, 2, 0, "cam");
        assertEquals(1, zones.size());
        assertEquals("Back door", zones.get("5").getName());
        assertTrue(DataManager.findDefenceZone(context, 1, 0, "cam").isEmpty());
        assertTrue(DataManager.findDefenceZone(context, 2, 0, "other").isEmpty());
    }

    @Test
    public void theProfileIsOneRecordReplacedOnUpdate() {
        assertNull(UserDateDbUtils.getUserDateBean(context));
        ModifyUserInfo info = new ModifyUserInfo();
        info.setPhoneNO("13812345678");
        info.setImagePath("/head.jpg");
        // Two updates with the same bean; the read then shows the phone, image path and later
        // nickname together.
        UserDateDbUtils.update(context, info);
        info.setNickName("Li");
        UserDateDbUtils.update(context, info);

        ModifyUserInfo read = UserDateDbUtils.getUserDateBean(context);
        assertEquals("13812345678", read.getPhoneNO());
        assertEquals("/head.jpg", read.getImagePath());
        assertEquals("Li", read.getNickName());
    }

    @Test
    public void aBoundContactLeavesItsUsersListAndPasswordsAreReadById() {
        ContentValues row = new ContentValues();
        row.put("contact_id", "301");
        row.put("contact_password", "pw");
        row.put("active_user", "u1");
        row.put("is_av29", 1);
        // Rows go straight into the contact and device_pass tables, so these column names must
        // match what DataK10 and DevicePass858Utils read.
        DBHelper.get(context).insert("contact", null, row);
        row = new ContentValues();
        row.put("device_id", "858");
        row.put("password", "1234");
        DBHelper.get(context).insert("device_pass", null, row);

        DataK10 k10 = new DataK10(context);
        List<Contact> contacts = k10.findByActiveUserId("u1");
        assertEquals(1, contacts.size());
        // An is_av29 column of 1 reads back as the AV29 flag set.
        assertTrue(contacts.get(0).isAV29Device);
        contacts.get(0).setActiveUser("u1" + "10*");
        k10.update(contacts.get(0));
        // After the update the lookup by u1 finds nothing, so a user id that only starts with u1
        // does not match.
        assertTrue(k10.findByActiveUserId("u1").isEmpty());
        assertEquals("pw", k10.findByActiveUserId("u110*").get(0).getContactPassword());

        assertEquals("1234", DevicePass858Utils.findPwById(context, "858"));
        // An id with no row yields null rather than an empty string.
        assertNull(DevicePass858Utils.findPwById(context, "859"));
    }
}

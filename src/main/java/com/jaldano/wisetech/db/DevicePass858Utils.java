package com.jaldano.wisetech.db;

import android.content.Context;
import android.database.Cursor;

/**
 * Passwords stored for alarm hosts, by host id.
 */
public class DevicePass858Utils {

    /** The password stored for the host, or null. */
    public static String findPwById(Context context, String deviceId) {
        Cursor c = DBHelper.get(context).rawQuery("SELECT password FROM device_pass WHERE device_id = ?", new String[]{deviceId});
        String password = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return password;
    }
}

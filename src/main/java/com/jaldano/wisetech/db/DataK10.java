package com.jaldano.wisetech.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.jaldano.wisetech.entry.bean.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * The cameras of the K10 account, each under the user that added it.
 */
public class DataK10 {
    private final Context context;

    public DataK10(Context context) {
        this.context = context;
    }

    public List<Contact> findByActiveUserId(String activeUser) {
        Cursor c = DBHelper.get(context).rawQuery("SELECT contact_id, contact_password, active_user, is_av29 FROM contact WHERE active_user = ?",
                new String[]{activeUser});
        List<Contact> list = new ArrayList<>();
        while (c.moveToNext()) {
            Contact contact = new Contact();
            contact.setContactId(c.getString(0));
            contact.setContactPassword(c.getString(1));
            contact.setActiveUser(c.getString(2));
            contact.isAV29Device = c.getInt(3) != 0;
            list.add(contact);
        }
        c.close();
        return list;
    }

    public void update(Contact contact) {
        ContentValues values = new ContentValues();
        values.put("contact_password", contact.getContactPassword());
        values.put("active_user", contact.getActiveUser());
        values.put("is_av29", contact.isAV29Device ? 1 : 0);
        // Only this user's row of the camera changes. A bound contact comes back with "10*"
        // appended to the user it was read under, so that row matches too.
        DBHelper.get(context).update("contact", values, "contact_id = ? AND ? IN (active_user, active_user || '10*')",
                new String[]{contact.getContactId(), contact.getActiveUser()});
    }
}

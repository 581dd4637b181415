package com.jaldano.wisetech.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database: pictures and recordings, the last status of each alarm host, zone
 * names, stored device passwords, the user's profile and the contacts bound from the K10 account.
 */
class DBHelper extends SQLiteOpenHelper {
    private static final String NAME = "wisetech.db";
    private static DBHelper helper;
    private final Context app;

    private DBHelper(Context app) {
        super(app, NAME, null, 1);
        this.app = app;
    }

    /** The database of the context's application (one helper for it). */
    static synchronized SQLiteDatabase get(Context context) {
        Context app = context.getApplicationContext();
        if (helper == null || helper.app != app) {
            helper = new DBHelper(app);
        }
        return helper.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE token_img (id INTEGER PRIMARY KEY AUTOINCREMENT, device_no TEXT, img_name TEXT, type TEXT, add_time TEXT)");
        db.execSQL("CREATE TABLE alarm_host (device_id TEXT PRIMARY KEY, status TEXT)");
        db.execSQL("CREATE TABLE defence_zone (device_no TEXT, groub INTEGER, item_pos TEXT, name TEXT, is_have INTEGER, PRIMARY KEY (device_no, groub, item_pos))");
        db.execSQL("CREATE TABLE device_pass (device_id TEXT PRIMARY KEY, password TEXT)");
        db.execSQL("CREATE TABLE user_date (id INTEGER PRIMARY KEY, data TEXT)");
        db.execSQL("CREATE TABLE contact (contact_id TEXT, contact_password TEXT, active_user TEXT, is_av29 INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

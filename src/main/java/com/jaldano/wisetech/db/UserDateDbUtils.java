package com.jaldano.wisetech.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.jaldano.wisetech.entry.bean.ModifyUserInfo;

/**
 * The user's profile as last read from the server or edited, with the local head image path.
 */
public class UserDateDbUtils {

    public static void update(Context context, ModifyUserInfo info) {
        ContentValues values = new ContentValues();
        values.put("id", 1);
        values.put("data", JSON.toJSONString(info));
        DBHelper.get(context).insertWithOnConflict("user_date", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The saved profile, or null. */
    public static ModifyUserInfo getUserDateBean(Context context) {
        Cursor c = DBHelper.get(context).rawQuery("SELECT data FROM user_date WHERE id = 1", null);
        ModifyUserInfo info = c.moveToFirst() ? JSON.parseObject(c.getString(0), ModifyUserInfo.class) : null;
        c.close();
        return info;
    }
}

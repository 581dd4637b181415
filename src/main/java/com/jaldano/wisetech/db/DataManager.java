package com.jaldano.wisetech.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jaldano.wisetech.entry.bean.AlarmDeviceStatus;
import com.jaldano.wisetech.entry.bean.DefenceZone;
import com.jaldano.wisetech.entry.db.TokenImg;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Pictures and recordings taken by the play screens, the last known status of each alarm host
 * and the names given to camera zones.
 */
public class DataManager {

    /** Saves a picture (type "2") or recording (type "1") of a device, stamped with the time now. */
    public static void intert(Context context, String deviceNo, String path, String type) {
        ContentValues values = new ContentValues();
        values.put("device_no", deviceNo);
        values.put("img_name", path);
        values.put("type", type);
        values.put("add_time", String.valueOf(System.currentTimeMillis()));
        DBHelper.get(context).insert("token_img", null, values);
    }

    /** The pictures and recordings of a device, oldest first; an empty device number gives all. */
    public static List<TokenImg> findTokenImage(String deviceNo, Context context) {
        SQLiteDatabase db = DBHelper.get(context);
        Cursor c = TextUtils.isEmpty(deviceNo)
                ? db.rawQuery("SELECT id, img_name, type, add_time FROM token_img ORDER BY id", null)
                : db.rawQuery("SELECT id, img_name, type, add_time FROM token_img WHERE device_no = ? ORDER BY id", new String[]{deviceNo});
        List<TokenImg> list = new ArrayList<>();
        while (c.moveToNext()) {
            TokenImg img = new TokenImg();
            img.setId(c.getInt(0));
            img.setImg_name(c.getString(1));
            img.setType(c.getString(2));
            img.setAdd_time(c.getString(3));
            list.add(img);
        }
        c.close();
        return list;
    }

    /** Deletes the entry and its file; true when the entry was there. */
    public static boolean deleteTokenImg(String id, Context context, String imgName) {
        int rows = DBHelper.get(context).delete("token_img", "id = ?", new String[]{id});
        if (rows > 0 && imgName != null) {
            new File(imgName).delete();
        }
        return rows > 0;
    }

    public static void intert(Context context, AlarmDeviceStatus status, String deviceId) {
        ContentValues values = new ContentValues();
        values.put("device_id", deviceId);
        values.put("status", JSON.toJSONString(status));
        DBHelper.get(context).insertWithOnConflict("alarm_host", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The status last saved for the host, or null. */
    public static AlarmDeviceStatus findAlarmHost(String deviceId, Context context) {
        Cursor c = DBHelper.get(context).rawQuery("SELECT status FROM alarm_host WHERE device_id = ?", new String[]{deviceId});
        AlarmDeviceStatus status = c.moveToFirst() ? JSON.parseObject(c.getString(0), AlarmDeviceStatus.class) : null;
        c.close();
        return status;
    }

    public static void deleteAlarmHost(String deviceId, Context context) {
        DBHelper.get(context).delete("alarm_host", "device_id = ?", new String[]{deviceId});
    }

    /** Saves the zone's name under its device, the given group and its position in the group. */
    public static boolean intertZoon(Context context, DefenceZone zone, int groub, int item) {
        ContentValues values = new ContentValues();
        values.put("device_no", zone.getDeviceNo());
        values.put("groub", groub);
        values.put("item_pos", zone.getItemPos());
        values.put("name", zone.getName());
        values.put("is_have", zone.getIsHave());
        return DBHelper.get(context).insertWithOnConflict("defence_zone", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    /** The zones saved for a device's group with the given isHave, keyed by their position. */
    public static HashMap<String, DefenceZone> findDefenceZone(Context context, int groub, int isHave, String deviceNo) {
        Cursor c = DBHelper.get(context).rawQuery("SELECT item_pos, name FROM defence_zone WHERE device_no = ? AND groub = ? AND is_have = ?",
                new String[]{deviceNo, String.valueOf(groub), String.valueOf(isHave)});
        HashMap<String, DefenceZone> zones = new HashMap<>();
        while (c.moveToNext()) {
            DefenceZone zone = new DefenceZone();
            zone.setDeviceNo(deviceNo);
            zone.setGroub(String.valueOf(groub));
            zone.setItemPos(c.getString(0));
            zone.setName(c.getString(1));
            zone.setIsHave(isHave);
            zones.put(zone.getItemPos(), zone);
        }
        c.close();
        return zones;
    }
}

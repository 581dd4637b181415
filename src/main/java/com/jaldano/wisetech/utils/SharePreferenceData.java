/*
 * Stores small app settings and login data in Android SharedPreferences, with each static save or
 * clean method writing one preference file and a matching get method reading it back. The login
 * data that cleanLoginDate can wipe is kept apart from device settings, the logged-out account,
 * the second credential pair and several single-key files. Beans such as EmailSet, Song, LoginBean
 * and LoginGResult go through fastjson as JSON text, and their getters return null when nothing is
 * stored. The play index is filed under the stored user name, so it depends on what saveUser last
 * wrote. Every write uses commit(), which finishes writing before it returns.
 */
package com.jaldano.wisetech.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jaldano.wisetech.entry.bean.EmailSet;
import com.jaldano.wisetech.entry.bean.LoginBean;
import com.jaldano.wisetech.entry.bean.Song;
import com.libhttp.entity.LoginGResult;

public class SharePreferenceData {
    public static final String LOGIN_DATA2 = "LOGIN_DATA2";
    /**
     * LOGIN_DATA_OLD and LOGIN_DATA name two different preference files: the first holds language,
     * ip, sound, shock and the push flag, while the second holds the token, user name, password
     * and JW data that cleanLoginDate clears.
     */
    public static final String LOGIN_DATA_OLD = "LOGIN_DATA";
    public static final String LOGIN_DATA = "LOGIN_DATA_2021_11_21";
    public static final String ACCOUNT = "ACCOUNT";
    /**
     * saveLanguage and getLanguage use the literal "language", which equals this constant, so
     * either spelling reaches the same entry in LOGIN_DATA_OLD.
     */
    public static final String LANGUAGE = "language";
    /**
     * USER_NAME and PASS_WORD serve as keys in two files, LOGIN_DATA (saveUser) and USER_PASS_WORD
     * (saveUser2), so the two credential pairs are stored and cleared independently.
     */
    public static final String USER_NAME = "user";
    public static final String PASS_WORD = "pwd";
    public static final String USER_PASS_WORD = "USER_PASS_WORD";
    public static final String PLAY_INDEX = "play_index";
    public static final String TOKEN_DATA = "TOKEN_DATA";
    public static final String IP = "ip";
    public static final String SOUND = "sound";
    public static final String SHOCK = "shock";
    public static final String JPUSH = "jpush";
    public static final String SONG = "song";
    public static final String MAIL_SET = "mail_set";
    public static final String JW = "jw";
    public static final String BAI_DU_PUSH_ID = "BAI_DU_PUSH_ID";
    public static final String PATTERN_PW = "PATTERN_PW";
    public static final String SETTING_PW = "SETTING_PW";
    public static final String THEME = "THEME";
    public static final String LoginPatternOpen = "LoginPatternOpen";
    public static final String WARN_IS_CHECK = "WARN_IS_CHECK";

    /**
     * Kept in its own LOGIN_DATA2 file, so the logged-out account survives cleanLoginDate;
     * getLogOutAccount returns the empty default if nothing was saved.
     */
    public static void saveLogoutAccount(Context context, String users) {

        SharedPreferences mySharedPreferences = context.getSharedPreferences(LOGIN_DATA2,
                Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = mySharedPreferences.edit();

        editor.putString(ACCOUNT, users);

        // commit() writes synchronously on the calling thread, so a get made right after this call
        // sees the new value.
        editor.commit();
    }

    public static String getLogOutAccount(Context context) {


        SharedPreferences sharedPreferences = context.getSharedPreferences(LOGIN_DATA2,
                Activity.MODE_PRIVATE);

        String user = sharedPreferences.getString(ACCOUNT, "");

        return user;
    }

    public static void saveLanguage(Context context, String users) {

        SharedPreferences mySharedPreferences = context.getSharedPreferences(LOGIN_DATA_OLD,
                Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = mySharedPreferences.edit();

        editor.putString("language", users);

        editor.commit();
    }

    public static String getLanguage(Context context) {


        SharedPreferences sharedPreferences = context.getSharedPreferences(LOGIN_DATA_OLD,
                Activity.MODE_PRIVATE);

        String user = sharedPreferences.getString("language", "");

        return user;
    }

    /**
     * The file name comes from getUserName, so the index is kept per stored user: after saveUser
     * with another name, getPlayIndex reads a different file and returns 0 until an index is saved
     * there.
     */
    public static void savePlayIndex(Context context, int index) {

        SharedPreferences mySharedPreferences = context.getSharedPreferences(getUserName(context),
                Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = mySharedPreferences.edit();

        editor.putInt(PLAY_INDEX, index);

        editor.commit();
    }

    public static int getPlayIndex(Context context) {


        SharedPreferences sharedPreferences = context.getSharedPreferences(getUserName(context),
                Activity.MODE_PRIVATE);

        int coding = sharedPreferences.getInt(PLAY_INDEX, 0);

        return coding;
    }

    public static void saveip(Context context, String s_ip) {

        SharedPreferences mySharedPreferences = context.getSharedPreferences(LOGIN_DATA_OLD,
                Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = mySharedPreferences.edit();

        editor.putString(IP, s_ip);

        editor.commit();
    }

    public static String getIP(Context context) {


        SharedPreferences sharedPreferences = context.getSharedPreferences(LOGIN_DATA_OLD,
                Activity.MODE_PRIVATE);

        String user = sharedPreferences.getString(IP, "");

        return user;
    }

    /**
     * Sound and shock are int flags; getSounds and getShock default to 1, so an unset flag reads
     * the same as a stored 1.
     */
    public static void saveSound(Context context, int coding) {

        SharedPreferences mySharedPreferences = context.getSharedPreferences(LOGIN_DATA_OLD,
                Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = mySharedPreferences.edit();

        editor.putInt(SOUND, coding);

        editor.commit();
    }

    public static void saveSHOCK(Context context, int coding) {

        SharedPreferences mySharedPreferences = context.getSharedPreferences(LOGIN_DATA_OLD,
                Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = mySharedPreferences.edit();

        editor.putInt(SHOCK, coding);

        editor.commit();
    }

    public static int getSounds(Context context) {


        SharedPreferences sharedPreferences = context.getSharedPreferences(LOGIN_DATA_OLD,
                Activity.MODE_PRIVATE);

        int coding = sharedPreferences.getInt(SOUND, 1);

        return coding;
    }

    public static int getShock(Context context) {


        SharedPreferences sharedPreferences = context.getSharedPreferences(LOGIN_DATA_OLD,
                Activity.MODE_PRIVATE);

        int coding = sharedPreferences.getInt(SHOCK, 1);

        return coding;
    }

    /**
     * saveJPUSH writes 0 and cleanPUSH writes 1; because getJPUSH defaults to 1, cleaning looks
     * the same as never having saved, and only 0 marks the saved state.
     */
    public static void saveJPUSH(Context context) {

        SharedPreferences mySharedPreferences = context.getSharedPreferences(LOGIN_DATA_OLD,
                Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = mySharedPreferences.edit();

        editor.putInt(JPUSH, 0);

        editor.commit();
    }

    public static void cleanPUSH(Context context) {

        SharedPreferences mySharedPreferences = context.getSharedPreferences(LOGIN_DATA_OLD,
                Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = mySharedPreferences.edit();

        editor.putInt(JPUSH, 1);

        editor.commit();
    }

    public static int getJPUSH(Context context) {


        SharedPreferences sharedPreferences = context.getSharedPreferences(LOGIN_DATA_OLD,
                Activity.MODE_PRIVATE);

        int coding = sharedPreferences.getInt(JPUSH, 1);

        return coding;
    }

    /**
     * Clears every key in LOGIN_DATA (TOKEN_DATA, user, pwd and JW) but leaves LOGIN_DATA_OLD,
     * LOGIN_DATA2 and USER_PASS_WORD alone; it also resets getUserName to its default, which moves
     * play-index lookups to another file.
     */
    public static void cleanLoginDate(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(LOGIN_DATA,
                Activity.MODE_PRIVATE);

        if (sharedPreferences == null) {
            return;
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.clear();

        editor.commit();
    }

    /**
     * The text is stored as given under TOKEN_DATA; getLoginDate later parses it as LoginBean
     * JSON, so callers must pass that JSON.
     */
    public static void saveLoginDate(Context context, String data) {

        SharedPreferences mySharedPreferences = context.getSharedPreferences(LOGIN_DATA,
                Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = mySharedPreferences.edit();

        editor.putString(TOKEN_DATA, data);

        editor.commit();
    }

    /**
     * Both keys go into one commit, so the name and password change together.
     */
    public static void saveUser(Context context, String users, String pwds) {

        SharedPreferences mySharedPreferences = context.getSharedPreferences(LOGIN_DATA,
                Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = mySharedPreferences.edit();

        editor.putString(USER_NAME, users);

        editor.putString(PASS_WORD, pwds);

        editor.commit();
    }

    public static String getUserName(Context context) {


        SharedPreferences sharedPreferences = context.getSharedPreferences(LOGIN_DATA,
                Activity.MODE_PRIVATE);

        String user = sharedPreferences.getString(USER_NAME, "");

        return user;
    }

    public static String getPassWord(Context context) {


        SharedPreferences sharedPreferences = context.getSharedPreferences(LOGIN_DATA,
                Activity.MODE_PRIVATE);

        String pwd = sharedPreferences.getString(PASS_WORD, "");

        return pwd;
    }

    /**
     * Returns null when no set has been saved; the fastjson parse is not wrapped in a try here, so
     * malformed text is not caught.
     */
    public static EmailSet getEmailSet(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(MAIL_SET,
                Activity.MODE_PRIVATE);

        String data = sharedPreferences.getString(MAIL_SET, "");
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        return JSON.parseObject(data, EmailSet.class);

    }

    /**
     * A null set is ignored and the stored value stays, so this method cannot erase an earlier
     * EmailSet.
     */
    public static void saveEmailSet(Context context, EmailSet emailSet) {

        if (emailSet == null) {
            return;
        }
        String data = JSON.toJSONString(emailSet);


        SharedPreferences mySharedPreferences = context.getSharedPreferences(MAIL_SET,
                Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = mySharedPreferences.edit();

        editor.putString(MAIL_SET, data);

        editor.commit();
    }

    /**
     * Uses the same keys as saveUser but in the USER_PASS_WORD file, which cleanLoginDate does not
     * clear.
     */
    public static void saveUser2(Context context, String users, String pwds) {

        SharedPreferences mySharedPreferences = context.getSharedPreferences(USER_PASS_WORD,
                Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = mySharedPreferences.edit();

        editor.putString(USER_NAME, users);

        editor.putString(PASS_WORD, pwds);

        editor.commit();
    }

    public static String getUserName2(Context context) {


        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_PASS_WORD,
                Activity.MODE_PRIVATE);

        String user = sharedPreferences.getString(USER_NAME, "");

        return user;
    }

    public static String getPassWord2(Context context) {


        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_PASS_WORD,
                Activity.MODE_PRIVATE);

        String pwd = sharedPreferences.getString(PASS_WORD, "");

        return pwd;
    }

    /**
     * The Song JSON shares the USER_PASS_WORD file with the second credential pair, so it is not
     * keyed by user and survives cleanLoginDate.
     */
    public static void saveSongs(Context context, Song app) {

        SharedPreferences mySharedPreferences = context.getSharedPreferences(USER_PASS_WORD,
                Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = mySharedPreferences.edit();

        editor.putString(SONG, JSON.toJSONString(app));

        editor.commit();
    }

    public static Song getSongs(Context context) {


        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_PASS_WORD,
                Activity.MODE_PRIVATE);

        String pwd = sharedPreferences.getString(SONG, "");

        if (!TextUtils.isEmpty(pwd)) {
            return JSON.parseObject(pwd, Song.class);
        }
        return null;
    }

    /**
     * Returns null when TOKEN_DATA is absent, for example after cleanLoginDate.
     */
    public static LoginBean getLoginDate(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(LOGIN_DATA,
                Activity.MODE_PRIVATE);

        String data = sharedPreferences.getString(TOKEN_DATA, "");
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        return JSON.parseObject(data, LoginBean.class);
    }

    /**
     * The raw string goes under JW in LOGIN_DATA, and getJWLoginDate reads it back as LoginGResult
     * JSON.
     */
    public static void saveJWlogin(Context context, String data) {

        SharedPreferences mySharedPreferences = context.getSharedPreferences(LOGIN_DATA,
                Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = mySharedPreferences.edit();

        editor.putString(JW, data);

        editor.commit();
    }

    public static LoginGResult getJWLoginDate(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(LOGIN_DATA,
                Activity.MODE_PRIVATE);

        String data = sharedPreferences.getString(JW, "");
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        // If text is present but the parse yields null, the branch below wipes the whole
        // LOGIN_DATA file, so getLoginDate, getUserName and getPassWord also lose their values
        // before null is returned.
        LoginGResult loginGResult = JSON.parseObject(data, LoginGResult.class);
        if (loginGResult != null) {
            return loginGResult;
        } else {
            LoginGResult emptyResult = new LoginGResult();
            cleanLoginDate(context);
            return null;
        }

    }

    /**
     * The channel id has a file and key of its own, so no clean method here removes it.
     */
    public static void saveChannelId(Context context, String data) {

        SharedPreferences mySharedPreferences = context.getSharedPreferences(BAI_DU_PUSH_ID,
                Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = mySharedPreferences.edit();

        editor.putString(BAI_DU_PUSH_ID, data);

        editor.commit();
    }

    public static String getChannelId(Context context) {


        SharedPreferences sharedPreferences = context.getSharedPreferences(BAI_DU_PUSH_ID,
                Activity.MODE_PRIVATE);

        String user = sharedPreferences.getString(BAI_DU_PUSH_ID, "");

        return user;
    }

    /**
     * The pattern password has a file of its own; the default is returned when none has been
     * saved.
     */
    public static String getPatternPw(Context context) {


        SharedPreferences sharedPreferences = context.getSharedPreferences(PATTERN_PW,
                Activity.MODE_PRIVATE);

        String user = sharedPreferences.getString(PATTERN_PW, "");

        return user;
    }

    public static void savePatternPw(Context context, String coding) {

        SharedPreferences mySharedPreferences = context.getSharedPreferences(PATTERN_PW,
                Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = mySharedPreferences.edit();

        editor.putString(PATTERN_PW, coding);

        editor.commit();
    }

    public static void saveSettingPw(Context context, String settingPwSet) {

        SharedPreferences mySharedPreferences = context.getSharedPreferences(SETTING_PW,
                Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = mySharedPreferences.edit();

        editor.putString(SETTING_PW, settingPwSet);

        editor.commit();
    }

    public static String getSettingPw(Context context) {


        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTING_PW,
                Activity.MODE_PRIVATE);

        String user = sharedPreferences.getString(SETTING_PW, "");

        return user;
    }

    /**
     * The int read with default 0 is boxed into an Integer, so this never returns null.
     */
    public static Integer getThemeStatus(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(THEME,
                Activity.MODE_PRIVATE);

        int user = sharedPreferences.getInt(THEME, 0);

        return user;
    }

    /**
     * putInt unboxes the Integer, so a null theme throws a NullPointerException;
     * saveLoginPatternOpen, setWarnIsCheck and setSwitchOpen behave the same way.
     */
    public static void saveTheme(Context context, Integer theme) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences(THEME,
                Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = mySharedPreferences.edit();

        editor.putInt(THEME, theme);

        editor.commit();
    }

    public static int getLoginPatternOpen(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(LoginPatternOpen,
                Activity.MODE_PRIVATE);

        int user = sharedPreferences.getInt(LoginPatternOpen, 0);

        return user;
    }

    public static void saveLoginPatternOpen(Context context, Integer success) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences(LoginPatternOpen,
                Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = mySharedPreferences.edit();

        editor.putInt(LoginPatternOpen, success);

        editor.commit();
    }

    /**
     * Defaults to false when the flag has never been set.
     */
    public static Boolean getWarnIsCheck(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(WARN_IS_CHECK,
                Activity.MODE_PRIVATE);

        Boolean user = sharedPreferences.getBoolean(WARN_IS_CHECK, false);

        return user;
    }

    public static void setWarnIsCheck(Context context, Boolean isClick) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences(WARN_IS_CHECK,
                Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = mySharedPreferences.edit();

        editor.putBoolean(WARN_IS_CHECK, isClick);

        editor.commit();
    }

    /**
     * Serves as both the file name and the key; it can share its name with the method below
     * because Java keeps fields and methods in separate namespaces.
     */
    public static final String getSwitchOpen = "getSwitchOpen";

    public static boolean getSwitchOpen(Context context) {


        SharedPreferences sharedPreferences = context.getSharedPreferences(getSwitchOpen,
                Activity.MODE_PRIVATE);

        boolean user = sharedPreferences.getBoolean(getSwitchOpen, false);

        return user;
    }

    public static void setSwitchOpen(Context context, Boolean isOn) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences(getSwitchOpen,
                Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = mySharedPreferences.edit();

        editor.putBoolean(getSwitchOpen, isOn);

        editor.commit();
    }
}

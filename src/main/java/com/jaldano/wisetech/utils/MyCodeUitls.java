package com.jaldano.wisetech.utils;

import android.content.Context;

import com.jaldano.wisetech.R;

import java.util.HashMap;

/**
 * The message shown for a cloud server reply code: 0 success, 43 device already bound, 100004
 * device busy, 1001xx/1002xx account errors, 2001xx device errors, 900001-900003 and 100103 the
 * login is no longer valid (the screens then return to the login), anything else a failure.
 */
public class MyCodeUitls {
    private static final HashMap<String, Integer> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put("0", R.string.reply_code_0);
        MESSAGES.put("43", R.string.reply_code_43);
        MESSAGES.put("100004", R.string.reply_code_100004);
        MESSAGES.put("100101", R.string.reply_code_100101);
        MESSAGES.put("100102", R.string.reply_code_100102);
        MESSAGES.put("100201", R.string.reply_code_100201);
        MESSAGES.put("100202", R.string.reply_code_100202);
        MESSAGES.put("200101", R.string.reply_code_200101);
        MESSAGES.put("200102", R.string.reply_code_200102);
        for (String login : new String[]{"100103", "900001", "900002", "900003"}) {
            MESSAGES.put(login, R.string.reply_code_login);
        }
    }

    public static String getToastStr(Context context, String code) {
        Integer message = MESSAGES.get(code == null ? "" : code.trim());
        return message != null ? context.getString(message) : context.getString(R.string.reply_code_other, code);
    }
}

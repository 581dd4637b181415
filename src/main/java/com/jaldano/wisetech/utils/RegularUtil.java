package com.jaldano.wisetech.utils;

import java.util.regex.Pattern;

/**
 * Checks of what the user types in: e-mail, mobile number (country code 86, as registration
 * sends), IP address, host name.
 */
public class RegularUtil {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern IP = Pattern.compile("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");
    private static final Pattern WWW = Pattern.compile("^([A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?\\.)+[A-Za-z]{2,}$");

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s).matches();
    }

    public static boolean isPhone(String s) {
        return s != null && PHONE.matcher(s).matches();
    }

    public static boolean isIP(String s) {
        return s != null && IP.matcher(s).matches();
    }

    /** A host name such as "www.example.com". */
    public static boolean Iswww(String s) {
        return s != null && WWW.matcher(s).matches();
    }
}

package com.jaldano.wisetech.utils;

import android.content.Context;

/**
 * The language the app's resources are shown in.
 */
public class Language {

    /** The language code of the context's locale, e.g. "zh", "en", "tr". */
    public static String getCode(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    public static boolean isZh(Context context) {
        return "zh".equals(getCode(context));
    }

    public static boolean isTr(Context context) {
        return "tr".equals(getCode(context));
    }

    public static boolean isEn(Context context) {
        return "en".equals(getCode(context));
    }
}

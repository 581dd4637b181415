package com.jaldano.wisetech.utils.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language chosen in the settings ("zh", "tr", "vi", anything else English).
 */
public class LanguageUtil {

    static Locale getLocale(String language) {
        if ("zh".equals(language)) {
            return Locale.CHINA;
        } else if ("tr".equals(language)) {
            return new Locale("tr");
        } else if ("vi".equals(language)) {
            return new Locale("vi", "VN");
        }
        return new Locale("en");
    }

    /** The context for an activity, with the chosen language. */
    public static Context attachBaseContext(Context context, String language) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getLocale(language));
        return context.createConfigurationContext(configuration);
    }

    /** Switches the application's resources to the chosen language. */
    public static void changeAppLanguage(Context context, String language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(getLocale(language));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}

package com.jaldano.wisetech.utils;

import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechTimerDenfenceSettingActivity;

/**
 * Holds the timer schedule screen so that its fragments can open the week and zone lists on it.
 */
public class ActivityStartUitls {
    private static WisetechTimerDenfenceSettingActivity wisetechTimerDenfenceSettingActivity;

    public static WisetechTimerDenfenceSettingActivity getWisetechTimerDenfenceSettingActivity() {
        return wisetechTimerDenfenceSettingActivity;
    }

    public static void setWisetechTimerDenfenceSettingActivity(WisetechTimerDenfenceSettingActivity activity) {
        wisetechTimerDenfenceSettingActivity = activity;
    }
}

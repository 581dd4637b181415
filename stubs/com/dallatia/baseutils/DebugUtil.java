/*
 * Stand-in for the maker's base utilities module (com.dallatia.baseutils), which no registry
 * serves: only the member this project calls.
 */
package com.dallatia.baseutils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtil {
    /** True when the running package is built debuggable; false when there is no context. */
    public static boolean isApkInDebug(Context context) {
        if (context == null) {
            return false;
        }
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}

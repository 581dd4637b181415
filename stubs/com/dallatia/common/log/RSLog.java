/*
 * Stand-in for the maker's logging module (com.dallatia.common.log), which no registry serves:
 * only the member this project calls, logging through android.util.Log.
 */
package com.dallatia.common.log;

import android.util.Log;

public class RSLog {
    public static void e(String tag, String format, Object... args) {
        Log.e(tag, args == null || args.length == 0 ? format : String.format(format, args));
    }
}

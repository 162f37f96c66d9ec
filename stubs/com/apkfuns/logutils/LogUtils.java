// Stand-in for the com.apkfuns.logutils library (not served by any registry here): the calls the app makes
// (LogUtils.e / d of any object, getLogConfig() and its config chain), printed through android.util.Log.
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {

    private static final LogConfig CONFIG = new LogConfig();

    private LogUtils() {
    }

    public static LogConfig getLogConfig() {
        return CONFIG;
    }

    public static void d(Object message) {
        print(Log.DEBUG, message);
    }

    public static void e(Object message) {
        print(Log.ERROR, message);
    }

    private static void print(int priority, Object message) {
        if (!CONFIG.isAllowed(priority)) {
            return;
        }
        // Collections and arrays print through String.valueOf here, unlike the library's formatted
        // listing.
        Log.println(priority, CONFIG.getTag(), String.valueOf(message));
    }
}

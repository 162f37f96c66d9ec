// Stand-in for the com.apkfuns.logutils library (not served by any registry here): the settings that
// BaseApplication chains after LogUtils.getLogConfig().
package com.apkfuns.logutils;

import android.util.Log;

public class LogConfig {

    private boolean allowLog = true;
    private String tagPrefix;
    // Lowest android.util.Log priority that is printed (Log.VERBOSE .. Log.ASSERT).
    private int level = Log.VERBOSE;

    public LogConfig configAllowLog(boolean allowLog) {
        this.allowLog = allowLog;
        return this;
    }

    /**
     * The line pattern (time, thread, caller) is not reproduced: android.util.Log already stamps
     * time and thread, so the pattern is accepted and the plain message is printed.
     */
    public LogConfig configFormatTag(String formatTag) {
        return this;
    }

    public LogConfig configTagPrefix(String tagPrefix) {
        this.tagPrefix = tagPrefix;
        return this;
    }

    /**
     * Borders are decoration around each message; messages are printed without them.
     */
    public LogConfig configShowBorders(boolean showBorders) {
        return this;
    }

    public LogConfig configLevel(int level) {
        this.level = level;
        return this;
    }

    boolean isAllowed(int priority) {
        return allowLog && priority >= level;
    }

    String getTag() {
        return tagPrefix == null || tagPrefix.isEmpty() ? "LogUtils" : tagPrefix;
    }
}

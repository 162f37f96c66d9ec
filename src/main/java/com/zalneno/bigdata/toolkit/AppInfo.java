/*
 * Reads this app's own version code and version name from the PackageManager. Lookup failure gives
 * defaults instead of an exception.
 */
package com.zalneno.bigdata.toolkit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息: version code and name from the package manager.
 */
public class AppInfo {

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Lookup of the app's own package failed; the callers map this to 0 or "".
            return null;
        }
    }

    // 版本号
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    // 版本名
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Null info and a null versionName both give "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }
}

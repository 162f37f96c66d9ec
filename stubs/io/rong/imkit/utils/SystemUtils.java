// Stand-in for the RongCloud IM kit (io.rong, not served by any registry here): the name of the
// current process, read from Android (running processes by pid, then the platform's own answer,
// then the application's process name).
package io.rong.imkit.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

public class SystemUtils {

    public static String getCurProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.pid == pid && process.processName != null) {
                        return process.processName;
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
            if (name != null && name.length() > 0) {
                return name;
            }
        }
        String name = context.getApplicationInfo().processName;
        return name != null ? name : context.getPackageName();
    }
}

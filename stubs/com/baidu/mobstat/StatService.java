// Stand-in for the Baidu mobile statistics SDK (com.baidu.mobstat, not served by any registry
// here): every call is a no-op; nothing is counted or sent.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void setDebugOn(boolean debugOn) {
    }

    public static void setLogSenderDelayed(int seconds) {
    }

    public static void setSessionTimeOut(int seconds) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}

// Stand-in for the MobSDK base of ShareSDK (com.mob, not served by any registry here): init only
// records the application context; nothing is registered with any server.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context sContext;

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }

    public static Context getContext() {
        return sContext;
    }
}

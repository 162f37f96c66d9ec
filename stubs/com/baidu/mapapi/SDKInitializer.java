// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry here): initialize
// only records the context; no key check and no map data.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context sContext;

    public static void initialize(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }
}

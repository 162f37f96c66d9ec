// Stand-in for the update library org.lzh.framework.updatepluginlib (not served by any registry here): the main
// thread handler, and the Application (the one given to OkHttpUtils.init) with its top resumed activity, on
// which the update dialogs are shown.
package org.lzh.framework.updatepluginlib.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.OkHttpUtils;

import java.lang.ref.WeakReference;

public class Utils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application watched;
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    public static Handler getMainHandler() {
        return MAIN;
    }

    /** The app's Application (null before OkHttpUtils.init); starts following its activities. */
    public static synchronized Application getApplication() {
        Context context = OkHttpUtils.getContext();
        if (!(context instanceof Application)) {
            return null;
        }
        Application app = (Application) context;
        if (app != watched) {
            watched = app;
            topActivity = new WeakReference<>(null);
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    synchronized (Utils.class) {
                        topActivity = new WeakReference<>(activity);
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    synchronized (Utils.class) {
                        if (topActivity.get() == activity) {
                            topActivity = new WeakReference<>(null);
                        }
                    }
                }
            });
        }
        return app;
    }

    /** The last resumed activity that is still alive, or null. */
    public static synchronized Activity getTopActivity() {
        Activity activity = topActivity.get();
        return activity == null || activity.isFinishing() ? null : activity;
    }
}

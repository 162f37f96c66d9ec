// Stand-in for the JPush push library (cn.jpush, not served by any registry here). There is no
// push server: init and setDebugMode record their state, setAlias / setAliasAndTags store the
// alias and tags in memory and report success (code 0) to the callback on the main thread.
// Tests read what was stored with getAlias / getTags.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    private static boolean sDebugMode;
    private static Context sContext;
    private static String sAlias;
    private static Set<String> sTags = Collections.emptySet();

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    /**
     * The library starts its push service here. This stub only keeps the application context, or
     * the given context when that is null.
     */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }

    /**
     * An empty alias clears it. The tags stay as they are.
     */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        final String stored;
        final Set<String> tags;
        synchronized (JPushInterface.class) {
            sAlias = alias == null || alias.isEmpty() ? null : alias;
            stored = sAlias;
            tags = sTags;
        }
        report(callback, stored, tags);
    }

    /**
     * A null alias or null tags leave that part unchanged; an empty one clears it.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        final String stored;
        final Set<String> storedTags;
        synchronized (JPushInterface.class) {
            if (alias != null) {
                sAlias = alias.isEmpty() ? null : alias;
            }
            if (tags != null) {
                sTags = Collections.unmodifiableSet(new LinkedHashSet<>(tags));
            }
            stored = sAlias;
            storedTags = sTags;
        }
        report(callback, stored, storedTags);
    }

    private static void report(final TagAliasCallback callback, final String alias, final Set<String> tags) {
        if (callback == null) {
            return;
        }
        // The library answers after the push server replies and can report a nonzero failure code.
        // This stub always posts code 0, with the alias and tags it has just stored, to the main
        // looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }

    // Test hooks of the stand-in (the real library has no such methods).

    /**
     * The alias set last, or null when none is set or it was cleared.
     */
    public static synchronized String getAlias() {
        return sAlias;
    }

    public static synchronized Set<String> getTags() {
        return sTags;
    }
}

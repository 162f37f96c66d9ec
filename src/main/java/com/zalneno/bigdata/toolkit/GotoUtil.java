/*
 * Thin helpers around Intent and startActivity. An overload that takes a key and a value routes
 * the value through putExtra, which picks the typed Intent.putExtra overload, so the target screen
 * must read the value with the matching getter. The finish variants start the new screen first and
 * then finish the caller.
 */
package com.zalneno.bigdata.toolkit;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 界面跳转: starts a screen, optionally with one extra (key, value) and/or finishing the caller,
 * or for a result with a request code.
 */
public class GotoUtil {

    public static void gotoActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * The caller is finished after startActivity, so it closes while the new screen opens.
     */
    public static void gotoActivity(Activity activity, Class<?> cls, boolean finish) {
        activity.startActivity(new Intent(activity, cls));
        if (finish) {
            activity.finish();
        }
    }

    public static void gotoActivity(Activity activity, Class<?> cls, String key, Object value) {
        Intent intent = new Intent(activity, cls);
        putExtra(intent, key, value);
        activity.startActivity(intent);
    }

    public static void gotoActivity(Activity activity, Class<?> cls, boolean finish, String key, Object value) {
        gotoActivity(activity, cls, key, value);
        if (finish) {
            activity.finish();
        }
    }

    /**
     * The result comes back to the calling activity's onActivityResult with this requestCode.
     */
    public static void gotoForResultActivity(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    public static void gotoForResultActivity(Activity activity, Class<?> cls, int requestCode, String key, Object value) {
        Intent intent = new Intent(activity, cls);
        putExtra(intent, key, value);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Puts the value under its own type: String, int, boolean, Serializable, Parcelable; anything
     * else as its text.
     */
    private static void putExtra(Intent intent, String key, Object value) {
        if (value == null) {
            // A null value still sets the key, as a null String extra.
            intent.putExtra(key, (String) null);
        } else if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof Integer) {
            // Integer and Boolean are unboxed, so the receiver uses getIntExtra or
            // getBooleanExtra. These checks must stay ahead of the Serializable check, which would
            // otherwise catch String, Integer and Boolean.
            intent.putExtra(key, ((Integer) value).intValue());
        } else if (value instanceof Boolean) {
            intent.putExtra(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Serializable) {
            // An object that is both Serializable and Parcelable is sent as Serializable, because
            // this check comes first.
            intent.putExtra(key, (Serializable) value);
        } else if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else {
            intent.putExtra(key, value.toString());
        }
    }
}

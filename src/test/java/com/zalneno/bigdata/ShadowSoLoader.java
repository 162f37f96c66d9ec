/*
 * Replaces SoLoader's static init(Context, int) with a method that returns at once, so start-up
 * under Robolectric loads no native library.
 */
package com.zalneno.bigdata;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Fresco's SoLoader.init needs the native library folder of a device, which Robolectric has not: it does nothing here. */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    public static void init(Context context, int flags) {
    }
}

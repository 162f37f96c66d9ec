/*
 * Wraps the Android Base64 codec so that encoding always gives one unbroken line (NO_WRAP) and a
 * null argument gives null in both directions.
 */
package com.zalneno.bigdata.alipay;

/**
 * Base64 (standard alphabet, no line breaks).
 */
public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    // null when the text is no Base64
    public static byte[] decode(String str) {
        if (str == null) {
            return null;
        }
        try {
            return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            // The platform decoder reports malformed text with IllegalArgumentException; mapping
            // it to null means a caller cannot tell bad text from a null argument.
            return null;
        }
    }
}

/*
 * Returns true only when the whole source matches the regexp; null for either argument gives
 * false.
 */
package com.zalneno.bigdata.toolkit;

import java.util.regex.Pattern;

/**
 * 正则校验: the patterns (phone, ID card, e-mail) are written by the callers.
 */
public class RegexpUtil {

    // source 是否完全匹配 regexp
    public static boolean isRegexpValidate(String source, String regexp) {
        if (source == null || regexp == null) {
            return false;
        }
        // The pattern is compiled again on every call, and matches() requires a full match, not a
        // substring.
        return Pattern.compile(regexp).matcher(source).matches();
    }
}

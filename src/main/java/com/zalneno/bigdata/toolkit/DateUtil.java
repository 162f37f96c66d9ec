/*
 * Two directions meet here. DateToString formats a Date with a DateStyle pattern. StringToDate
 * reads text of an unknown format by first trying an epoch-milliseconds form and then each entry
 * of PARSE_PATTERNS in order. StringToString chains the two, and TimeUtil builds its "ago" texts
 * on StringToDate. Every call creates its own SimpleDateFormat with Locale.CHINA, since a
 * SimpleDateFormat instance is not thread-safe to share.
 */
package com.zalneno.bigdata.toolkit;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具: formats dates in a DateStyle and reads date strings whose format is not known in
 * advance (any DateStyle, ISO "T" times, or epoch milliseconds).
 */
public class DateUtil {

    // 识别日期字符串时依次尝试的格式(长的在前)
    private static final String[] PARSE_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss", "yyyy年MM月dd日 HH:mm:ss",
            "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm", "yyyy年MM月dd日 HH:mm",
            "yyyy-MM-dd", "yyyy/MM/dd", "yyyy年MM月dd日", "yyyyMMdd",
            "yyyy-MM", "yyyy/MM",
            "MM-dd HH:mm", "MM/dd HH:mm", "MM-dd", "MM/dd",
            "HH:mm:ss", "HH:mm"
    };

    /**
     * Returns null when either the date or the style is null.
     */
    public static String DateToString(Date date, DateStyle dateStyle) {
        if (date == null || dateStyle == null) {
            return null;
        }
        return new SimpleDateFormat(dateStyle.getValue(), Locale.CHINA).format(date);
    }

    public static String getCurrentDate(DateStyle dateStyle) {
        return DateToString(new Date(), dateStyle);
    }

    /**
     * Reads a date string in any of the known formats; null when it is none of them.
     */
    public static Date StringToDate(String date) {
        if (date == null) {
            return null;
        }
        String s = date.trim();
        if (s.length() == 0) {
            return null;
        }
        // Only 12 or 13 digits count as epoch milliseconds, so an 8-digit yyyyMMdd string still
        // falls through to the patterns.
        if (s.matches("\\d{12,13}")) { // 毫秒时间戳
            return new Date(Long.parseLong(s));
        }
        for (String pattern : PARSE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // into the next year.
            format.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = format.parse(s, pos);
            // The whole string must be consumed, so a date-time string is never accepted by the
            // shorter date-only pattern; patterns without a year leave the missing fields at their
            // epoch defaults.
            if (d != null && pos.getIndex() == s.length()) {
                return d;
            }
        }
        return null;
    }

    /**
     * Rewrites a date string in another style; a string that is no date comes back as it was
     * (null as "").
     */
    public static String StringToString(String date, DateStyle dateStyle) {
        Date d = StringToDate(date);
        if (d == null) {
            // Unreadable text is returned unchanged, so it can be displayed as it came.
            return date == null ? "" : date;
        }
        return DateToString(d, dateStyle);
    }

    public static String getDate(String date, DateStyle dateStyle) {
        return StringToString(date, dateStyle);
    }

    /**
     * 日期是否不晚于现在: the date (read with pattern) is not in the future.
     */
    public static boolean isRightDate(String date, String pattern) {
        // Unlike StringToDate, this parse is lenient and needs only the leading part of the string
        // to match the pattern.
        if (date == null || pattern == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        ParsePosition pos = new ParsePosition(0);
        Date d = format.parse(date, pos);
        if (d == null) {
            return false;
        }
        return !d.after(new Date());
    }
}

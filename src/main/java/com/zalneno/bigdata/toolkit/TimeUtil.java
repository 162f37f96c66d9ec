/*
 * Turns a time string into a relative text for list rows. It reads the text with
 * DateUtil.StringToDate and picks a unit from the elapsed milliseconds against fixed MINUTE, HOUR
 * and DAY lengths. getDatebefore falls back to the raw text, while getDatebefore2 throws for text
 * it cannot read.
 */
package com.zalneno.bigdata.toolkit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具: the current time as text and "how long ago" texts for list rows.
 */
public class TimeUtil {

    /**
     * Fixed lengths in milliseconds; a day is always exactly 24 hours here.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    // 当前时间 yyyy-MM-dd HH:mm:ss
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * 多久以前: 刚刚 / N分钟前 / N小时前 / N天前 (up to 30 days), else the date yyyy-MM-dd. A text
     * that is no date comes back as it was.
     */
    public static String getDatebefore(String time) {
        Date date = DateUtil.StringToDate(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        return before(date);
    }

    /**
     * Same as getDatebefore, for a time that must be a date: throws ParseException otherwise.
     */
    public static String getDatebefore2(String time) throws ParseException {
        Date date = DateUtil.StringToDate(time);
        if (date == null) {
            // The error offset is always 0, since the failing position is not known.
            throw new ParseException("Unparseable date: \"" + time + "\"", 0);
        }
        return before(date);
    }

    private static String before(Date date) {
        // A future time gives a negative diff and therefore shows "刚刚".
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            // Integer division truncates: 90 minutes is 5400000 ms, 5400000 / HOUR = 1, giving
            // "1小时前"; 59 minutes 59 seconds gives "59分钟前".
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            // At exactly 30 days the text switches to the plain date.
            return diff / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}

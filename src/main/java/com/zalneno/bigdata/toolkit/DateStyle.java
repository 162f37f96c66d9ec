/*
 * Each constant's value is a SimpleDateFormat pattern that DateUtil passes through unchanged.
 */
package com.zalneno.bigdata.toolkit;

/**
 * 日期格式. A date part without a suffix is written with "-" (yyyy-MM-dd); a date part marked
 * _EN with "/" (yyyy/MM/dd); times are always HH:mm[:ss].
 */
public enum DateStyle {

    YYYY_MM_DD("yyyy-MM-dd"),
    MM_DD_HH_MM("MM-dd HH:mm"),

    MM_DD_EN("MM/dd"),
    YYYY_MM_DD_EN("yyyy/MM/dd"),
    YYYY_MM_DD_EN_HH_MM("yyyy/MM/dd HH:mm"),
    /**
     * This pattern is the same as YYYY_MM_DD_EN_HH_MM, so the two constants format alike.
     */
    YYYY_MM_DD_EN_HH_MM_EN("yyyy/MM/dd HH:mm"),
    YYYY_MM_DD_EN_HH_MM_SS("yyyy/MM/dd HH:mm:ss"),
    YYYY_MM_DD_EN_HH_MM_SS_EN("yyyy/MM/dd HH:mm:ss"),

    HH_MM("HH:mm");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

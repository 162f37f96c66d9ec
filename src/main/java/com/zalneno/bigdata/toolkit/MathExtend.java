/*
 * Exact decimal arithmetic over numbers given as strings or doubles, built on BigDecimal so that
 * sums of prices do not pick up binary rounding errors. String inputs pass through toDecimal,
 * which maps null, blank and malformed text to zero. Results are returned as BigDecimal.toString()
 * text. Division rounds half up to DEFAULT_DIV_SCALE places.
 */
package com.zalneno.bigdata.toolkit;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确运算: BigDecimal arithmetic on decimal strings (prices, quantities) and doubles. An empty or
 * unreadable number counts as 0.
 */
public class MathExtend {

    // 除法默认保留的小数位数
    private static final int DEFAULT_DIV_SCALE = 2;

    /**
     * Trims before parsing, so " 1.5 " reads as 1.5; "abc" gives 0.
     */
    private static BigDecimal toDecimal(String value) {
        if (value == null || value.trim().length() == 0) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    // 加法
    public static String add(String v1, String v2) {
        // The result keeps the larger scale: "1.10" plus "2.2" gives "3.30".
        return toDecimal(v1).add(toDecimal(v2)).toString();
    }

    // 乘法
    public static String multiply(String v1, String v2) {
        // Scales add up: "1.5" times "2.00" gives "3.000".
        return toDecimal(v1).multiply(toDecimal(v2)).toString();
    }

    /**
     * 除法, rounded half up to 2 places; a zero divisor gives "" (nothing to show).
     */
    public static String divide(String v1, String v2) {
        BigDecimal divisor = toDecimal(v2);
        if (divisor.signum() == 0) {
            return "";
        }
        // For example, "10" / "3" gives "3.33" and "2" / "3" gives "0.67".
        return toDecimal(v1).divide(divisor, DEFAULT_DIV_SCALE, RoundingMode.HALF_UP).toString();
    }

    /**
     * 除法, rounded half up to 2 places; a zero divisor gives 0.
     */
    public static double divide(double v1, double v2) {
        if (v2 == 0) {
            return 0;
        }
        // BigDecimal.valueOf uses the double's shortest text, so 0.1 stays 0.1 instead of its long
        // binary expansion.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), DEFAULT_DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    // 四舍五入到 scale 位小数
    public static String round(String v, int scale) {
        // For example, ("2.345", 2) gives "2.35"; unreadable text gives 0 at that scale.
        return toDecimal(v).setScale(scale, RoundingMode.HALF_UP).toString();
    }
}

/*
 * Formats numeric strings with thousands grouping and two decimals through one lazily created
 * singleton whose getter is synchronized and which reapplies its pattern on each call.
 */
package com.zalneno.bigdata.toolkit;

import java.text.DecimalFormat;

public class DecimalFormatUtil {

    private DecimalFormat myFormat = new DecimalFormat();
    private String threeGroupPatter = ",##0.00";

    private static DecimalFormatUtil decimalFormatUtil;

    public synchronized static DecimalFormatUtil getInstance() {
        if (decimalFormatUtil == null) {
            decimalFormatUtil = new DecimalFormatUtil();
        }
        return decimalFormatUtil;
    }

    private String init(String pattern, String number) {
        myFormat.applyPattern(pattern);
        // Example: "1234567.891" becomes "1,234,567.89"; a non-numeric string makes parseDouble
        // throw NumberFormatException.
        return myFormat.format(Double.parseDouble(number));
    }

    public String formats(String number) {
        return init(threeGroupPatter, number);
    }

}

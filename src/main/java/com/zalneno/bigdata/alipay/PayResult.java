/*
 * Splits a payment result string such as "resultStatus={9000};memo={..};result={..}" on semicolons
 * and keeps the value inside the braces of each known key. Each of the three fields starts as an
 * empty string and stays that way when its key is missing, when the input is null or empty, or
 * when its braces are broken.
 */
package com.zalneno.bigdata.alipay;

/**
 * 支付宝支付结果: parses "resultStatus={9000};memo={..};result={..}".
 */
public class PayResult {

    private String resultStatus = "";
    private String result = "";
    private String memo = "";

    public PayResult(String rawResult) {
        if (rawResult == null || rawResult.length() == 0) {
            return;
        }
        // A semicolon inside a value splits it: "memo={a;b}" gives the piece "memo={a", which has
        // no closing brace, so memo stays "".
        for (String resultParam : rawResult.split(";")) {
            // resultStatus must be tested before result, because "resultStatus=..." also starts
            // with "result" and would otherwise be stored under result.
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = getValue(resultParam, "result");
            } else if (resultParam.startsWith("memo")) {
                memo = getValue(resultParam, "memo");
            }
        }
    }

    // key={value} -> value
    private String getValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        if (start < 0) {
            return "";
        }
        start += prefix.length();
        // The last closing brace ends the value, so braces nested inside it survive: "memo={a{b}}"
        // gives start 6, end 10 and the value "a{b}".
        int end = content.lastIndexOf("}");
        if (end < start) {
            return "";
        }
        return content.substring(start, end);
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}

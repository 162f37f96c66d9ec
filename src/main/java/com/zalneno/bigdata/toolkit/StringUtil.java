/*
 * Null-tolerant string helpers for views and display text. Reading helpers return "" rather than
 * null, and the emptiness checks treat null and whitespace alike.
 */
package com.zalneno.bigdata.toolkit;

import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * 字符串工具.
 */
public class StringUtil {

    /**
     * Removes anything from "<" to the next ">", so a lone "<" without a closing ">" is kept.
     */
    private static final Pattern HTML_TAG = Pattern.compile("<[^>]*>");
    /**
     * Matches runs of whitespace, tabs, carriage returns and newlines, so replacing them with ""
     * removes every blank.
     */
    private static final Pattern BLANK = Pattern.compile("\\s*|\t|\r|\n");

    // null 或只有空白
    public static boolean isStrEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    // TextView 内容是否为空
    public static boolean isTextEmpty(TextView textView) {
        // A null view counts as empty.
        return textView == null || isStrEmpty(textView.getText().toString());
    }

    // EditText 内容是否为空
    public static boolean isEditEmpty(EditText editText) {
        return editText == null || isStrEmpty(editText.getText().toString());
    }

    // EditText 内容(去掉首尾空格)
    public static String getEditText(EditText editText) {
        return editText == null ? "" : editText.getText().toString().trim();
    }

    // TextView 内容(去掉首尾空格)
    public static String getText(TextView textView) {
        return textView == null ? "" : textView.getText().toString().trim();
    }

    // 拼接字符串, null 记为 ""
    public static String jointString(String... strings) {
        StringBuilder sb = new StringBuilder();
        if (strings != null) {
            for (String s : strings) {
                if (s != null) {
                    sb.append(s);
                }
            }
        }
        return sb.toString();
    }

    // 去掉 html 标签和 &nbsp;
    public static String stripHtml(String content) {
        if (content == null) {
            return "";
        }
        String text = HTML_TAG.matcher(content).replaceAll("");
        // &amp; is decoded last, so "&amp;lt;" becomes "&lt;" rather than "<".
        text = text.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&amp;", "&");
        return text.trim();
    }

    public static boolean isStrEqual(String str1, String str2) {
        // Two nulls are equal; null and "" are not.
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    // 去掉空格、制表符、回车和换行
    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        return BLANK.matcher(str).replaceAll("");
    }

    // 去掉最后一个 separator 及其后面的内容: ("abc.jpg", ".") -> "abc"
    public static String removeCharRear(String str, String separator) {
        if (str == null) {
            return "";
        }
        // The last occurrence is used: ("a.b.jpg", ".") gives "a.b". Without the separator, the
        // string comes back whole.
        int index = str.lastIndexOf(separator);
        return index < 0 ? str : str.substring(0, index);
    }

    // 最后一个字符是否为 c
    public static boolean lastCharEqu(String str, char c) {
        // Null and "" give false.
        return str != null && str.length() > 0 && str.charAt(str.length() - 1) == c;
    }
}

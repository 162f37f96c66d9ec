/*
 * Keeps one user-entered server URL string under the key url in its own store. It reads the value
 * back with an empty string as the default argument.
 */
package com.zalneno.bigdata.xml;

import android.content.Context;

import com.zalneno.bigdata.toolkit.SharedPreferencesUtil;

/**
 * 自定义环境
 */

public class UserDefinedServerXML {

    private final static String XML_NAME_UDS = "UserDefinedServerXML";


    /**
     * The key is public, so other classes can refer to the same entry.
     */
    public final static String KEY_URL = "url";

    private final static String DEFAULT_VALUE = "";



    public static void setURL(Context context, String url){
        SharedPreferencesUtil.setValue(context, XML_NAME_UDS, KEY_URL, url);
    }
    public static String getURL(Context context){
        return SharedPreferencesUtil.getValue(context,  XML_NAME_UDS, KEY_URL, DEFAULT_VALUE);
    }

}

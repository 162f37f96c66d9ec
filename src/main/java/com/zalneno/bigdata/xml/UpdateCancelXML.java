/*
 * Keeps a single string, the cancel time, under one key in its own store. The getter passes the
 * text "default" as the default argument, and the setter overwrites the value unchanged.
 */
package com.zalneno.bigdata.xml;

import android.content.Context;

import com.zalneno.bigdata.toolkit.SharedPreferencesUtil;

/**
 * 取消更新的时间
 */

public class UpdateCancelXML {
    private static final String XML_NAME_UPDATE = "UpdateCancelXML";
    private static final String CANCEL_TIME = "cancel_time";
    /**
     * Default argument given to the getter, which differs from the empty string used by the other
     * stores.
     */
    private static final String DEFAULT_VALUE = "default";

    public static String getCancelTime(Context context ){
        return SharedPreferencesUtil.getValue(context, XML_NAME_UPDATE,CANCEL_TIME,DEFAULT_VALUE );
    }
    public static void setCancelTime(Context context, String cancelTime){
        SharedPreferencesUtil.setValue(context, XML_NAME_UPDATE, CANCEL_TIME, cancelTime);
    }


}

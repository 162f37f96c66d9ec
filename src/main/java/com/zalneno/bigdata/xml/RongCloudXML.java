package com.zalneno.bigdata.xml;

import android.content.Context;

import com.zalneno.bigdata.toolkit.SharedPreferencesUtil;

/**
 * 融云token
 */

public class RongCloudXML {

    public static final String XML_NAME_RONG = "RongCloudXML";

    //默认值
    private static final String DEFAULT_VALUE = "default";


    /**
     * Tokens are keyed by the user id itself. Returns "default" when none is stored, so callers
     * should test for that string, not empty.
     */
    public static String getUserToken(Context context,String userID){
        return SharedPreferencesUtil.getValue(context, XML_NAME_RONG,userID,DEFAULT_VALUE );
    }
    public static void setUserToken(Context context, String userID,String token){
        SharedPreferencesUtil.setValue(context, XML_NAME_RONG, userID, token);
    }

    public static String getUserId(Context context,String userID){
        return SharedPreferencesUtil.getValue(context, XML_NAME_RONG,userID,"");
    }
    /**
     * Writes a fixed marker under the id. setUserToken uses that same key, so the two calls
     * overwrite each other for one id.
     */
    public static void setUserId(Context context, String userId){
        SharedPreferencesUtil.setValue(context, XML_NAME_RONG, userId, "isFuck");
    }

}

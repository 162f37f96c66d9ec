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
        return SharedPreferencesUtil.getValue(context, XML_NAME_RONG,"id_" + userID,"");
    }
    /**
     * Writes a fixed marker for the id, under a key of its own so that the id's token stays.
     */
    public static void setUserId(Context context, String userId){
        SharedPreferencesUtil.setValue(context, XML_NAME_RONG, "id_" + userId, "isFuck");
    }

}

/*
 * Saves two channel strings, myChannel and the default type, in the "ChannelXML" preference store
 * via SharedPreferencesUtil; each getter reads back what its setter last wrote and returns an
 * empty string when nothing has been saved.
 */
package com.zalneno.bigdata.xml;

import android.content.Context;

import com.zalneno.bigdata.toolkit.SharedPreferencesUtil;

/**
 * Description: 咨询频道的本地化存储
 **/
public class ChannelXML {

    public static final String XML_NAME_CHANNEL = "ChannelXML";
    private static final String MY_CHANNEL = "myChannel";
    private static final String DEFAULT_TYPE = "DefaultType";
    /**
     * Fallback for both getters, so an unset channel reads as an empty string and "never saved"
     * can only be told from a stored value by emptiness.
     */
    private static final String DEFAULT_VALUE = "";

    /**
     * @param context
     * @return 获取myChannel 频道信息
     */
    public static String getMyChannel(Context context) {
        return SharedPreferencesUtil.getValue(context,XML_NAME_CHANNEL, MY_CHANNEL, DEFAULT_VALUE) ;
    }

    /**
     * @param context
     * @param myChannel 频道信息
     */
    public static void setMyChannel (Context context, String myChannel) {
        SharedPreferencesUtil.setValue(context,XML_NAME_CHANNEL, MY_CHANNEL, myChannel);
    }

    /**
     * @param context
     * @return 获取默认频道
     */
    public static String getDefaultType(Context context) {
        return SharedPreferencesUtil.getValue(context,XML_NAME_CHANNEL, DEFAULT_TYPE, DEFAULT_VALUE) ;
    }

    /**
     * @param context
     * @param dfaultType 设置频道话题
     */
    public static void setDefaultType(Context context,String dfaultType) {
        SharedPreferencesUtil.setValue(context,XML_NAME_CHANNEL, DEFAULT_TYPE, dfaultType);
    }
}

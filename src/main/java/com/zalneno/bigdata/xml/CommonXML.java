/*
 * Holds app-wide values in the "CommonXML" preference store: the first-open status, the last
 * recorded version code and pending-evaluation data, all as strings read and written through
 * SharedPreferencesUtil. The first-open and pending-evaluation getters default to an empty string,
 * while the version getter defaults to "0".
 */
package com.zalneno.bigdata.xml;

import android.content.Context;

import com.zalneno.bigdata.toolkit.SharedPreferencesUtil;

/**
 * 常用数据的本地化处理
 */
public class CommonXML {

    // 每个Xml的名字不要相同
    private static final String XML_NAME_COMMON = "CommonXML";

    private static final String IS_FIRST_OPEN = "isFirstOpen"; // App是否是第一次打开
    private static final String VERSION_CODE = "versionCode"; // App版本号

    // 待评价数据
    private static final String TO_EVALUATE = "ToEvaluate";

    private static final String DEFAULT_VALUE = "";

    /**
     * 获取App是否是第一次打开的状态
     * @param context
     * @return
     */
    public static String getIsFirstOpenStatus(Context context){
        // Returns an empty string until setIsFirstOpenStatus has run once, so an empty result
        // means the status was never written.
        return SharedPreferencesUtil.getValue(context, XML_NAME_COMMON, IS_FIRST_OPEN, DEFAULT_VALUE);
    }

    /**
     * 设置App是否是第一次打开的状态
     * @param context
     * @param status 是否是第一次打开的状态
     */
    public static void setIsFirstOpenStatus(Context context, String status){
        SharedPreferencesUtil.setValue(context, XML_NAME_COMMON, IS_FIRST_OPEN, status);
    }

    /**
     * 获取本地App版本
     * @param context
     * @return
     */
    public static String getVersionCode(Context context){
        // Defaults to "0" rather than an empty string, so a version check made before
        // setVersionCode ever runs sees version zero.
        return SharedPreferencesUtil.getValue(context, XML_NAME_COMMON, VERSION_CODE, "0");
    }

    /**
     * 设置App最新版本
     * @param context
     * @param code 版本号
     */
    public static void setVersionCode(Context context, String code){
        SharedPreferencesUtil.setValue(context, XML_NAME_COMMON, VERSION_CODE, code);
    }

    /**
     * 待评价数据
     */
    public static void setToEvaluate(Context context, String toEvaluate){
        SharedPreferencesUtil.setValue(context, XML_NAME_COMMON, TO_EVALUATE, toEvaluate);
    }

    /**
     * 待评价数据
     */
    public static String getToEvaluate(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_COMMON, TO_EVALUATE, DEFAULT_VALUE);
    }
}

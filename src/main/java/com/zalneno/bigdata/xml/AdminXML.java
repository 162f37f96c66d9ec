/*
 * Keeps the signed-in user's audit flag, user type, account id, enterprise id, resNo and farm
 * operation as strings in the preference store named by NAME, each read and written through
 * SharedPreferencesUtil. Every setter writes one fixed key and the matching getter reads that key
 * back, passing an empty string as the default, so a getter called before its setter returns ""
 * and callers should test for the empty string.
 */
package com.zalneno.bigdata.xml;

import android.content.Context;

import com.zalneno.bigdata.toolkit.SharedPreferencesUtil;

public class AdminXML {

    /**
     * Store name shared by every getter and setter here; renaming it points them all at a
     * different store, and values saved under the old name are no longer read.
     */
    public static final String NAME = "AdminXML";


    /**
     * 设置认证标志
     * @param context
     * @param userType 认证标志
     */
    public static void setIsAudit(Context context, String userType) {
        // Writes under the key "isAudit"; ExpertInfoXML uses the same key but in its own store, so
        // the two flags do not overwrite each other.
        SharedPreferencesUtil.setValue(context, NAME, "isAudit", userType);
    }

    public static String getIsAudit(Context context) {
        return SharedPreferencesUtil.getValue(context, NAME, "isAudit", "");
    }

    /**
     * 设置登录的用户类型
     * @param context
     * @param userType 用户类型
     */
    public static void setUserType(Context context, String userType) {
        SharedPreferencesUtil.setValue(context, NAME, "userType", userType);
    }

    public static String getUserType(Context context) {
        return SharedPreferencesUtil.getValue(context, NAME, "userType", "");
    }

    /**
     * 设置用户账号Id
     * @param context
     * @param userAccId 用户账号Id
     */
    public static void setUserAccId(Context context, String userAccId) {
        SharedPreferencesUtil.setValue(context, NAME, "userAccId", userAccId);
    }

    public static String getUserAccId(Context context) {
        return SharedPreferencesUtil.getValue(context, NAME, "userAccId", "");
    }

    /**
     * 设置企业Id
     * @param context
     * @param enterpriseId 企业Id
     */
    public static void setEnterpriseId(Context context, String enterpriseId) {
        SharedPreferencesUtil.setValue(context, NAME, "enterpriseId", enterpriseId);
    }

    public static String getEnterpriseId(Context context) {
        return SharedPreferencesUtil.getValue(context, NAME, "enterpriseId", "");
    }

    /**
     * 设置部门id
     * @param context
     * @param resNo 部门Id
     */
    public static void setResNo(Context context, String resNo) {
        SharedPreferencesUtil.setValue(context, NAME, "resNo", resNo);
    }
    public static String getResNo(Context context){
        return SharedPreferencesUtil.getValue(context, NAME, "resNo", "");
    }

    /**
     *  设置家庭农场主经营的种类
     * @param context
     * @param farmOperation 家庭农场主经营的种类
     */
    public static void setFarmOperation(Context context, String farmOperation) {
        SharedPreferencesUtil.setValue(context, NAME, "farmOperation", farmOperation);
    }

    public static String getFarmOperation(Context context) {
        return SharedPreferencesUtil.getValue(context, NAME, "farmOperation", "");
    }

}

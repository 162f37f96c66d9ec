/*
 * Expert certification requests: one submits the title and identity details, the other asks for
 * the review state. Both are keyed by the stored user id and reply to the caller's handler through
 * their MSG codes.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

/**
 * 专家认证.
 */
public class BusinessAuthentication {

    /**
     * 提交认证信息: 职称(编号+图片)与身份(身份证号+图片)至少一组
     */
    public static void saveAuthenticationInfo(Activity activity, String trueName, String expertTitleId, String titleNumber,
                                              String expertTitleImage, String idCardNo, String idCardImage, Handler handler) {
        HttpParams params = new HttpParams();
        // The application is filed under the stored user id; the name and documents come from the
        // caller.
        params.put("userAccId", UserXML.getUserId(activity));
        params.put("trueName", trueName);
        params.put("expertTitleId", expertTitleId);
        params.put("titleNumber", titleNumber);
        params.put("expertTitleImage", expertTitleImage);
        params.put("idCardNo", idCardNo);
        params.put("idCardImage", idCardImage);
        OkHttpUtil.post(activity, "https://app-server.example/agsrv/expertmanage/saveAuthenticationInfo", "提交中 请稍候...", params, handler, MSG.MSG_SAVE_AUTHENTICATION_INFO_SUCCESS, MSG.MSG_SAVE_AUTHENTICATION_INFO_FIELD);
    }

    /**
     * 审核状态
     */
    public static void getAuditStatus(Activity activity, Handler handler) {
        HttpParams params = new HttpParams();
        // The state is looked up for the stored user only.
        params.put("userAccId", UserXML.getUserId(activity));
        OkHttpUtil.post(activity, "https://app-server.example/agsrv/expertmanage/getAuditStatus", "加载中...", params, handler, MSG.MSG_GET_AUDIT_STATUS_SUCCESS, MSG.MSG_GET_AUDIT_STATUS_FIELD);
    }
}

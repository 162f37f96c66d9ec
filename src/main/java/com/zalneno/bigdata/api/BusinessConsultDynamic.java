/*
 * Builds and posts two paged requests about consultation dynamics: a list, and one item's replies.
 * Each reads the user id that UserXML holds for the given activity and adds page and limit as
 * decimal strings. It then hands the params, the handler and a pair of MSG codes to
 * OkHttpUtil.post, so callers learn the outcome only through those codes on their handler.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

/**
 * 咨询动态.
 */
public class BusinessConsultDynamic {

    /**
     * 咨询动态列表
     */
    public static void queryConsultList(Activity activity, int page, int limit, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(activity));
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        OkHttpUtil.post(activity, "https://app-server.example/agsrv/consult/queryConsultList", "", params, handler, MSG.MSG_QUERY_CONSULT_LIST_SUCCESS, MSG.MSG_QUERY_CONSULT_LIST_FIELD);
    }

    /**
     * 咨询动态详情(回复列表)
     */
    public static void queryConsultDetails(Activity activity, String consultInfoId, int page, int limit, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(activity));
        // consultInfoId goes in as given; nothing here checks it for null or empty.
        params.put("consultInfoId", consultInfoId);
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        OkHttpUtil.post(activity, "https://app-server.example/agsrv/consult/queryConsultDetails", "", params, handler, MSG.MSG_QUERY_CONSULT_DETAILS_SUCCESS, MSG.MSG_QUERY_CONSULT_DETAILS_FIELD);
    }
}

/*
 * Loads information articles three ways: one list for the stored user, a paged list for a type id,
 * and a single article by id. Each method builds its parameters and hands them to OkHttpUtil.post
 * with the caller's Handler and a distinct pair of MSG success and failure codes. No state is
 * shared between calls, and no call order is required.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

public class BusinessInformation {

    /**
     * 信息列表
     *
     * @param handler
     */
    public static void getInformationList(Activity activity, Handler handler) {
        HttpParams httpParams = new HttpParams();
        // Only the stored user id is sent, with no paging, so this call is not split into pages
        // the way getInformationListByType is.
        httpParams.put("userAccId", UserXML.getUserId(activity));
        OkHttpUtil.post(activity, "https://agri.example/agsrv/agrinformation/getAgrinfoMationList", "", httpParams, handler, MSG.MSG_GET_INFOMATION_LIST_SUCCESS, MSG.MSG_GET_INFOMATION_LIST_FIELD);
    }

    /**
     * 信息列表(按类型)
     *
     * @param typeId 类型Id
     * @param pageNum 页码
     * @param pageSize 每页条数
     * @param handler
     */
    public static void getInformationListByType(Activity activity, String typeId, int pageNum, int pageSize, Handler handler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("typeId", typeId);
        // pageNum and pageSize go out under the keys page and limit, the same names other paged
        // calls here use; pageNum 1 with pageSize 20 sends page "1" and limit "20".
        httpParams.put("page", String.valueOf(pageNum));
        httpParams.put("limit", String.valueOf(pageSize));
        OkHttpUtil.post(activity, "https://agri.example/agsrv/agrinformation/getAgrinfoMationListContent", "", httpParams, handler, MSG.MSG_GET_INFOMATION_LIST_BY_TYPE_SUCCESS, MSG.MSG_GET_INFOMATION_LIST_BY_TYPE_FIELD);
    }

    /**
     * 根据信息Id获取信息详情
     *
     * @param id 信息Id
     * @param handler
     */
    public static void getInfoDetailById(Activity activity, String id, Handler handler) {
        HttpParams httpParams = new HttpParams();
        // The article id is the only parameter, so the detail lookup does not depend on who is
        // logged in.
        httpParams.put("id", id);
        OkHttpUtil.post(activity, "https://agri.example/agsrv/agrinformation/getAgrinfoMationDetailById", "", httpParams, handler, MSG.MSG_GET_INFOMATION_DETAIL_SUCCESS, MSG.MSG_GET_INFOMATION_DETAIL_FIELD);
    }

}

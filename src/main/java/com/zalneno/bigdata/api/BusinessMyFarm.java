/*
 * Manages the user's farmland records: listing them, adding one with province, city and county
 * codes and an area, and deleting one by id. Each method posts a new HttpParams through
 * OkHttpUtil.post with the caller's Handler and a distinct MSG pair. The list and add calls read
 * the user from UserXML, while delete sends only the record id.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

public class BusinessMyFarm {

    /**
     * 获取田亩信息列表
     *
     * @param handler
     */
    public static void farmList(Activity activity, Handler handler) {
        HttpParams httpParams = new HttpParams();
        // The stored user id goes out under the key useraccId, with a lower-case a, not userAccId
        // as in most other classes.
        httpParams.put("useraccId", UserXML.getUserId(activity));
        OkHttpUtil.post(activity, "https://agri.example/agsrv/myfarm/farmList", "", httpParams, handler, MSG.MSG_FARM_LIST_SUCCESS, MSG.MSG_FARM_LIST_FIELD);
    }

    /**
     * 添加田亩信息
     *
     * @param oneStageCode 省code
     * @param twoStageCode 市code
     * @param threeStageCode 县code
     * @param estateNumber 亩数
     * @param handler
     */
    public static void saveFam(Activity activity, String oneStageCode, String twoStageCode, String threeStageCode, String estateNumber, Handler handler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("useraccId", UserXML.getUserId(activity));
        httpParams.put("oneStageCode", oneStageCode);
        httpParams.put("twoStageCode", twoStageCode);
        httpParams.put("threeStageCode", threeStageCode);
        // All three region codes and estateNumber are forwarded as strings with no checks here, so
        // a blank or non-numeric area reaches the server as given.
        httpParams.put("estateNumber", estateNumber);
        OkHttpUtil.post(activity, "https://agri.example/agsrv/myfarm/saveFarm", "", httpParams, handler, MSG.MSG_SAVE_FARM_SUCCESS, MSG.MSG_SAVE_FARM_FIELD);
    }

   	/**
     * 删除田亩信息
     *
     * @param id(田亩id)
     * @param handler
     */
    public static void deleteFarm(Activity activity, String id, Handler handler){
        HttpParams httpParams = new HttpParams();
        // Only the record id is sent, with no user id, so the request does not tie the delete to
        // the logged-in user.
        httpParams.put("id", id);
        OkHttpUtil.post(activity, "https://agri.example/agsrv/myfarm/deleteFarm", "", httpParams, handler, MSG.MSG_DELETE_FARM_SUCCESS, MSG.MSG_DELETE_FARM_FIELD);
    }

}

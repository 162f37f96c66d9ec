/*
 * One request, with no parameters, for the special-topic information and its question list. The
 * reply goes to the handler under the MSG special-info codes.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.lzy.okhttputils.model.HttpParams;

/**
 * 专题.
 */
public class BusinessCaf {

    /**
     * 专题信息与问题列表
     */
    public static void agriSpecialInfo(Activity activity, Handler handler) {
        HttpParams params = new HttpParams();
        // Empty params: the call sends no fields.
        OkHttpUtil.post(activity, "https://app-server.example/admin/specialmanage/agriSpecialInfo", "", params, handler, MSG.MSG_AGRI_SPECIAL_INFO_SUCCESS, MSG.MSG_AGRI_SPECIAL_INFO_FIELD);
    }
}

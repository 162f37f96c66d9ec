/*
 * One list request for agricultural service information. Its filters, page and limit are passed
 * through as strings, and the reply goes to the handler under the MSG service-list codes.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.lzy.okhttputils.model.HttpParams;

/**
 * 农业服务信息.
 */
public class BusinessAgricultural {

    /**
     * 农业服务列表
     *
     * @param infoType(服务类型, "" = 全部)
     * @param cityCode(城市编码, "" = 全部)
     * @param keyWord(关键词)
     */
    public static void getAgriculturalList(Activity activity, String infoType, String cityCode, String keyWord, String page, String limit,
                                           Handler handler) {
        HttpParams params = new HttpParams();
        params.put("infoType", infoType);
        params.put("cityCode", cityCode);
        params.put("keyWord", keyWord);
        // Unlike the other paged calls, page and limit arrive here already as strings and are sent
        // unchanged.
        params.put("page", page);
        params.put("limit", limit);
        OkHttpUtil.post(activity, "https://app-server.example/admin/agrisermgr/infoManager", "", params, handler, MSG.MSG_GET_AGRICULTURAL_SERVICE_LIST_SUCCESS, MSG.MSG_GET_AGRICULTURAL_SERVICE_LIST_FIELD);
    }
}

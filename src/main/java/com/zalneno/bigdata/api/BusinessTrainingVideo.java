/*
 * Builds form parameters for three training video endpoints and hands each set to OkHttpUtil.post
 * with the caller's Activity, Handler and a pair of message codes. Nothing is returned and no
 * state is kept between calls.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.lzy.okhttputils.model.HttpParams;

public class BusinessTrainingVideo {

    /**
     * All five caller strings are sent as given, including null or empty ones, and code goes out
     * under the key videoType. The literal codes 100101 and 100102 stand where the other methods
     * pass MSG constants, so the Handler must switch on these numbers.
     */
    public static void getTrainingVideoList(Activity activity, String page, String num, String code, String keyWords, String hotVideo, Handler handler){
        HttpParams params=new HttpParams();
        params.put("page",page);
        params.put("num",num);
        params.put("videoType",code);
        params.put("keyWords",keyWords);
        params.put("hotVideo",hotVideo);
        // channel is always "2" for this list request.
        params.put("channel","2");
        OkHttpUtil.post(activity, "https://api.example/admin/agriclasses/getVideoList", "", params, handler, 100101, 100102);
    }

    public static void getVideoOpts(Activity activity, Handler handler){
        HttpParams params=new HttpParams();
        OkHttpUtil.post(activity, "https://api.example/admin/agriclasses/getVideoOpts", "", params, handler, MSG.MSG_GET_VIDEO_OPTS_SUCCESS, MSG.MSG_GET_VIDEO_OPTS_FIELD);
    }

    //保存报名信息
    public static void saveSignUpInfo(Activity activity,
                                      String agriClassesId,
                                      String name,
                                      String mobilePhone,
                                      String addressDetail,
                                      String provinceCode,
                                      String cityCode,
                                      String countyCode,
                                      Handler handler){
        HttpParams params=new HttpParams();
        params.put("agriClassesId",agriClassesId);
        params.put("name",name);
        params.put("mobilePhone",mobilePhone);
        params.put("addressDetail",addressDetail);
        params.put("provinceCode",provinceCode);
        params.put("cityCode",cityCode);
        params.put("countyCode",countyCode);
        OkHttpUtil.post(activity, "https://api.example/agsrv/signupinfo/saveSignUpInfo", "", params, handler, MSG.MSG_SAVE_SIGN_UP_INFO_SUCCESS, MSG.MSG_SAVE_SIGN_UP_INFO_FIELD);
    }

}

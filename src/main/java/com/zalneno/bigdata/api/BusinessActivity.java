/*
 * Static request helpers for events. Each one fills HttpParams, and some add the stored user id
 * from UserXML. OkHttpUtil.post then sends the reply to the caller's handler under a success or
 * failure code from MSG. The third argument to post is empty for list calls and holds a waiting
 * text for detail and submit calls. No helper keeps any state.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

/**
 * 活动: event types, search, detail, publish/edit and sign-up.
 */
public class BusinessActivity {

    /**
     * 活动类型列表
     */
    public static void getActivityType(Activity activity, Handler handler) {
        // The type list is fetched with no parameters.
        HttpParams params = new HttpParams();
        OkHttpUtil.post(activity, "https://app-server.example/agsrv/activity/getActivityList", "", params, handler, MSG.MSG_GET_ACTIVITY_TYPE_SUCCESS, MSG.MSG_GET_ACTIVITY_TYPE_FIELD);
    }

    /**
     * 搜索活动
     *
     * @param keyWord(关键词)
     * @param typeCode(活动类型编码)
     * @param activityState(活动状态)
     */
    public static void searchActivity(Activity activity, String keyWord, String typeCode, String activityState, int page, int limit, Handler handler) {
        HttpParams params = new HttpParams();
        // The three filters are sent as given; the caller decides what an empty one means.
        params.put("keyWord", keyWord);
        params.put("typeCode", typeCode);
        params.put("activityState", activityState);
        // Page and limit are sent as strings.
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        OkHttpUtil.post(activity, "https://app-server.example/agsrv/activity/searchActivity", "", params, handler, MSG.MSG_SEARCH_ACTIVITY_SUCCESS, MSG.MSG_SEARCH_ACTIVITY_FIELD);
    }

    /**
     * 活动详情
     */
    public static void showActivity(Activity activity, String activityId, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("activityId", activityId);
        // The current user's id is sent along with the event id.
        params.put("userAccId", UserXML.getUserId(activity));
        OkHttpUtil.post(activity, "https://app-server.example/agsrv/activity/showactivity", "加载中...", params, handler, MSG.MSG_SHOW_ACTIVITY_SUCCESS, MSG.MSG_SHOW_ACTIVITY_FIELD);
    }

    /**
     * 发布/修改活动 (activityId "" = 新活动)
     */
    public static void editorActivity(Activity activity, String activityName, String code, String isRegister, String registerStartTime,
                                      String registerDeadline, String startTime, String endTime, String provinceName, String cityName,
                                      String countyName, String address, String isFee, String fee, String isLimit, String num,
                                      String activityIntroduce, String sponsorName, String sponsorPerson, String sponsorTel,
                                      String organizerName, String organizerPerson, String organizerTel, String imgPath,
                                      String activityId, String subjectActivityDescImageList, Handler handler) {
        HttpParams params = new HttpParams();
        // Every field is sent as passed, empty ones included. Per the method note, an empty
        // activityId marks a new event.
        params.put("userAccId", UserXML.getUserId(activity));
        params.put("activityName", activityName);
        params.put("code", code);
        params.put("isRegister", isRegister);
        params.put("registerStartTime", registerStartTime);
        params.put("registerDeadline", registerDeadline);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("provinceName", provinceName);
        params.put("cityName", cityName);
        params.put("countyName", countyName);
        params.put("address", address);
        params.put("isFee", isFee);
        params.put("fee", fee);
        params.put("isLimit", isLimit);
        params.put("num", num);
        params.put("activityIntroduce", activityIntroduce);
        params.put("sponsorName", sponsorName);
        params.put("sponsorPerson", sponsorPerson);
        params.put("sponsorTel", sponsorTel);
        params.put("organizerName", organizerName);
        params.put("organizerPerson", organizerPerson);
        params.put("organizerTel", organizerTel);
        params.put("imgPath", imgPath);
        params.put("activityId", activityId);
        // The description images go as one string in whatever form the caller built.
        params.put("subjectActivityDescImageList", subjectActivityDescImageList);
        OkHttpUtil.post(activity, "https://app-server.example/agsrv/activitymanage/editorActivity", "请稍候...", params, handler, MSG.MSG_EDITOR_ACTIVITY_SUCCESS, MSG.MSG_EDITOR_ACTIVITY_FIELD);
    }

    /**
     * 活动报名
     *
     * @param name(报名人)
     * @param tel(联系电话)
     */
    public static void signActivity(Activity activity, String activityId, String name, String tel, Handler handler) {
        HttpParams params = new HttpParams();
        // The sign-up is tied to the stored user id, while the name and phone are the ones typed
        // in.
        params.put("userAccId", UserXML.getUserId(activity));
        params.put("activityId", activityId);
        params.put("name", name);
        params.put("tel", tel);
        OkHttpUtil.post(activity, "https://app-server.example/agsrv/activitymanage/signActivity", "请稍候...", params, handler, MSG.MSG_SIGN_ACTIVITY_SUCCESS, MSG.MSG_SIGN_ACTIVITY_FIELD);
    }
}

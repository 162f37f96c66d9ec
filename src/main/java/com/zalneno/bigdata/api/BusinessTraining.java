/*
 * Posts training requests: creating a training, listing and searching trainings, signing in by
 * code, registering, following an expert and checking follow status, and listing the user's own
 * registrations. Each static method builds a fresh HttpParams and adds the signed-in user's id or
 * phone from UserXML where the call is per user. It passes the parameters to OkHttpUtil.post with
 * a fixed URL and the caller's Handler. Creating, listing and signing in use the admin host, and
 * the other calls use a separate learn host.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.PersonalInfoXML;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

public class BusinessTraining {
    /**
     * 发起培训
     */
    public static void initiateTraining(Activity context, String title, String traindate, String starttime, String endtime, String provinceCode, String cityCode, String countyCode, Handler handler) {
        HttpParams params = new HttpParams();
        // The date and times are sent as the caller formatted them, with no parsing here and no
        // check that starttime comes before endtime.
        params.put("title", title);
        params.put("traindate", traindate);
        params.put("starttime", starttime);
        params.put("endtime", endtime);
        // The location goes out as province, city and county codes, and the creator is the
        // signed-in user under useraccid.
        params.put("provinceCode",provinceCode);
        params.put("cityCode", cityCode);
        params.put("countyCode", countyCode);
        params.put("useraccid", UserXML.getUserId(context));

        String url = "https://api.agriportal.example/admin/attendancemanage/save";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_TRAINING_SAVE_SUCCESS, MSG.MSG_TRAINING_SAVE_FIELD);
    }

    /**
     * 获取培训列表
     */
    public static void getTrainingList(Activity context, String page, String limit, String title, String traindate, String expertName, String keyword, String provinceCode, String cityCode, String countyCode, Handler handler) {
        HttpParams params = new HttpParams();
        // The list is scoped by the stored mobile phone rather than by the user id.
        params.put("mobilephone", UserXML.getMobilePhone(context));
        params.put("title", title);
        params.put("traindate", traindate);
        params.put("page", page);
        params.put("limit", limit);
        params.put("expertName",expertName);
        params.put("keyword", keyword);
        params.put("provinceCode", provinceCode);
        params.put("cityCode", cityCode);
        // The countyCode argument is sent under the key countryCode.
        params.put("countryCode", countyCode);

        String url = "https://api.agriportal.example/admin/attendancemanage/attendanceStatis";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_TRAINING_LIST_SUCCESS, MSG.MSG_TRAINING_LIST_FIELD);
    }

    /**
     * 培训签到接口
     */
    public static void signForApp(Activity context, String loginName, String phoneNumber, String traincode, Handler handler) {
        HttpParams params = new HttpParams();
        // loginName and phoneNumber come from the caller, not from UserXML, so any login and phone
        // can be sent with the training code.
        params.put("loginName",loginName);
				params.put("phoneNumber", phoneNumber);
				params.put("traincode", traincode);

        String url = "https://api.agriportal.example/admin/attendancemanage/signForApp";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_TRAINING_SIGN_SUCCESS, MSG.MSG_TRAINING_SIGN_FIELD);
    }

    /**
     * 专家关注
     */
    public static void toAddAttention(Activity context, String teacherId, String trainId, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("teacherId",teacherId);
        params.put("trainId", trainId);
        // The follow call and the follow-status call send the same three keys and differ only in
        // endpoint and MSG pair.
        params.put("userAccId", UserXML.getUserId(context));

        String url = "https://learn.agriportal.example/training/trainingandattention/toAddAttention";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_TO_ADD_ATTENTION_SUCCESS, MSG.MSG_TO_ADD_ATTENTION_FIELD);
    }

    /**
     * 根据教师和培训获取关注状态
     */
    public static void attentionStatus(Activity context, String teacherId, String trainId, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("teacherId",teacherId);
        params.put("trainId", trainId);
        params.put("userAccId", UserXML.getUserId(context));

        String url = "https://learn.agriportal.example/training/trainingandattention/attentionStatus";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_ATTENTION_STATUS_SUCCESS, MSG.MSG_ATTENTION_STATUS_FIELD);
    }

    /**
     * 获取培训详情
     */
    public static void getTrainDetail(Activity context, String trainId, Handler handler) {
        HttpParams params = new HttpParams();
        // The detail request includes the signed-in user's id alongside trainId.
        params.put("trainId", trainId);
        params.put("userAccId", UserXML.getUserId(context));

        String url = "https://learn.agriportal.example/training/trainingandsign/getTrainDetail";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_GET_TRAIN_DETAIL_SUCCESS, MSG.MSG_GET_TRAIN_DETAIL_FIELD);
    }

    /**
     * 获取同城培训列表
     */
    public static void getTrainingInCity(Activity context, String city, String curPageNum, String pageSize, Handler handler) {
        HttpParams params = new HttpParams();
        // Paging here uses page and num, both passed through unchanged as strings.
        params.put("cityName", city);
        params.put("page", curPageNum);
        params.put("num", pageSize);
        params.put("userId", UserXML.getUserId(context));

        String url = "https://learn.agriportal.example/training/trainingandsign/getTrainingInCity";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_GET_TRAINING_IN_CITY_SUCCESS, MSG.MSG_GET_TRAINING_IN_CITY_FIELD);
    }

    /**
     * 根据关键字分页搜索获取培训
     */
    public static void getTrainingByKeywords(Activity context, String keyWords, String page, String num, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("keyWords", keyWords);
        params.put("page", page);
        params.put("num", num);
        // userId is the signed-in user, as in getTrainingInCity.
        params.put("userId", UserXML.getUserId(context));

        String url = "https://learn.agriportal.example/training/trainingandsign/getTrainingByKeywords";
        // The two codes are the numeric literals 100153 and 100154 rather than MSG constants, so a
        // handler must match these exact values.
        OkHttpUtil.post(context, url, "", params, handler, 100153, 100154);
    }

    /**
     * 培训报名
     */
    public static void sign(Activity context, String trainingId, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("trainingId", trainingId);
        params.put("useraccId", UserXML.getUserId(context));
        // userName is the true name from PersonalInfoXML, sent with trainingId and the signed-in
        // user's id under useraccId.
        params.put("userName", PersonalInfoXML.getTrueName(context));

        String url = "https://learn.agriportal.example/training/trainingandsign/sign";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_SIGN_SUCCESS, MSG.MSG_SIGN_FIELD);
    }

    /**
     * APP用户的培训评价接口
     */
    public static void getMySignsForMobile(Activity context, String evaluateStatus, String page, String num, Handler handler) {
        HttpParams params = new HttpParams();
        // evaluateStatus filters the user's registrations, and page and num are passed unchanged.
        params.put("evaluateStatus", evaluateStatus);
        params.put("page", page);
        params.put("num", num);
        params.put("useraccId", UserXML.getUserId(context));

        String url = "https://learn.agriportal.example/training/trainingandsign/getMySignsForMobile";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_GET_MY_SIGNS_FOR_MOBILE_SUCCESS, MSG.MSG_GET_MY_SIGNS_FOR_MOBILE_FIELD);
    }
}

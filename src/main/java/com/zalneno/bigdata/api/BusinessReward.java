/*
 * Sends reward requests, all keyed by the same agriConsultId: a lookup before rewarding, the
 * reward itself and a paged list of past rewards. Each method builds HttpParams and hands them to
 * OkHttpUtil.post with the Handler and its own MSG pair. Only reward identifies the current user,
 * reading the account id from UserXML.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

public class BusinessReward {

    /**
     * 查询可打赏金额
     * @param activity
     * @param agriConsultId
     * @param handler
     */
    public static void queryRewardInfo(Activity activity, String agriConsultId, Handler handler ){
        HttpParams params = new HttpParams();
        params.put("agriConsultId",agriConsultId);
        OkHttpUtil.post(activity, "https://api.service.example/admin/rewardadmin/queryRewardInfo", "", params, handler, MSG.MSG_QUERY_REWARD_INFO_SUCCESS, MSG.MSG_QUERY_REWARD_INFO_FIELD);
    }

    /**
     * 打赏
     * @param activity
     * @param money
     * @param agriConsultId
     * @param redType
     * @param handler
     */
    public static void reward(Activity activity, String money, String agriConsultId, String redType, Handler handler){
        HttpParams params = new HttpParams();
        // The payer is always the stored account id from getUserId, never a caller argument; money
        // and redType are sent as the strings given, with no parsing here.
        params.put("rewardUserAccId", UserXML.getUserId(activity));
        params.put("money",money);
        params.put("agriConsultId",agriConsultId);
        params.put("redType", redType);
        OkHttpUtil.post(activity, "https://api.service.example/admin/rewardadmin/reward", "", params, handler, MSG.MSG_REWARD_SUCCESS, MSG.MSG_REWARD_FIELD);
    }

    /**
     * 打赏的信息列表
     * @param activity
     * @param agriConsultId
     * @param handler
     */
    public static void rewardList(Activity activity, String agriConsultId, int page, int limit, Handler handler){
        HttpParams params = new HttpParams();
        params.put("agriConsultId", agriConsultId);
        // page and limit are ints turned into strings, so 1 and 10 are sent as "1" and "10".
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        OkHttpUtil.post(activity, "https://api.service.example/admin/rewardadmin/rewardList", "", params, handler, MSG.MSG_REWARD_LIST_SUCCESS, MSG.MSG_REWARD_LIST_FIELD);
    }
}

/*
 * Drives the lottery feature: the prize list, a draw, the user's remaining draws, the count after
 * sharing, the user's winnings list, and a status update for one record. Each method posts a fresh
 * HttpParams through OkHttpUtil.post with the caller's Handler and its own pair of MSG codes. User
 * identity comes from UserXML, and the draw also reads the stored province and city from
 * LocationXML. The calls share no state in this class, so their order is left to the caller.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.LocationXML;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

public class BusinessLottery {

    /**
     * 查询奖品列表
     *
     * @param handler
     */
    public static void getPrizeList(Activity activity, Handler handler) {
        HttpParams httpParams = new HttpParams();
        // An empty HttpParams is posted, so the prize list is the same whatever user or location
        // is stored.
        OkHttpUtil.post(activity, "https://agri.example/agsrv/prizeinfo/getPrizeList", "", httpParams, handler, MSG.MSG_GET_PRIZE_LIST_SUCCESS, MSG.MSG_GET_PRIZE_LIST_FIELD);
    }

    /**
     * 抽奖
     *
     * @param handler
     */
    public static void drawPrize(Activity activity, Handler handler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userAccId", UserXML.getUserId(activity));
        // Province and city come from LocationXML rather than from the caller, so the draw sends
        // whatever location was last stored for this activity.
        httpParams.put("provinceName",LocationXML.getProvince(activity));
        httpParams.put("cityName", LocationXML.getCity(activity));
        // Unlike the other calls here, this one passes a non-empty text, "正在抽奖..." ("drawing..."),
        // as the third argument instead of an empty string.
        OkHttpUtil.post(activity,"https://agri.example/agsrv/turntable/drawPrize", "正在抽奖...", httpParams, handler, MSG.MSG_DRAW_PRIZE_SUCCESS, MSG.MSG_DRAW_PRIZE_FIELD);
    }

    /**
     * 查询登录用户抽奖状态和抽奖次数
     *
     * @param handler
     */
    public static void queryLotteryNum(Activity activity, Handler handler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userAccId", UserXML.getUserId(activity));
        OkHttpUtil.post(activity, "https://agri.example/agsrv/turntable/queryLotteryNum", "", httpParams, handler, MSG.MSG_QUERY_LOTTERY_NUM_SUCCESS, MSG.MSG_QUERY_LOTTERY_NUM_FIELD);
    }

    /**
     * 用户分享后的次数(登录用户ID)
     *
     * @param handler
     */
    public static void shareNum(Activity activity, Handler handler) {
        HttpParams httpParams = new HttpParams();
        // The stored user id is sent under the key id, not userAccId as in the other lottery
        // calls.
        httpParams.put("id", UserXML.getUserId(activity));
        OkHttpUtil.post(activity, "https://agri.example/admin/lottmage/shareNum", "", httpParams, handler, MSG.MSG_SHARE_NUM_SUCCESS, MSG.MSG_SHARE_NUM_FIELD);
    }

    /**
     * 用户中奖信息列表
     *
     * @param page(当前页)
     * @param offset(每页显示条数)
     * @param handler
     */
    public static void raffleInfo (Activity activity, int page, int offset, Handler handler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userAccId", UserXML.getUserId(activity));
        httpParams.put("page",String.valueOf(page));
        // The offset argument is sent under the key limit; raffleInfo(activity, 2, 15, h) sends
        // page "2" and limit "15".
        httpParams.put("limit", String.valueOf(offset));
        OkHttpUtil.post(activity, "https://agri.example/admin/activitymgr/raffleInfo", "", httpParams, handler, MSG.MSG_RAFFLE_INFO_SUCCESS, MSG.MSG_RAFFLE_INFO_FIELD);
    }

    /**
     * 更新朋友圈红包状态
     *
     * @param id(序列ID)
     * @param handler
     */
    public static void lottmageUpdate(Activity activity, String id, Handler handler) {
        HttpParams httpParams = new HttpParams();
        // Only the caller's record id is sent, with no user id, so the update targets that record
        // directly.
        httpParams.put("id", id);
        OkHttpUtil.post(activity, "https://agri.example/admin/lottmage/update", "", httpParams, handler, MSG.MSG_LOTTMAGE_UPDATE_SUCCESS, MSG.MSG_LOTTMAGE_UPDATE_FIELD);
    }

}

package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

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
        OkHttpUtil.post(activity, "http://agri.example/agsrv/prizeinfo/getPrizeList", "", httpParams, handler, 100357, 100358);
    }

    /**
     * 抽奖
     *
     * @param handler
     */
    public static void drawPrize(Activity activity, Handler handler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userAccId", UserXML.getUserId(activity));
        httpParams.put("provinceName",LocationXML.getProvince(activity));
        httpParams.put("cityName", LocationXML.getCity(activity));
        OkHttpUtil.post(activity,"http://agri.example/agsrv/turntable/drawPrize", "正在抽奖...", httpParams, handler, 100359, 100360);
    }

    /**
     * 查询登录用户抽奖状态和抽奖次数
     *
     * @param handler
     */
    public static void queryLotteryNum(Activity activity, Handler handler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userAccId", UserXML.getUserId(activity));
        OkHttpUtil.post(activity, "http://agri.example/agsrv/turntable/queryLotteryNum", "", httpParams, handler, 100361, 100362);
    }

    /**
     * 用户分享后的次数(登录用户ID)
     *
     * @param handler
     */
    public static void shareNum(Activity activity, Handler handler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", UserXML.getUserId(activity));
        OkHttpUtil.post(activity, "http://agri.example/admin/lottmage/shareNum", "", httpParams, handler, 100363, 100364);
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
        httpParams.put("limit", String.valueOf(offset));
        OkHttpUtil.post(activity, "http://agri.example/admin/activitymgr/raffleInfo", "", httpParams, handler, 100365, 100366);
    }

    /**
     * 更新朋友圈红包状态
     *
     * @param id(序列ID)
     * @param handler
     */
    public static void lottmageUpdate(Activity activity, String id, Handler handler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        OkHttpUtil.post(activity, "http://agri.example/admin/lottmage/update", "", httpParams, handler, 100367, 100368);
    }

}

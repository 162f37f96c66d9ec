/*
 * Fetches merchant data: the merchant for a user id, a merchant's storefront, and that merchant's
 * goods, either all of them or only the featured ones. Every method posts through OkHttpUtil.post
 * with the caller's Handler and a distinct MSG pair. getAllGoods and getQualityGoods call the same
 * URL and differ only in the type value they send and the MSG codes they pass. The user id here
 * comes from the caller, not from UserXML.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.lzy.okhttputils.model.HttpParams;

public class BusinessMerchant {

    /**
     * 根据用户ID获取商家ID
     *
     * @param useraccId
     * @param handler
     */
    public static void getMerchantByUserAccId(Activity activity, String useraccId, Handler handler) {
        HttpParams httpParams = new HttpParams();
        // The id the caller passes is sent as useraccId, with a lower-case a; this class does not
        // read the stored user from UserXML.
        httpParams.put("useraccId", useraccId);
        OkHttpUtil.post(activity, "https://agri.example/agsrv/merchantmanage/getMerchantByUserAccId", "", httpParams, handler, MSG.MSG_GET_MERCHANT_BY_USER_ID_SUCCESS, MSG.MSG_GET_MERCHANT_BY_USER_ID_FIELD);
    }

    /**
     * 展示商家店铺
     *
     * @param merchantId
     * @param handler
     */
    public static void showMerchantHome(Activity activity, String merchantId, Handler handler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("merchantId", merchantId);
        OkHttpUtil.post(activity, "https://agri.example/agsrv/merchantmanage/showMerchantHome", "", httpParams, handler, MSG.MSG_SHOW_MERCHANT_HOME_SUCCESS, MSG.MSG_SHOW_MERCHANT_HOME_FIELD);
    }

    /**
     * 获取商家全部商品
     *
     * @param merchantId
     * @param offset
     * @param limit
     * @param handler
     */
    public static void getAllGoods(Activity activity, String merchantId, String offset, String limit, Handler handler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("merchantId", merchantId);
        // type "1" tells the shared getAllAndHandpick endpoint to return all goods; offset and
        // limit are passed through as strings unchanged.
        httpParams.put("type", "1");
        httpParams.put("offset", offset);
        httpParams.put("limit", limit);
        OkHttpUtil.post(activity, "https://agri.example/agsrv/datamart/getAllAndHandpick", "", httpParams, handler, MSG.MSG_GET_ALL_GOODS_SUCCESS, MSG.MSG_GET_ALL_GOODS_FIELD);
    }

    /**
     * 获取商家精品商品
     *
     * @param merchantId
     * @param offset
     * @param limit
     * @param handler
     */
    public static void getQualityGoods(Activity activity, String merchantId, String offset, String limit, Handler handler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("merchantId", merchantId);
        // Same URL as getAllGoods, but type "2" selects the featured goods and different MSG codes
        // are passed, so the Handler can tell the two replies apart.
        httpParams.put("type", "2");
        httpParams.put("offset", offset);
        httpParams.put("limit", limit);
        OkHttpUtil.post(activity, "https://agri.example/agsrv/datamart/getAllAndHandpick", "", httpParams, handler, MSG.MSG_GET_QUALITY_GOODS_SUCCESS, MSG.MSG_GET_QUALITY_GOODS_FIELD);
    }

}

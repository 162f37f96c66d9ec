/*
 * Fetches data-mall listings and commodity details by posting HttpParams through OkHttpUtil.post
 * with the caller's Handler. No method here sends a user id. The detail call and the share call
 * use the same path and the same MSG codes, so a Handler receiving both cannot tell them apart by
 * code.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.lzy.okhttputils.model.HttpParams;

public class BusinessDataMall {
    /**
     * @param mActivity
     * @param offset  起始分页
     * @param limit  每页条数
     * @param keyWords  搜索关键字
     * @param code 主分类code
     * @param callHander
     */
    public static void datamartlistcontent(Activity mActivity, String offset, String limit,String keyWords,String code, final Handler callHander) {
        HttpParams params = new HttpParams();
        // offset and limit arrive as strings and are posted unchanged. No conversion or range
        // check happens here, unlike the int paging in the consultation and store calls.
        params.put("offset", offset);
        params.put("limit", limit);
        params.put("keyWords", keyWords);
        params.put("code", code);
        OkHttpUtil.post(mActivity, "https://agri.platform.example/agsrv/datamart/datamartlistcontent", "", params,
                        callHander,
                MSG.MSG_DATA_MART_LIST_CONTENT_SUCCESS,
                MSG.MSG_DATA_MART_LIST_CONTENT_FIELD);
    }


    /**
     * 获取商品详情
     * @param mActivity
     * @param callHander
     */
    public static void productdetails(Activity mActivity, String commodityId, final Handler callHander) {
        HttpParams params = new HttpParams();
        params.put("commodityId", commodityId);
        OkHttpUtil.post(mActivity, "https://agri.platform.example/agsrv/datamart/productdetails", "", params,
                        callHander,
                MSG.MSG_PRODUCT_DETAILS_SUCCESS,
                MSG.MSG_PRODUCT_DETAILS_FIELD);
    }

    /**
     * 商品详情 二维码分享
     * @param mActivity
     * @param callHander
     */
    public static void productsShare(Activity mActivity, String commodityId, final Handler callHander) {
        HttpParams params = new HttpParams();
        params.put("commodityId", commodityId);
        // The extra renderType field, with its fixed value, is the only difference from
        // productdetails. The path and the MSG codes are the same.
        params.put("renderType", "pl_ercode");
        OkHttpUtil.post(mActivity, "https://agri.platform.example/agsrv/datamart/productdetails", "", params,
                        callHander,
                MSG.MSG_PRODUCT_DETAILS_SUCCESS,
                MSG.MSG_PRODUCT_DETAILS_FIELD);
    }

    /**
     * 按分类code获取数据商城列表
     */
    public static void dataMartList(Activity mActivity,String typeCode, final Handler callHander) {
        HttpParams params = new HttpParams();
        // Lists by typeCode alone, without the keyword and paging fields that datamartlistcontent
        // sends.
        params.put("typeCode",typeCode);
        OkHttpUtil.post(mActivity, "https://agri.platform.example/agsrv/datamart/dataMartList", "", params,
                        callHander,
                MSG.MSG_DATA_MART_LIST_SUCCESS,
                MSG.MSG_DATA_MART_LIST_FIELD);
    }

}

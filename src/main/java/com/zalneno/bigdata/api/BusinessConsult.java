/*
 * Posts consultation requests about a product. These list a product's consultations and the
 * consultation types, save a new consultation, page through the current user's consultations and
 * replies, and send a reply by id. Each method fills an HttpParams and hands it to OkHttpUtil.post
 * with callHander and a pair of MSG codes unique to that call. Nothing is kept between calls. A
 * caller's Handler tells the results apart only by those codes.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

public class BusinessConsult {


    /**
     * 咨询列表
     * param mActivity
     * param productId
     * param callHander
     */
    public static void consultList(Activity mActivity,String productId,int curPage,int pageSize, final Handler callHander) {
        HttpParams params = new HttpParams();
        params.put("productId", productId);
        // curPage and pageSize become strings: 1 and 20 give page "1" and limit "20". Values are
        // not range-checked.
        params.put("page", String.valueOf(curPage));
        params.put("limit", String.valueOf(pageSize));
        OkHttpUtil.post(mActivity, "https://agri.platform.example/agsrv/consultation/findShareProductConsuList", "", params,
                        callHander,
                MSG.MSG_CONSULT_LIST_SUCCESS,
                MSG.MSG_CONSULT_LIST_FIELD);
    }


    /**
     * 获取咨询分类
     * param mActivity
     * param callHander
     */
    public static void consultType(Activity mActivity, final Handler callHander) {
        // No fields are sent, so an empty HttpParams is passed to OkHttpUtil.post.
        HttpParams params = new HttpParams();
        OkHttpUtil.post(mActivity, "https://agri.platform.example/agsrv/consultation/findShareProductConsuType", "", params,
                        callHander,
                MSG.MSG_CONSULT_TYPE_SUCCESS,
                MSG.MSG_CONSULT_TYPE_FIELD);
    }

    /**
     * 保存咨询
     * param mActivity
     * param productId
     * param type 咨询类型
     * param consultationTypeCode
     * param consultContent
     * param replyMen
     * param pictures
     * param callHander
     */
    public static void saveConsult(Activity mActivity,String productId,String type,
                                   String consultationTypeCode,String consultContent,
                                   String replyMen,String pictures, final Handler callHander) {
        HttpParams params = new HttpParams();
        params.put("productId", productId);
        params.put("type", type);
        params.put("consultationTypeCode", consultationTypeCode);
        params.put("consultContent", consultContent);
        // consultMen is filled from UserXML rather than from a parameter, so a consultation is
        // always saved under the current user's id. replyMen comes from the caller.
        params.put("consultMen", UserXML.getUserId(mActivity));
        params.put("replyMen", replyMen);
        // pictures is a single string. How several pictures are packed into it is up to the
        // caller.
        params.put("pictures", pictures);
        OkHttpUtil.post(mActivity, "https://agri.platform.example/agsrv/consultation/saveConsultation", "", params,
                        callHander,
                MSG.MSG_SAVE_CONSULT_SUCCESS,
                MSG.MSG_SAVE_CONSULT_FIELD);
    }




    /**
     * 我的咨询
     * param mActivity
     * param callHander
     */
    public static void myConsultList(Activity mActivity,int curPage,int pageSize, final Handler callHander) {
        HttpParams params = new HttpParams();
        // Unlike consultList, this list is selected by the current user id, not by a product.
        params.put("user", UserXML.getUserId(mActivity));
        params.put("page", String.valueOf(curPage));
        params.put("limit", String.valueOf(pageSize));
        OkHttpUtil.post(mActivity, "https://agri.platform.example/agsrv/myconsultation/getMyConsultation", "", params,
                        callHander,
                MSG.MSG_GET_MY_CONSULT_SUCCESS,
                MSG.MSG_GET_MY_CONSULT_FIELD);
    }

    /**
     * 我的回复
     * param mActivity
     * param callHander
     */
    public static void myReplyList(Activity mActivity,int curPage,int pageSize, final Handler callHander) {
        HttpParams params = new HttpParams();
        // Same parameters as myConsultList. Only the path and the MSG codes differ, so the two
        // results are distinguished by those codes.
        params.put("user", UserXML.getUserId(mActivity));
        params.put("page", String.valueOf(curPage));
        params.put("limit", String.valueOf(pageSize));
        OkHttpUtil.post(mActivity, "https://agri.platform.example/agsrv/myconsultation/getMyReply", "", params,
                        callHander,
                MSG.MSG_GET_MY_REPLY_SUCCESS,
                MSG.MSG_GET_MY_REPLY_FIELD);
    }

    /**
     * @param mActivity
     * @param id 待回复ID
     * @param replyContent 回复内容
     * @param callHander
     */
    public static void reply(Activity mActivity,String id,String replyContent, final Handler callHander) {
        // No user id is sent. The reply is addressed only by id and replyContent.
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("replyContent", replyContent);
        OkHttpUtil.post(mActivity, "https://agri.platform.example/agsrv/myconsultation/reply", "", params,
                        callHander,
                MSG.MSG_REPLY_SUCCESS,
                MSG.MSG_REPLY_FIELD);
    }



}

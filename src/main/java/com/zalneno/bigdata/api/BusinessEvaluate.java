/*
 * Submits and fetches evaluations for several features: order and product reviews, follow-up
 * reviews, expert question records and service assessments, and training evaluations. Every method
 * builds an HttpParams and posts it through OkHttpUtil.post with the caller's Handler and two
 * result codes. Most methods also add the current user id from UserXML. The question-record calls
 * share the keys expertId, userId and firstAskTime. Training evaluation comes in two forms on
 * different hosts. Both training detail lookups pass the same literal codes instead of MSG
 * constants.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

public class BusinessEvaluate {
    //评价

    /**
     * 提交订单时评价
     * @param mActivity
     * @param orderNo
     * @param accordStore 与页面描述一致
     * @param serviceScore 服务质量
     * @param isAnonymity 是否匿名
     * @param evaluateProductStr
     * @param poHandler
     */
    public static void mobileEvaluateOrder(Activity mActivity, String orderNo,String accordStore,
                                           String serviceScore,String isAnonymity,String evaluateProductStr, Handler poHandler) {
        // Order-level scores go as plain fields. Product-level evaluations come already packed
        // into evaluateProductStr, in whatever format the caller builds.
        HttpParams params = new HttpParams();
        params.put("orderNo", orderNo);
        params.put("accordStore", accordStore);
        params.put("serviceScore", serviceScore);
        params.put("isAnonymity", isAnonymity);
        params.put("evaluateProductStr", evaluateProductStr);
        // The reviewer is sent under useraccId, the same key the training calls use, not userId.
        params.put("useraccId", UserXML.getUserId(mActivity));
        // One of the few calls in this class that passes non-empty text as the third argument of
        // OkHttpUtil.post.
        OkHttpUtil.post(mActivity, "https://agri.platform.example/fsp/evaluate/evaluateOrder", "请稍候", params,
                        poHandler,
                MSG.MSG_EVALUATE_ORDER_SUCCESS,
                MSG.MSG_EVALUATE_ORDER_FIELD);
    }



    /**
     * 评价列表获取
     * @param mActivity
     * @param productId  商品id
     * @param evaType  评价类型
     * @param offset  起始分页
     * @param limit  每页条数
     * @param callHander
     */
    public static void findProductEvalutionList(Activity mActivity,
                                           String productId,
                                           String evaType,
                                           String offset,
                                           String limit,
                                           final Handler callHander) {
        HttpParams params = new HttpParams();
        // productId picks the product and evaType narrows the list. offset and limit are strings
        // posted unchanged, and no user id is attached.
        params.put("productId", productId);
        params.put("evaType", evaType);
        params.put("offset", offset);
        params.put("limit",limit);
        OkHttpUtil.post(mActivity, "https://agri.platform.example/agsrv/evalution/findProductEvalutionList", "", params,
                        callHander,
                MSG.MSG_FIND_PRODUCT_EVALUTION_LIST_SUCCESS,
                MSG.MSG_FIND_PRODUCT_EVALUTION_LIST_FIELD);
    }


    /**
     * 评论类型统计(分享查看)
     * @param mActivity
     * @param productId  商品id
     * @param callHander
     */
    public static void findProductEvalutionTypeCount(Activity mActivity,
                                                String productId,
                                                final Handler callHander) {
        HttpParams params = new HttpParams();
        // Only productId is sent, so the result depends on the product alone, not on the user.
        params.put("productId", productId);
        OkHttpUtil.post(mActivity, "https://agri.platform.example/agsrv/evalution/findProductEvalutionTypeCount", "", params,
                        callHander,
                MSG.MSG_EVALUATION_TYPE_COUNT_SUCCESS,
                MSG.MSG_EVALUATION_TYPE_COUNT_FIELD);
    }


    /**
     * 获取商品评价详细信息(我的评价)
     * @param mActivity
     * @param orderNo  订单编号
     * @param callHander
     */
    public static void getProductEvaluateByOrderNo(Activity mActivity,
                                                String orderNo,
                                                final Handler callHander) {
        HttpParams params = new HttpParams();
        // Looks up by orderNo alone, with no user id attached.
        params.put("orderNo", orderNo);
        OkHttpUtil.post(mActivity, "https://agri.platform.example/fsp/evaluate/getProductEvaluateByOrderNo", "", params,
                        callHander,
                MSG.MSG_GET_PRODUCT_EVALUATE_BY_ORDER_NO_SUCCESS,
                MSG.MSG_GET_PRODUCT_EVALUATE_BY_ORDER_NO_FIELD);
    }

    /**
     * 获取总体评价
     * @param mActivity
     * @param orderNo  订单编号
     * @param callHander
     */
    public static void getSellerScoreByOrderNo(Activity mActivity,
                                                   String orderNo,String sellerId,
                                                   final Handler callHander) {
        HttpParams params = new HttpParams();
        params.put("orderNo", orderNo);
        // sellerId is sent next to orderNo. Both go to the server exactly as given.
        params.put("sellerId", sellerId);
        OkHttpUtil.post(mActivity, "https://agri.platform.example/fsp/evaluate/getSellerScoreByOrderNo", "", params,
                        callHander,
                MSG.MSG_GET_SELLER_SCORE_BY_ORDER_NO_SUCCESS,
                MSG.MSG_GET_SELLER_SCORE_BY_ORDER_NO_FIELD);
    }


    /**
     * 添加追加评价
     * @param mActivity
     * @param content  追加评价内容
     * @param evaluateProductId 原评价id
     * @param callHander
     */
    public static void addAdditionEvaContent(Activity mActivity,
                                                   String evaluateProductId,String content,
                                                   final Handler callHander) {
        HttpParams params = new HttpParams();
        // evaluateProductId links the new text to an existing evaluation. Note the argument order:
        // the id comes first, then the content.
        params.put("evaluateProductId", evaluateProductId);
        params.put("content", content);
        OkHttpUtil.post(mActivity, "https://agri.platform.example/fsp/evaluate/addAdditionEvaContent", "请稍候...", params,
                        callHander,
                MSG.MSG_ADD_ADDITION_EVA_CONTENT_SUCCESS,
                MSG.MSG_ADD_ADDITION_EVA_CONTENT_FIELD);
    }

    /**
     * 服务评价选项
     * @param mActivity
     * @param callHander
     */
    public static void getAssessOpts(Activity mActivity,
                                           final Handler callHander) {
        // Empty parameters, so the option list is not scoped to a user or an expert.
        HttpParams params = new HttpParams();
        OkHttpUtil.post(mActivity, "https://agri.platform.example/agsrv/question/getAssessOpts", "", params,
                        callHander,
                MSG.MSG_GET_ASSESS_OPTS_SUCCESS,
                MSG.MSG_GET_ASSESS_OPTS_FIELD);
    }



    /**
     * 获取记录id
     * @param mActivity
     * @param callHander
     */
    public static void getAssessId(Activity mActivity,
                                   String expertId,
                                   String firstAskTime,
                                     final Handler callHander) {
        HttpParams params = new HttpParams();
        // The record is selected by three values: expertId, the current user and firstAskTime.
        // saveHisQuestion sends the same three keys.
        params.put("expertId", expertId);
        params.put("userId", UserXML.getUserId(mActivity));
        params.put("firstAskTime", firstAskTime);
        OkHttpUtil.post(mActivity, "https://agri.platform.example/agsrv/question/getAssessId", "", params,
                        callHander,
                MSG.MSG_GET_ASSESS_ID_SUCCESS,
                MSG.MSG_GET_ASSESS_ID_FIELD);
    }


    /**
     * 保存提问记录
     * @param mActivity
     * @param callHander
     */
    public static void saveHisQuestion(Activity mActivity,
                                       String expertId,
                                       String question,
                                       String firstAskTime,
                                   final Handler callHander) {
        HttpParams params = new HttpParams();
        params.put("userId", UserXML.getUserId(mActivity));
        params.put("expertId", expertId);
        params.put("firstAskTime", firstAskTime);
        // Adds the question text to the same key set that getAssessId uses.
        params.put("question", question);
        OkHttpUtil.post(mActivity, "https://agri.platform.example/agsrv/question/saveHisQuestion", "", params,
                        callHander,
                MSG.MSG_SAVE_HIS_QUESTION_SUCCESS,
                MSG.MSG_SAVE_HIS_QUESTION_FIELD);
    }


    /**
     * 修改提问记录
     * @param mActivity
     * @param callHander
     */
    public static void updateHisQuestion(Activity mActivity,
                                         String userId,
                                         final Handler callHander) {
        HttpParams params = new HttpParams();
        // The roles are swapped compared with saveHisQuestion. The userId argument goes out as
        // userId, and the logged-in account goes out as expertId, so here the current user is
        // treated as the expert.
        params.put("userId", userId);
        params.put("expertId", UserXML.getUserId(mActivity));
        OkHttpUtil.post(mActivity, "https://agri.platform.example/agsrv/question/updateHisQuestion", "", params,
                        callHander,
                MSG.MSG_UPDATE_HIS_QUESTION_SUCCESS,
                MSG.MSG_UPDATE_HIS_QUESTION_FIELD);
    }



    /**
     * 保存服务评价
     * @param mActivity
     * @param callHander
     */
    public static void saveServiceAssess(Activity mActivity,
                                         String score,
                                         String content,
                                         String []optCheck,
                                         String assessId,
                                         final Handler callHander) {
        HttpParams params = new HttpParams();
        params.put("userId", UserXML.getUserId(mActivity));
        params.put("score", score);
        params.put("content", content);
        // The caller's assessId is sent under the key id.
        params.put("id", assessId);
        // Each checked option becomes an indexed key. For example, optCheck {"a","b"} posts
        // optCheck[0]=a and optCheck[1]=b. An empty array sends no option keys. A null array
        // throws NullPointerException before anything is posted.
        for(int i=0;i<optCheck.length;i++){
            params.put("optCheck[" + i + "]", optCheck[i]);
        }
        OkHttpUtil.post(mActivity, "https://agri.platform.example/agsrv/question/saveServiceAssess", "", params,
                        callHander,
                MSG.MSG_SAVE_SERVICE_ASSESS_SUCCESS,
                MSG.MSG_SAVE_SERVICE_ASSESS_FIELD);
    }



    /**
     * 培训 - 评价
     * @param mActivity
     * @param callHander
     */
    public static void evaluateForTrain(Activity mActivity,
                                        String trainId,
                                        String trainSuggestion,
                                        String scoreForExpertTrain,
                                        String scoreForTrainContent,
                                        String scoreForSponsor,
                         final Handler callHander) {
        HttpParams params = new HttpParams();
        // Three scores go as separate strings, for expert training, content and sponsor, together
        // with the trainee id from UserXML.
        params.put("useraccId", UserXML.getUserId(mActivity));
        params.put("trainId", trainId);
        params.put("trainSuggestion", trainSuggestion);
        params.put("scoreForExpertTrain", scoreForExpertTrain);
        params.put("scoreForTrainContent", scoreForTrainContent);
        params.put("scoreForSponsor", scoreForSponsor);
        OkHttpUtil.post(mActivity, "https://agri.platform.example/admin/trainingandevaluate/evaluateForTrain", "", params,
                        callHander,
                MSG.MSG_EVALUATE_FOR_TRAIN_SUCCESS,
                MSG.MSG_EVALUATE_FOR_TRAIN_FIELD);
    }


    /**
     * 培训 - 评价 new
     * @param mActivity
     * @param callHander
     */
    public static void evaluateForTrainNew(Activity mActivity,
                                        String trainId,
                                        String []code,
                                        String suggestion,
                                        final Handler callHander) {
        HttpParams params = new HttpParams();
        params.put("useraccId", UserXML.getUserId(mActivity));
        params.put("trainId", trainId);
        // code must hold at least six entries, in this fixed order. A shorter array throws
        // ArrayIndexOutOfBoundsException before any request is made. Entries past the sixth are
        // ignored.
        params.put("courseArrangeCode", code[0]);
        params.put("teachMethodCode", code[1]);
        params.put("teachMeansCode", code[2]);
        params.put("expressionSkillCode", code[3]);
        params.put("teachInteractionCode", code[4]);
        params.put("organizeWorkCode", code[5]);
        params.put("suggestion", suggestion);

        // Posts to a different host than evaluateForTrain but reuses the MSG_EVALUATE_FOR_TRAIN
        // codes. A Handler that receives both versions cannot tell them apart by code.
        OkHttpUtil.post(mActivity, "https://training.platform.example/training/trainingandevaluate/evaluateForTrain", "", params,
                        callHander,
                MSG.MSG_EVALUATE_FOR_TRAIN_SUCCESS,
                MSG.MSG_EVALUATE_FOR_TRAIN_FIELD);
    }



    /**
     * 培训 -评价
     * @param mActivity
     * @param callHander
     */
    public static void allEvaluateList(Activity mActivity,
                                                 String page,
                                                 String limit,
                                                 final Handler callHander) {
        HttpParams params = new HttpParams();
        params.put("useraccId", UserXML.getUserId(mActivity));
        // page and limit are strings posted unchanged, unlike the int paging used in the
        // consultation and store calls.
        params.put("page", page);
        params.put("limit", limit);
        OkHttpUtil.post(mActivity, "https://agri.platform.example/admin/trainingandevaluate/allEvaluateList", "", params,
                        callHander,
                MSG.MSG_ALL_EVALUATE_LIST_SUCCESS,
                MSG.MSG_ALL_EVALUATE_LIST_FIELD);
    }


    /**
     * 获取培训评价详情
     * @param mActivity
     * @param callHander
     */
    public static void getEvaluateDetails(Activity mActivity,
                                          String trainId,
                                            final Handler callHander) {
        HttpParams params = new HttpParams();
        params.put("useraccId", UserXML.getUserId(mActivity));
        params.put("trainId", trainId);
        // The literal codes 100141 and 100142 stand in place of MSG constants.
        // getEvaluateDetailsNew passes the same pair, so the Handler must accept them from either
        // call.
        OkHttpUtil.post(mActivity, "https://agri.platform.example/admin/trainingandevaluate/getEvaluateDetails", "", params,
                        callHander,
                100141,
                100142);
    }


    /**
     * 获取培训评价详情 new
     * @param mActivity
     * @param callHander
     */
    public static void getEvaluateDetailsNew(Activity mActivity,
                                          String trainId,
                                          final Handler callHander) {
        HttpParams params = new HttpParams();
        params.put("useraccId", UserXML.getUserId(mActivity));
        params.put("trainId", trainId);
        // Same fields as getEvaluateDetails, but on the host used by evaluateForTrainNew, and with
        // non-empty text as the third argument.
        OkHttpUtil.post(mActivity, "https://training.platform.example/training/trainingandevaluate/getEvaluateDetails", "正在加载...", params,
                        callHander,
                100141,
                100142);
    }



    /**
     * 活动回顾 现场评价
     * @param mActivity
     * @param callHander
     */
    public static void toEvaluate(Activity mActivity,
                                             final Handler callHander) {
        // Nothing is sent, not even the user id, so the request is the same for every user.
        HttpParams params = new HttpParams();
        OkHttpUtil.post(mActivity, "https://training.platform.example/weixinsub/evaluate/toEvaluate", "正在获取...", params,
                        callHander,
                MSG.MSG_TO_EVALUATE_SUCCESS,
                MSG.MSG_TO_EVALUATE_FIELD);
    }


}

/*
 * Wraps each question-and-answer server call as a static method that packs its arguments into
 * HttpParams and hands them to OkHttpUtil.post along with the caller's Activity and Handler.
 * Nothing is returned; replies come back through the Handler, and each method passes its own pair
 * of MSG constants with it. Methods that act for the signed-in user read that identity from
 * UserXML at call time. getId is sent under the key userId and getUserId under useraccId.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

public class BusinessQandA {

    /**
     * 发布推文，提问题
     * @param activity
     * @param title
     * @param content
     * @param noFormaterContent
     * @param handler
     */
    public static void addQuestion(Activity activity,String title,String content,String noFormaterContent,Handler handler ){
        HttpParams params = new HttpParams();
        params.put("title",title);
        params.put("content",content);
        params.put("noFormaterContent",noFormaterContent);
        // The author comes from UserXML, not from the caller, so the question goes out under
        // whatever id is stored when this runs; this is also the only call in this class that
        // passes a wait text as the third argument.
        params.put("userId", UserXML.getId(activity));
        OkHttpUtil.post(activity, "https://api.service.example/agsrv/agritech/addQuestion", "请稍候...", params, handler, MSG.MSG_ADD_QUESTION_SUCCESS, MSG.MSG_ADD_QUESTION_FIELD);
    }

    /**
     * 推文相似度匹配
     * @param activity
     * @param offset
     * @param limit
     * @param keywords
     * @param handler
     */
    public static void getsimilarquestionlist(Activity activity, String offset, String limit, String keywords, Handler handler){
        HttpParams params = new HttpParams();
        // This endpoint pages by offset and limit, while showDetails pages by page and limit; both
        // values are forwarded as given, with no range check here.
        params.put("offset", offset);
        params.put("limit", limit);
        params.put("keywords", keywords);
        OkHttpUtil.post(activity, "https://api.service.example/agsrv/question/getsimilarquestionlist", "", params, handler, MSG.MSG_GET_SIMILAR_QUESTION_LIST_SUCCESS, MSG.MSG_GET_SIMILAR_QUESTION_LIST_FIELD);
    }

    /**
     * 推文详情  list 回答项
     * @param activity
     * @param questionId
     * @param page
     * @param limit
     * @param handler
     */
    public static void showDetails(Activity activity, String questionId, String page, String limit,  Handler handler){
        HttpParams params = new HttpParams();
        params.put("id",questionId);
        params.put("page", page);
        params.put("limit", limit);
        // Both stored identities are sent here, getId as userId and getUserId as useraccId;
        // addQuestion and answerQuestion send only the first, and deleteAnswer only the second.
        params.put("userId", UserXML.getId(activity));
        params.put("useraccId", UserXML.getUserId(activity));
        OkHttpUtil.post(activity, "https://api.service.example/agsrv/agritech/showDetails", "", params, handler, MSG.MSG_SHOW_DETAILS_SUCCESS, MSG.MSG_SHOW_DETAILS_FIELD);
    }

    /**
     * 	删除问题
     */
    public static void deleteQuestion(Activity activity, String questionId,  Handler handler){
        HttpParams params = new HttpParams();
        // Only the question id is sent; no user id is attached here, nor in modifyQuestion.
        params.put("id",questionId);
        OkHttpUtil.post(activity, "https://api.service.example/agsrv/agritech/deleteQuestion", "", params, handler, MSG.MSG_DELETE_QUESTION_SUCCESS, MSG.MSG_DELETE_QUESTION_FIELD);
    }

    //删除回答
    public static void deleteAnswer(Activity activity, String answerId,Handler handler){
        HttpParams params = new HttpParams();
        params.put("id",answerId);
        // The account id from getUserId travels with the answer id under useraccId, the same key
        // showDetails uses.
        params.put("useraccId", UserXML.getUserId(activity));
        OkHttpUtil.post(activity, "https://api.service.example/agsrv/agritech/deleteAnswer", "", params, handler, MSG.MSG_DELETE_ANSWER_SUCCESS, MSG.MSG_DELETE_ANSWER_FIELD);
    }

    /**
     * 回答提问
     * @param activity
     * @param questionId
     * @param answerContent
     * @param noFormatContent
     * @param handler
     */
    public static void answerQuestion(Activity activity, String questionId, String answerContent, String noFormatContent, Handler handler){
        HttpParams params = new HttpParams();
        params.put("questionId",questionId);
        params.put("answerContent",answerContent);
        // The plain text goes under the key noFormatContent here, whereas addQuestion and
        // modifyQuestion use noFormaterContent.
        params.put("noFormatContent",noFormatContent);
        params.put("userId",UserXML.getId(activity));
        OkHttpUtil.post(activity, "https://api.service.example/agsrv/answer/answerQuestion", "", params, handler, MSG.MSG_ANSWER_QUESTION_SUCCESS, MSG.MSG_ANSWER_QUESTION_FIELD);
    }

    /**
     * 修改问题
     */
    public static void modifyQuestion(Activity activity, String questionId, String content, String noFormatContent, Handler handler){
        HttpParams params = new HttpParams();
        params.put("id",questionId);
        params.put("content",content);
        // The key is noFormaterContent, as in addQuestion, although the parameter is named
        // noFormatContent; no title is sent, unlike addQuestion.
        params.put("noFormaterContent",noFormatContent);
        OkHttpUtil.post(activity, "https://api.service.example/agsrv/agritech/modifyQuestion", "", params, handler, MSG.MSG_MODIFY_QUESTION_SUCCESS, MSG.MSG_MODIFY_QUESTION_FIELD);
    }

    /**
     * 历史问题细节，查看
     * @param activity
     * @param questionId
     * @param handler
     */
    public static void getSimilarQuestionDetail(Activity activity, String questionId,  Handler handler){
        HttpParams params = new HttpParams();
        // Only the id is sent; unlike showDetails there are no paging or user fields.
        params.put("id",questionId);
        OkHttpUtil.post(activity, "https://api.service.example/agsrv/question/getSimilarQuestionDetail", "", params, handler, MSG.MSG_GET_SIMILAR_QUESTION_DETAIL_SUCCESS, MSG.MSG_GET_SIMILAR_QUESTION_DETAIL_FIELD);
    }
}

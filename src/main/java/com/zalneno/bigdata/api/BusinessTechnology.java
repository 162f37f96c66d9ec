/*
 * Posts agricultural-tech question and answer requests: condition search, question autocompletion,
 * the user's own questions and answers, answer share data and the newest questions. Each method
 * fills a fresh HttpParams from its string arguments and adds UserXML.getId for the per-user
 * lists. It hands the parameters to OkHttpUtil.post with a fixed URL and a per-call MSG pair.
 * Paging uses offset and limit strings rather than page numbers.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

public class BusinessTechnology {
    /**
     * 找技术界面按条件搜索
     */
    public static void getTechnologyList(Activity context, String condition, String offset, String limit, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("condition",condition);
        // offset and limit are passed through as strings unchanged, so the caller must work out
        // the offset; with limit "10", the third page is offset "20".
        params.put("offset",offset);
        params.put("limit",limit);

        String url = "https://api.agriportal.example/agsrv/agritech/searchByCondition";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_TECHNOLOGY_LIST_SUCCESS, MSG.MSG_TECHNOLOGY_LIST_FIELD);
    }

    /**
     * 问题自动补全
     */
    public static void questionAuto(Activity context, String query, String limit, Handler handler) {
        HttpParams params = new HttpParams();
        // query goes out as typed, with no trimming or minimum-length check here.
        params.put("query", query);
				params.put("limit", limit);

        String url = "https://api.agriportal.example/agsrv/agritech/questionAutoCompleter4Mobile";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_QUESTION_AUTO_SUCCESS, MSG.MSG_QUESTION_AUTO_FIELD);
    }

    /**
     * 我的问题列表
     */
    public static void showMyQuestionList(Activity context, String count, String offset, String limit, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("count", count);
				params.put("offset", offset);
				params.put("limit", limit);
				// The user key is id, filled from UserXML.getId rather than the getUserId that
				// other classes' calls use.
				params.put("id", UserXML.getId(context));

        String url = "https://api.agriportal.example/agsrv/agritech/showmyquestionlist";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_SHOW_MY_QUESTION_LIST_SUCCESS, MSG.MSG_SHOW_MY_QUESTION_LIST_FIELD);
    }

    /**
     * 我的回答
     */
    public static void showMyAnswerList(Activity context, String count, String questionId, String answerId, String offset, String limit, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("count", count);
				params.put("questionId", questionId);
				// questionId and answerId are sent with count, offset and limit, and no check is
				// made that either is non-empty.
				params.put("answerId", answerId);
				params.put("offset", offset);
				params.put("limit", limit);
				params.put("id", UserXML.getId(context));

        String url = "https://api.agriportal.example/agsrv/answer/showmyanswerlist";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_SHOW_MY_ANSWER_LIST_SUCCESS, MSG.MSG_SHOW_MY_ANSWER_LIST_FIELD);
    }

    /**
     * 获取回答的分享数据
     */
    public static void fetchAnswerShareData(Activity context, String answerId, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("answerId", answerId);

        String url = "https://api.agriportal.example/agsrv/answer/fetchAnswerShareData";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_FETCH_ANSWER_SHARE_DATA_SUCCESS, MSG.MSG_FETCH_ANSWER_SHARE_DATA_FIELD);
    }

    /**
     * 获取最新的提问
     */
    public static void showNewQuestions(Activity context, String offset, String limit, String count, Handler handler) {
        HttpParams params = new HttpParams();
				// No user id is sent, so the newest-questions request is the same for every user.
				params.put("limit", limit);
				params.put("offset", offset);
				params.put("count", count);

        String url = "https://api.agriportal.example/agsrv/agritech/showNewQuestions";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_SHOW_NEW_QUESTIONS_SUCCESS, MSG.MSG_SHOW_NEW_QUESTIONS_FIELD);
    }

}

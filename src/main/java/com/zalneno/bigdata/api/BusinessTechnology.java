package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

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
        params.put("offset",offset);
        params.put("limit",limit);

        String url = "http://api.agriportal.example/agsrv/agritech/searchByCondition";
        OkHttpUtil.post(context, url, "", params, handler, 10055, 10056);
    }

    /**
     * 问题自动补全
     */
    public static void questionAuto(Activity context, String query, String limit, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("query", query);
				params.put("limit", limit);

        String url = "http://api.agriportal.example/agsrv/agritech/questionAutoCompleter4Mobile";
        OkHttpUtil.post(context, url, "", params, handler, 10135, 100136);
    }

    /**
     * 我的问题列表
     */
    public static void showMyQuestionList(Activity context, String count, String offset, String limit, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("count", count);
				params.put("offset", offset);
				params.put("limit", limit);
				params.put("id", UserXML.getId(context));

        String url = "http://api.agriportal.example/agsrv/agritech/showmyquestionlist";
        OkHttpUtil.post(context, url, "", params, handler, 10087, 10088);
    }

    /**
     * 我的回答
     */
    public static void showMyAnswerList(Activity context, String count, String questionId, String answerId, String offset, String limit, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("count", count);
				params.put("questionId", questionId);
				params.put("answerId", answerId);
				params.put("offset", offset);
				params.put("limit", limit);
				params.put("id", UserXML.getId(context));

        String url = "http://api.agriportal.example/agsrv/answer/showmyanswerlist";
        OkHttpUtil.post(context, url, "", params, handler, 10089, 10090);
    }

    /**
     * 获取回答的分享数据
     */
    public static void fetchAnswerShareData(Activity context, String answerId, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("answerId", answerId);

        String url = "http://api.agriportal.example/agsrv/answer/fetchAnswerShareData";
        OkHttpUtil.post(context, url, "", params, handler, 10133, 100134);
    }

    /**
     * 获取最新的提问
     */
    public static void showNewQuestions(Activity context, String offset, String limit, String count, Handler handler) {
        HttpParams params = new HttpParams();
				params.put("limit", limit);
				params.put("offset", offset);
				params.put("count", count);

        String url = "http://api.agriportal.example/agsrv/agritech/showNewQuestions";
        OkHttpUtil.post(context, url, "", params, handler, 10133, 100134);
    }

}

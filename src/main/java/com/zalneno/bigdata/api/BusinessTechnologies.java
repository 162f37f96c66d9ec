/*
 * Posts technology search, technology category and comment requests. Each static method builds a
 * fresh HttpParams and passes it to OkHttpUtil.post with a fixed URL, the caller's Handler and a
 * per-call MSG pair, keeping no state between calls. The search, publish-comment and other
 * per-user calls add the signed-in user's id from UserXML.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.LocationXML;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

public class BusinessTechnologies {
    /**
     * 搜索技术列表
     */
    public static void technologyList(Activity context, int mCurPageNum, int pageSize, String keywords, String eClassCode, String rDirectCode, String sortType, Handler handler) {
        HttpParams params = new HttpParams();
        // page and limit are ints sent as decimal strings, so page 3 with size 15 goes out as "3"
        // and "15".
        params.put("page", String.valueOf(mCurPageNum));
        params.put("limit", String.valueOf(pageSize));
        params.put("keywords", keywords);
        params.put("eClassCode", eClassCode);
        params.put("rDirectCode", rDirectCode);
        params.put("sortType", sortType);
        // The search also sends the stored province, city and district from LocationXML, so
        // results follow the last saved location rather than any argument. The district goes out
        // under the key countryName.
        params.put("provinceName", LocationXML.getProvince(context));
        params.put("cityName", LocationXML.getCity(context));
        // The key is spelled useraccID, which differs in case from the userAccId used by the
        // comment calls.
        params.put("useraccID", UserXML.getUserId(context));
        params.put("countryName", LocationXML.getDistrict(context));

        String url = "https://api.agriportal.example/admin/technology/technologySearchList";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_TECHNOLOGIES_SUCCESS, MSG.MSG_TECHNOLOGIES_FIELD);
    }

    /**
     * 技术一级分类查询
     */
    public static void primaryClassificationByTechnogy(Activity context, Handler handler) {
        HttpParams params = new HttpParams();

        String url = "https://api.agriportal.example/admin/expertclassification/primaryClassificationByTechnogy";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_TECHNOLOGIES_TYPE_SUCCESS, MSG.MSG_TECHNOLOGIES_TYPE_FIELD);
    }

    /**
     * 发表评论
     */
    public static void publishComment(Activity context, String commentObjectId, String content, String commentType, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("commentObjectId", commentObjectId);
        params.put("commentType", commentType);
        params.put("content", content);
        // The commenter is always the signed-in user, and commentType lets the same endpoint serve
        // different kinds of object.
        params.put("userAccId", UserXML.getUserId(context));

        String url = "https://api.agriportal.example/agsrv/comment/publishComment";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_PUBLISH_COMMENT_SUCCESS, MSG.MSG_PUBLISH_COMMENT_FIELD);
    }

    /**
     * 获取评论列表
     */
    public static void getCommentList(Activity context, String objectId, String commentType, int page, int num, Handler handler) {
        HttpParams params = new HttpParams();
        // The list query keys the object as objectId, while publishComment sends it as
        // commentObjectId.
        params.put("objectId", objectId);
        params.put("commentType", commentType);
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(num));

        String url = "https://api.agriportal.example/agsrv/comment/getCommentList";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_GET_COMMENT_LIST_SUCCESS, MSG.MSG_GET_COMMENT_LIST_FIELD);
    }

    /**
     * 评论点赞
     */
    public static void clickPraise(Activity context, String commentId, Handler handler) {
        HttpParams params = new HttpParams();
        // Only the comment id is sent, with no user id.
        params.put("commentId", commentId);

        String url = "https://api.agriportal.example/agsrv/comment/clickPraise";
        OkHttpUtil.post(context, url, "", params, handler, MSG.MSG_CLICK_PRAISE_SUCCESS, MSG.MSG_CLICK_PRAISE_FIELD);
    }
}

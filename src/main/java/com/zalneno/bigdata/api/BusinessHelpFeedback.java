/*
 * Wraps the help and feedback requests: an admin list of complaints, submitting feedback, paging
 * the current user's feedback, and loading one feedback entry. Each static method fills a new
 * HttpParams with string values. It then calls OkHttpUtil.post with a fixed URL, the caller's
 * Handler and that request's own pair of MSG success and failure codes. The methods return
 * nothing, so any result has to come back through the Handler. Where a user is needed, the id is
 * read from UserXML rather than taken from the caller.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

public class BusinessHelpFeedback {

    /**
     * @param page
     * @param limit
     * @param handler
     */
    public static void compromanager(Activity activity, int page, int limit, Handler handler) {
        HttpParams httpParams = new HttpParams();
        // Ints are sent as decimal strings, so page 3 and limit 10 go out as "3" and "10". This
        // request carries no user id and uses the admin path rather than agsrv.
        httpParams.put("page", String.valueOf(page));
        httpParams.put("limit", String.valueOf(limit));
        OkHttpUtil.post(activity, "https://agri.example/admin/complmgr/compromanager", "", httpParams, handler, MSG.MSG_COMPROMANAGER_SUCCESS, MSG.MSG_COMPROMANAGER_FIELD);
    }

    /**
     * @param fbContent (反馈内容)
     * @param imgs (图片)
     * @param handler
     */
    public static void addFeedBack(Activity activity, String fbContent, String imgs, Handler handler) {
        HttpParams httpParams = new HttpParams();
        // The account id comes from UserXML for this activity, so feedback is always filed under
        // the stored user; a caller cannot submit for anyone else.
        httpParams.put("userAccId", UserXML.getUserId(activity));
        httpParams.put("fbContent", fbContent);
        // imgs is sent as a single string exactly as given, so several images must already be
        // combined into that one value before this call.
        httpParams.put("imgs", imgs);
        OkHttpUtil.post(activity, "https://agri.example/agsrv/feedback/addFeedBack", "", httpParams, handler, MSG.MSG_ADD_FEEDBACK_SUCCESS, MSG.MSG_ADD_FEEDBACK_FIELD);
    }

    /**
     * @param page (页码)
     * @param limit (显示条数)
     * @param handler
     */
    public static void getMyFBs(Activity activity, int page, int limit, Handler handler) {
        HttpParams httpParams = new HttpParams();
        // The stored user id limits the listing to the current user's own entries, unlike
        // compromanager, which sends no user id.
        httpParams.put("userAccId", UserXML.getUserId(activity));
        httpParams.put("page", String.valueOf(page));
        httpParams.put("limit", String.valueOf(limit));
        OkHttpUtil.post(activity, "https://agri.example/agsrv/feedback/getMyFBs", "", httpParams, handler, MSG.MSG_GET_MY_FBS_SUCCESS, MSG.MSG_GET_MY_FBS_FIELD);
    }

    /**
     * @param feedBackId (反馈ID)
     * @param handler
     */
    public static void getFBInfo(Activity activity, String feedBackId, Handler handler) {
        HttpParams httpParams = new HttpParams();
        // Only the feedback id is sent, with no user id, so the lookup rests on that id alone.
        httpParams.put("feedBackId", feedBackId);
        OkHttpUtil.post(activity, "https://agri.example/agsrv/feedback/getFBInfo", "", httpParams, handler, MSG.MSG_GET_FB_INFO_SUCCESS, MSG.MSG_GET_FB_INFO_FIELD);
    }

}

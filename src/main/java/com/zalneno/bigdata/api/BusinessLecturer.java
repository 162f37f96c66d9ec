/*
 * Requests one page of the training sessions for a given lecturer, posting to the training host
 * rather than the agri host used by the other request classes.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.lzy.okhttputils.model.HttpParams;

public class BusinessLecturer {

    /**
     * @param accId
     * @param page
     * @param size
     * @param handler
     */
    public static void getLecturerTrainList(Activity activity, String accId, String page, String size, Handler handler) {
        HttpParams httpParams = new HttpParams();
        // The caller's accId is sent as teacherId. page and size arrive as strings and are passed
        // through unchanged, with size sent under the key num rather than limit.
        httpParams.put("teacherId", accId);
        httpParams.put("page",page);
        httpParams.put("num", size);
        OkHttpUtil.post(activity, "https://training.example/training/trainingandsign/getTeacherTraining", "", httpParams, handler, MSG.MSG_GET_LECTURER_TRAIN_LIST_SUCCESS, MSG.MSG_GET_LECTURER_TRAIN_LIST_FIELD);
    }

}

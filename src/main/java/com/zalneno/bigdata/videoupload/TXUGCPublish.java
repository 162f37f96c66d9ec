/*
 * Uploads a local video with an upload signature and the signed-in user's stored login values, one
 * upload at a time. publishVideo checks the input, sets the publishing flag and starts the client.
 * The client's progress goes straight to the listener. Its result becomes a TXPublishResult, and
 * complete delivers it and clears the flag. Because the flag is cleared only in complete, the
 * instance stays busy until the client reports a result.
 */
package com.zalneno.bigdata.videoupload;

import android.content.Context;

import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;
import com.tencent.vod.VodUploadClient;

import java.io.File;

/**
 * 视频发布: hands the video file, with the page's upload signature, to the video cloud's upload
 * client and reports progress and the result to the listener. The stored file's name is the video id.
 */
public class TXUGCPublish {

    private final Context context;
    private final String customKey;
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;
    private boolean publishing = false;

    public TXUGCPublish(Context context, String customKey) {
        // Keeps the application context when there is one, so a long upload does not hold on to an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.customKey = customKey;
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the upload; 0 when it started, else a PUBLISH_RESULT_* code (nothing is reported then).
     */
    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        // The checks run in this order, so an empty path is reported as PARAM_ERROR even while an
        // upload is running.
        if (param == null || StringUtil.isStrEmpty(param.videoPath)) {
            return TXUGCPublishTypeDef.PUBLISH_RESULT_PARAM_ERROR;
        }
        final File file = new File(param.videoPath);
        if (!file.isFile()) {
            return TXUGCPublishTypeDef.PUBLISH_RESULT_FILE_NOT_EXIST;
        }
        if (publishing) {
            return TXUGCPublishTypeDef.PUBLISH_RESULT_BUSY;
        }
        publishing = true;

        HttpParams login = new HttpParams();
        login.put("loginName", UserXML.getLoginName(context));
        login.put("customKey", customKey == null ? "" : customKey);
        login.put("format", "json");
        login.put("SECURELOGIN", UserXML.getSecureLogin(context));
        login.put("LOGIN", UserXML.getLOGIN(context));
        login.put("appId", "app008");
        new VodUploadClient().upload(param.signature, file, login, new VodUploadClient.Listener() {
            @Override
            public void onProgress(long uploadBytes, long totalBytes) {
                // Progress with an unknown or zero total is dropped, so the listener never gets a
                // zero denominator.
                if (listener != null && totalBytes > 0) {
                    listener.onPublishProgress(uploadBytes, totalBytes);
                }
            }

            @Override
            public void onResult(int retCode, String message, String videoId) {
                TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
                if (retCode == VodUploadClient.RESULT_OK) {
                    result.retCode = 0;
                    result.descMsg = "发布成功";
                    result.videoId = videoId;
                } else {
                    result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_FAILED;
                    result.descMsg = StringUtil.isStrEmpty(message) ? "上传失败" : message;
                }
                complete(result);
            }
        });
        return TXUGCPublishTypeDef.PUBLISH_RESULT_OK;
    }

    private void complete(TXUGCPublishTypeDef.TXPublishResult result) {
        publishing = false;
        if (listener != null) {
            listener.onPublishComplete(result);
        }
    }
}

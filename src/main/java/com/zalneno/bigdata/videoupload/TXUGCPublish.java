package com.zalneno.bigdata.videoupload;

import android.content.Context;

import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.entity.HeaderVO;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.model.HttpParams;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 视频发布: uploads the video file to the app's file service (the same upload path as
 * BusinessFile) and reports progress and the result to the listener. The stored file's name is
 * the video id.
 */
public class TXUGCPublish {

    private static final String UPLOAD_URL = "http://api.service.example/FileService/upload";

    private final Context context;
    private final String customKey;
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;
    private boolean publishing = false;

    public TXUGCPublish(Context context, String customKey) {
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

        HttpParams params = new HttpParams();
        params.put("file", file);
        params.put("loginName", UserXML.getLoginName(context));
        params.put("isWaterMar", "0");
        params.put("signature", param.signature == null ? "" : param.signature);
        params.put("customKey", customKey == null ? "" : customKey);
        params.put("format", "json");
        params.put("SECURELOGIN", UserXML.getSecureLogin(context));
        params.put("LOGIN", UserXML.getLOGIN(context));
        params.put("appId", "app008");

        final long total = file.length();
        if (listener != null && total > 0) {
            listener.onPublishProgress(0, total);
        }
        OkHttpUtils.post(UPLOAD_URL)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, Response response) {
                        TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
                        HeaderVO headerVO = OkHttpUtil.getHeaderBean(s, "header");
                        String videoId = fileName(s);
                        if (headerVO != null && "000000".equals(headerVO.getRetCode()) && videoId != null) {
                            if (listener != null && total > 0) {
                                listener.onPublishProgress(total, total);
                            }
                            result.retCode = 0;
                            result.descMsg = "发布成功";
                            result.videoId = videoId;
                        } else {
                            result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_FAILED;
                            result.descMsg = headerVO != null && !StringUtil.isStrEmpty(headerVO.getRetMsg())
                                    ? headerVO.getRetMsg() : "上传失败";
                        }
                        complete(result);
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        super.onError(isFromCache, call, response, e);
                        TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
                        result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_FAILED;
                        result.descMsg = "网络繁忙，请稍后重试";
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

    // body.fileStorage.name of the upload reply, null when there is none
    private static String fileName(String reply) {
        try {
            JSONObject fileStorage = new JSONObject(reply).getJSONObject("body").getJSONObject("fileStorage");
            String name = fileStorage.optString("name", null);
            return StringUtil.isStrEmpty(name) ? null : name;
        } catch (Exception e) {
            return null;
        }
    }
}

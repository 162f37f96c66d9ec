// Stand-in for Tencent's video-on-demand (VOD) cloud upload service (not reachable, and its SDK is not served by any
// registry here): a plain upload client. The file goes, with the upload signature, to the app's file service (the
// replacement server keeps it; with the system property bigdata.server set the okhttputils stand-in sends it
// there); the stored file's name is the video's id. Progress and the result come back on the main thread.
package com.tencent.vod;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.model.HttpParams;

import org.json.JSONObject;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class VodUploadClient {

    private static final String UPLOAD_URL = "http://vod.example/FileService/upload";

    /** What the upload reports: retCode 0 with the video id, else the service's message. */
    public interface Listener {
        void onProgress(long uploadBytes, long totalBytes);

        void onResult(int retCode, String message, String videoId);
    }

    public static final int RESULT_OK = 0;
    public static final int RESULT_FAILED = 1001;

    /** Sends the file; login fields (LOGIN, SECURELOGIN, ...) go along as the app's other requests send them. */
    public void upload(String signature, File file, HttpParams login, final Listener listener) {
        final long total = file.length();
        HttpParams params = new HttpParams();
        params.put(login);
        params.put("file", file);
        params.put("signature", signature == null ? "" : signature);
        listener.onProgress(0, total);
        OkHttpUtils.post(UPLOAD_URL).tag(this).params(params).execute(new StringCallback() {
            @Override
            public void onResponse(boolean isFromCache, String s, Request request, Response response) {
                try {
                    JSONObject reply = new JSONObject(s);
                    JSONObject header = reply.getJSONObject("header");
                    if ("000000".equals(header.optString("retCode"))) {
                        listener.onProgress(total, total);
                        listener.onResult(RESULT_OK, header.optString("retMsg"),
                                reply.getJSONObject("body").getJSONObject("fileStorage").getString("name"));
                    } else {
                        listener.onResult(RESULT_FAILED, header.optString("retMsg", "上传失败"), null);
                    }
                } catch (Exception e) {
                    listener.onResult(RESULT_FAILED, "上传失败", null);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                super.onError(isFromCache, call, response, e);
                listener.onResult(RESULT_FAILED, "网络繁忙，请稍后重试", null);
            }
        });
    }
}

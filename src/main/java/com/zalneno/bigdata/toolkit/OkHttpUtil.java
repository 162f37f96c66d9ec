/*
 * Sends a form POST to the server and reports the outcome to a caller's Handler as a Message. The
 * Message carries the caller's own success or failed code, plus a text payload. post adds the
 * session and format parameters and logs the request with the credential masked. It then either
 * fails at once when there is no network or hands the request to OkHttpUtils with a callback. That
 * callback shows and hides an optional progress dialog and sorts the reply by its JSON header,
 * which getHeaderBean parses. The caller's handler is the only channel back, so every path ends in
 * exactly one sendMessage.
 */
package com.zalneno.bigdata.toolkit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.zalneno.bigdata.entity.HeaderVO;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.BaseRequest;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OkHttpUtil {
    public static void post(final Activity activity, String httpUrl, final String dialogMsg, HttpParams params, final Handler handler,
                            final int success, final int failed) {
        // One Message object is shared by the offline branch and all callbacks below; whichever
        // path runs fills what and obj and sends it, and the caller tells outcomes apart by
        // comparing what with the success and failed codes it supplied.
        final Message msg = new Message();
        // These puts change the caller's HttpParams object itself, so the same instance carries
        // the format, session and app entries after this call returns.
        params.put("format", "json");
        params.put("SECURELOGIN", UserXML.getSecureLogin(activity));
        params.put("LOGIN", UserXML.getLOGIN(activity));
        params.put("appId", "app008");

        // The logged URL uses only the first value of each key and shows the SECURELOGIN value as
        // asterisks; the substring on the next step cuts the trailing "&", which always exists
        // because four entries were just added.
        String logUrl = httpUrl + "?";
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            // 登录凭证不写入日志
            String value = "SECURELOGIN".equals(entry.getKey()) ? "***" : entry.getValue().get(0);
            logUrl += entry.getKey() + "=" + value + "&";
        }
        LogUtils.e(logUrl.substring(0, logUrl.length() - 1));


        // When no network is available, no request is sent and no dialog appears; the handler
        // receives the failed code with a network-unavailable text.
        if (!Utils.isInternetAvailable(activity)) {
            msg.what = failed;
            msg.obj = "网络链接不可用，请检查网络";
            handler.sendMessage(msg);
        } else {
            // Tagging with the activity groups this request under the screen that started it.
            OkHttpUtils.post(httpUrl)
                    .tag(activity)
                    .params(params)
                    .execute(new StringCallback() {
                        /**dialog对象赋初值*/
                        ProgressDialog dialog = CustomDialog.progressDialog(activity);

                        @Override
                        public void onBefore(BaseRequest request) {
                            super.onBefore(request);
                            if (!activity.isFinishing()) {
                                // An empty dialogMsg gives a silent request with no dialog, and a
                                // finishing activity never gets a dialog shown on it.
                                if (dialog != null && !dialog.isShowing() && !StringUtil.isStrEmpty(dialogMsg)) {
                                    dialog.setMessage(dialogMsg);
                                    dialog.show();
                                }
                            }
                        }

                        @Override
                        public String parseNetworkResponse(Response response) throws Exception {

                            return super.parseNetworkResponse(response);
                        }

                        @Override
                        public void onResponse(boolean isFromCache, String s, Request request, Response response) {
                            HeaderVO headerVO = getHeaderBean(s, "header");
                            if (headerVO != null) {
                                // On success obj holds the whole raw response string, not only the
                                // header, so the caller parses the body itself.
                                if ("000000".equals(headerVO.getRetCode())) {
                                    msg.what = success;
                                    msg.obj = s;
                                } else {
                                    msg.what = failed;
                                    msg.obj = headerVO.getRetMsg();
                                    // Besides the server's message text in obj, arg1 gets the
                                    // return code as an int so the caller can branch on it; a null
                                    // code leaves arg1 at 0.
                                    if (headerVO.getRetCode() != null) {
                                        msg.arg1 = Integer.valueOf(headerVO.getRetCode());
                                    }
                                }
                            } else {
                                // Reached when the body is not JSON or has no "header" key, since
                                // getHeaderBean returns null for both.
                                msg.what = failed;
                                msg.obj = "服务器返回格式错误";
                            }
                            handler.sendMessage(msg);

                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                            super.onError(isFromCache, call, response, e);
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // Timeouts get a retry-later message; every other error gets a
                            // busy-network message; what is failed either way.
                            if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                                msg.obj = "访问超时，请稍后重试";
                            } else {
                                msg.obj = "网络繁忙，请稍后重试";
                            }
                            msg.what = failed;
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void onAfter(boolean isFromCache, String s, Call call, Response response, Exception e) {
                            // onAfter runs after the request ends on either path, so this
                            // dismissal is the one that closes the dialog after a successful
                            // response.
                            super.onAfter(isFromCache, s, call, response, e);
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }

                    });

        }
    }

    /**
     * With a key such as "header", the body {"header":{...},"body":...} yields the inner object's
     * JSON mapped to HeaderVO; with an empty key the whole body is mapped. A body that is not
     * JSON, or lacks the key, raises JSONException and gives null.
     */
    public static HeaderVO getHeaderBean(String s, String headKey) {
        String headerJson;
        try {
            if (!StringUtil.isStrEmpty(headKey)) {
                headerJson = new JSONObject(s).getString(headKey);
            } else {
                headerJson = new JSONObject(s).toString();
            }
            return JSON.parseObject(headerJson, HeaderVO.class);
        } catch (JSONException e) {
            return null;
        }
    }
}

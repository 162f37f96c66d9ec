// Stand-in for the com.lzy.okhttputils library (not served by any registry here): a request being built
// (url, tag, params) and its asynchronous execution with callbacks delivered on the main thread.
package com.lzy.okhttputils.request;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;
import com.lzy.okhttputils.model.HttpParams;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest> {

    protected String url;
    protected Object tag;
    protected HttpParams params = new HttpParams();

    public BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    /** The okhttp request sent to the given (already redirected) URL. */
    protected abstract Request generateRequest(String realUrl);

    public <T> void execute(final AbsCallback<T> callback) {
        callback.onBefore(this);
        final Request request;
        try {
            request = generateRequest(OkHttpUtils.rewriteUrl(url));
        } catch (final RuntimeException e) {
            deliverError(callback, null, null, e);
            return;
        }
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    deliverError(callback, call, response,
                            new IOException("server answered " + response.code() + " for " + call.request().url()));
                    return;
                }
                final T result;
                try {
                    result = callback.parseNetworkResponse(response);
                } catch (Exception e) {
                    response.close();
                    deliverError(callback, call, response, e);
                    return;
                }
                OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(false, result, request, response);
                        callback.onAfter(false, result, call, response, null);
                    }
                });
            }
        });
    }

    private <T> void deliverError(final AbsCallback<T> callback, final Call call, final Response response,
                                  final Exception e) {
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(false, call, response, e);
                callback.onAfter(false, null, call, response, e);
            }
        });
    }
}

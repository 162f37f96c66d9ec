// Stand-in for the com.lzy.okhttputils library (not served by any registry here): the callback of a request.
// onBefore runs on the caller's thread, parseNetworkResponse on the network thread, the rest on the main thread.
package com.lzy.okhttputils.callback;

import com.lzy.okhttputils.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    public void onBefore(BaseRequest request) {
    }

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onResponse(boolean isFromCache, T t, Request request, Response response);

    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
    }

    public void onAfter(boolean isFromCache, T t, Call call, Response response, Exception e) {
    }
}

// Stand-in for the com.lzy.okhttputils library (not served by any registry here): a callback whose result is
// the response body as text.
package com.lzy.okhttputils.callback;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        return response.body() == null ? "" : response.body().string();
    }
}

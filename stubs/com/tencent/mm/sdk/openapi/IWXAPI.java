// Stand-in for the WeChat open SDK (com.tencent.mm.sdk, not served by any registry here): the
// app's handle on WeChat. See WXAPIFactory for what the stand-in does instead of WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}

// Stand-in for the WeChat open SDK (com.tencent.mm.sdk, not served by any registry here): the
// base of a request to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String transaction;

    public abstract int getType();
}

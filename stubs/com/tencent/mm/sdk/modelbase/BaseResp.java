// Stand-in for the WeChat open SDK (com.tencent.mm.sdk, not served by any registry here): the
// base of WeChat's answer; errCode 0 = done, -1 = failed, -2 = cancelled by the user.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();
}

// Stand-in for the WeChat open SDK (com.tencent.mm.sdk, not served by any registry here): the
// command type codes of requests and responses.
package com.tencent.mm.sdk.constants;

public interface ConstantsAPI {

    int COMMAND_PAY_BY_WX = 5;
}

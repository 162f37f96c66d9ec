// Stand-in for the Alipay SDK (com.alipay.sdk, not served by any registry here). Alipay is never
// called: pay() answers at once in Alipay's result format,
// resultStatus={...};memo={...};result={...}. The answer is UNPAID: status 6001 (cancelled by
// the user), unless a test's own call of setNextResultStatus chose another status for the next
// payment (9000 paid, 4000 failed, 6002 network error, ...).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String USER_CANCELLED = "6001";

    private static String sNextResultStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * isShowPayLoading is ignored and nothing is shown, whereas the Alipay SDK shows a loading
     * indicator when it is true.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        String status = takeResultStatus();
        String memo;
        String result;
        switch (status) {
            case "9000":
                memo = "";
                result = orderInfo + "&success=\"true\"";
                break;
            case USER_CANCELLED:
                memo = "用户中途取消";
                result = "";
                break;
            default:
                memo = "支付未完成";
                result = "";
                break;
        }
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }

    /**
     * Test hook of the stand-in (the real SDK has no such method): the resultStatus the next pay()
     * answers with. Used once; afterwards payments answer 6001 again.
     */
    public static synchronized void setNextResultStatus(String resultStatus) {
        sNextResultStatus = resultStatus;
    }

    private static synchronized String takeResultStatus() {
        String status = sNextResultStatus != null ? sNextResultStatus : USER_CANCELLED;
        sNextResultStatus = null;
        return status;
    }
}

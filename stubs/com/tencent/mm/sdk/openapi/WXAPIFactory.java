// Stand-in for the WeChat open SDK (com.tencent.mm.sdk, not served by any registry here). WeChat
// is never called. isWXAppInstalled asks the package manager whether the WeChat package
// (com.tencent.mm) is installed. sendReq(PayReq) with WeChat installed answers the way WeChat
// does, by starting the app's <package>.wxapi.WXPayEntryActivity (single top, on the main thread)
// with the answer in the intent, which handleIntent turns into a PayResp for the handler's
// onResp. The answer is UNPAID: errCode -2 (cancelled by the user), unless a test's own call of
// setNextPayResult chose another errCode for the next payment.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

    static final String WECHAT_PACKAGE = "com.tencent.mm";
    static final int ERR_USER_CANCEL = -2;

    private static final String EXTRA_COMMAND = "stand_in_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "stand_in_wxapi_err_code";
    private static final String EXTRA_ERR_STR = "stand_in_wxapi_err_str";
    private static final String EXTRA_TRANSACTION = "stand_in_wxapi_transaction";
    private static final String EXTRA_PREPAY_ID = "stand_in_wxapi_prepay_id";
    private static final String EXTRA_EXT_DATA = "stand_in_wxapi_ext_data";

    private static Integer sNextPayResult;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    /**
     * checkSignature is ignored here, while the real SDK uses it to check WeChat's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context, appId);
    }

    /**
     * Test hook of the stand-in (the real SDK has no such method): the errCode the next payment
     * answers with (0 paid, -1 failed, -2 cancelled). Used once; afterwards payments answer -2
     * again.
     */
    public static synchronized void setNextPayResult(int errCode) {
        sNextPayResult = errCode;
    }

    private static synchronized int takePayResult() {
        int result = sNextPayResult != null ? sNextPayResult : ERR_USER_CANCEL;
        sNextPayResult = null;
        return result;
    }

    private static final class StandInApi implements IWXAPI {

        private final Context context;
        private String appId;

        StandInApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            // Always returns true and only stores the id, while the real SDK registers with the
            // installed WeChat and can return false.
            this.appId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean isWXAppSupportAPI() {
            // The real SDK also checks that the installed WeChat is new enough for the API, while
            // here being installed is enough.
            return isWXAppInstalled();
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Any request other than PayReq gives false here, while the real SDK also sends login,
            // share and other requests.
            if (!(req instanceof PayReq) || !isWXAppInstalled()) {
                return false;
            }
            PayReq payReq = (PayReq) req;
            int errCode = takePayResult();
            final Intent intent = new Intent();
            intent.setComponent(new ComponentName(context.getPackageName(),
                    context.getPackageName() + ".wxapi.WXPayEntryActivity"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(EXTRA_COMMAND, ConstantsAPI.COMMAND_PAY_BY_WX);
            intent.putExtra(EXTRA_ERR_CODE, errCode);
            intent.putExtra(EXTRA_ERR_STR, errCode == 0 ? null : errCode == ERR_USER_CANCEL ? "user cancelled" : "payment failed");
            intent.putExtra(EXTRA_TRANSACTION, payReq.transaction);
            intent.putExtra(EXTRA_PREPAY_ID, payReq.prepayId);
            intent.putExtra(EXTRA_EXT_DATA, payReq.extData);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    context.startActivity(intent);
                }
            });
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            // Only the extras that sendReq wrote are read, so an intent from the real WeChat gives
            // false here.
            if (intent == null || handler == null
                    || intent.getIntExtra(EXTRA_COMMAND, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_USER_CANCEL);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
            resp.extData = intent.getStringExtra(EXTRA_EXT_DATA);
            handler.onResp(resp);
            return true;
        }
    }
}

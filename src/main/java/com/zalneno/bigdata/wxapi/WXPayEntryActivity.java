/*
 * Runs a checkout screen that takes a PayVO from the launching intent, shows the amount, and pays
 * by WeChat Pay, Alipay or a password-protected third option (cbQb). onViewClicked starts a
 * different preparation request for each order type 1 to 5. The replies arrive in mHandler, which
 * stores msg.what in msgWhat before calling callBack, and most of them end in wxpay or alipay. The
 * WeChat result returns through onNewIntent and onResp, and the Alipay result through a background
 * thread that posts SDK_PAY_FLAG. Every success ends in closeActivity, which picks the next screen
 * from type.
 */
package com.zalneno.bigdata.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.apkfuns.logutils.LogUtils;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.farmVideo.TradeSuccessVideoActivity;
import com.zalneno.bigdata.activity.old.MyOrderListActivity;
import com.zalneno.bigdata.activity.old.MyShareBuyOrderListActivity;
import com.zalneno.bigdata.activity.old.OrderDetailsActivity;
import com.zalneno.bigdata.activity.old.SelectProductionActivityV2;
import com.zalneno.bigdata.activity.old.SetPayPasswordOneActivity;
import com.zalneno.bigdata.activity.old.ShareOrderDetailsActivity;
import com.zalneno.bigdata.activity.old.TradeSuccessActivity;
import com.zalneno.bigdata.alipay.ALiPay;
import com.zalneno.bigdata.alipay.PayResult;
import com.zalneno.bigdata.api.BusinessFarmSystem;
import com.zalneno.bigdata.api.BusinessPayPassword;
import com.zalneno.bigdata.api.BusinessPlan;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.MyOrderListVO;
import com.zalneno.bigdata.entity.OrderDisplayVO;
import com.zalneno.bigdata.entity.PayVO;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.toolkit.CustomDialog;
import com.zalneno.bigdata.toolkit.EncryptUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.model.HttpParams;
import com.mock.alipay.Callback;
import com.mock.alipay.PasswordKeypad;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.jdom.JDOMException;

/**
 * Also serves as the WeChat SDK event handler, so it receives payment results through onResp after
 * api.handleIntent is called.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The payment fields start empty and are filled from PayVO in initMember; orderNo and price
     * may later be replaced by server replies before payment starts.
     */
    private String price = "", aliPayUrl = "", wxPayUrl = "", goodsName = "", expertId = "";
    /**
     * msgWhat holds the last handled message code so callBack can branch on it; onlinepayType is 0
     * for Alipay, 1 for WeChat and 2 for cbQb, and type is the order kind 1 to 5 from PayVO.
     */
    private int msgWhat, onlinepayType, type;
    private String payType;
    private static final String NOTIFY_URL_ALI = "https://pay.example/fsp/payment/instantNotifyDispose";//支付宝 订单支付回调
    private static final String NOTIFY_URL_WX = "https://pay.example/agsrv/payresult/payResult";//微信支付
    private static final int PAY_TYPE_ALI = 0;
    private static final int PAY_TYPE_WX = 1;
    private static final int PAY_TYPE_QB = 2;
    /**
     * Kept in a field because onNewIntent needs the same instance that sent the pay request in
     * order to route the reply to onResp.
     */
    private IWXAPI api;
    private MyOrderListVO myOrderListVO;
    private String orderNo;
    TextView activityCheckoutCounterTvMoneyNeedPay;
    CheckBox activityCheckoutCounterCkAlipay;
    Button activityCheckoutCounterBtnConfirmPay;
    RelativeLayout activityCheckoutCounterAlipay;
    CheckBox activityCheckoutCounterCkWxpay;
    CheckBox cbQb;
    RelativeLayout layoutNb;
    private OrderDisplayVO orderDisplayVO;
    private PasswordKeypad mKeypad;
    /**
     * Caches a positive answer from the pay-password check, so that later cbQb payments open the
     * keypad without asking the server again.
     */
    private boolean mHavePayPassword = false;

    /**
     * 设置布局 以及导航栏的标题
     */
    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_checkout_counter);
        setTitle("收银台");
    }

    /**
     * 初始化变量
     */
    @Override
    public void initMember() {
        // WeChat is the default method, and the matching checkbox is checked below so the UI
        // agrees with onlinepayType.
        onlinepayType = 1;
        payType = "1";

        activityCheckoutCounterCkWxpay.setChecked(true);
        mKeypad = new PasswordKeypad();
        // The keypad completes after six characters, and that is when onInputCompleted fires.
        mKeypad.setPasswordCount(6);
        // Without a payVO extra, type stays 0 and price stays empty, so no case in onViewClicked
        // or closeActivity matches.
        if (getIntent().hasExtra("payVO")) {
            PayVO payVO = (PayVO) getIntent().getSerializableExtra("payVO");
            type = payVO.getType();
            price = payVO.getPrice();
            orderNo = payVO.getOrderNO();
            goodsName = payVO.getGoodsName();
            activityCheckoutCounterTvMoneyNeedPay.setText(price);
            // Each order type picks its own server notify URLs; these are passed into the signed
            // Alipay order info and the WeChat unified order so each gateway reports to the right
            // endpoint.
            switch (type) {
                case 1://购买
                    aliPayUrl = "https://pay.example/payment/payresult/instantNotifyDispose";
                    wxPayUrl = "https://pay.example/agsrv/payresult/wxPayRecallForMobile";
                    break;
                case 2://合买
                    aliPayUrl = "https://pay.example/payment/payresult/instantNotifyDispose";
                    wxPayUrl = "https://pay.example/agsrv/payresult/wxPayRecallForMobile";
                    break;
                case 3://方案付款
                    aliPayUrl = "https://pay.example/payment/placepayresult/instantNotifyDispose";
                    wxPayUrl = "https://pay.example/agsrv/standardpurchase/wxPayRecallForMobile";
                    break;
                case 4://支付咨询费用
                    aliPayUrl = "https://pay.example/payment/expertpayresult/instantNotifyDispose";
                    wxPayUrl = "https://pay.example/agsrv/ecpaycallback/wxPayRecallForMobile";
                    // For consultation fees the PayVO order number is used as the expert id that
                    // generatedOrder sends, and orderNo itself is replaced by the server later.
                    expertId = payVO.getOrderNO();
                    break;
                case 5://视频付款
                    aliPayUrl = "https://pay.example/payment/agriVideoPayResult/instantNotifyDispose";
                    wxPayUrl = "https://pay.example/agsrv/agriVideoPaycallback/wxPayRecallForMobile";
                    // Only video payments show layoutNb, the layout that gives access to the cbQb
                    // option.
                    layoutNb.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * 添加监听
     */
    @Override
    public void addListener() {
        // The three checkboxes behave as one radio group: each click sets onlinepayType and clears
        // the other two boxes, because CheckBox does not do this by itself.
        activityCheckoutCounterCkWxpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onlinepayType = 1;
                activityCheckoutCounterCkWxpay.setChecked(true);
                activityCheckoutCounterCkAlipay.setChecked(false);
                cbQb.setChecked(false);
            }
        });
        activityCheckoutCounterCkAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onlinepayType = 0;
                activityCheckoutCounterCkWxpay.setChecked(false);
                activityCheckoutCounterCkAlipay.setChecked(true);
                cbQb.setChecked(false);
            }
        });
        cbQb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onlinepayType = 2;
                activityCheckoutCounterCkWxpay.setChecked(false);
                activityCheckoutCounterCkAlipay.setChecked(false);
                cbQb.setChecked(true);
            }
        });

        mKeypad.setCallback(new Callback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onInputCompleted(CharSequence password) {
                // Sends the entered password to the video purchase endpoint; the reply comes back
                // to mHandler as MSG_S_1 on success or MSG_F_1 on failure.
                HttpParams params = new HttpParams();
                params.put("userAccId", UserXML.getUserId(activity));
                // The password is sent as a SHA-1 digest, so the plain text does not go into the
                // request.
                params.put("paymentPwd", EncryptUtil.SHA1(password.toString()));
                params.put("orderNo", orderNo);
                params.put("amount", price);
                OkHttpUtil.post(activity, "https://pay.example/agsrv/agrivideoInfoPay/buy", "", params, mHandler, MSG_S_1, MSG_F_1);
            }

            @Override
            public void onForgetPassword() {
                // Opens the set-password screen with type 1; the dialog shown when no password
                // exists uses type 0.
                GotoUtil.gotoActivity(activity, SetPayPasswordOneActivity.class, true, "type", 1);
            }

            @Override
            public void onPasswordCorrectly() {
                mKeypad.dismiss();
            }
        });
    }

    /**
     * 设置Handler
     */
    @Override
    public void setHandler() {
        // Every message first hides the wait dialog, because each request and the Alipay thread
        // report back here.
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                dismissDialog();
                // msgWhat is assigned before callBack is called, since callBack reads that field
                // and not the message.
                switch ((msgWhat = msg.what)) {
                    case SDK_PAY_FLAG:
                    // Alipay results and order details share callBack, which tells them apart by
                    // msgWhat.
                    case MSG.MSG_BUYER_ORDER_DETAIL_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG_F_0:
                    case MSG.MSG_BUYER_ORDER_DETAIL_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_UPDATE_ORDER_SUCCESS:
                        switch (onlinepayType) {
                            case PAY_TYPE_WX:
                                wxpay();
                                break;
                            case PAY_TYPE_ALI:
                                alipay();
                                break;
                        }
                        break;
                    case MSG.MSG_HAVE_PAY_PASSWORD_SUCCESS:
                        // A havePayPassword value of "0" means no password is set, so the user is
                        // offered the set-password screen; any other value counts as set.
                        if (FastJsonUtil.getString(msg.obj.toString(), "havePayPassword").equals("0")) {
                            mHavePayPassword = false;
                            new MaterialDialog.Builder(activity)
                                    .title("提示")
                                    .content("您还没有设置过提现密码，是否现在设置？")
                                    .positiveText("去设置")
                                    .negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            GotoUtil.gotoActivity(activity, SetPayPasswordOneActivity.class, "type", 0);
                                        }
                                    })
                                    .show();
                        } else {
                            // Remembered so that payQb skips the server check next time.
                            mHavePayPassword = true;
                            inputPsw();
                        }
                        break;
                    // The consultation order is created on the server first; its returned orderNo
                    // replaces the expert id before wxpay or alipay sign the payment.
                    case MSG_S_0://临时订单
                        orderNo = FastJsonUtil.getString(msg.obj.toString(), "orderNo");
                        switch (onlinepayType) {
                            case PAY_TYPE_WX:
                                wxpay();
                                break;
                            case PAY_TYPE_ALI:
                                alipay();
                                break;
                        }
                        break;
                    case MSG_S_1://付款视频
                        // The keypad is closed before moving on, because payVideoSuccess finishes
                        // this activity.
                        mKeypad.dismiss();
                        payVideoSuccess();
                        break;
                    case MSG_F_1:
                        // Shows the server message on the keypad as a wrong-password state so the
                        // user can try again without reopening it.
                        mKeypad.setPasswordState(false, msg.obj.toString());
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    /**
     * 处理Handler回调
     */
    @Override
    public void callBack(Object object) {
        // Branches on msgWhat as set by mHandler, not on the argument's type.
        switch (msgWhat) {
            case SDK_PAY_FLAG:
                PayResult payResult = new PayResult((String) object);
                LogUtils.e("payResult---" + payResult);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                LogUtils.e("resultStatus---" + resultStatus);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(WXPayEntryActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    // Alipay success leads to the same closing path as WeChat success in onResp.
                    closeActivity();
                } else {
                    Toast.makeText(WXPayEntryActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case MSG.MSG_BUYER_ORDER_DETAIL_SUCCESS:
                // Reads body.orderInfo from the reply; this is also the only place myOrderListVO
                // is set, and type1 needs it later to build the item names.
                myOrderListVO = FastJsonUtil.getBean(object.toString(), "body", "orderInfo", MyOrderListVO.class);
                orderNo = myOrderListVO.getOrderNo();
                price = myOrderListVO.getTotalPriceReal();
                LogUtils.e("获取订单详情");
                // The order detail supplies the real order number and total price, so payment uses
                // the server amount and not the one from PayVO; an onlinepayType of 2 starts no
                // payment here.
                switch (onlinepayType) {
                    case PAY_TYPE_WX:
                        wxpay();
                        break;
                    case PAY_TYPE_ALI:
                        alipay();
                        break;
                }
                break;
        }
    }

    private void closeActivity() {
        Map<String, Object> map = new HashMap<>();
        // Types 1 and 2 share one path; type 4 returns to its caller instead of opening a success
        // screen.
        switch (type) {
            case 1:
                type1(map);
                break;
            case 2:
                type1(map);
                break;
            case 3:
                ActivityTaskManager.getInstance().closeActivity(SelectProductionActivityV2.class);
                map.put("type", type);
                map.put("productName", goodsName);
                GotoUtil.gotoActivity(this, TradeSuccessActivity.class, true, "map", map);
                break;
            case 4:
                // Returns the paid orderNo with RESULT_OK to whichever activity started this one
                // for a result.
                Intent intent = new Intent();
                intent.putExtra("orderNo", orderNo);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 5:
                payVideoSuccess();
                break;
        }
    }

    /**
     * Closes any order list or order detail screens still open, so that leaving the success screen
     * does not land on stale order pages.
     */
    private void type1(Map<String, Object> map) {
        if (ActivityTaskManager.getInstance().hasActivity(MyOrderListActivity.class)) {
            ActivityTaskManager.getInstance().closeActivity(MyOrderListActivity.class);
        }
        if (ActivityTaskManager.getInstance().hasActivity(OrderDetailsActivity.class)) {
            ActivityTaskManager.getInstance().closeActivity(OrderDetailsActivity.class);
        }
        if (ActivityTaskManager.getInstance().hasActivity(MyShareBuyOrderListActivity.class)) {
            ActivityTaskManager.getInstance().closeActivity(MyShareBuyOrderListActivity.class);
        }
        if (ActivityTaskManager.getInstance().hasActivity(ShareOrderDetailsActivity.class)) {
            ActivityTaskManager.getInstance().closeActivity(ShareOrderDetailsActivity.class);
        }
        map.put("type", type);
        map.put("productName", getAllItemsName());
        GotoUtil.gotoActivity(this, TradeSuccessActivity.class, true, "map", map);
    }

    /**
     * Joins the product names with "、" and drops the trailing separator; for items "A" and "B" the
     * loop builds "A、B、" and returns "A、B", and an empty item list returns "".
     */
    private String getAllItemsName() {
        String items = "";
        for (int i = 0; i < myOrderListVO.getOrderItems().size(); i++) {
            items += String.format("%s、", myOrderListVO.getOrderItems().get(i).getProductName());
        }
        if (items.length() < 1) {
            return "";
        }
        items = items.substring(0, items.length() - 1);
        return items;
    }

    /**
     * 右上角点击响应事件
     */
    @Override
    public void rightOnClick() {

    }

    private void wxpay() {
        // 判断是否安装了微信客户端
        if (!isWXAppInstalledAndSupported()) {
            CustomDialog.nativeDialog(this, "未检测到微信，请下载安装！");
            return;
        }

        showDialog("请稍后···");
        // Creates and registers the API on each attempt; the instance must exist before
        // api.sendReq below and before onNewIntent delivers the reply.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Posts the XML unified order built by WXPay.getWeChatOrder straight to the WeChat Pay
        // gateway; the XML reply is parsed into a map and passed to callWXpay.
        OkHttpUtils.post("https://api.mch.weixin.qq.com/pay/unifiedorder")
                .postString(WXPay.getWeChatOrder(orderNo, new BigDecimal(price), wxPayUrl))
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, Response response) {
                        LogUtils.e(s);
                        try {
                            Map map = WXUtils.doXMLParse(s);
                            LogUtils.e(map);
                            callWXpay(map);
                        } catch (JDOMException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    private void callWXpay(Map map) {
                        // A return_code of FAIL reports a request-level error in return_msg; both
                        // codes SUCCESS mean a prepay id was issued; any other mix reports a
                        // business error in err_code_des.
                        if (map.get("return_code").toString().equals("FAIL")) {
                            dismissDialog();
                            showToast(map.get("return_msg").toString());
                        } else if (map.get("return_code").toString().equals("SUCCESS") &&
                                map.get("result_code").toString().equals("SUCCESS")) {
                            String timeStamp = WXUtils.getCurrentTimeMillis();
                            // The parameters are appended in ascending key order, followed by the
                            // API key, because the WeChat Pay signature is the upper-case MD5 of
                            // exactly this string.
                            StringBuffer wxsb = new StringBuffer();
                            wxsb.append("appid=");
                            wxsb.append(map.get("appid").toString());
                            wxsb.append("&noncestr=");
                            wxsb.append(map.get("nonce_str").toString());
                            wxsb.append("&package=");
                            wxsb.append("Sign=" + "WXPay");
                            wxsb.append("&partnerid=");
                            wxsb.append(map.get("mch_id").toString());
                            wxsb.append("&prepayid=");
                            wxsb.append(map.get("prepay_id").toString());
                            wxsb.append("&timestamp=");
                            wxsb.append(timeStamp);
                            wxsb.append("&key=" + "YOUR_WECHAT_API_KEY");
                            String sign = EncryptUtil.MD5(wxsb.toString()).toUpperCase();
                            LogUtils.e(sign);
                            // Each field here must equal the value signed above, including the
                            // same timeStamp and package string, or WeChat rejects the request.
                            PayReq req = new PayReq();
                            req.appId = map.get("appid").toString();
                            req.nonceStr = map.get("nonce_str").toString();
                            req.packageValue = "Sign=" + "WXPay";
                            req.partnerId = map.get("mch_id").toString();
                            req.prepayId = map.get("prepay_id").toString();
                            req.sign = sign;
                            req.timeStamp = timeStamp;
                            req.extData = "app data"; // optional
                            LogUtils.e(req);
                            api.sendReq(req);
                        } else {
                            dismissDialog();
                            showToast(map.get("err_code_des").toString());
                        }
                    }
                });
    }

    /**
     * Builds the order info with the fixed subject "农科专家" and the notify URL chosen in initMember,
     * signs it, and passes the signed string to the Alipay SDK.
     */
    private void alipay() {
        String orderInfo = ALiPay.getOrderInfo(orderNo, "农科专家", price, aliPayUrl);
        String sign = ALiPay.sign(orderInfo);
        try {
            // The signature is URL-encoded before it is put into payInfo; if UTF-8 were missing,
            // the raw signature would be used.
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        /**
         * 完整的符合支付宝参数规范的订单信息
         */
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + ALiPay.getSignType();

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                LogUtils.e("支付宝支付run");
                PayTask alipay = new PayTask(WXPayEntryActivity.this);
                LogUtils.e("alipay---" + alipay);
                // PayTask.pay blocks until the Alipay flow ends, which is why it runs on a new
                // thread and not on the main thread.
                String result = alipay.pay(payInfo, true);
                LogUtils.e("result---" + result);
                // The result string is sent back through mHandler so that the UI work in callBack
                // runs on the main thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // A plain thread is started for each payment, and the activity keeps no reference to it.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The WeChat SDK sends its result as a new intent to this activity; handleIntent decodes
        // it and calls onResp.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.e("onPayFinish, errCode = " + resp.errCode);
        dismissDialog();
        // Only pay responses are handled; other WeChat response types are ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The code treats errCode -2 as a cancellation and 0 as success; any other code is
            // reported as a failure and the screen stays open.
            if (-2 == resp.errCode) {
                showTips("微信支付结果：交易取消");
            } else if (resp.errCode == 0) {
                showToast("微信支付结果: 交易成功");
                closeActivity();
            } else {
                showTips("微信支付结果: 交易失败");
            }
        }
    }

    private void showTips(String msg) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .show();
    }


    /**
     * Starts the payment for the current order type; most branches first ask the server for order
     * data, and the reply in mHandler then calls wxpay or alipay.
     */
    public void onViewClicked() {
        switch (type) {
            case 1://购买
                BusinessFarmSystem.buyerOrderDetail(WXPayEntryActivity.this, orderNo, mHandler);
                break;
            case 2://合买
                BusinessFarmSystem.buyerOrderDetail(WXPayEntryActivity.this, orderNo, mHandler);
                break;
            case 3://方案付款
                // Sends the selected method to the server; MSG_UPDATE_ORDER_SUCCESS then starts
                // the matching payment.
                BusinessPlan.updateOrder(WXPayEntryActivity.this,
                        orderNo, String.valueOf(onlinepayType), mHandler);
                break;
            case 4://支付咨询费用
                generatedOrder();
                break;
            case 5://视频付款
                // Video orders are paid directly without a server step before it; only here is the
                // cbQb option handled.
                switch (onlinepayType) {
                    case PAY_TYPE_QB:
                        payQb();
                        break;
                    case PAY_TYPE_ALI:
                        alipay();
                        break;
                    case PAY_TYPE_WX:
                        wxpay();
                        break;
                }
                break;
        }
    }

    private void payQb() {
        // Without a cached positive answer, the server is asked first, and
        // MSG_HAVE_PAY_PASSWORD_SUCCESS either opens the keypad or offers to set a password.
        if (mHavePayPassword) {
            inputPsw();
        } else {
            BusinessPayPassword.havePayPassword(WXPayEntryActivity.this, mHandler);
        }
    }

    private void inputPsw() {
        mKeypad.show(getSupportFragmentManager(), "PasswordKeypad");
    }

    private void payVideoSuccess() {
        go(TradeSuccessVideoActivity.class);
        finish();
    }

    /**
     * 判断微信是否安装
     */
    private boolean isWXAppInstalledAndSupported() {
        // Uses a throwaway API instance with no app id, since only the install and support checks
        // are needed.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled()
                && msgApi.isWXAppSupportAPI();

        return sIsWXAppInstalledAndSupported;
    }

    public void generatedOrder() {//生成临时订单

        final HttpParams params = new HttpParams();

        // The payment method is sent as its numeric code, using the same 0 and 1 values as the
        // PAY_TYPE constants.
        params.put("paymentMethod", String.valueOf(onlinepayType));
        params.put("amount", price);
        params.put("expertId", expertId);
        params.put("userAccId", UserXML.getUserId(activity));


        // The reply arrives as MSG_S_0 with the new orderNo, or as MSG_F_0 with a message that
        // mHandler shows as a toast.
        OkHttpUtil.post(activity, "https://pay.example/agsrv/expertconsultpay/generatedOrder", "正在下单", params, mHandler, MSG_S_0, MSG_F_0);
    }
}

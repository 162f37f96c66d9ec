/*
 * Covers the buyer's side of orders: creating orders, checking whether products are still listed,
 * viewing one order, starting the payment steps, listing orders overall or by status, and
 * cancelling or deleting an order. Each method posts a new HttpParams through OkHttpUtil.post with
 * the caller's Handler and its own MSG pair, so the Handler can tell which request replied. Buyer
 * details such as id, name, avatar and phone come from UserXML, not from the caller. The payment
 * calls take an orderNo that generateOrders is meant to produce, and all three send appChannel
 * "1".
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

public class BusinessOrders {

    /**
     * 产生订单
     *
     * @param orderVOList
     * @param handler
     */
    public static void generateOrders(Activity activity, String orderVOList, Handler handler) {
        HttpParams httpParams = new HttpParams();
        // buyerId, buyerName, buyerLogo and shippingPhone are all read from the stored user at
        // call time, so an order always belongs to the account held in UserXML.
        httpParams.put("buyerId",UserXML.getUserId(activity));
        httpParams.put("buyerName", UserXML.getLoginName(activity));
        httpParams.put("buyerLogo", UserXML.getImagePath(activity));
        // The login name is reused as the consignee, so the recipient is always the buyer under
        // that name.
        httpParams.put("consignee", UserXML.getLoginName(activity));
        // The shipping address is the fixed text "默认收货地址" ("default shipping address"), not a real
        // address; tip is sent empty.
        httpParams.put("shippingAddress", "默认收货地址");
        httpParams.put("shippingPhone", UserXML.getMobilePhone(activity));
        httpParams.put("tip", "");
        // paymentType and appChannel are constants here; orderVOList is one caller-built string
        // forwarded unchanged.
        httpParams.put("paymentType", "1");
        httpParams.put("orderVOList", orderVOList);
        httpParams.put("appChannel", "1");
        OkHttpUtil.post(activity, "https://agri.example/fsp/order/buyerOrderMng/generateOrders", "", httpParams, handler, MSG.MSG_GENERATE_ORDERS_SUCCESS, MSG.MSG_GENERATE_ORDERS_FIELD);
    }

    /**
     * 判断商品规格是否下架
     *
     * @param productIds
     * @param handler
     */
    public static void isProductsExpired(Activity activity, String productIds, Handler handler) {
        HttpParams httpParams = new HttpParams();
        // productIds is sent as a single string, so several ids must already be joined by the
        // caller.
        httpParams.put("productIds", productIds);
        OkHttpUtil.post(activity, "https://agri.example/agsrv/productbuy/isProductsExpired", "", httpParams, handler, MSG.MSG_IS_PRODUCTS_EXPIRED_SUCCESS, MSG.MSG_IS_PRODUCTS_EXPIRED_FIELD);
    }

    /**
     * 查看订单状态
     *
     * @param orderNo （订单编号）
     * @param handler
     */
    public static void getOrderView(Activity activity, String orderNo, Handler handler) {
        HttpParams httpParams = new HttpParams();
        // The order number is paired with the stored buyer id. The reply uses
        // MSG_GET_ORDER_DETAILS codes, not codes named after orderView.
        httpParams.put("buyerId", UserXML.getUserId(activity));
        httpParams.put("orderNo", orderNo);
        OkHttpUtil.post(activity, "https://agri.example/fsp/order/buyerOrderMng/orderView", "", httpParams, handler, MSG.MSG_GET_ORDER_DETAILS_SUCCESS, MSG.MSG_GET_ORDER_DETAILS_FIELD);
    }

    /**
     * 绑定用户支付
     *
     * @param paymentMethod
     * @param orderNo
     * @param notifyUrl
     * @param handler
     */
    public static void paymentJournal(Activity activity, String paymentMethod, String orderNo, String notifyUrl, Handler handler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("paymentMethod", paymentMethod);
        httpParams.put("orderNo", orderNo);
        httpParams.put("notifyUrl", notifyUrl);
        // appChannel "1" matches the value generateOrders sends; the caller supplies paymentMethod
        // and notifyUrl.
        httpParams.put("appChannel", "1");
        OkHttpUtil.post(activity, "https://agri.example/fsp/paymentjournal/paymentJournal", "", httpParams, handler, MSG.MSG_PAYMENT_JOURNAL_SUCCESS, MSG.MSG_PAYMENT_JOURNAL_FIELD);
    }

    /**
     * 微信统一下单
     *
     * @param orderNo
     * @param paymentBody
     * @param notifyUrl
     * @param handler
     */
    public static void unifiedOrder(Activity activity, String orderNo, String paymentBody, String notifyUrl, Handler handler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderNo", orderNo);
        httpParams.put("paymentBody", paymentBody);
        httpParams.put("notifyUrl", notifyUrl);
        httpParams.put("appChannel", "1");
        // This request returns under the MSG_WX_PAY_SIGN pair, and instantAccount uses
        // MSG_ALI_PAY_SIGN, so the Handler knows which payment route replied.
        OkHttpUtil.post(activity, "https://agri.example/fsp/wechatpayment/unifiedOrder", "", httpParams, handler, MSG.MSG_WX_PAY_SIGN_SUCCESS, MSG.MSG_WX_PAY_SIGN_FIELD);
    }

    /**
     * 手机付款
     *
     * @param orderNo
     * @param notifyUrl
     * @param handler
     */
    public static void instantAccount(Activity activity, String orderNo, String notifyUrl, Handler handler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderNo", orderNo);
        httpParams.put("notifyUrl", notifyUrl);
        // callBackUrl is always empty here; only notifyUrl comes from the caller.
        httpParams.put("callBackUrl", "");
        httpParams.put("appChannel", "1");
        OkHttpUtil.post(activity, "https://agri.example/fsp/payment/instantAccount", "", httpParams, handler, MSG.MSG_ALI_PAY_SIGN_SUCCESS, MSG.MSG_ALI_PAY_SIGN_FIELD);
    }

    /**
     * 买家所有订单列表
     *
     * @param page
     * @param limit
     * @param handler
     */
    public static void getOrderList(Activity activity, String page, String limit, Handler handler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("buyerId", UserXML.getUserId(activity));
        // Both list calls fix shippingType to "2", so any other shipping type cannot be requested
        // through them.
        httpParams.put("shippingType", "2");
        httpParams.put("page", page);
        httpParams.put("limit", limit);
        OkHttpUtil.post(activity, "https://agri.example/fsp/order/buyerOrderMng/getOrderList", "", httpParams, handler, MSG.MSG_GET_ORDER_LIST_SUCCESS, MSG.MSG_GET_ORDER_LIST_FIELD);
    }

    /**
     * 查询订单状态
     *
     * @param queryStatus
     * @param page
     * @param limit
     * @param handler
     */
    public static void getOrderByStatus(Activity activity, String queryStatus, String page, String limit, Handler handler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("buyerId", UserXML.getUserId(activity));
        httpParams.put("shippingType", "2");
        // queryStatus is forwarded as the caller's string, with no check in this method, and page
        // and limit are forwarded unchanged.
        httpParams.put("queryStatus", queryStatus);
        httpParams.put("page", page);
        httpParams.put("limit", limit);
        OkHttpUtil.post(activity, "https://agri.example/fsp/order/buyerOrderMng/getOrderByStatus", "", httpParams, handler, MSG.MSG_GET_ORDER_BY_STATUS_SUCCESS, MSG.MSG_GET_ORDER_BY_STATUS_FIELD);
    }

    /**
     * 取消订单
     *
     * @param orderNo
     * @param cancelReason
     * @param handler
     */
    public static void cancelOrder(Activity activity, String orderNo, String cancelReason, Handler handler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("buyerId", UserXML.getUserId(activity));
        httpParams.put("orderNo", orderNo);
        httpParams.put("cancelReason", cancelReason);
        // Cancel and delete pass the text "请稍候..." ("please wait") as the third argument where
        // most calls pass an empty string; both are scoped to the stored buyer id.
        OkHttpUtil.post(activity, "https://agri.example/fsp/order/buyerOrderMng/cancelOrder", "请稍候...", httpParams, handler, MSG.MSG_CANCEL_ORDER_SUCCESS, MSG.MSG_CANCEL_ORDER_FIELD);
    }

    /**
     * 删除订单
     *
     * @param orderNo
     * @param handler
     */
    public static void deleteOrder(Activity activity, String orderNo, Handler handler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("buyerId", UserXML.getUserId(activity));
        httpParams.put("orderNo", orderNo);
        OkHttpUtil.post(activity, "https://agri.example/fsp/order/buyerOrderMng/deleteOrder", "请稍候...", httpParams, handler, MSG.MSG_DELETE_ORDER_SUCCESS, MSG.MSG_DELETE_ORDER_FIELD);
    }

}

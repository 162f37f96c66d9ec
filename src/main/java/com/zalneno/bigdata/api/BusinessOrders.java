package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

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
        httpParams.put("buyerId",UserXML.getUserId(activity));
        httpParams.put("buyerName", UserXML.getLoginName(activity));
        httpParams.put("buyerLogo", UserXML.getImagePath(activity));
        httpParams.put("consignee", UserXML.getLoginName(activity));
        httpParams.put("shippingAddress", "默认收货地址");
        httpParams.put("shippingPhone", UserXML.getMobilePhone(activity));
        httpParams.put("tip", "");
        httpParams.put("paymentType", "1");
        httpParams.put("orderVOList", orderVOList);
        httpParams.put("appChannel", "1");
        OkHttpUtil.post(activity, "http://agri.example/fsp/order/buyerOrderMng/generateOrders", "", httpParams, handler, 10045, 10046);
    }

    /**
     * 判断商品规格是否下架
     *
     * @param productIds
     * @param handler
     */
    public static void isProductsExpired(Activity activity, String productIds, Handler handler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("productIds", productIds);
        OkHttpUtil.post(activity, "http://agri.example/agsrv/productbuy/isProductsExpired", "", httpParams, handler, 10047, 10048);
    }

    /**
     * 查看订单状态
     *
     * @param orderNo （订单编号）
     * @param handler
     */
    public static void getOrderView(Activity activity, String orderNo, Handler handler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("buyerId", UserXML.getUserId(activity));
        httpParams.put("orderNo", orderNo);
        OkHttpUtil.post(activity, "http://agri.example/fsp/order/buyerOrderMng/orderView", "", httpParams, handler, 10049, 10050);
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
        httpParams.put("appChannel", "1");
        OkHttpUtil.post(activity, "http://agri.example/fsp/paymentjournal/paymentJournal", "", httpParams, handler, 10051, 10052);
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
        OkHttpUtil.post(activity, "http://agri.example/fsp/wechatpayment/unifiedOrder", "", httpParams, handler, 10079, 10080);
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
        httpParams.put("callBackUrl", "");
        httpParams.put("appChannel", "1");
        OkHttpUtil.post(activity, "http://agri.example/fsp/payment/instantAccount", "", httpParams, handler, 10077, 10078);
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
        httpParams.put("shippingType", "2");
        httpParams.put("page", page);
        httpParams.put("limit", limit);
        OkHttpUtil.post(activity, "http://agri.example/fsp/order/buyerOrderMng/getOrderList", "", httpParams, handler, 10061, 10062);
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
        httpParams.put("queryStatus", queryStatus);
        httpParams.put("page", page);
        httpParams.put("limit", limit);
        OkHttpUtil.post(activity, "http://agri.example/fsp/order/buyerOrderMng/getOrderByStatus", "", httpParams, handler, 10065, 10066);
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
        OkHttpUtil.post(activity, "http://agri.example/fsp/order/buyerOrderMng/cancelOrder", "请稍候...", httpParams, handler, 10067, 10068);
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
        OkHttpUtil.post(activity, "http://agri.example/fsp/order/buyerOrderMng/deleteOrder", "请稍候...", httpParams, handler, 10069, 10070);
    }

}

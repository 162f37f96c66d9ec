/*
 * Bundles what is needed to place orders: buyer id and logo, consignee, shipping phone and
 * address, payment type, a tip and the list of OrderVO entries, along with an Activity and a
 * Handler. Unlike the other value objects it does not implement Serializable. It could not be
 * serialized as it stands anyway, because Activity and Handler are not serializable.
 */
package com.zalneno.bigdata.entity;

import android.app.Activity;
import android.os.Handler;

import java.util.List;

/**
 * 下单参数 (what the app sends to create orders, with the screen and handler that get the reply).
 */
public class GenerateOrderVO {

    /**
     * Both references are kept exactly as passed, and the class never checks them for null, so
     * code that later uses the activity or posts to the handler depends on the caller having set
     * them.
     */
    private Activity activity;
    private Handler handler;
    private String buyerId;
    private String buyerLogo;
    private String consignee;
    private String shippingPhone;
    private String shippingAddress;
    private String paymentType;
    private String tip;
    /**
     * One request can cover several OrderVO entries; the list is kept by reference, and a null or
     * empty list is not rejected here.
     */
    private List<OrderVO> orderVOList;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getBuyerLogo() {
        return buyerLogo;
    }

    public void setBuyerLogo(String buyerLogo) {
        this.buyerLogo = buyerLogo;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getShippingPhone() {
        return shippingPhone;
    }

    public void setShippingPhone(String shippingPhone) {
        this.shippingPhone = shippingPhone;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public List<OrderVO> getOrderVOList() {
        return orderVOList;
    }

    public void setOrderVOList(List<OrderVO> orderVOList) {
        this.orderVOList = orderVOList;
    }
}

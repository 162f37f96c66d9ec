/*
 * Holds the order number and payment status of a planting-scheme order.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 种植方案订单
 */
public class PlantOrderVO implements Serializable {

    private String orderNo;
    /**
     * Stored as a String, so the paid check compares text such as "2" and not a number.
     */
    private String paymentStatus;  // 2 已支付

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
}

/*
 * Holds the amounts shown for a payment, all as strings: actualAmountPaid, fee, pointTotalValue,
 * surplusAmount and sysDataNbValue. Nothing here calculates one from another, so the caller that
 * fills the object decides whether they are consistent, and parsing is needed for any arithmetic.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

public class PaymentAmountVO implements Serializable{

    private String actualAmountPaid;//实付
    private String fee;//服务费
    private String pointTotalValue;//可抵扣
    private String surplusAmount;//剩余抵扣余额
    private String sysDataNbValue;//1积分抵扣多少元

    public String getSysDataNbValue() {
        return sysDataNbValue;
    }

    public void setSysDataNbValue(String sysDataNbValue) {
        this.sysDataNbValue = sysDataNbValue;
    }

    public String getSurplusAmount() {
        return surplusAmount;
    }

    public void setSurplusAmount(String surplusAmount) {
        this.surplusAmount = surplusAmount;
    }

    public String getPointTotalValue() {
        return pointTotalValue;
    }

    public void setPointTotalValue(String pointTotalValue) {
        this.pointTotalValue = pointTotalValue;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getActualAmountPaid() {
        return actualAmountPaid;
    }

    public void setActualAmountPaid(String actualAmountPaid) {
        this.actualAmountPaid = actualAmountPaid;
    }

}

/*
 * Holds one submitted order as plain mutable fields, each with a getter and setter, and computes
 * nothing itself. Every amount, flag and time is kept as the String it was given, so any parsing,
 * summing or checking of prices happens in the code that reads it. The line items hang off
 * orderItemVOList, whose element type OrderItemVO is declared in the same package. Java
 * serialization of an order succeeds only if the list implementation and every OrderItemVO in it
 * are serializable too.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 提交的订单
 */
public class OrderVO implements Serializable {

    private String sellerId;
    /**
     * Stored independently of shippingType; changing the shipping type does not clear this value.
     */
    private String pickupAddress;  // 自提地址
    private String tip;
    private String paymentType;
    /**
     * Kept as a String, so code that tests the shipping mode must compare against "1" and "2", not
     * the ints 1 and 2.
     */
    private String shippingType;  // 1 自提，2 配送
    private String totalPriceOrigin;
    /**
     * Not derived from totalPriceOrigin or from the discount fields below; the class never checks
     * that the two prices agree.
     */
    private String totalPriceReal;
    private String sellerName;
    private String sellerPhone;
    private String sellerLogo;
    private String sellerAddress;
    /**
     * A String rather than a boolean, so an unset value stays null instead of defaulting to false;
     * invoiceTitle is not cleared when this flag changes.
     */
    private String isInvoice;
    private String invoiceTitle;  // 发票抬头
    /**
     * Unparsed time text in whatever format the producer wrote.
     */
    private String appointShippingAt;
    /**
     * Null until set; the setter keeps the caller's list reference, so later edits to that list
     * show through the getter.
     */
    private List<OrderItemVO> orderItemVOList;
    private String fee;
    private String coupon;  // 优惠券id
    /**
     * Stored apart from coupon, so the id and the amount can disagree; nothing here ties one to
     * the other.
     */
    private String couponPrice;
    private String paidAmount;
    private String adjustAmount;
    private String freightPriceOrigin;  // 邮费
    /**
     * The original and real freight values are independent Strings; neither is computed from the
     * other.
     */
    private String freightPriceReal;
    private String deductIntegral;
    /**
     * Kept separately from deductIntegral with no conversion between them, so both must be set
     * explicitly.
     */
    private String deductAmount;

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getShippingType() {
        return shippingType;
    }

    public void setShippingType(String shippingType) {
        this.shippingType = shippingType;
    }

    public String getTotalPriceOrigin() {
        return totalPriceOrigin;
    }

    public void setTotalPriceOrigin(String totalPriceOrigin) {
        this.totalPriceOrigin = totalPriceOrigin;
    }

    public String getTotalPriceReal() {
        return totalPriceReal;
    }

    public void setTotalPriceReal(String totalPriceReal) {
        this.totalPriceReal = totalPriceReal;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getSellerPhone() {
        return sellerPhone;
    }

    public void setSellerPhone(String sellerPhone) {
        this.sellerPhone = sellerPhone;
    }

    public String getSellerLogo() {
        return sellerLogo;
    }

    public void setSellerLogo(String sellerLogo) {
        this.sellerLogo = sellerLogo;
    }

    public String getSellerAddress() {
        return sellerAddress;
    }

    public void setSellerAddress(String sellerAddress) {
        this.sellerAddress = sellerAddress;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getAppointShippingAt() {
        return appointShippingAt;
    }

    public void setAppointShippingAt(String appointShippingAt) {
        this.appointShippingAt = appointShippingAt;
    }

    public List<OrderItemVO> getOrderItemVOList() {
        return orderItemVOList;
    }

    public void setOrderItemVOList(List<OrderItemVO> orderItemVOList) {
        this.orderItemVOList = orderItemVOList;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getAdjustAmount() {
        return adjustAmount;
    }

    public void setAdjustAmount(String adjustAmount) {
        this.adjustAmount = adjustAmount;
    }

    public String getFreightPriceOrigin() {
        return freightPriceOrigin;
    }

    public void setFreightPriceOrigin(String freightPriceOrigin) {
        this.freightPriceOrigin = freightPriceOrigin;
    }

    public String getFreightPriceReal() {
        return freightPriceReal;
    }

    public void setFreightPriceReal(String freightPriceReal) {
        this.freightPriceReal = freightPriceReal;
    }

    public String getDeductIntegral() {
        return deductIntegral;
    }

    public void setDeductIntegral(String deductIntegral) {
        this.deductIntegral = deductIntegral;
    }

    public String getDeductAmount() {
        return deductAmount;
    }

    public void setDeductAmount(String deductAmount) {
        this.deductAmount = deductAmount;
    }
}

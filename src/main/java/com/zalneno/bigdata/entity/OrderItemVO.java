/*
 * Describes one product line submitted with an order: identity, type, pricing, freight, quantity
 * and unit, rent and retention values, weight and links. Every field is a String with a plain
 * getter and setter, so nothing is parsed, validated or computed here. Totals are stored as
 * supplied rather than derived from price and quantity. Flag fields such as isGift and isMailFree
 * are text too, so their values must match what sender and receiver agree on and are compared with
 * equals.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 提交订单的商品项
 */
public class OrderItemVO implements Serializable {

    private String productId;
    private String productName;
    private String commodityType;
    /**
     * ensureMoney is kept apart from price and totalPrice, and no method here adds it to either.
     */
    private String ensureMoney;  // 保证金
    /**
     * rentDate and retainDays are text and never parsed here, so their formats are whatever the
     * sender uses.
     */
    private String rentDate;
    private String productType;
    private String sn;
    private String productDesc;
    private String price;
    /**
     * price, preferentialPrice, totalPrice and totalPriceReal are four independent strings. If
     * totalPrice is to equal price times quantity, the caller must compute and set it, e.g. price
     * "9.90" and quantity "3" give 29.70 after both are parsed.
     */
    private String preferentialPrice;
    private String totalPrice;
    private String totalPriceReal;
    private String productImg;
    /**
     * isGift is text, so compare it with equals against a literal; that comparison is false for
     * null instead of throwing. This class does not fix what each value means.
     */
    private String isGift;
    private String quantity;
    private String unit;
    private String isMailFree;
    private String priceType;
    private String attrName;
    /**
     * unitMumber is kept as spelled, and renaming the field or its accessors changes the bean
     * property name derived from getUnitMumber and setUnitMumber.
     */
    private String unitMumber;
    /**
     * freightPrice and freightPriceReal are stored with no link between them, and the class never
     * computes anything from their difference.
     */
    private String freightPrice;
    private String freightPriceReal;
    private String retainDays;
    private String weight;
    private String productUrl;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public String getEnsureMoney() {
        return ensureMoney;
    }

    public void setEnsureMoney(String ensureMoney) {
        this.ensureMoney = ensureMoney;
    }

    public String getRentDate() {
        return rentDate;
    }

    public void setRentDate(String rentDate) {
        this.rentDate = rentDate;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPreferentialPrice() {
        return preferentialPrice;
    }

    public void setPreferentialPrice(String preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalPriceReal() {
        return totalPriceReal;
    }

    public void setTotalPriceReal(String totalPriceReal) {
        this.totalPriceReal = totalPriceReal;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getIsGift() {
        return isGift;
    }

    public void setIsGift(String isGift) {
        this.isGift = isGift;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getIsMailFree() {
        return isMailFree;
    }

    public void setIsMailFree(String isMailFree) {
        this.isMailFree = isMailFree;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getUnitMumber() {
        return unitMumber;
    }

    public void setUnitMumber(String unitMumber) {
        this.unitMumber = unitMumber;
    }

    public String getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(String freightPrice) {
        this.freightPrice = freightPrice;
    }

    public String getFreightPriceReal() {
        return freightPriceReal;
    }

    public void setFreightPriceReal(String freightPriceReal) {
        this.freightPriceReal = freightPriceReal;
    }

    public String getRetainDays() {
        return retainDays;
    }

    public void setRetainDays(String retainDays) {
        this.retainDays = retainDays;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }
}

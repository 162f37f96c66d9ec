/*
 * Holds one order in the order list: number, numeric status with its description, items in the
 * nested OrderItemsBean, seller details, original and real totals, creation time, payment type and
 * buyer cancel reason. Values are stored and returned as given, with no derived fields.
 * Serializing an order serializes its items too, which is why OrderItemsBean implements
 * Serializable.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListVO implements Serializable {

    private String orderNo;
    /**
     * equalStatus is an int here, so an unset order reports 0 and codes compare with ==.
     * MyOrderListVO stores a field of the same name as text, so moving a status between them needs
     * Integer.parseInt or String.valueOf, e.g. "29" parses to 29.
     */
    private int equalStatus;  // 订单状态
    /**
     * equalStatusDesc is not derived from equalStatus, so each must be set on its own.
     */
    private String equalStatusDesc;
    private List<OrderItemsBean> orderItems;
    private String sellerId;
    private String sellerLogo;
    private String sellerName;
    private String sellerPhone;
    private String totalPriceOrigin;
    /**
     * totalPriceOrigin and totalPriceReal are separate strings, so any saving shown from them
     * needs both parsed, e.g. "100.00" minus "88.00" is 12.00.
     */
    private String totalPriceReal;
    private String createAt;
    /**
     * paymentType is text, so the 0 case is tested with "0".equals(getPaymentType()). Any other
     * value, including null, makes that test false and falls to the other branch.
     */
    private String paymentType;  // 0 支付宝，其他 微信
    private String buyerCancelReason;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getEqualStatus() {
        return equalStatus;
    }

    public void setEqualStatus(int equalStatus) {
        this.equalStatus = equalStatus;
    }

    public String getEqualStatusDesc() {
        return equalStatusDesc;
    }

    public void setEqualStatusDesc(String equalStatusDesc) {
        this.equalStatusDesc = equalStatusDesc;
    }

    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItemsBean> orderItems) {
        this.orderItems = orderItems;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerLogo() {
        return sellerLogo;
    }

    public void setSellerLogo(String sellerLogo) {
        this.sellerLogo = sellerLogo;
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

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getBuyerCancelReason() {
        return buyerCancelReason;
    }

    public void setBuyerCancelReason(String buyerCancelReason) {
        this.buyerCancelReason = buyerCancelReason;
    }

    /**
     * Shares its simple name with MyOrderListVO.OrderItemsBean but has productDesc and lacks
     * commodityType and quantity. The two are distinct types and cannot be assigned to each other.
     */
    public static class OrderItemsBean implements Serializable {

        private String productId;
        private String productImg;
        private String productName;
        private String productDesc;
        private String attrName;
        /**
         * price is text, so summing items needs parsing first, and nothing here relates it to the
         * order's totals.
         */
        private String price;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductImg() {
            return productImg;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
        }

        public String getAttrName() {
            return attrName;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}

/*
 * Holds one order as shown in an order list: buyer shipping details, seller details, status,
 * freight and total prices, a LogisticsVO, and line items in the nested OrderItemsBean. Every
 * scalar field is a String and nothing is parsed or checked, so setters store exactly what they
 * get and getters return it. Serializing an order also serializes its logistics and items, so
 * LogisticsVO must be serializable as well. With no serialVersionUID declared, changing any field
 * changes the derived serial version.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单 (an order); equalStatus is the status code as text (e.g. "29" waiting for payment).
 */
public class MyOrderListVO implements Serializable {

    private String orderNo;
    private String createTime;
    private String consignee;
    private String shippingPhone;
    private String shippingAddress;
    private String sellerName;
    private String sellerLogo;
    private String sellerPhone;
    /**
     * equalStatus is text here, so compare codes with equals, e.g. "29".equals(getEqualStatus());
     * == on strings compares references and can miss a matching code. OrderListVO keeps a field of
     * the same name as an int, so the two types' statuses do not compare directly.
     */
    private String equalStatus;
    /**
     * equalStatusDesc is stored independently of equalStatus, so changing one does not update the
     * other.
     */
    private String equalStatusDesc;
    /**
     * The freight and total amounts are text, so any arithmetic needs parsing first. For example,
     * new BigDecimal("12.50") plus new BigDecimal("6.00") gives 18.50, whereas adding the strings
     * concatenates them into "12.506.00".
     */
    private String freightPriceOrigin;
    private String freightPriceReal;
    private String totalPriceReal;
    /**
     * logistics is null until set, and the getter returns it as is.
     */
    private LogisticsVO logistics;
    private List<OrderItemsBean> orderItems;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getSellerLogo() {
        return sellerLogo;
    }

    public void setSellerLogo(String sellerLogo) {
        this.sellerLogo = sellerLogo;
    }

    public String getSellerPhone() {
        return sellerPhone;
    }

    public void setSellerPhone(String sellerPhone) {
        this.sellerPhone = sellerPhone;
    }

    public String getEqualStatus() {
        return equalStatus;
    }

    public void setEqualStatus(String equalStatus) {
        this.equalStatus = equalStatus;
    }

    public String getEqualStatusDesc() {
        return equalStatusDesc;
    }

    public void setEqualStatusDesc(String equalStatusDesc) {
        this.equalStatusDesc = equalStatusDesc;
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

    public String getTotalPriceReal() {
        return totalPriceReal;
    }

    public void setTotalPriceReal(String totalPriceReal) {
        this.totalPriceReal = totalPriceReal;
    }

    public LogisticsVO getLogistics() {
        return logistics;
    }

    public void setLogistics(LogisticsVO logistics) {
        this.logistics = logistics;
    }

    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItemsBean> orderItems) {
        this.orderItems = orderItems;
    }

    /**
     * This nested OrderItemsBean is a different type from the one nested in OrderListVO, even
     * though the names match. Refer to it as MyOrderListVO.OrderItemsBean wherever both are in
     * use.
     */
    public static class OrderItemsBean implements Serializable {

        private String productId;
        private String productName;
        private String productImg;
        private String commodityType;
        private String attrName;
        private String price;
        /**
         * quantity and price are text, so any amount computed from them needs both parsed first,
         * e.g. price "3.50" times quantity "2" gives 7.00.
         */
        private String quantity;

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

        public String getProductImg() {
            return productImg;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public String getCommodityType() {
            return commodityType;
        }

        public void setCommodityType(String commodityType) {
            this.commodityType = commodityType;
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

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }
    }
}

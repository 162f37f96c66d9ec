/*
 * Holds one payment request: a type code, a price, an order number and a goods name.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 支付信息
 */
public class PayVO implements Serializable {

    /**
     * A primitive int, so it reads 0 when never set; the meaning of each value is decided by
     * callers.
     */
    private int type;  // 支付类型
    private String price;
    private String orderNO;
    private String goodsName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrderNO() {
        return orderNO;
    }

    public void setOrderNO(String orderNO) {
        this.orderNO = orderNO;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}

/*
 * Holds an order number and two price totals, all as strings. Nothing here derives one total from
 * the other or checks that they agree, so any difference shown from them must be computed by the
 * caller after parsing.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

public class OrderDisplayVO implements Serializable {
    private String orderNo;
    private String totalPriceReal;
    private String totalPriceOrigin;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTotalPriceReal() {
        return totalPriceReal;
    }

    public void setTotalPriceReal(String totalPriceReal) {
        this.totalPriceReal = totalPriceReal;
    }

    public String getTotalPriceOrigin() {
        return totalPriceOrigin;
    }

    public void setTotalPriceOrigin(String totalPriceOrigin) {
        this.totalPriceOrigin = totalPriceOrigin;
    }
}

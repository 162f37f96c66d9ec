/*
 * One point of a price trend: a date with its high and low prices, all stored as strings, so
 * numeric use needs parsing. No checks are made, and the fields stay null until set.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 实时价格走势
 */
public class RealTimeListVO implements Serializable {

    private String date;
    private String highPrice;
    private String lowPrice;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(String highPrice) {
        this.highPrice = highPrice;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
    }
}

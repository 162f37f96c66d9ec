/*
 * Holds one region's row of daily price data: the region label, the day's price, a trend code with
 * its size and the county code. It has the same shape as PriceTabVO but is keyed by region and
 * county instead of province.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 价格行情（地区）
 */
public class PriceTabV2VO implements Serializable {

    private String regionInfo;
    private String perDayPrice;
    /**
     * Held as a String, so checks compare text such as "2"; any other value is outside the three
     * codes listed.
     */
    private String highsLows;  // 0 平稳，1 跌，2 涨
    /**
     * Kept as text beside highsLows; nothing here ties its sign to the trend code.
     */
    private String highsLowsRange;
    /**
     * Keys this row to a county; it is not checked here.
     */
    private String countyCode;

    public String getRegionInfo() {
        return regionInfo;
    }

    public void setRegionInfo(String regionInfo) {
        this.regionInfo = regionInfo;
    }

    public String getPerDayPrice() {
        return perDayPrice;
    }

    public void setPerDayPrice(String perDayPrice) {
        this.perDayPrice = perDayPrice;
    }

    public String getHighsLows() {
        return highsLows;
    }

    public void setHighsLows(String highsLows) {
        this.highsLows = highsLows;
    }

    public String getHighsLowsRange() {
        return highsLowsRange;
    }

    public void setHighsLowsRange(String highsLowsRange) {
        this.highsLowsRange = highsLowsRange;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }
}

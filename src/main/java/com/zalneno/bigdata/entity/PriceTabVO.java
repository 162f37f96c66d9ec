/*
 * Holds one province's row of daily price data: province name, day price, a trend code with its
 * size and the province code. It mirrors PriceTabV2VO, with the province name and province code in
 * place of region and county.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 价格行情（省份）
 */
public class PriceTabVO implements Serializable {

    private String provinceName;
    private String perDayPrice;
    /**
     * Kept as text, so a rising row is found with a string compare against "2", not an int
     * compare.
     */
    private String highsLows;  // 0 平稳，1 跌，2 涨
    private String highsLowsRange;
    /**
     * Keys this row to a province; it is not checked here.
     */
    private String provinceCode;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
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

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}

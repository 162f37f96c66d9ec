/*
 * Serializable summary of a product's current price: id, product name, a code/name pair, a title
 * and unit string, and numeric high and low prices. Unlike the detail and trend records, the
 * prices here are doubles, so they are ready for arithmetic. A price that was never set reads 0.0,
 * which looks the same as a real zero.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 实时价格
 */
public class RealTimePriceVO implements Serializable {

    private String id;
    private String farmProductName;
    private CodeNameBean produceCode;
    private String priceTitle;
    private String priceUnit;
    /**
     * Nothing enforces that highPrice is at least lowPrice; each setter stores its value on its
     * own.
     */
    private double highPrice;
    private double lowPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFarmProductName() {
        return farmProductName;
    }

    public void setFarmProductName(String farmProductName) {
        this.farmProductName = farmProductName;
    }

    public CodeNameBean getProduceCode() {
        return produceCode;
    }

    public void setProduceCode(CodeNameBean produceCode) {
        this.produceCode = produceCode;
    }

    public String getPriceTitle() {
        return priceTitle;
    }

    public void setPriceTitle(String priceTitle) {
        this.priceTitle = priceTitle;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public double getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(double highPrice) {
        this.highPrice = highPrice;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(double lowPrice) {
        this.lowPrice = lowPrice;
    }

    /**
     * This nested CodeNameBean is its own type, distinct from the identically shaped classes in
     * RealPriceDetailsVO and ShareFarmListVO.
     */
    public static class CodeNameBean implements Serializable {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

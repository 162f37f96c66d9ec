/*
 * Holds the market data of one county: the county name and a list of price rows. Each row holds a
 * product type, its average price, the unit of that price and a free-text comment. All values are
 * strings, so callers must parse prices before comparing them.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 区县行情
 */
public class PriceCountyDataVO implements Serializable {

    private String countyName;
    /**
     * One row per product type; nothing here checks the list for null, empty or duplicate types.
     */
    private List<CountyDataListBean> countyDataList;

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public List<CountyDataListBean> getCountyDataList() {
        return countyDataList;
    }

    public void setCountyDataList(List<CountyDataListBean> countyDataList) {
        this.countyDataList = countyDataList;
    }

    /**
     * Price is only meaningful with priceUnit beside it, since the unit is not part of the price
     * text.
     */
    public static class CountyDataListBean implements Serializable {

        private String typeName;
        /**
         * Kept as text, for example "3.20", so sorting or arithmetic needs parsing first.
         */
        private String averagePrice;
        private String priceUnit;
        private String comment;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getAveragePrice() {
            return averagePrice;
        }

        public void setAveragePrice(String averagePrice) {
            this.averagePrice = averagePrice;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }
}

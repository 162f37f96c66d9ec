/*
 * Carries one city's market prices: the city name plus rows of CityDataListBean, each pairing a
 * product type name with its average price and price unit. Every value is a string, so any
 * arithmetic on averagePrice must parse it first. The nested row class is Serializable as well,
 * which the outer object needs for its list to serialize with it.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 城市行情 (prices of one city by product type).
 */
public class CityTypePriceVO implements Serializable {

    private String cityName;
    private List<CityDataListBean> cityDataList;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<CityDataListBean> getCityDataList() {
        return cityDataList;
    }

    public void setCityDataList(List<CityDataListBean> cityDataList) {
        this.cityDataList = cityDataList;
    }

    /**
     * Static nested, so rows can be built without an outer instance; one row is one product type's
     * price.
     */
    public static class CityDataListBean implements Serializable {

        private String typeName;
        private String averagePrice;
        private String priceUnit;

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
    }
}

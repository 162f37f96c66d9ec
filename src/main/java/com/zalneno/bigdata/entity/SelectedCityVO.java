/*
 * A chosen city and county stored as two code/name pairs, serializable so they pass as one value.
 * Nothing ties the county to the city, and a county that is left unset stays null while the city
 * fields are filled.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 选中的城市
 */
public class SelectedCityVO implements Serializable {

    private String cityCode;
    private String cityName;
    private String countyCode;
    private String countyName;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }
}

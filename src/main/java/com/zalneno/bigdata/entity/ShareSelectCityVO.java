/*
 * Carries one chosen sharing area for submission: a code, name and checked flag for the province
 * and the city, and a code and name for the county. All fields are Strings that start as null.
 * Setters store values unchanged and never check that the city belongs to the province or the
 * county to the city.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 共享范围（提交用）
 */
public class ShareSelectCityVO implements Serializable {

    private String provinceCode;
    private String provinceName;
    /**
     * The checked flags are text, not booleans, and the county level has no such flag.
     */
    private String provinceChecked;
    private String cityCode;
    private String cityName;
    private String cityChecked;
    private String countyCode;
    private String countyName;

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceChecked() {
        return provinceChecked;
    }

    public void setProvinceChecked(String provinceChecked) {
        this.provinceChecked = provinceChecked;
    }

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

    public String getCityChecked() {
        return cityChecked;
    }

    public void setCityChecked(String cityChecked) {
        this.cityChecked = cityChecked;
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

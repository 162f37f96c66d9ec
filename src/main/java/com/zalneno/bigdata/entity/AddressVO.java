/*
 * Describes one delivery address: a recipient name, phone and street text, plus province, city and
 * county held as nested beans. Each bean has its own code and name fields, and the three beans
 * differ slightly in naming. The whole object implements Serializable, so every nested type does
 * as well.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 收货地址 (a delivery address).
 */
public class AddressVO implements Serializable {

    private String id;
    private String userName;
    private String mobilePhone;
    private String address;
    /**
     * The nested beans are null until set. Their classes implement Serializable because Java
     * serialization of an AddressVO would fail with NotSerializableException if any non-null
     * field's type did not.
     */
    private ProvinceBean province;
    private CityBean city;
    private CountyBean county;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public ProvinceBean getProvince() {
        return province;
    }

    public void setProvince(ProvinceBean province) {
        this.province = province;
    }

    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    public CountyBean getCounty() {
        return county;
    }

    public void setCounty(CountyBean county) {
        this.county = county;
    }

    /**
     * Static nested class, so it holds no reference to an enclosing AddressVO and can be built on
     * its own.
     */
    public static class ProvinceBean implements Serializable {

        private String code;
        private String name;
        /**
         * Both name and provinceName exist, and nothing here fills one from the other, so read
         * whichever the source actually sets.
         */
        private String provinceName;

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

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }
    }

    /**
     * Same shape as ProvinceBean: a code, a name and a separate cityName that is never derived
     * from name.
     */
    public static class CityBean implements Serializable {

        private String code;
        private String name;
        private String cityName;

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

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }

    /**
     * Unlike the province and city beans, this one has no code field and keeps its code in
     * countyCode. Code that reads getCode from the other two must call getCountyCode here.
     */
    public static class CountyBean implements Serializable {

        private String name;
        private String countyCode;
        private String countyName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
}

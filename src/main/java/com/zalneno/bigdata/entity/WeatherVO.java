/*
 * Holds one day's weather for a city as text: the day label, a weather description, high and low
 * temperatures and an image reference.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 天气
 */
public class WeatherVO implements Serializable {

    private String city;
    private String oneDay;
    private String weather;
    /**
     * Temperatures are Strings, so ordering or comparing temphigh against templow requires
     * parsing. Nothing here checks that the high is not below the low.
     */
    private String temphigh;
    private String templow;
    private String img;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getOneDay() {
        return oneDay;
    }

    public void setOneDay(String oneDay) {
        this.oneDay = oneDay;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getTemphigh() {
        return temphigh;
    }

    public void setTemphigh(String temphigh) {
        this.temphigh = temphigh;
    }

    public String getTemplow() {
        return templow;
    }

    public void setTemplow(String templow) {
        this.templow = templow;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}

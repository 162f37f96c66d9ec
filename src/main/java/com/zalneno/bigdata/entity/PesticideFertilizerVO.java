/*
 * Holds one pesticide or fertilizer entry as text fields plus one boolean flag. The fields are
 * public and also have matching getters and setters, so a write through either route changes the
 * same value. No field is validated or converted here.
 */
package com.zalneno.bigdata.entity;

public class PesticideFertilizerVO {
    public String code; //编码
    public String agriculturalRecordsId;  //record表ID
    public String name; //名称
    public String unit; //单位
    public String consumption; //消耗
    public String multiple; //倍数
    /**
     * Defaults to false until set; its accessors are getIsWater and setIsWater rather than the
     * usual isX form.
     */
    public boolean isWater; //是否展示水分
    /**
     * Stored and returned as given text; nothing in this class ties it to isWater.
     */
    public String waterScale;


    public String getWaterScale() {
        return waterScale;
    }

    public void setWaterScale(String waterScale) {
        this.waterScale = waterScale;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAgriculturalRecordsId() {
        return agriculturalRecordsId;
    }

    public void setAgriculturalRecordsId(String agriculturalRecordsId) {
        this.agriculturalRecordsId = agriculturalRecordsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public String getMultiple() {
        return multiple;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public boolean getIsWater() {
        return isWater;
    }

    public void setIsWater(boolean water) {
        isWater = water;
    }

}

/*
 * Holds one planting record: crop and variety as id/name pairs, area, order quantity and the
 * record's position in a list. Area and quantity are kept as raw strings, so any arithmetic or
 * check must parse them first.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 种植信息
 */
public class PlantVO implements Serializable {

    private String plantInfoId;
    private String cropId;
    private String cropName;
    private String varietyId;
    private String varietyName;
    /**
     * Text such as "12.5" is kept as given; nothing here checks that it is numeric.
     */
    private String plantArea;  // 种植面积（亩）
    /**
     * Raw text like plantArea, parsed by whatever reads it and not here.
     */
    private String orderNum;  // 订单量（kg）
    /**
     * Initialised here so a new instance counts as not yet in the list; setIndex(0) would mark it
     * as the first row.
     */
    private int index = -1;  // 列表中的位置，-1 表示新增

    public String getPlantInfoId() {
        return plantInfoId;
    }

    public void setPlantInfoId(String plantInfoId) {
        this.plantInfoId = plantInfoId;
    }

    public String getCropId() {
        return cropId;
    }

    public void setCropId(String cropId) {
        this.cropId = cropId;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getVarietyId() {
        return varietyId;
    }

    public void setVarietyId(String varietyId) {
        this.varietyId = varietyId;
    }

    public String getVarietyName() {
        return varietyName;
    }

    public void setVarietyName(String varietyName) {
        this.varietyName = varietyName;
    }

    public String getPlantArea() {
        return plantArea;
    }

    public void setPlantArea(String plantArea) {
        this.plantArea = plantArea;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

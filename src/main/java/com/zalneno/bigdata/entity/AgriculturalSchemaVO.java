/*
 * Serializable container for a farm plan that groups nine separate SchemeListVO lists, one per
 * category, each with a plain getter and setter. Lists are stored and returned by reference, with
 * no copying and no null handling. An unset category therefore reads as null, and changes made
 * through a returned list show up in this object.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * AgriculturalSchemaVO
 * 农事方案
 */

public class AgriculturalSchemaVO implements Serializable {

    /**
     * All nine fields share one element type, so an item's category is known only from which field
     * holds its list.
     */
    private List<SchemeListVO> manageItemsRowsSchemeList;               // 经营项目
    private List<SchemeListVO> pesticideSchemeList;                     // 农药
    private List<SchemeListVO> inProductSchemeList;                     // 幼苗
    private List<SchemeListVO> processedPackagingSchemeList;            // 包装材料
    private List<SchemeListVO> machineryEquipmentSchemeList;            // 机械设备
    private List<SchemeListVO> technicalMethodsSchemeList;              // 技术方法
    private List<SchemeListVO> fertilizerSchemeList;                    // 化肥
    private List<SchemeListVO> harvestPackagingSchemeList;              // 箱子
    /**
     * Fields default to null rather than an empty list, so code that iterates any of them must
     * check for null first.
     */
    private List<SchemeListVO> colonizationSchemeList;                  // 定植

    public List<SchemeListVO> getColonizationSchemeList() {
        return colonizationSchemeList;
    }

    /**
     * Stores the caller's list itself, so later edits the caller makes to that list are seen here
     * too.
     */
    public void setColonizationSchemeList(List<SchemeListVO> colonizationSchemeList) {
        this.colonizationSchemeList = colonizationSchemeList;
    }

    public List<SchemeListVO> getFertilizerSchemeList() {
        return fertilizerSchemeList;
    }

    public void setFertilizerSchemeList(List<SchemeListVO> fertilizerSchemeList) {
        this.fertilizerSchemeList = fertilizerSchemeList;
    }

    public List<SchemeListVO> getHarvestPackagingSchemeList() {
        return harvestPackagingSchemeList;
    }

    public void setHarvestPackagingSchemeList(List<SchemeListVO> harvestPackagingSchemeList) {
        this.harvestPackagingSchemeList = harvestPackagingSchemeList;
    }

    public List<SchemeListVO> getInProductSchemeList() {
        return inProductSchemeList;
    }

    public void setInProductSchemeList(List<SchemeListVO> inProductSchemeList) {
        this.inProductSchemeList = inProductSchemeList;
    }

    public List<SchemeListVO> getMachineryEquipmentSchemeList() {
        return machineryEquipmentSchemeList;
    }

    public void setMachineryEquipmentSchemeList(List<SchemeListVO> machineryEquipmentSchemeList) {
        this.machineryEquipmentSchemeList = machineryEquipmentSchemeList;
    }

    public List<SchemeListVO> getManageItemsRowsSchemeList() {
        return manageItemsRowsSchemeList;
    }

    public void setManageItemsRowsSchemeList(List<SchemeListVO> manageItemsRowsSchemeList) {
        this.manageItemsRowsSchemeList = manageItemsRowsSchemeList;
    }

    public List<SchemeListVO> getPesticideSchemeList() {
        return pesticideSchemeList;
    }

    public void setPesticideSchemeList(List<SchemeListVO> pesticideSchemeList) {
        this.pesticideSchemeList = pesticideSchemeList;
    }

    public List<SchemeListVO> getProcessedPackagingSchemeList() {
        return processedPackagingSchemeList;
    }

    public void setProcessedPackagingSchemeList(List<SchemeListVO> processedPackagingSchemeList) {
        this.processedPackagingSchemeList = processedPackagingSchemeList;
    }

    public List<SchemeListVO> getTechnicalMethodsSchemeList() {
        return technicalMethodsSchemeList;
    }

    public void setTechnicalMethodsSchemeList(List<SchemeListVO> technicalMethodsSchemeList) {
        this.technicalMethodsSchemeList = technicalMethodsSchemeList;
    }
}

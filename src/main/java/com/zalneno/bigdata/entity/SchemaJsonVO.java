/*
 * Bundles the inputs of one farm operation scheme as public String fields with matching accessors.
 * These run from material use per mu through seedling trays, film and irrigation to planting
 * counts and post-harvest packing and storage costs. Because the fields are public, code can
 * bypass the getters and setters, and both routes reach the same state. Every value is text,
 * including counts, fees and the standard-enforcement flag, so handling blank or null fields and
 * parsing numbers are left to the caller.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so with this many fields any addition or rename changes the
 * derived identifier, and instances serialized before such a change no longer deserialize.
 */
public class SchemaJsonVO implements Serializable {
    public String name;
    /**
     * Operation type as text. The class holds fields for several kinds of operation at once, and
     * nothing here clears the ones a given type does not use.
     */
    public String type; //农事操作类型
    /**
     * The per-mu amount and the total used amount are independent strings; useNumber is not
     * computed here from muNumber and an area.
     */
    public String muNumber;
    public String unit;
    public String useNumber;
    public String farmOperationSchemeId;  //农事操作方案id
    /**
     * Kept as text like every other field, even though it is a count.
     */
    public String bagNum; //香蕉单串袋数
    public String acupointPlate; //穴盘数
    public String seedlingNumber;  //穴盘中栽苗数
    public String matrixDosage; //穴盘中基质用量
    /**
     * Film total and film per-mu amounts are set separately, so keeping them consistent is up to
     * whatever fills them.
     */
    public String filmNumber; //地膜用量（米）
    public String filmMuNumber; //地膜亩用量（亩）
    public String emergenceTime; //出苗时间（天）
    public String wateringNumber; //浇水次数
    /**
     * Same pairing as the film fields: a total drip amount and a per-mu drip amount, with no link
     * enforced.
     */
    public String dripDosage;  //滴灌用量
    public String dripMuDosage;  //滴灌亩用量
    public String rowsNumber; //所需行数
    public String treeNumber; //所需株数
    public String packingSize;//单位大小
    public String batch;
    /**
     * Processing count, weight and average per batch are all stored as given. avgProcessedNumber
     * is not recomputed from the other two, so updating one leaves the others unchanged.
     */
    public String processedNumber;
    public String processedWeight;
    public String avgProcessedNumber;
    /**
     * The box count and the packing material quantities that follow are raw text with no per-field
     * unit.
     */
    public String boxNumber;
    public String icpPack;
    public String packingRope;
    /**
     * Fee fields are strings, so formatting such as decimal places comes from whatever sets them.
     */
    public String packagingMaterialsFee;
    public String coldStorageFee;
    /**
     * Held as a String rather than a boolean, so callers compare text values instead of testing
     * true or false.
     */
    public String isStandardEnforcement;
    /**
     * Scheme standard text, settable independently of isStandardEnforcement.
     */
    public String schemeStandard;//方案规范


    public String getSchemeStandard() {
        return schemeStandard;
    }

    public void setSchemeStandard(String schemeStandard) {
        this.schemeStandard = schemeStandard;
    }

    public String getFarmOperationSchemeId() {
        return farmOperationSchemeId;
    }

    public void setFarmOperationSchemeId(String farmOperationSchemeId) {
        this.farmOperationSchemeId = farmOperationSchemeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUseNumber() {
        return useNumber;
    }

    public void setUseNumber(String useNumber) {
        this.useNumber = useNumber;
    }

    public String getMuNumber() {
        return muNumber;
    }

    public void setMuNumber(String muNumber) {
        this.muNumber = muNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBagNum() {
        return bagNum;
    }

    public void setBagNum(String bagNum) {
        this.bagNum = bagNum;
    }

    public String getAcupointPlate() {
        return acupointPlate;
    }

    public void setAcupointPlate(String acupointPlate) {
        this.acupointPlate = acupointPlate;
    }

    public String getSeedlingNumber() {
        return seedlingNumber;
    }

    public void setSeedlingNumber(String seedlingNumber) {
        this.seedlingNumber = seedlingNumber;
    }

    public String getMatrixDosage() {
        return matrixDosage;
    }

    public void setMatrixDosage(String matrixDosage) {
        this.matrixDosage = matrixDosage;
    }

    public String getFilmNumber() {
        return filmNumber;
    }

    public void setFilmNumber(String filmNumber) {
        this.filmNumber = filmNumber;
    }

    public String getFilmMuNumber() {
        return filmMuNumber;
    }

    public void setFilmMuNumber(String filmMuNumber) {
        this.filmMuNumber = filmMuNumber;
    }

    public String getEmergenceTime() {
        return emergenceTime;
    }

    public void setEmergenceTime(String emergenceTime) {
        this.emergenceTime = emergenceTime;
    }

    public String getWateringNumber() {
        return wateringNumber;
    }

    public void setWateringNumber(String wateringNumber) {
        this.wateringNumber = wateringNumber;
    }

    public String getDripDosage() {
        return dripDosage;
    }

    public void setDripDosage(String dripDosage) {
        this.dripDosage = dripDosage;
    }

    public String getDripMuDosage() {
        return dripMuDosage;
    }

    public void setDripMuDosage(String dripMuDosage) {
        this.dripMuDosage = dripMuDosage;
    }

    public String getRowsNumber() {
        return rowsNumber;
    }

    public void setRowsNumber(String rowsNumber) {
        this.rowsNumber = rowsNumber;
    }

    public String getTreeNumber() {
        return treeNumber;
    }

    public void setTreeNumber(String treeNumber) {
        this.treeNumber = treeNumber;
    }

    public String getPackingSize() {
        return packingSize;
    }

    public void setPackingSize(String packingSize) {
        this.packingSize = packingSize;
    }


    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getProcessedNumber() {
        return processedNumber;
    }

    public void setProcessedNumber(String processedNumber) {
        this.processedNumber = processedNumber;
    }

    public String getProcessedWeight() {
        return processedWeight;
    }

    public void setProcessedWeight(String processedWeight) {
        this.processedWeight = processedWeight;
    }

    public String getAvgProcessedNumber() {
        return avgProcessedNumber;
    }

    public void setAvgProcessedNumber(String avgProcessedNumber) {
        this.avgProcessedNumber = avgProcessedNumber;
    }

    public String getBoxNumber() {
        return boxNumber;
    }

    public void setBoxNumber(String boxNumber) {
        this.boxNumber = boxNumber;
    }

    public String getIcpPack() {
        return icpPack;
    }

    public void setIcpPack(String icpPack) {
        this.icpPack = icpPack;
    }

    public String getPackingRope() {
        return packingRope;
    }

    public void setPackingRope(String packingRope) {
        this.packingRope = packingRope;
    }

    public String getPackagingMaterialsFee() {
        return packagingMaterialsFee;
    }

    public void setPackagingMaterialsFee(String packagingMaterialsFee) {
        this.packagingMaterialsFee = packagingMaterialsFee;
    }

    public String getColdStorageFee() {
        return coldStorageFee;
    }

    public void setColdStorageFee(String coldStorageFee) {
        this.coldStorageFee = coldStorageFee;
    }

    public String getIsStandardEnforcement() {
        return isStandardEnforcement;
    }

    public void setIsStandardEnforcement(String isStandardEnforcement) {
        this.isStandardEnforcement = isStandardEnforcement;
    }
}

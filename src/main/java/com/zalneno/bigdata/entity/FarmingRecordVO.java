/*
 * Describes one logged farming operation for a production: crop type, date, weather and its
 * description, the phase, a specification, water and per-mu totals, and an update time. It also
 * holds four lists: images, ispesticideFertilizers entries that carry unit, multiple and
 * waterScale, notpesticideFertilizers entries, and the operations themselves. All scalar fields
 * are Strings, so the numeric totals need parsing before use. The three nested beans are
 * Serializable, and the operations list reuses PlanProductVO.FarmOperationBean instead of
 * declaring its own type.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 农事记录 (a farming record).
 */
public class FarmingRecordVO implements Serializable {

    private String id;
    /**
     * Id of the production this record belongs to; nothing here checks it against any plan.
     */
    private String productionId;
    private String cropType;
    private String operationDate;
    private String weather;
    /**
     * weather and weatherDescribe are set separately, and neither setter updates the other.
     */
    private String weatherDescribe;
    /**
     * phId and phaseNameShow are independent fields; changing one leaves the other as it was, so
     * callers that change the phase have to set both.
     */
    private String phId;
    private String phaseNameShow;
    private String specification;
    /**
     * waterTotal and perMuTotal are text and are not computed from the input lists, so the class
     * does not recalculate them when a list changes.
     */
    private String waterTotal;
    private String perMuTotal;
    private String updateTime;
    /**
     * Each setter stores the caller's list itself, so later changes to that list show through this
     * record, and any of the lists may be null until it is set.
     */
    private List<FarmingOperationsimgsBean> farmingOperationsimgs;
    private List<IspesticideFertilizersBean> ispesticideFertilizers;
    private List<NotpesticideFertilizersBean> notpesticideFertilizers;
    /**
     * Shares its element type with PlanProductVO, so a change to PlanProductVO.FarmOperationBean
     * changes the shape of these records too.
     */
    private List<PlanProductVO.FarmOperationBean> farmingOperations;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductionId() {
        return productionId;
    }

    public void setProductionId(String productionId) {
        this.productionId = productionId;
    }

    public String getCropType() {
        return cropType;
    }

    public void setCropType(String cropType) {
        this.cropType = cropType;
    }

    public String getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(String operationDate) {
        this.operationDate = operationDate;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWeatherDescribe() {
        return weatherDescribe;
    }

    public void setWeatherDescribe(String weatherDescribe) {
        this.weatherDescribe = weatherDescribe;
    }

    public String getPhId() {
        return phId;
    }

    public void setPhId(String phId) {
        this.phId = phId;
    }

    public String getPhaseNameShow() {
        return phaseNameShow;
    }

    public void setPhaseNameShow(String phaseNameShow) {
        this.phaseNameShow = phaseNameShow;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getWaterTotal() {
        return waterTotal;
    }

    public void setWaterTotal(String waterTotal) {
        this.waterTotal = waterTotal;
    }

    public String getPerMuTotal() {
        return perMuTotal;
    }

    public void setPerMuTotal(String perMuTotal) {
        this.perMuTotal = perMuTotal;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<FarmingOperationsimgsBean> getFarmingOperationsimgs() {
        return farmingOperationsimgs;
    }

    public void setFarmingOperationsimgs(List<FarmingOperationsimgsBean> farmingOperationsimgs) {
        this.farmingOperationsimgs = farmingOperationsimgs;
    }

    public List<IspesticideFertilizersBean> getIspesticideFertilizers() {
        return ispesticideFertilizers;
    }

    public void setIspesticideFertilizers(List<IspesticideFertilizersBean> ispesticideFertilizers) {
        this.ispesticideFertilizers = ispesticideFertilizers;
    }

    public List<NotpesticideFertilizersBean> getNotpesticideFertilizers() {
        return notpesticideFertilizers;
    }

    public void setNotpesticideFertilizers(List<NotpesticideFertilizersBean> notpesticideFertilizers) {
        this.notpesticideFertilizers = notpesticideFertilizers;
    }

    public List<PlanProductVO.FarmOperationBean> getFarmingOperations() {
        return farmingOperations;
    }

    public void setFarmingOperations(List<PlanProductVO.FarmOperationBean> farmingOperations) {
        this.farmingOperations = farmingOperations;
    }

    /**
     * Holds one image name for the record's photo list.
     */
    public static class FarmingOperationsimgsBean implements Serializable {

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * Entry of ispesticideFertilizers: besides code, name and consumption it carries unit,
     * multiple and waterScale as text, and those fields are what set it apart from
     * NotpesticideFertilizersBean.
     */
    public static class IspesticideFertilizersBean implements Serializable {

        private String code;
        private String name;
        private String consumption;
        private String unit;
        /**
         * multiple and waterScale are Strings, so any ratio built from them has to parse both
         * first and handle null or non-numeric text.
         */
        private String multiple;
        private String waterScale;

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

        public String getConsumption() {
            return consumption;
        }

        public void setConsumption(String consumption) {
            this.consumption = consumption;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getMultiple() {
            return multiple;
        }

        public void setMultiple(String multiple) {
            this.multiple = multiple;
        }

        public String getWaterScale() {
            return waterScale;
        }

        public void setWaterScale(String waterScale) {
            this.waterScale = waterScale;
        }
    }

    /**
     * Entry of notpesticideFertilizers with only code, name and consumption; it has no unit, so
     * callers showing units for these entries get none from here.
     */
    public static class NotpesticideFertilizersBean implements Serializable {

        private String code;
        private String name;
        private String consumption;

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

        public String getConsumption() {
            return consumption;
        }

        public void setConsumption(String consumption) {
            this.consumption = consumption;
        }
    }
}

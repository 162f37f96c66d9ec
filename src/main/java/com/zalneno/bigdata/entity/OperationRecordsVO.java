/*
 * Holds one farm operation record: the plan and phase it belongs to, its date and weather, the
 * operation, variety and land, the muNumber, hours and peopleNum values, its images, and an
 * AgriculturalOperationSchemeVOBean with nine lists of SchemaJsonVO inputs. All values are stored
 * as given and returned by reference, with no parsing, checking or derived fields. Serializing a
 * record also serializes both nested types and every SchemaJsonVO in the lists, so each of those
 * must be serializable. The lists and the scheme object start as null and stay null unless set.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 农事记录
 */
public class OperationRecordsVO implements Serializable {

    private String id;
    private String productionId;  // 生产计划ID
    private String phaseId;  // 物候期ID
    /**
     * phaseName sits beside phaseId with nothing linking them, so setting one leaves the other
     * unchanged. The same holds for the farmOperation, variety and land id-and-name pairs.
     */
    private String phaseName;
    /**
     * operationDate is text and never parsed here, so its format is whatever the sender supplied.
     */
    private String operationDate;
    /**
     * weather and weatherDescribe are two separate strings, and neither is derived from the other.
     */
    private String weather;
    private String weatherDescribe;
    private String farmOperationId;
    private String farmOperationName;
    private String specification;
    private String varietyId;
    private String varietyName;
    private String landId;
    private String landName;
    /**
     * muNumber, hours and peopleNum are text rather than numbers, so totals across records need
     * parsing first. For example, hours "2.5" and "3" sum to 5.5 only after conversion; adding the
     * strings gives "2.53".
     */
    private String muNumber;
    private String hours;
    private String peopleNum;
    /**
     * member is a single String, not a list, and this class does not fix how several names are
     * joined inside it.
     */
    private String member;
    /**
     * Each image entry wraps one image string in FarmingOperationsimgsBean. The list may be null
     * as well as empty, so readers need a null check besides an emptiness check.
     */
    private List<FarmingOperationsimgsBean> farmingOperationsimgs;
    private AgriculturalOperationSchemeVOBean agriculturalOperationSchemeVO;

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

    public String getPhaseId() {
        return phaseId;
    }

    public void setPhaseId(String phaseId) {
        this.phaseId = phaseId;
    }

    public String getPhaseName() {
        return phaseName;
    }

    public void setPhaseName(String phaseName) {
        this.phaseName = phaseName;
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

    public String getFarmOperationId() {
        return farmOperationId;
    }

    public void setFarmOperationId(String farmOperationId) {
        this.farmOperationId = farmOperationId;
    }

    public String getFarmOperationName() {
        return farmOperationName;
    }

    public void setFarmOperationName(String farmOperationName) {
        this.farmOperationName = farmOperationName;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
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

    public String getLandId() {
        return landId;
    }

    public void setLandId(String landId) {
        this.landId = landId;
    }

    public String getLandName() {
        return landName;
    }

    public void setLandName(String landName) {
        this.landName = landName;
    }

    public String getMuNumber() {
        return muNumber;
    }

    public void setMuNumber(String muNumber) {
        this.muNumber = muNumber;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public List<FarmingOperationsimgsBean> getFarmingOperationsimgs() {
        return farmingOperationsimgs;
    }

    public void setFarmingOperationsimgs(List<FarmingOperationsimgsBean> farmingOperationsimgs) {
        this.farmingOperationsimgs = farmingOperationsimgs;
    }

    /**
     * The getter returns the nested object itself, so edits made to its lists through the result
     * change this record.
     */
    public AgriculturalOperationSchemeVOBean getAgriculturalOperationSchemeVO() {
        return agriculturalOperationSchemeVO;
    }

    public void setAgriculturalOperationSchemeVO(AgriculturalOperationSchemeVOBean agriculturalOperationSchemeVO) {
        this.agriculturalOperationSchemeVO = agriculturalOperationSchemeVO;
    }

    /**
     * Implements Serializable because it sits inside a List field of a serializable record.
     * Without it, serializing a record that has any image throws NotSerializableException.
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
     * Groups an operation's inputs by kind, each kind in a separate List of SchemaJsonVO. Any list
     * left unset is null rather than empty, so a reader that iterates all nine needs a null check
     * on each.
     */
    public static class AgriculturalOperationSchemeVOBean implements Serializable {

        /**
         * The nine lists are independent, so setting one never touches the others. Nothing here
         * stops the same SchemaJsonVO instance from sitting in more than one list.
         */
        private List<SchemaJsonVO> manageItemsRowsSchemeList;  // 经营项目
        private List<SchemaJsonVO> pesticideSchemeList;  // 农药
        private List<SchemaJsonVO> inProductSchemeList;  // 幼苗
        private List<SchemaJsonVO> processedPackagingSchemeList;  // 加工包装
        private List<SchemaJsonVO> machineryEquipmentSchemeList;  // 机械设备
        private List<SchemaJsonVO> technicalMethodsSchemeList;  // 技术方法
        private List<SchemaJsonVO> fertilizerSchemeList;  // 化肥
        private List<SchemaJsonVO> harvestPackagingSchemeList;  // 采收包装
        /**
         * Adding another kind of input means a new field plus its getter and setter. With no
         * serialVersionUID declared, that also changes the derived serial version, so objects
         * serialized before the change will not deserialize.
         */
        private List<SchemaJsonVO> colonizationSchemeList;  // 定植

        public List<SchemaJsonVO> getManageItemsRowsSchemeList() {
            return manageItemsRowsSchemeList;
        }

        public void setManageItemsRowsSchemeList(List<SchemaJsonVO> manageItemsRowsSchemeList) {
            this.manageItemsRowsSchemeList = manageItemsRowsSchemeList;
        }

        public List<SchemaJsonVO> getPesticideSchemeList() {
            return pesticideSchemeList;
        }

        public void setPesticideSchemeList(List<SchemaJsonVO> pesticideSchemeList) {
            this.pesticideSchemeList = pesticideSchemeList;
        }

        public List<SchemaJsonVO> getInProductSchemeList() {
            return inProductSchemeList;
        }

        public void setInProductSchemeList(List<SchemaJsonVO> inProductSchemeList) {
            this.inProductSchemeList = inProductSchemeList;
        }

        public List<SchemaJsonVO> getProcessedPackagingSchemeList() {
            return processedPackagingSchemeList;
        }

        public void setProcessedPackagingSchemeList(List<SchemaJsonVO> processedPackagingSchemeList) {
            this.processedPackagingSchemeList = processedPackagingSchemeList;
        }

        public List<SchemaJsonVO> getMachineryEquipmentSchemeList() {
            return machineryEquipmentSchemeList;
        }

        public void setMachineryEquipmentSchemeList(List<SchemaJsonVO> machineryEquipmentSchemeList) {
            this.machineryEquipmentSchemeList = machineryEquipmentSchemeList;
        }

        public List<SchemaJsonVO> getTechnicalMethodsSchemeList() {
            return technicalMethodsSchemeList;
        }

        public void setTechnicalMethodsSchemeList(List<SchemaJsonVO> technicalMethodsSchemeList) {
            this.technicalMethodsSchemeList = technicalMethodsSchemeList;
        }

        public List<SchemaJsonVO> getFertilizerSchemeList() {
            return fertilizerSchemeList;
        }

        public void setFertilizerSchemeList(List<SchemaJsonVO> fertilizerSchemeList) {
            this.fertilizerSchemeList = fertilizerSchemeList;
        }

        public List<SchemaJsonVO> getHarvestPackagingSchemeList() {
            return harvestPackagingSchemeList;
        }

        public void setHarvestPackagingSchemeList(List<SchemaJsonVO> harvestPackagingSchemeList) {
            this.harvestPackagingSchemeList = harvestPackagingSchemeList;
        }

        public List<SchemaJsonVO> getColonizationSchemeList() {
            return colonizationSchemeList;
        }

        public void setColonizationSchemeList(List<SchemaJsonVO> colonizationSchemeList) {
            this.colonizationSchemeList = colonizationSchemeList;
        }
    }
}

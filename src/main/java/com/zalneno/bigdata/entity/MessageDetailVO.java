/*
 * Carries the details of one message as a flat set of optional values spanning many kinds of
 * record, such as field work, product sales, feed, seedlings, irrigation, pesticide use, material
 * recovery, samples and stock movements. Nearly every value, including counts, weights and prices,
 * is kept as a String, so callers parse before doing arithmetic and treat null as not set. Each
 * field has a plain getter and setter that store and return the value unchanged, with no
 * validation or cross-field rules. Which fields are filled for a given message is decided entirely
 * by the code that builds it.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the stream identifier is computed from the
 * class structure and changes whenever a field is added, removed or retyped. Previously serialized
 * instances then fail to read back.
 */
public class MessageDetailVO  implements Serializable {

    /**
     * Stored as free text, and no fixed set of values is enforced here. Any branching on the kind
     * of message happens in the caller by comparing this string.
     */
    private String messageType;//消息类型
    /**
     * Dates such as commonDate and emergenceDate are kept as strings and not parsed here. Their
     * format is whatever the producer supplied, and comparisons between them are textual unless
     * the caller parses them.
     */
    private String commonDate;//通用日期
    private String landParcelName;//农事地块
    private String cropName;//种植作物
    private String varietyName;//品种名
    private String peopleNumber;//人手
    private String hours;//工时
    private String member;//人员
    private String muNumber;//亩数
    private String totalPrice;//总价
    private String operateName;//操作人姓名
    /**
     * A String rather than a boolean, so callers compare its text. It is null until set, which is
     * distinct from any explicit value.
     */
    private String isLook;//是否查看了
    private String productName;//产品名称
    private String productSpecs;//产品规格
    private String productNumber;//产品数量
    private String productPrice;//产品金额
    private String productTotalPrice;//总额
    private String feedSpecs;//饲料品种
    private String feedWeight;//饲料数量
    /**
     * Its accessors are getFeednumber and setFeednumber with a lowercase n. Bean introspection and
     * reflection-based mapping therefore see the property name feednumber, not feedNumber.
     */
    private String feednumber;//饲料数量
    /**
     * The extra spaces around the field name have no effect; the field and its accessors use the
     * name productsoutBatch.
     */
    private String  productsoutBatch    ;//批次号
    private String   productsoutNumber     ;//产品销售数量
    private String  productsoutWeight    ;//产品销售单价
    private String seedlingBagNumber;//亩数
    private String emergenceDate;//生长日期
    private String acupointPlate;//穴盘数量/托数
    private String seedlingNumber;//亩斤数量/苗数量
    private String colonizationNumber;//定植量
    private String waterType;//水灌溉类型
    private String pesticidesName;//农药名称
    private String pesticidedosage;//农药用量
    private String recoveryWeight;//回收数量
    private String recoveryPackingSize;//回收规格
    private String recoveryBatchNo;//回收批次码
    private String materialType;//回收废旧物资类型
    /**
     * An identifier kept as text. Nothing here ties it to fertilizerPesticideName or
     * confirmStatus, so keeping them consistent is up to whoever fills the object.
     */
    private String fertilizerPesticideId;//样品ID
    private String confirmStatus;//样品状态
    /**
     * Stored as free text, and no check restricts it to the value noted beside it. Any other
     * string is accepted and returned as is.
     */
    private String operationType;//操作类型 inorout：出入库
    private String outinbandSpecs;//规格
    private String outinbandWeight;//重量
    private String outinbandNumber;//入库数量
    private String fertilizerPesticideName;//产品名称
    private String unit;
    /**
     * The only non-String field: a reference to a nested record object, stored and returned as the
     * same instance, so changes made through either side are visible to the other. Java
     * serialization of an instance with this field set requires OperationRecordsVO to be
     * Serializable; otherwise writeObject throws NotSerializableException.
     */
    private OperationRecordsVO operationRecordsVO;

    /**
     * Accessors for saleUnitPrice appear before its field declaration. Java resolves fields across
     * the whole class body, so declaration order has no effect on behaviour.
     */
    public String getSaleUnitPrice() {
        return saleUnitPrice;
    }

    public void setSaleUnitPrice(String saleUnitPrice) {
        this.saleUnitPrice = saleUnitPrice;
    }

    /**
     * Like the other prices it is a String, so totals computed from it require parsing, and a null
     * value must be handled before parsing.
     */
    private String saleUnitPrice;

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    private String freight;

    /**
     * Stored as given with no format check; blank, null or malformed numbers pass through
     * unchanged.
     */
    private String mobilePhone;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public OperationRecordsVO getOperationRecordsVO() {
        return operationRecordsVO;
    }

    /**
     * Keeps the passed reference rather than a copy; passing null clears the nested record.
     */
    public void setOperationRecordsVO(OperationRecordsVO operationRecordsVO) {
        this.operationRecordsVO = operationRecordsVO;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getCommonDate() {
        return commonDate;
    }

    public void setCommonDate(String commonDate) {
        this.commonDate = commonDate;
    }

    public String getLandParcelName() {
        return landParcelName;
    }

    public void setLandParcelName(String landParcelName) {
        this.landParcelName = landParcelName;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getVarietyName() {
        return varietyName;
    }

    public void setVarietyName(String varietyName) {
        this.varietyName = varietyName;
    }

    public String getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(String peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public String getMuNumber() {
        return muNumber;
    }

    public void setMuNumber(String muNumber) {
        this.muNumber = muNumber;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getOperateName() {
        return operateName;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
    }

    public String getIsLook() {
        return isLook;
    }

    public void setIsLook(String isLook) {
        this.isLook = isLook;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductSpecs() {
        return productSpecs;
    }

    public void setProductSpecs(String productSpecs) {
        this.productSpecs = productSpecs;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductTotalPrice() {
        return productTotalPrice;
    }

    public void setProductTotalPrice(String productTotalPrice) {
        this.productTotalPrice = productTotalPrice;
    }

    public String getFeedSpecs() {
        return feedSpecs;
    }

    public void setFeedSpecs(String feedSpecs) {
        this.feedSpecs = feedSpecs;
    }

    public String getFeedWeight() {
        return feedWeight;
    }

    public void setFeedWeight(String feedWeight) {
        this.feedWeight = feedWeight;
    }

    public String getFeednumber() {
        return feednumber;
    }

    public void setFeednumber(String feednumber) {
        this.feednumber = feednumber;
    }

    public String getProductsoutNumber() {
        return productsoutNumber;
    }

    public void setProductsoutNumber(String productsoutNumber) {
        this.productsoutNumber = productsoutNumber;
    }

    public String getProductsoutWeight() {
        return productsoutWeight;
    }

    public void setProductsoutWeight(String productsoutWeight) {
        this.productsoutWeight = productsoutWeight;
    }

    public String getProductsoutBatch() {
        return productsoutBatch;
    }

    public void setProductsoutBatch(String productsoutBatch) {
        this.productsoutBatch = productsoutBatch;
    }

    public String getSeedlingBagNumber() {
        return seedlingBagNumber;
    }

    public void setSeedlingBagNumber(String seedlingBagNumber) {
        this.seedlingBagNumber = seedlingBagNumber;
    }

    public String getAcupointPlate() {
        return acupointPlate;
    }

    public void setAcupointPlate(String acupointPlate) {
        this.acupointPlate = acupointPlate;
    }

    public String getEmergenceDate() {
        return emergenceDate;
    }

    public void setEmergenceDate(String emergenceDate) {
        this.emergenceDate = emergenceDate;
    }

    public String getSeedlingNumber() {
        return seedlingNumber;
    }

    public void setSeedlingNumber(String seedlingNumber) {
        this.seedlingNumber = seedlingNumber;
    }

    public String getColonizationNumber() {
        return colonizationNumber;
    }

    public void setColonizationNumber(String colonizationNumber) {
        this.colonizationNumber = colonizationNumber;
    }

    public String getWaterType() {
        return waterType;
    }

    public void setWaterType(String waterType) {
        this.waterType = waterType;
    }

    public String getPesticidesName() {
        return pesticidesName;
    }

    public void setPesticidesName(String pesticidesName) {
        this.pesticidesName = pesticidesName;
    }

    /**
     * The lowercase d in getPesticidedosage means reflection-based mappers that derive names from
     * accessors see the property pesticidedosage.
     */
    public String getPesticidedosage() {
        return pesticidedosage;
    }

    public void setPesticidedosage(String pesticidedosage) {
        this.pesticidedosage = pesticidedosage;
    }

    public String getRecoveryWeight() {
        return recoveryWeight;
    }

    public void setRecoveryWeight(String recoveryWeight) {
        this.recoveryWeight = recoveryWeight;
    }

    public String getRecoveryPackingSize() {
        return recoveryPackingSize;
    }

    public void setRecoveryPackingSize(String recoveryPackingSize) {
        this.recoveryPackingSize = recoveryPackingSize;
    }

    public String getRecoveryBatchNo() {
        return recoveryBatchNo;
    }

    public void setRecoveryBatchNo(String recoveryBatchNo) {
        this.recoveryBatchNo = recoveryBatchNo;
    }

    public String getMaterialType() {
        return materialType;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public String getFertilizerPesticideId() {
        return fertilizerPesticideId;
    }

    public void setFertilizerPesticideId(String fertilizerPesticideId) {
        this.fertilizerPesticideId = fertilizerPesticideId;
    }

    public String getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(String confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getOutinbandSpecs() {
        return outinbandSpecs;
    }

    public void setOutinbandSpecs(String outinbandSpecs) {
        this.outinbandSpecs = outinbandSpecs;
    }

    public String getOutinbandWeight() {
        return outinbandWeight;
    }

    public void setOutinbandWeight(String outinbandWeight) {
        this.outinbandWeight = outinbandWeight;
    }

    public String getOutinbandNumber() {
        return outinbandNumber;
    }

    public void setOutinbandNumber(String outinbandNumber) {
        this.outinbandNumber = outinbandNumber;
    }

    public String getFertilizerPesticideName() {
        return fertilizerPesticideName;
    }

    public void setFertilizerPesticideName(String fertilizerPesticideName) {
        this.fertilizerPesticideName = fertilizerPesticideName;
    }
}

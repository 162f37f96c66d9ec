/*
 * Carries a summary of one planting plan and lets it appear as an item in a pickerview list. The
 * only logic is getPickerViewText, which joins the crop name with the seed date reformatted
 * through DateUtil in the YYYY_MM_DD style. Every other member just stores and returns a value.
 */
package com.zalneno.bigdata.entity;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;

/**
 * 种植计划（页面需要的东西）
 *
 */
public class PlanVoSimpleVO implements IPickerViewData {
    private String id;
    private String cropName;
    private String address;
    private String seedDate;
    private String productStandardId;
    private int isFree;
    private String effectiveAt;
    /**
     * Kept as the number it was given; nothing here recomputes it from effectiveAt.
     */
    private int leaveValidDay;
    private int validityStatus; //有效期状态

    @Override
    public String getPickerViewText() {
        // Builds the label as the crop name, then full-width parentheses around the formatted seed
        // date and the planting suffix. A null cropName becomes the text null through string
        // concatenation, and the date part is whatever DateUtil.getDate returns for seedDate.
        return cropName + "（" + DateUtil.getDate(seedDate, DateStyle.YYYY_MM_DD) + " 种植）";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSeedDate() {
        return seedDate;
    }

    public void setSeedDate(String seedDate) {
        this.seedDate = seedDate;
    }

    public String getProductStandardId() {
        return productStandardId;
    }

    public void setProductStandardId(String productStandardId) {
        this.productStandardId = productStandardId;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public String getEffectiveAt() {
        return effectiveAt;
    }

    public void setEffectiveAt(String effectiveAt) {
        this.effectiveAt = effectiveAt;
    }

    public int getLeaveValidDay() {
        return leaveValidDay;
    }

    public void setLeaveValidDay(int leaveValidDay) {
        this.leaveValidDay = leaveValidDay;
    }

    public int getValidityStatus() {
        return validityStatus;
    }

    public void setValidityStatus(int validityStatus) {
        this.validityStatus = validityStatus;
    }
}

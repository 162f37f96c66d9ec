/*
 * Holds one merchant's details as plain fields, each with a getter and setter. No method checks,
 * converts or derives anything, so a getter returns exactly what its setter received. The class
 * implements Serializable without declaring a serialVersionUID, so Java derives one from the class
 * shape. Adding, removing or retyping a field therefore makes copies serialized before the change
 * unreadable.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 商家信息 (a merchant).
 */
public class MerchantInfoVO implements Serializable {

    private String id;
    private String merchantName;
    private String headPortrait;
    private String fullAddress;
    private String createTime;
    private String merchantGrade;
    private String mobilePhone;
    private String trueName;
    /**
     * creditLevel is a primitive int, unlike the text fields, so an instance that was never set
     * reports 0 rather than null. Callers cannot tell a real level of 0 from a missing value.
     */
    private int creditLevel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMerchantGrade() {
        return merchantGrade;
    }

    public void setMerchantGrade(String merchantGrade) {
        this.merchantGrade = merchantGrade;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public int getCreditLevel() {
        return creditLevel;
    }

    public void setCreditLevel(int creditLevel) {
        this.creditLevel = creditLevel;
    }
}

/*
 * Holds an operating entity's name, social credit code, contact name and mobile phone as plain
 * Strings with getters and setters. Nothing checks the length or format of the code or the phone
 * number, so any validation has to happen before a value is set or after it is read.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 合作社（经营主体）基本信息
 */
public class OrganizationVO2 implements Serializable {

    private String name;
    private String socialCreditCode;  // 统一社会信用代码
    private String contactName;
    private String mobilePhone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}

/*
 * Holds a user's name, mobile phone and head portrait as plain Strings with accessors. It is a
 * smaller subset of the fields that PersonalInfoVO carries, and nothing here validates them.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 个人基本信息
 */
public class PersonalBaseInfoVO implements Serializable {

    private String userName;
    private String mobilePhone;
    private String headPortrait;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}

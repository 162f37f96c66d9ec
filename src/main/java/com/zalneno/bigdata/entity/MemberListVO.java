/*
 * Holds one enterprise member's account id, user name and mobile phone, all Strings with no format
 * checks; keeping the phone as text means leading zeros and a plus sign are not lost.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 企业成员 (a member of an enterprise).
 */
public class MemberListVO implements Serializable {

    private String userAccId;
    private String userName;
    private String mobilePhone;

    public String getUserAccId() {
        return userAccId;
    }

    public void setUserAccId(String userAccId) {
        this.userAccId = userAccId;
    }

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
}

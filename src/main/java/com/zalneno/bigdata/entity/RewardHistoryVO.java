/*
 * One row of a reward history: the time, the phone number, the reward type and the amount, all
 * stored as unchecked strings.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 打赏记录
 */
public class RewardHistoryVO implements Serializable {

    private String createTime;
    private String mobilePhone;
    /**
     * Because this is a String, a test has to compare against the text "0" rather than the number
     * 0.
     */
    private String redType;  // 0 咨询打赏，其他 直播打赏
    /**
     * The amount is text, so it must be parsed before summing.
     */
    private String money;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getRedType() {
        return redType;
    }

    public void setRedType(String redType) {
        this.redType = redType;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}

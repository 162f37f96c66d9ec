/*
 * Records one change to a user's farm coins: when it happened, its status, the amount and a
 * remark, all kept as text with plain accessors.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 农币明细 (a farm coin entry); pointStatus "0" means earned.
 */
public class FarmMoneyVO implements Serializable {

    private String createTime;
    /**
     * This is a String, so test it with "0".equals(pointStatus), which also handles null without
     * throwing.
     */
    private String pointStatus;
    private String pointValue;
    private String remark;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPointStatus() {
        return pointStatus;
    }

    public void setPointStatus(String pointStatus) {
        this.pointStatus = pointStatus;
    }

    public String getPointValue() {
        return pointValue;
    }

    public void setPointValue(String pointValue) {
        this.pointValue = pointValue;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

/*
 * Holds one reward entry: the points given and a remark saying why.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 农币奖励明细
 */
public class PointVO implements Serializable {

    /**
     * A String, so a value such as "10" must be parsed before any summing.
     */
    private String pointValue;
    private String remark;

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

/*
 * Holds one won prize as four text fields with plain getters and setters and no logic. awardState
 * is a String, so test the unclaimed code with "0".equals(getAwardState()), which gives false
 * rather than an exception when the state is null. deadline is kept as given and never parsed.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 我的奖品 (a prize won); awardState "0" not yet claimed.
 */
public class MyPrizeListVO implements Serializable {

    private String prizeName;
    private String prizeLevelName;
    private String deadline;
    private String awardState;

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public String getPrizeLevelName() {
        return prizeLevelName;
    }

    public void setPrizeLevelName(String prizeLevelName) {
        this.prizeLevelName = prizeLevelName;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getAwardState() {
        return awardState;
    }

    public void setAwardState(String awardState) {
        this.awardState = awardState;
    }
}

/*
 * Holds one points-exchange record: a user account identifier, a name, two whole-number amounts
 * and a creation timestamp kept as text, each behind a plain getter and setter.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

public class MyExchangeVO implements Serializable {
    private String userAccId;
    private String name;
    /**
     * Primitive ints default to 0, so an unset amount cannot be told apart from a real zero, while
     * the String fields default to null.
     */
    private int exchangeAmount;
    private int pointTotalValue;
    private String createAt;

    public String getUserAccId() {
        return userAccId;
    }

    public void setUserAccId(String userAccId) {
        this.userAccId = userAccId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getExchangeAmount() {
        return exchangeAmount;
    }

    public void setExchangeAmount(int exchangeAmount) {
        this.exchangeAmount = exchangeAmount;
    }

    public int getPointTotalValue() {
        return pointTotalValue;
    }

    public void setPointTotalValue(int pointTotalValue) {
        this.pointTotalValue = pointTotalValue;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }
}

/*
 * Describes one account type's part of the totals: its code, name, amount and share, all kept as
 * text and passed through the getters and setters unchanged.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 账目统计 (the share of one account type); proportion is text like "12.5%".
 */
public class FarmAccountsStatisticsVO implements Serializable {

    private String accountTypeCode;
    private String accountTypeName;
    /**
     * The amount is a String, so summing the parts needs parsing first, and nothing here ties
     * money to proportion or checks that the shares add up.
     */
    private String money;
    private String proportion;

    public String getAccountTypeCode() {
        return accountTypeCode;
    }

    public void setAccountTypeCode(String accountTypeCode) {
        this.accountTypeCode = accountTypeCode;
    }

    public String getAccountTypeName() {
        return accountTypeName;
    }

    public void setAccountTypeName(String accountTypeName) {
        this.accountTypeName = accountTypeName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }
}

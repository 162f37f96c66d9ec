/*
 * Holds one bank card: bank, branch, card number and holder name, all as strings.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 银行卡 (a bank card).
 */
public class BankListVO implements Serializable {

    private String bankName;
    private String branchName;
    /**
     * Stored as a String, which keeps leading zeros and allows card numbers longer than a long can
     * hold.
     */
    private String cardNumber;
    private String userName;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

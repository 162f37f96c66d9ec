/*
 * One withdrawal record: its status and channel codes, the destination details for a bank card or
 * WeChat payout, three money amounts, and a start and an end time. Everything is a String,
 * including the amounts and the codes. The codes noted on the fields are therefore compared as
 * text, and any sums need parsing.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 提现记录
 */
public class WithdrawHistoryVO implements Serializable {

    private String withdrawStatus;  // 0 处理中
    private String withdrawWay;  // 0 银行卡，1 支付宝，2 微信
    /**
     * bankName and accountNumber describe a bank-card destination and wxNickName a WeChat one.
     * Nothing here enforces that only the fields matching withdrawWay are filled.
     */
    private String bankName;
    private String accountNumber;
    private String wxNickName;
    /**
     * The three amounts are stored independently, and no code here derives realWithdrawMoney from
     * withdrawMoney and withdrawProceduresMoney.
     */
    private String withdrawMoney;
    private String withdrawProceduresMoney;
    private String realWithdrawMoney;
    private String startTime;
    private String endTime;

    public String getWithdrawStatus() {
        return withdrawStatus;
    }

    public void setWithdrawStatus(String withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }

    public String getWithdrawWay() {
        return withdrawWay;
    }

    public void setWithdrawWay(String withdrawWay) {
        this.withdrawWay = withdrawWay;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public String getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setWithdrawMoney(String withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }

    public String getWithdrawProceduresMoney() {
        return withdrawProceduresMoney;
    }

    public void setWithdrawProceduresMoney(String withdrawProceduresMoney) {
        this.withdrawProceduresMoney = withdrawProceduresMoney;
    }

    public String getRealWithdrawMoney() {
        return realWithdrawMoney;
    }

    public void setRealWithdrawMoney(String realWithdrawMoney) {
        this.realWithdrawMoney = realWithdrawMoney;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}

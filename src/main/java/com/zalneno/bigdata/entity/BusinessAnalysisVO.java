/*
 * Holds the business figures of one enterprise as ten independent strings: land area, order
 * counts, income, spending, profit and input totals. No value is computed here from the others,
 * and none is parsed or checked.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 经营分析 (business figures of an enterprise); all values are shown as text.
 */
public class BusinessAnalysisVO implements Serializable {

    /**
     * Every figure is text, so a sum or comparison needs a parse, and that parse fails on null or
     * on text that is not a number.
     */
    private String landArea;
    private String allocationOrders;
    private String completeOrderQuantity;
    /**
     * totalProfit is stored as given and is never computed here from totalIncome and totalPay, so
     * the three can disagree.
     */
    private String totalIncome;
    private String totalPay;
    private String totalProfit;
    /**
     * Feed, fertilizer and the two pesticide totals are separate fields, and nothing here combines
     * them.
     */
    private String totalFeedDosage;
    private String totalFertilizerDosage;
    private String totalPesticideDosageml;
    private String totalPesticideDosageg;

    public String getLandArea() {
        return landArea;
    }

    public void setLandArea(String landArea) {
        this.landArea = landArea;
    }

    public String getAllocationOrders() {
        return allocationOrders;
    }

    public void setAllocationOrders(String allocationOrders) {
        this.allocationOrders = allocationOrders;
    }

    public String getCompleteOrderQuantity() {
        return completeOrderQuantity;
    }

    public void setCompleteOrderQuantity(String completeOrderQuantity) {
        this.completeOrderQuantity = completeOrderQuantity;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }

    public String getTotalFeedDosage() {
        return totalFeedDosage;
    }

    public void setTotalFeedDosage(String totalFeedDosage) {
        this.totalFeedDosage = totalFeedDosage;
    }

    public String getTotalFertilizerDosage() {
        return totalFertilizerDosage;
    }

    public void setTotalFertilizerDosage(String totalFertilizerDosage) {
        this.totalFertilizerDosage = totalFertilizerDosage;
    }

    public String getTotalPesticideDosageml() {
        return totalPesticideDosageml;
    }

    public void setTotalPesticideDosageml(String totalPesticideDosageml) {
        this.totalPesticideDosageml = totalPesticideDosageml;
    }

    public String getTotalPesticideDosageg() {
        return totalPesticideDosageg;
    }

    public void setTotalPesticideDosageg(String totalPesticideDosageg) {
        this.totalPesticideDosageg = totalPesticideDosageg;
    }
}

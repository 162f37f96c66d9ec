/*
 * Holds two sales projection figures as Serializable text, set and read through plain accessors
 * with no parsing, so callers must convert them before any calculation.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

public class SalesEstimateVO implements Serializable {

    private String projectedOutput;//预计产值
    private String expectedSales;//预计销量

    public String getProjectedOutput() {
        return projectedOutput;
    }

    public void setProjectedOutput(String projectedOutput) {
        this.projectedOutput = projectedOutput;
    }

    public String getExpectedSales() {
        return expectedSales;
    }

    public void setExpectedSales(String expectedSales) {
        this.expectedSales = expectedSales;
    }
}

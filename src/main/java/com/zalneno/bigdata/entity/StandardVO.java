/*
 * Holds one specification name as a Serializable value with a plain getter and setter.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 规格
 */
public class StandardVO implements Serializable {

    private String standardName;

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }
}

/*
 * Pairs a statistic's label with its value, both kept as Strings, so the value is shown exactly as
 * stored and must be parsed before any arithmetic.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 农事统计项 (one figure of the farming statistics).
 */
public class FarmOptStatVO implements Serializable {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

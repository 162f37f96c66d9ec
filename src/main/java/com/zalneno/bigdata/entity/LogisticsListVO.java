/*
 * A carrier code and name pair, both Strings; the two are independent, and nothing keeps them
 * consistent.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 物流公司 (a carrier).
 */
public class LogisticsListVO implements Serializable {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

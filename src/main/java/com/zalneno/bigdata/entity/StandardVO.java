/*
 * Serializable pair of a code and a standard name, read and written only through plain getters and
 * setters; both fields are null until set.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 规格
 */
public class StandardVO implements Serializable {

    private String code;
    private String standardName;

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

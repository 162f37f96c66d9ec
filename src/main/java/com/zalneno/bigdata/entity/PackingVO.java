/*
 * Serializable pair of a code and a packing name, accessed only through plain getters and setters;
 * both fields are null until set.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 包装方式
 */
public class PackingVO implements Serializable {

    private String code;
    private String packingName;

    public String getPackingName() {
        return packingName;
    }

    public void setPackingName(String packingName) {
        this.packingName = packingName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

/*
 * Holds one evaluation item as a code and its display name. Both are Strings that start as null
 * and are stored as given.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 培训评价项
 */
public class TrainEvaluateNewVO implements Serializable {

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

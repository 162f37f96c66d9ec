/*
 * Holds one enterprise's name in a mutable serializable bean; it stays null until setName runs.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 企业信息 (an enterprise).
 */
public class EnterpriseInfoVO implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

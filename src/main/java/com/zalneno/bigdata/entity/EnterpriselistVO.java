/*
 * Carries an enterprise's id and display name as a mutable serializable pair; both start null, and
 * the setters store any value without checks.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 企业列表 (an enterprise the user belongs to).
 */
public class EnterpriselistVO implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

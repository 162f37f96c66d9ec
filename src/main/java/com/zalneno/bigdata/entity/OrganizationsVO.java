/*
 * Holds an organization id and name with plain accessors; unlike OrganizationVO it has no picker
 * text method.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 机构（筛选用）
 */
public class OrganizationsVO implements Serializable {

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

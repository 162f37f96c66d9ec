/*
 * Holds an enterprise's id, name and follow flag as text with plain getters and setters. isConcern
 * is a String, so compare it with "0".equals(getIsConcern()), which handles null without throwing.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 我的企业 (an enterprise); isConcern "0" not followed.
 */
public class MyEnterpriseVO implements Serializable {

    private String id;
    private String name;
    private String isConcern;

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

    public String getIsConcern() {
        return isConcern;
    }

    public void setIsConcern(String isConcern) {
        this.isConcern = isConcern;
    }
}

/*
 * Holds an expert group's id and name as text with plain getters and setters and no logic. Both
 * fields are null until set.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 专家团队 (an expert group).
 */
public class MyExpertVO implements Serializable {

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

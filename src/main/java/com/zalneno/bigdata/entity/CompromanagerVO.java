/*
 * Holds one frequently asked question as an id and a title, both plain strings.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 常见问题 (a frequently asked question).
 */
public class CompromanagerVO implements Serializable {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

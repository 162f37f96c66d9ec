package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 收藏 (a stored favourite).
 */
public class CollectVO implements Serializable {

    private String title;
    private String picture;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

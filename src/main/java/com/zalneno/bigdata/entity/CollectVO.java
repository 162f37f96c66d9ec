/*
 * Holds one favourite entry: the stored content's id, its store type code, title, picture and
 * creation time, all kept as strings.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 收藏 (a stored favourite).
 */
public class CollectVO implements Serializable {

    private String contentId;
    /**
     * A string code, so it must be compared with equals, not ==.
     */
    private String type;
    private String title;
    private String picture;
    private String createTime;

    /** The stored content's id (what its detail screen reads as "contentId"). */
    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /** The store type: 资讯 "15", 活动 "16", 共享 "17", 店铺 "18". */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

/*
 * Holds one paper entry: its id, name, creation time and page view count, each a String with a
 * getter and setter.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 文献 (an expert's paper).
 */
public class LiteratureVO implements Serializable {

    private String id;
    private String literatureName;
    private String createTime;
    /**
     * The view count is text, so sorting by popularity requires parsing it, and a null or
     * non-numeric value only shows up as an error at that point.
     */
    private String pageView;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLiteratureName() {
        return literatureName;
    }

    public void setLiteratureName(String literatureName) {
        this.literatureName = literatureName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPageView() {
        return pageView;
    }

    public void setPageView(String pageView) {
        this.pageView = pageView;
    }
}

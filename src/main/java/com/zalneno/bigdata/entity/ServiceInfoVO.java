/*
 * Serializable agricultural-service article: id, title, image, author, publish date, praise and
 * view counts, text content and an h5Url. It implements IRecyclerType, and type() returns one
 * fixed Constant value, so every instance reports the same item kind regardless of its data. All
 * fields are unchecked strings that stay null until set.
 */
package com.zalneno.bigdata.entity;

import com.zalneno.bigdata.constant.Constant;
import com.zalneno.bigdata.interfaces.IRecyclerType;

import java.io.Serializable;

/**
 * 农业服务信息
 */
public class ServiceInfoVO implements Serializable, IRecyclerType {

    private String id;
    private String title;
    private String img;
    private String author;
    private String publishDate;
    /**
     * praiseNum and pageView are counts held as strings, so incrementing them means parsing,
     * adding and formatting back.
     */
    private String praiseNum;
    private String pageView;
    private String content;
    /**
     * h5Url is stored beside content, and nothing here keeps the two consistent.
     */
    private String h5Url;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getPageView() {
        return pageView;
    }

    public void setPageView(String pageView) {
        this.pageView = pageView;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    @Override
    public int type() {
        // The constant does not depend on any field. Changing it changes the kind reported by
        // every service item at once.
        return Constant.ITEM_TYPE_SERVICE_LIST;
    }
}

/*
 * Holds one technical article, with id, title, content, image, publish date and view count stored
 * as Strings. It implements IRecyclerType, and type() always returns
 * Constant.ITEM_TYPE_TECHNOLOGIES_LIST whatever the field values, so every article reports the
 * same item type.
 */
package com.zalneno.bigdata.entity;

import com.zalneno.bigdata.constant.Constant;
import com.zalneno.bigdata.interfaces.IRecyclerType;

import java.io.Serializable;

/**
 * 招兵买马（技术文章）
 */
public class TechnologiesVO implements Serializable, IRecyclerType {

    private String id;
    private String title;
    private String content;
    private String img;
    private String publishDate;
    /**
     * The view count is text, so parse it before sorting or comparing; as strings, "9" orders
     * after "10".
     */
    private String pageView;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getPageView() {
        return pageView;
    }

    public void setPageView(String pageView) {
        this.pageView = pageView;
    }

    @Override
    public int type() {
        return Constant.ITEM_TYPE_TECHNOLOGIES_LIST;
    }
}

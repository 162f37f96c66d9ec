/*
 * Holds one news item (title, image, author, publish date and its service type) and tags itself
 * for a multi-type list through IRecyclerType. type() returns the same
 * Constant.ITEM_TYPE_SERVICE_LIST for every instance. So any code that switches on type() gets the
 * same branch for all these items, whatever their fields hold.
 */
package com.zalneno.bigdata.entity;

import com.zalneno.bigdata.constant.Constant;
import com.zalneno.bigdata.interfaces.IRecyclerType;

import java.io.Serializable;

/**
 * 农业资讯 (a farming news item).
 */
public class FarmingInfoListVO implements Serializable, IRecyclerType {

    private String id;
    private String title;
    private String img;
    private String author;
    private String publishDate;
    /**
     * This nested bean holds the service type's id and name; it stays null if never set, so code
     * that reads its name must check it first.
     */
    private AgriServiceTypeBean agriServiceType;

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

    public AgriServiceTypeBean getAgriServiceType() {
        return agriServiceType;
    }

    public void setAgriServiceType(AgriServiceTypeBean agriServiceType) {
        this.agriServiceType = agriServiceType;
    }

    @Override
    public int type() {
        return Constant.ITEM_TYPE_SERVICE_LIST;
    }

    /**
     * It is Serializable so that a FarmingInfoListVO holding one can itself be serialized; a
     * non-serializable object in this field would make that fail.
     */
    public static class AgriServiceTypeBean implements Serializable {

        private String id;
        private String agriserviceTypeName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAgriserviceTypeName() {
            return agriserviceTypeName;
        }

        public void setAgriserviceTypeName(String agriserviceTypeName) {
            this.agriserviceTypeName = agriserviceTypeName;
        }
    }
}

/*
 * Holds one banner: an image, a title, a target id and an int type that picks what the target id
 * refers to.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 轮播图 (home banner); type: 1 product, 2 service, 3 expert, 5 training, 6 interview ...; addressid is the target id.
 */
public class BannerVO implements Serializable {

    private String addressid;
    private String img;
    private String title;
    /**
     * An int that stays 0 until set, and 0 is not one of the values the class comment lists.
     */
    private int type;

    public String getAddressid() {
        return addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

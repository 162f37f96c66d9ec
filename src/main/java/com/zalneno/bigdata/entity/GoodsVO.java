/*
 * Describes a shop product with a title, images, an introduction, an amount and a resource type,
 * all Strings passed through unchanged.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 店铺商品 (a product of a shop).
 */
public class GoodsVO implements Serializable {

    private String title;
    /**
     * images is a single String, not a list, and this class does not split it.
     */
    private String images;
    private String introduce;
    /**
     * The underscore in amount_num carries into getAmount_num and setAmount_num, so renaming the
     * field means renaming both accessors and their callers.
     */
    private String amount_num;
    private String resourceType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getAmount_num() {
        return amount_num;
    }

    public void setAmount_num(String amount_num) {
        this.amount_num = amount_num;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
}

/*
 * Wraps one image name in an object, and the name is held exactly as given.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 图片 (an image name).
 */
public class ImageVO implements Serializable {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}

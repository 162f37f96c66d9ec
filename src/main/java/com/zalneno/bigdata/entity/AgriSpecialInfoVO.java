/*
 * Holds an image reference and profile text for one topic header; both are strings that start null
 * and pass through unchanged.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 专题信息 (a special topic header).
 */
public class AgriSpecialInfoVO implements Serializable {

    private String specialImg;
    private String specialProfile;

    public String getSpecialImg() {
        return specialImg;
    }

    public void setSpecialImg(String specialImg) {
        this.specialImg = specialImg;
    }

    public String getSpecialProfile() {
        return specialProfile;
    }

    public void setSpecialProfile(String specialProfile) {
        this.specialProfile = specialProfile;
    }
}

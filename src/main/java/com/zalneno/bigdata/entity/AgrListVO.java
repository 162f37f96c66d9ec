/*
 * Holds one list entry of a new-farmer article: id, image id, title and praise count, all as
 * strings that start null.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 新农人列表 (a new-farmer article).
 */
public class AgrListVO implements Serializable {

    private String id;
    private String imgId;
    private String newAgriName;
    /**
     * Held as text, so incrementing it needs a parse. Integer.parseInt throws
     * NumberFormatException for null or non-numeric text, so "12" works but an unset value does
     * not.
     */
    private String praiseNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public String getNewAgriName() {
        return newAgriName;
    }

    public void setNewAgriName(String newAgriName) {
        this.newAgriName = newAgriName;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }
}

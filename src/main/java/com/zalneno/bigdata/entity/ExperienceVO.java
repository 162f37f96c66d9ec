/*
 * Holds one pest control experience entry: id, title, image, control method, the related
 * disPestsWeedsId, position, praise count and author name. Every field is a String that starts
 * null and is stored unchanged by its setter, so nothing here validates or converts a value.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 防治经验 (a pest control experience).
 */
public class ExperienceVO implements Serializable {

    private String id;
    private String title;
    private String img;
    private String controlMethod;
    private String disPestsWeedsId;
    /**
     * Holds only the disPestsWeedsId string of the related record, so none of that record's
     * content is carried in this object.
     */
    private String geographicalPosition;
    /**
     * The praise count is a String, so callers must parse it before any arithmetic; a null value
     * means it was never set.
     */
    private String praiseNum;
    private String userName;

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

    public String getControlMethod() {
        return controlMethod;
    }

    public void setControlMethod(String controlMethod) {
        this.controlMethod = controlMethod;
    }

    public String getDisPestsWeedsId() {
        return disPestsWeedsId;
    }

    public void setDisPestsWeedsId(String disPestsWeedsId) {
        this.disPestsWeedsId = disPestsWeedsId;
    }

    public String getGeographicalPosition() {
        return geographicalPosition;
    }

    public void setGeographicalPosition(String geographicalPosition) {
        this.geographicalPosition = geographicalPosition;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

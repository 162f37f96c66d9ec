/*
 * Carries one interview entry as plain String properties: its id, title, author and brief
 * introduction, the expert's name, photo and title, a reading count and an update time. The
 * accessors copy values in and out with no validation, so every field is null until it is set.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 名家访谈 (an interview).
 */
public class FamousInterviewVO implements Serializable {

    private String id;
    private String title;
    private String author;
    private String briefIntroduction;
    private String expertName;
    private String expertPhoto;
    private String expertTitle;
    /**
     * The reading count is text, not a number, so sorting or adding counts means parsing it first,
     * and a non-numeric value only fails at that point.
     */
    private String readingQuantity;
    /**
     * The update time is also plain text, and no date type or format is enforced here.
     */
    private String updateTime;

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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getExpertPhoto() {
        return expertPhoto;
    }

    public void setExpertPhoto(String expertPhoto) {
        this.expertPhoto = expertPhoto;
    }

    public String getExpertTitle() {
        return expertTitle;
    }

    public void setExpertTitle(String expertTitle) {
        this.expertTitle = expertTitle;
    }

    public String getReadingQuantity() {
        return readingQuantity;
    }

    public void setReadingQuantity(String readingQuantity) {
        this.readingQuantity = readingQuantity;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

/*
 * Holds one help question: its id, the asking user's id, the question text, the expert's name and
 * image, and a start time, each a String with a plain accessor pair.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 帮扶问题 (a help question).
 */
public class HQDetailsVO implements Serializable {

    private String id;
    private String userId;
    private String content;
    private String expertName;
    private String expertImg;
    /**
     * startTime is text, so ordering questions by time needs parsing, and its format is whatever
     * the setter was given.
     */
    private String startTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getExpertImg() {
        return expertImg;
    }

    public void setExpertImg(String expertImg) {
        this.expertImg = expertImg;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}

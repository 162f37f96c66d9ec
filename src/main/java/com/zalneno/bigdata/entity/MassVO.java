/*
 * Records one message sent to several experts: its content, creation time, the experts' names,
 * attached images and a send count, all as Strings.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 群发记录 (a message sent to several experts); imgs is comma separated.
 */
public class MassVO implements Serializable {

    private String content;
    private String createAt;
    private String expertsName;
    /**
     * Split on commas to get the names; for example, "a.jpg,b.jpg" yields two entries, and a null
     * value must be checked before splitting.
     */
    private String imgs;
    /**
     * sendCount is text and is not derived from expertsName, so the two may not match.
     */
    private String sendCount;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getExpertsName() {
        return expertsName;
    }

    public void setExpertsName(String expertsName) {
        this.expertsName = expertsName;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getSendCount() {
        return sendCount;
    }

    public void setSendCount(String sendCount) {
        this.sendCount = sendCount;
    }
}

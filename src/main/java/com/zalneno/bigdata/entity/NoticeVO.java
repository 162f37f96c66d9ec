/*
 * Holds one notice's content, creation time and publisher as text with plain getters and setters
 * and no logic. createAt is never parsed here, so its format is whatever the sender supplied.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 通知
 */
public class NoticeVO implements Serializable {

    private String content;
    private String createAt;
    private String pushPerson;  // 发布人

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

    public String getPushPerson() {
        return pushPerson;
    }

    public void setPushPerson(String pushPerson) {
        this.pushPerson = pushPerson;
    }
}

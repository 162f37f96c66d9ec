/*
 * Holds one comment with its id, content, time, phone, like count and a liked flag, all behind
 * plain getters and setters.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 评论
 */
public class TechnologiesCommentVO implements Serializable {

    private String id;
    private String content;
    private String createTime;
    private String mobilePhone;
    private String praiseNum;
    /**
     * Defaults to false and is independent of praiseNum. When toggling it, the caller must also
     * update the count text, for example "5" to "6", because nothing here does so.
     */
    private boolean onclick;  // 是否已点赞

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public boolean isOnclick() {
        return onclick;
    }

    public void setOnclick(boolean onclick) {
        this.onclick = onclick;
    }
}

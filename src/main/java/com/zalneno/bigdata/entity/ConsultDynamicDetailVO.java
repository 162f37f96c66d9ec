/*
 * Serializable bean for one expert consultation entry: its detail id, the expert's name and image,
 * and two counters.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 专家动态问答咨询
 */
public class ConsultDynamicDetailVO implements Serializable{

    /**
     * detailId is the only field that identifies the entry; the other fields are display data.
     */
    private String detailId;      // 咨询主表Id
    private String expertName;    // 专家名称
    private String expertImg;     // 专家头像
    /**
     * The counts are ints that default to 0, so an entry built without setters shows zero replies
     * and zero comments rather than null.
     */
    private int replyMsgNum;      // 回复总数
    private int commentNum;       // 评论总数

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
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

    public int getReplyMsgNum() {
        return replyMsgNum;
    }

    public void setReplyMsgNum(int replyMsgNum) {
        this.replyMsgNum = replyMsgNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }
}

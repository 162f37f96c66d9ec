/*
 * Holds one e-card consultation: the asker's phone, question text and creation time, the answering
 * expert's name, reply text and reply time, and two image lists. One list belongs to the question
 * and one to the reply. Both use ImgBean, which holds only an image id, so each picture must be
 * fetched by that id.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 一卡通咨询 (an e-card consultation and its reply).
 */
public class EcardConsultVO implements Serializable {

    private String consultUserPhone;
    private String questionContent;
    private String createTime;
    private String expertName;
    private String replyContent;
    private String replyTime;
    /**
     * Question images and reply images stay in separate lists; either is null until set.
     */
    private List<ImgBean> consultImgList;
    private List<ImgBean> replyImgList;

    public String getConsultUserPhone() {
        return consultUserPhone;
    }

    public void setConsultUserPhone(String consultUserPhone) {
        this.consultUserPhone = consultUserPhone;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public List<ImgBean> getConsultImgList() {
        return consultImgList;
    }

    public void setConsultImgList(List<ImgBean> consultImgList) {
        this.consultImgList = consultImgList;
    }

    public List<ImgBean> getReplyImgList() {
        return replyImgList;
    }

    public void setReplyImgList(List<ImgBean> replyImgList) {
        this.replyImgList = replyImgList;
    }

    /**
     * Shared by both image lists, so adding a field here changes both.
     */
    public static class ImgBean implements Serializable {

        private String imgId;

        public String getImgId() {
            return imgId;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }
    }
}

/*
 * Holds one feedback entry and its reply; each side keeps text, a time and a list of image ids in
 * the nested ImgBean type. The class only stores and returns values. The lists are held by
 * reference, so changes made through a getter's result show up in this object.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的反馈 (a feedback and its reply); replyStatus 0 not replied.
 */
public class MyFeedbackListVO implements Serializable {

    private String fbContent;
    private String createTime;
    private String replyContent;
    private String replyTime;
    /**
     * replyStatus is an int, so an entry that was never set reads 0, the same value as the
     * not-replied code.
     */
    private int replyStatus;
    private List<ImgBean> feedBackImgs;
    private List<ImgBean> replyImgs;

    public String getFbContent() {
        return fbContent;
    }

    public void setFbContent(String fbContent) {
        this.fbContent = fbContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public int getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(int replyStatus) {
        this.replyStatus = replyStatus;
    }

    public List<ImgBean> getFeedBackImgs() {
        return feedBackImgs;
    }

    public void setFeedBackImgs(List<ImgBean> feedBackImgs) {
        this.feedBackImgs = feedBackImgs;
    }

    public List<ImgBean> getReplyImgs() {
        return replyImgs;
    }

    public void setReplyImgs(List<ImgBean> replyImgs) {
        this.replyImgs = replyImgs;
    }

    /**
     * ImgBean implements Serializable because both image lists hold it. Without that, serializing
     * a feedback that has any image would fail with NotSerializableException.
     */
    public static class ImgBean implements Serializable {

        private String imgID;

        public String getImgID() {
            return imgID;
        }

        public void setImgID(String imgID) {
            this.imgID = imgID;
        }
    }
}

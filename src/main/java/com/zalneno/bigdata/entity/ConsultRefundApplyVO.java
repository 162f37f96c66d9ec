/*
 * Describes one refund request of a consultation: its id, reason, audit opinion, creation time,
 * audit status and attached pictures referenced by id. auditStatus is an int, so an unset value
 * reads as 0, the same as waiting.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 咨询退款申请 (a refund request of a consultation); auditStatus 0 waiting, 1 passed, 2 refused.
 */
public class ConsultRefundApplyVO implements Serializable {

    private String id;
    private String refundReason;
    private String auditOpinion;
    private String createTime;
    private int auditStatus;
    /**
     * Null until set; each entry holds only a picture or video id, not the file itself.
     */
    private List<PictureListBean> pictureList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public List<PictureListBean> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<PictureListBean> pictureList) {
        this.pictureList = pictureList;
    }

    /**
     * Has the same shape as ConsultVO.PictureListBean but is a distinct type, so instances of the
     * two cannot be assigned to each other.
     */
    public static class PictureListBean implements Serializable {

        private String pictureVideoId;

        public String getPictureVideoId() {
            return pictureVideoId;
        }

        public void setPictureVideoId(String pictureVideoId) {
            this.pictureVideoId = pictureVideoId;
        }
    }
}

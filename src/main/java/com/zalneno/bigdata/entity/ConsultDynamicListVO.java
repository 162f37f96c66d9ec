/*
 * Carries one consultation row for a recycler list: its id, the asker's phone, the content, the
 * time, and counts of replies, replying experts and comments, all as strings. Through
 * IRecyclerType it reports the fixed view type Constant.ITEM_TYPE_CONSULT_LIST. A list adapter
 * that mixes several item kinds can use that value to pick the consultation layout.
 */
package com.zalneno.bigdata.entity;

import com.zalneno.bigdata.constant.Constant;
import com.zalneno.bigdata.interfaces.IRecyclerType;

import java.io.Serializable;

/**
 * 专家会诊动态 (a consultation shown on the home page).
 */
public class ConsultDynamicListVO implements Serializable, IRecyclerType {

    private String consultInfoId;
    private String mobilePhone;
    private String content;
    private String consultTime;
    /**
     * The three counts arrive as strings and must be parsed before any arithmetic.
     */
    private String replyMsgNum;
    private String replyExpertNum;
    private String commentNum;

    public String getConsultInfoId() {
        return consultInfoId;
    }

    public void setConsultInfoId(String consultInfoId) {
        this.consultInfoId = consultInfoId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getConsultTime() {
        return consultTime;
    }

    public void setConsultTime(String consultTime) {
        this.consultTime = consultTime;
    }

    public String getReplyMsgNum() {
        return replyMsgNum;
    }

    public void setReplyMsgNum(String replyMsgNum) {
        this.replyMsgNum = replyMsgNum;
    }

    public String getReplyExpertNum() {
        return replyExpertNum;
    }

    public void setReplyExpertNum(String replyExpertNum) {
        this.replyExpertNum = replyExpertNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * Every instance returns the same constant, so changing it moves all consultation rows to
     * another layout at once.
     */
    @Override
    public int type() {
        return Constant.ITEM_TYPE_CONSULT_LIST;
    }
}

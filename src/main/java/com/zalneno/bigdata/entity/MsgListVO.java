/*
 * Holds one enterprise message as five text fields with getters and setters and no logic. Every
 * field, including the read flag, is a String, so an unset field is null rather than a default.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 企业消息 (an enterprise message); islook "0" unread.
 */
public class MsgListVO implements Serializable {

    private String messageId;
    private String messageName;
    private String messageDate;
    private String operaterName;
    /**
     * Because islook is text, test it with "0".equals(getIslook()), which stays false for null
     * instead of throwing. A null flag therefore falls outside the unread case.
     */
    private String islook;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageName() {
        return messageName;
    }

    public void setMessageName(String messageName) {
        this.messageName = messageName;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public String getOperaterName() {
        return operaterName;
    }

    public void setOperaterName(String operaterName) {
        this.operaterName = operaterName;
    }

    public String getIslook() {
        return islook;
    }

    public void setIslook(String islook) {
        this.islook = islook;
    }
}

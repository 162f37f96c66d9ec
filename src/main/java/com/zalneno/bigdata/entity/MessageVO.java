/*
 * Carries one consultation message as plain fields with paired getters and setters and no logic of
 * its own. Setters store their argument unchanged and getters return it as stored.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 咨询消息 (a message of a consultation); msgType 1 text, 2 image.
 */
public class MessageVO implements Serializable {

    private String consultSessionId;
    /**
     * content is stored the same way whatever msgType holds; nothing here ties its format to the
     * type code.
     */
    private String content;
    private String createTime;
    private String sendUser;
    private String sendUserImg;
    private String toUser;
    /**
     * msgType is a primitive int, so a message whose type was never set reports 0, which is
     * neither of the two codes listed above. Code that branches on it needs a case for that value.
     */
    private int msgType;

    public String getConsultSessionId() {
        return consultSessionId;
    }

    public void setConsultSessionId(String consultSessionId) {
        this.consultSessionId = consultSessionId;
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

    public String getSendUser() {
        return sendUser;
    }

    public void setSendUser(String sendUser) {
        this.sendUser = sendUser;
    }

    public String getSendUserImg() {
        return sendUserImg;
    }

    public void setSendUserImg(String sendUserImg) {
        this.sendUserImg = sendUserImg;
    }

    public String getToUser() {
        return toUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}

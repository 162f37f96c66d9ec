/*
 * Serializable data holder for one consultation session: the expert's name, id and title, a fee
 * flag, area type, a service phone, work time, the id of the user who started the session, a send
 * count, a session-expiry value and the message list. It has only plain getters and setters, with
 * no validation or conversion.
 */
package com.zalneno.bigdata.activity.mainConsult;

import com.zalneno.bigdata.entity.MessageVO;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class implements Serializable, a whole instance, including its message list, can be
 * put into an Intent or Bundle extra.
 */
public class ConsultListVO implements Serializable {

    private String expertName;
    /**
     * The fee flag is an int here, so it reads 0 whenever it is not set.
     */
    private int isFree;
    private String expertUserId;
    private String expertTitle;
    private String areaType;
    private String keFuTel;
    private String workTime;
    private String sessionStartUserId;
    /**
     * Defaults to 0 until setSendNum is called; nothing in this class changes it on its own.
     */
    private int sendNum;
    /**
     * Kept as raw text; no time parsing or comparison happens in this class.
     */
    private String sessionLoseValidTime;
    /**
     * The setter stores the given list by reference and the getter returns that same list, so
     * changes made through either one show up in both.
     */
    private List<MessageVO> messageList;

    public List<MessageVO> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<MessageVO> messageList) {
        this.messageList = messageList;
    }

    public String getSessionLoseValidTime() {
        return sessionLoseValidTime;
    }

    public void setSessionLoseValidTime(String sessionLoseValidTime) {
        this.sessionLoseValidTime = sessionLoseValidTime;
    }
    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public String getExpertUserId() {
        return expertUserId;
    }

    public void setExpertUserId(String expertUserId) {
        this.expertUserId = expertUserId;
    }

    public String getExpertTitle() {
        return expertTitle;
    }

    public void setExpertTitle(String expertTitle) {
        this.expertTitle = expertTitle;
    }

    public String getAreaType() {
        return areaType;
    }

    public void setAreaType(String areaType) {
        this.areaType = areaType;
    }

    public String getKeFuTel() {
        return keFuTel;
    }

    public void setKeFuTel(String keFuTel) {
        this.keFuTel = keFuTel;
    }

    public String getSessionStartUserId() {
        return sessionStartUserId;
    }

    public void setSessionStartUserId(String sessionStartUserId) {
        this.sessionStartUserId = sessionStartUserId;
    }

    public int getSendNum() {
        return sendNum;
    }

    public void setSendNum(int sendNum) {
        this.sendNum = sendNum;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }
}

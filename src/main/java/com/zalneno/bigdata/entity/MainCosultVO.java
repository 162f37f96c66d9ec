/*
 * Holds one consultation session record as plain values: session timing, status and reply count, a
 * fee flag, expert details, order and refund identifiers, and the first consultation message.
 * Every field is public and also has a getter and setter. Code can read or write a field directly
 * or through its accessor, and both paths touch the same storage. Setters store what they are
 * given with no checks, so null or empty strings pass through unchanged.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime derives one from the
 * class shape. Adding, removing or retyping a field changes that identifier, and bytes written
 * before the change then fail to deserialize.
 */
public class MainCosultVO implements Serializable {
    public String id;
    public String sessionStartUserId;
    public String sessionLoseValidTime;
    /**
     * Held as a String rather than a number, so arithmetic or comparison needs parsing first. A
     * null or non-numeric value makes Integer.parseInt throw.
     */
    public String sessionReplyCount;
    public String orderNo;
    public String sessionStatus;
    public String sessionStartTime;
    /**
     * A String flag, so callers compare text values. Its getter is named getIsFee, which bean
     * introspection maps to the property isFee.
     */
    public String isFee;
    public String expertId;
    public String name;
    public String headImg;
    public String title;
    public String consultOrderId;
    public String consultRefundApplyId;
    public String consultInfoId;
    public String firstConsultContent;
    public String expertUserId;
    /**
     * The only primitive field: it starts at 0 rather than null, so an object whose evaluation
     * state was never set looks the same as one explicitly set to 0.
     */
    public int isEvaluate;
    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public String getExpertId() {
        return expertId;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getConsultRefundApplyId() {
        return consultRefundApplyId;
    }

    public void setConsultRefundApplyId(String consultRefundApplyId) {
        this.consultRefundApplyId = consultRefundApplyId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSessionStatus() {
        return sessionStatus;
    }

    public void setSessionStatus(String sessionStatus) {
        this.sessionStatus = sessionStatus;
    }

    public String getSessionStartTime() {
        return sessionStartTime;
    }

    public void setSessionStartTime(String sessionStartTime) {
        this.sessionStartTime = sessionStartTime;
    }

    public String getSessionLoseValidTime() {
        return sessionLoseValidTime;
    }

    public void setSessionLoseValidTime(String sessionLoseValidTime) {
        this.sessionLoseValidTime = sessionLoseValidTime;
    }

    public String getSessionReplyCount() {
        return sessionReplyCount;
    }

    public void setSessionReplyCount(String sessionReplyCount) {
        this.sessionReplyCount = sessionReplyCount;
    }

    public String getSessionStartUserId() {
        return sessionStartUserId;
    }

    public void setSessionStartUserId(String sessionStartUserId) {
        this.sessionStartUserId = sessionStartUserId;
    }

    public String getExpertUserId() {
        return expertUserId;
    }

    public void setExpertUserId(String expertUserId) {
        this.expertUserId = expertUserId;
    }

    public String getIsFee() {
        return isFee;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }

    public String getConsultOrderId() {
        return consultOrderId;
    }

    public void setConsultOrderId(String consultOrderId) {
        this.consultOrderId = consultOrderId;
    }

    public String getFirstConsultContent() {
        return firstConsultContent;
    }

    public void setFirstConsultContent(String firstConsultContent) {
        this.firstConsultContent = firstConsultContent;
    }

    public String getConsultInfoId() {
        return consultInfoId;
    }

    public void setConsultInfoId(String consultInfoId) {
        this.consultInfoId = consultInfoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

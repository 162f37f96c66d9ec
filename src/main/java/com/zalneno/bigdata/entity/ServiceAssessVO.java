/*
 * Represents one service evaluation record as received. It pairs the consultation text and session
 * with a rating level, a score and their display names, plus bookkeeping such as ids, timestamps,
 * status and version. Members typed Object hold whatever the source supplied, so a reader must
 * check the runtime type before casting. Every member is a plain getter or setter with no
 * conversion, and the boolean uses the isPersistent form.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 评价实体
 *
 */
public class ServiceAssessVO implements Serializable {
    /**
     * Typed Object, like createTime, firstAnswerTime, firstAskTime and updateTime, so any value or
     * null can be stored and no date parsing happens here.
     */
    private Object assessTime;
    private String consultContent; //内容
    private String consultSessionId;
    private String content;
    /**
     * createAt and updateAt are strings while createTime and updateTime are Object, so the same
     * moment may arrive in two forms. Neither pair is converted into the other.
     */
    private String createAt;  //记录时间
    private Object createTime;
    private String entityId;
    /**
     * Ids are split the same way: id, entityId and consultSessionId are strings, while expertId
     * and userAccId are Object.
     */
    private Object expertId;
    private Object firstAnswerTime;
    private Object firstAskTime;
    private String id;
    /**
     * The level code and its display text are separate fields, set independently; nothing here
     * maps one to the other.
     */
    private String opts;  //评价等级
    private String optsName; //评价等级描述
    /**
     * Primitive boolean, so it reads false when never set.
     */
    private boolean persistent;
    /**
     * Score and scoreName follow the same code-and-label pattern as opts and optsName.
     */
    private String score;
    private String scoreName;
    private Object sort;
    private Object status;
    private String updateAt;
    private Object updateTime;
    private Object userAccId;
    private String userMobilePhone;
    /**
     * Typed Object like sort and status, so the caller needs a cast before any comparison or
     * increment.
     */
    private Object version;

    public Object getAssessTime() {
        return assessTime;
    }

    public void setAssessTime(Object assessTime) {
        this.assessTime = assessTime;
    }

    public String getConsultContent() {
        return consultContent;
    }

    public void setConsultContent(String consultContent) {
        this.consultContent = consultContent;
    }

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

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public Object getExpertId() {
        return expertId;
    }

    public void setExpertId(Object expertId) {
        this.expertId = expertId;
    }

    public Object getFirstAnswerTime() {
        return firstAnswerTime;
    }

    public void setFirstAnswerTime(Object firstAnswerTime) {
        this.firstAnswerTime = firstAnswerTime;
    }

    public Object getFirstAskTime() {
        return firstAskTime;
    }

    public void setFirstAskTime(Object firstAskTime) {
        this.firstAskTime = firstAskTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOpts() {
        return opts;
    }

    public void setOpts(String opts) {
        this.opts = opts;
    }

    public String getOptsName() {
        return optsName;
    }

    public void setOptsName(String optsName) {
        this.optsName = optsName;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScoreName() {
        return scoreName;
    }

    public void setScoreName(String scoreName) {
        this.scoreName = scoreName;
    }

    public Object getSort() {
        return sort;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public Object getUserAccId() {
        return userAccId;
    }

    public void setUserAccId(Object userAccId) {
        this.userAccId = userAccId;
    }

    public String getUserMobilePhone() {
        return userMobilePhone;
    }

    public void setUserMobilePhone(String userMobilePhone) {
        this.userMobilePhone = userMobilePhone;
    }

    public Object getVersion() {
        return version;
    }

    public void setVersion(Object version) {
        this.version = version;
    }
}

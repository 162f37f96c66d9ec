/*
 * Groups one training evaluation: six rated aspects, each a TrainEvaluateNewVO holding a code and
 * a name, plus a free-text suggestion. Every aspect is null until its setter runs, so readers must
 * handle aspects that were never filled in. Because TrainEvaluateNewVO is Serializable, the whole
 * evaluation serializes together.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 培训评价详情
 */
public class TrainEvaluateDetailsNewVO implements Serializable {

    /**
     * Each aspect field holds a whole TrainEvaluateNewVO, so the value for an aspect is read
     * through getCode or getName on the held object.
     */
    private TrainEvaluateNewVO courseArrange;  // 课程安排
    private TrainEvaluateNewVO teachMethod;  // 教学方法
    private TrainEvaluateNewVO teachMeans;  // 教学手段
    private TrainEvaluateNewVO expressionSkill;  // 表达技巧
    private TrainEvaluateNewVO teachInteraction;  // 教学互动
    private TrainEvaluateNewVO organizeWork;  // 组织工作
    /**
     * Plain text, stored without a length check.
     */
    private String suggestion;

    public TrainEvaluateNewVO getCourseArrange() {
        return courseArrange;
    }

    public void setCourseArrange(TrainEvaluateNewVO courseArrange) {
        this.courseArrange = courseArrange;
    }

    public TrainEvaluateNewVO getTeachMethod() {
        return teachMethod;
    }

    public void setTeachMethod(TrainEvaluateNewVO teachMethod) {
        this.teachMethod = teachMethod;
    }

    public TrainEvaluateNewVO getTeachMeans() {
        return teachMeans;
    }

    public void setTeachMeans(TrainEvaluateNewVO teachMeans) {
        this.teachMeans = teachMeans;
    }

    public TrainEvaluateNewVO getExpressionSkill() {
        return expressionSkill;
    }

    public void setExpressionSkill(TrainEvaluateNewVO expressionSkill) {
        this.expressionSkill = expressionSkill;
    }

    public TrainEvaluateNewVO getTeachInteraction() {
        return teachInteraction;
    }

    public void setTeachInteraction(TrainEvaluateNewVO teachInteraction) {
        this.teachInteraction = teachInteraction;
    }

    public TrainEvaluateNewVO getOrganizeWork() {
        return organizeWork;
    }

    public void setOrganizeWork(TrainEvaluateNewVO organizeWork) {
        this.organizeWork = organizeWork;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }
}

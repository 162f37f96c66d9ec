/*
 * Holds one buyer review: text, reviewer, time, image and score, plus an anonymity flag. The
 * strings start null, the score 0 and the flag false.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 评价 (a buyer's evaluation); score is the star count.
 */
public class EvaluateVO implements Serializable {

    private String content;
    private String evaluatePerson;
    /**
     * The time is kept as a String, so its format is whatever the setter receives; nothing here
     * parses or checks it.
     */
    private String evaluateTime;
    private String image;
    private int score;
    private boolean isAnonymity;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEvaluatePerson() {
        return evaluatePerson;
    }

    public void setEvaluatePerson(String evaluatePerson) {
        this.evaluatePerson = evaluatePerson;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Named isIsAnonymity because the field already begins with is; bean introspection reads this
     * getter and setter pair as a boolean property called isAnonymity.
     */
    public boolean isIsAnonymity() {
        return isAnonymity;
    }

    public void setIsAnonymity(boolean isAnonymity) {
        this.isAnonymity = isAnonymity;
    }
}

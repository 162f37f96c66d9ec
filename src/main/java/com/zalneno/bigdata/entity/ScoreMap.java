/*
 * Carries aggregate evaluation statistics as Serializable strings with plain accessors: a total
 * count, an average score, counts for three rating levels and their percentages. Nothing here
 * computes the percentages from the counts or checks that the levels add up to allCount. The
 * values are only as consistent as their source.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 评价统计
 */
public class ScoreMap implements Serializable {
    private String allCount;
    private String averageScore; //平均分
    private String sosoScore; //一般
    private String badScore; //差
    private String perfectScore; //完美
    /**
     * Each percent is a separate string, so a share of allCount must be formatted before it is
     * set; the getters return it unchanged.
     */
    private String sosoPercent;
    private String badtPercent;
    private String perfectPercent;

    public String getBadtPercent() {
        return badtPercent;
    }

    public void setBadtPercent(String badtPercent) {
        this.badtPercent = badtPercent;
    }

    public String getPerfectPercent() {
        return perfectPercent;
    }

    public void setPerfectPercent(String perfectPercent) {
        this.perfectPercent = perfectPercent;
    }

    public String getPerfectScore() {
        return perfectScore;
    }

    public void setPerfectScore(String perfectScore) {
        this.perfectScore = perfectScore;
    }

    public String getSosoPercent() {
        return sosoPercent;
    }

    public void setSosoPercent(String sosoPercent) {
        this.sosoPercent = sosoPercent;
    }

    public String getBadScore() {
        return badScore;
    }

    public void setBadScore(String badScore) {
        this.badScore = badScore;
    }

    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public String getSosoScore() {
        return sosoScore;
    }

    public void setSosoScore(String sosoScore) {
        this.sosoScore = sosoScore;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }
}

/*
 * Holds one submitted training evaluation: a free-text suggestion and three scores. The scores are
 * Strings rather than numbers, so nothing here checks their range or format. Averaging them needs
 * parsing first, e.g. "4", "5" and "3" parse to 4, 5 and 3 and average to 4.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 培训评价（已提交的评价）
 */
public class NewEvaluateVO implements Serializable {

    private String trainSuggestion;  // 意见建议
    private String scoreForExpertTrain;  // 专家授课评分
    private String scoreForTrainContent;  // 培训内容评分
    private String scoreForSponsor;  // 主办方评分

    public String getTrainSuggestion() {
        return trainSuggestion;
    }

    public void setTrainSuggestion(String trainSuggestion) {
        this.trainSuggestion = trainSuggestion;
    }

    public String getScoreForExpertTrain() {
        return scoreForExpertTrain;
    }

    public void setScoreForExpertTrain(String scoreForExpertTrain) {
        this.scoreForExpertTrain = scoreForExpertTrain;
    }

    public String getScoreForTrainContent() {
        return scoreForTrainContent;
    }

    public void setScoreForTrainContent(String scoreForTrainContent) {
        this.scoreForTrainContent = scoreForTrainContent;
    }

    public String getScoreForSponsor() {
        return scoreForSponsor;
    }

    public void setScoreForSponsor(String scoreForSponsor) {
        this.scoreForSponsor = scoreForSponsor;
    }
}

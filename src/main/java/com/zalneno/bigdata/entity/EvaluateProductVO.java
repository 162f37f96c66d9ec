/*
 * Holds one product review: its id, the main content, an additionContent text and a numeric score.
 * All of them are plain fields that the setters fill without validation.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 商品评价 (the evaluation of one product).
 */
public class EvaluateProductVO implements Serializable {

    private String id;
    private String content;
    private String additionContent;
    /**
     * Because this is an int, an unset score reads as 0 rather than null and cannot be told apart
     * from a real zero.
     */
    private int score;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAdditionContent() {
        return additionContent;
    }

    public void setAdditionContent(String additionContent) {
        this.additionContent = additionContent;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}

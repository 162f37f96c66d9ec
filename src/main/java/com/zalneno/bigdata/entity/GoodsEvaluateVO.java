/*
 * Holds one buyer review of a product: the product id, the atrrName attribute, the review text and
 * a score.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 商品评价 (the evaluation the buyer writes for one product).
 */
public class GoodsEvaluateVO implements Serializable {

    private String productId;
    private String atrrName;
    private String content;
    /**
     * The score is a String, so a rating has to be parsed before any comparison, and no range is
     * enforced here.
     */
    private String score;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getAtrrName() {
        return atrrName;
    }

    public void setAtrrName(String atrrName) {
        this.atrrName = atrrName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}

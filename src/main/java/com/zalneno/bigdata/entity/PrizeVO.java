/*
 * Holds one prize of the lottery: its slot index, name, grade and image.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 抽奖奖品
 */
public class PrizeVO implements Serializable {

    /**
     * A String even though it names a position, so any arithmetic on it needs parsing.
     */
    private String index;
    private String prizeName;
    /**
     * Primitive int defaulting to 0, so an unset prize never reads as grade 8.
     */
    private int prizeGrade;  // 8 谢谢参与
    private String img;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public int getPrizeGrade() {
        return prizeGrade;
    }

    public void setPrizeGrade(int prizeGrade) {
        this.prizeGrade = prizeGrade;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}

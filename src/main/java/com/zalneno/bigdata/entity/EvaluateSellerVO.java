/*
 * Holds two int scores for a seller, accordStore and serviceScore, in a serializable bean; both
 * are 0 until set, and any int is accepted.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 商家评价 (the scores given to a seller).
 */
public class EvaluateSellerVO implements Serializable {

    private int accordStore;
    private int serviceScore;

    public int getAccordStore() {
        return accordStore;
    }

    public void setAccordStore(int accordStore) {
        this.accordStore = accordStore;
    }

    public int getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(int serviceScore) {
        this.serviceScore = serviceScore;
    }
}

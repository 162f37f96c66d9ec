/*
 * Wraps a single ExpertNewVO whose getter returns the stored reference. Serializing this object
 * also requires ExpertNewVO to be serializable.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 我的专家 (an expert the user added).
 */
public class MyExpertListVO implements Serializable {

    private ExpertNewVO expertInfo;

    public ExpertNewVO getExpertInfo() {
        return expertInfo;
    }

    public void setExpertInfo(ExpertNewVO expertInfo) {
        this.expertInfo = expertInfo;
    }
}

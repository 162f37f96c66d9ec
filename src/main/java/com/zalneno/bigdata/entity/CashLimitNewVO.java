/*
 * Serializable bean for cash account limits: min, max, a free amount, a times count and two scale
 * fields. Every value is held as a String, so callers must parse it before any arithmetic or
 * comparison, and null means it was never set.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 现金账户限额new
 */
public class CashLimitNewVO implements Serializable {
    private String min;
    private String max;
    private String freeAmount;
    private String times;
    /**
     * wxScale and zfbScale are stored independently; nothing here ties one to the other.
     */
    private String wxScale;
    private String zfbScale;

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getWxScale() {
        return wxScale;
    }

    public void setWxScale(String wxScale) {
        this.wxScale = wxScale;
    }

    public String getZfbScale() {
        return zfbScale;
    }

    public void setZfbScale(String zfbScale) {
        this.zfbScale = zfbScale;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getFreeAmount() {
        return freeAmount;
    }

    public void setFreeAmount(String freeAmount) {
        this.freeAmount = freeAmount;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }
}

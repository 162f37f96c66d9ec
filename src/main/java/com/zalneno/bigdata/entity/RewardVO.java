/*
 * One selectable reward amount. The only constructor takes coin, describe and the initial selected
 * state together. With no no-argument constructor, every option must be built with all three
 * values up front.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 打赏金额选项
 */
public class RewardVO implements Serializable {

    private String coin;
    private String describe;
    /**
     * Only this flag is meant to change after construction as a selection moves, though every
     * field has a setter.
     */
    private boolean selected;

    public RewardVO(String coin, String describe, boolean selected) {
        this.coin = coin;
        this.describe = describe;
        this.selected = selected;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

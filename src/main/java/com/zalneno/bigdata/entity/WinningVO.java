/*
 * One prize-winning record: the winner's telephone as text and the name of the gift won, both null
 * until set.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 中奖记录
 */
public class WinningVO implements Serializable {

    private String tel;
    private String giftName;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }
}

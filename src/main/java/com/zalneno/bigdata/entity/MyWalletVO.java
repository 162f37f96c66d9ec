/*
 * Holds three wallet amounts as strings, each stored and returned unchanged. No relationship among
 * them is computed or enforced here, so callers must parse them and handle null before doing
 * arithmetic.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

public class MyWalletVO implements Serializable {
    private String actualBal;
    private String canUseBal;
    private String freezeMoney;

    public String getActualBal() {
        return actualBal;
    }

    public void setActualBal(String actualBal) {
        this.actualBal = actualBal;
    }

    public String getCanUseBal() {
        return canUseBal;
    }

    public void setCanUseBal(String canUseBal) {
        this.canUseBal = canUseBal;
    }

    public String getFreezeMoney() {
        return freezeMoney;
    }

    public void setFreezeMoney(String freezeMoney) {
        this.freezeMoney = freezeMoney;
    }
}

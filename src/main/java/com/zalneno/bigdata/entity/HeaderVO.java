/*
 * Carries the return code and message of a reply.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 应答头 (the header of every server reply); retCode "000000" means success.
 */
public class HeaderVO implements Serializable {

    /**
     * This is a String, so compare it with equals rather than ==; keeping it as text also keeps
     * any leading zeros in the code.
     */
    private String retCode;
    private String retMsg;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }
}

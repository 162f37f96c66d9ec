/*
 * Holds one package-private int msgType, which defaults to 0, with a getter and setter.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 *  extra json
 */

public class ExtraInfoVO implements Serializable {

    int msgType;   // 消息类型

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}

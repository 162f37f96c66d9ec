/*
 * Holds a third-party account link as three strings: the openId and nickName from the outside
 * service and the accountId they belong to. All start null, and nothing here validates them.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 第三方账号信息
 */
public class UserInfo3rdPatyVO implements Serializable {

    private String openId;
    private String nickName;
    private String accountId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}

/*
 * A hobby code and name with a check flag for selection lists; check is a primitive boolean, so a
 * new instance starts unchecked and the flag can never hold null.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 兴趣爱好 (a hobby).
 */
public class HobbyVO implements Serializable {

    private String hobbyCode;
    private String hobbyName;
    private boolean check;

    public String getHobbyCode() {
        return hobbyCode;
    }

    public void setHobbyCode(String hobbyCode) {
        this.hobbyCode = hobbyCode;
    }

    public String getHobbyName() {
        return hobbyName;
    }

    public void setHobbyName(String hobbyName) {
        this.hobbyName = hobbyName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

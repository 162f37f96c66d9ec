/*
 * Holds one sign-up's contact name and phone plus an int status, which is 0 until setStatus runs;
 * no meaning for any status value is defined here.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 活动报名人 (one sign-up of an activity).
 */
public class ActivitySignUpVO implements Serializable {

    private String contacts;
    private String tel;
    private int status;

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

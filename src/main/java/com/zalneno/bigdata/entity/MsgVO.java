/*
 * Holds one message of a past consultation and exposes its type both as a bean property and
 * through IRecyclerType. getType() and type() read the same int field, so setType() changes what
 * either one reports and the two always agree.
 */
package com.zalneno.bigdata.entity;

import com.zalneno.bigdata.interfaces.IRecyclerType;

import java.io.Serializable;

/**
 * 咨询记录消息 (a message of a past consultation); type 1 the user's, 2 the expert's, set by the app.
 */
public class MsgVO implements Serializable, IRecyclerType {

    private String content;
    private String image;
    private String name;
    private String sendUser;
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSendUser() {
        return sendUser;
    }

    public void setSendUser(String sendUser) {
        this.sendUser = sendUser;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the field itself rather than a constant. An instance whose type was never set
     * therefore answers 0, outside the two codes described above.
     */
    @Override
    public int type() {
        return type;
    }
}

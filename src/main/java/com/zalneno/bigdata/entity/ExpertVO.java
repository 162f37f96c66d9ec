/*
 * Holds one expert's profile in plain text fields: id, name, photo, sex, title, address and work
 * unit. Each field is set and read through a matching getter and setter with no checks or
 * conversion. Every field starts null and stays null until it is set, and because all fields are
 * Strings the whole object can go through Java serialization.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 热门专家 (a hot expert).
 */
public class ExpertVO implements Serializable {

    private String id;
    private String expertName;
    private String photo;
    /**
     * Sex is kept as free text, and the class does not limit it to any set of values.
     */
    private String expertSex;
    private String title;
    private String address;
    private String workUnit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getExpertSex() {
        return expertSex;
    }

    public void setExpertSex(String expertSex) {
        this.expertSex = expertSex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }
}

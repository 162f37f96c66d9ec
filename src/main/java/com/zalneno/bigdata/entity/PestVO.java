/*
 * Holds one pest record: text fields for damage, level, id, name, method and picture file name,
 * several Object-typed fields whose runtime type is left to whoever sets them, and a double score.
 * Accessors store and return values unchanged with no validation.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

public class PestVO implements Serializable{

    private String damage;
    private String level;
    private String id;
    private String name;
    private Object morphology;
    private String method;
    /**
     * The field starts with a capital I, so setIntro can assign Intro = intro without using this.
     * Java names are case-sensitive, so the parameter does not shadow the field.
     */
    private Object Intro;
    private Object picID;
    private String picFileName;
    private Object picPath;
    /**
     * A primitive double that starts at 0.0, so an unset score reads the same as a real zero.
     */
    private double score;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getMorphology() {
        return morphology;
    }

    public void setMorphology(Object morphology) {
        this.morphology = morphology;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Object getIntro() {
        return Intro;
    }

    public void setIntro(Object intro) {
        Intro = intro;
    }

    public Object getPicID() {
        return picID;
    }

    public void setPicID(Object picID) {
        this.picID = picID;
    }

    public String getPicFileName() {
        return picFileName;
    }

    public void setPicFileName(String picFileName) {
        this.picFileName = picFileName;
    }

    public Object getPicPath() {
        return picPath;
    }

    public void setPicPath(Object picPath) {
        this.picPath = picPath;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getDamage() {
        return damage;
    }

    public void setDamage(String damage) {
        this.damage = damage;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}

/*
 * Groups one record of crop, breed, seed, pesticide and fertilizer figures, plus a unit and a
 * weight, as Serializable text fields behind plain getters and setters. Every quantity is kept as
 * a String, so any arithmetic or unit handling is left to the code that reads it. Nothing here
 * checks that totals match their parts.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM derives one from the class shape, and adding or
 * renaming a field changes it.
 */
public class ProductVO implements Serializable {
    private String date;//日期
    private String cropname;//作物名称
    private String breedname;//品种名称
    private String feednumber;//种子使用
    /**
     * Stored independently of the per-item usage fields; no setter recalculates it.
     */
    private String totalnumber;//总数量
    private String pesticidenumber;//农药使用数量
    private String pesticidename;//农药品种
    /**
     * Reserve values sit beside usage values, and neither is derived from the other here.
     */
    private String pesticidereserve;//农药备货
    private String chemicalname;//化肥品种
    private String chemicalnumber;//化肥使用数量
    private String chemicalreserve;//化肥备货
    /**
     * One unit value for the whole record, rather than one per quantity field.
     */
    private String unit;//单位
    /**
     * Text value separate from totalnumber; the two are set independently.
     */
    private String weight;//数量

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBreedname() {
        return breedname;
    }

    public void setBreedname(String breedname) {
        this.breedname = breedname;
    }

    public String getChemicalname() {
        return chemicalname;
    }

    public void setChemicalname(String chemicalname) {
        this.chemicalname = chemicalname;
    }

    public String getChemicalnumber() {
        return chemicalnumber;
    }

    public void setChemicalnumber(String chemicalnumber) {
        this.chemicalnumber = chemicalnumber;
    }

    public String getChemicalreserve() {
        return chemicalreserve;
    }

    public void setChemicalreserve(String chemicalreserve) {
        this.chemicalreserve = chemicalreserve;
    }

    public String getCropname() {
        return cropname;
    }

    public void setCropname(String cropname) {
        this.cropname = cropname;
    }

    public String getFeednumber() {
        return feednumber;
    }

    public void setFeednumber(String feednumber) {
        this.feednumber = feednumber;
    }

    public String getPesticidename() {
        return pesticidename;
    }

    public void setPesticidename(String pesticidename) {
        this.pesticidename = pesticidename;
    }

    public String getPesticidenumber() {
        return pesticidenumber;
    }

    public void setPesticidenumber(String pesticidenumber) {
        this.pesticidenumber = pesticidenumber;
    }

    public String getPesticidereserve() {
        return pesticidereserve;
    }

    public void setPesticidereserve(String pesticidereserve) {
        this.pesticidereserve = pesticidereserve;
    }

    public String getTotalnumber() {
        return totalnumber;
    }

    public void setTotalnumber(String totalnumber) {
        this.totalnumber = totalnumber;
    }
}

/*
 * Describes a seed type with its standard dosage, output and price as text, and nests a list of
 * further SeedVO entries as its varieties, forming a tree of entries. For pickerview, each entry
 * is labelled by its name alone.
 */
package com.zalneno.bigdata.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * 种子品种
 */
public class SeedVO implements Serializable, IPickerViewData {

    private String id;
    private String name;
    private String standardDosage;
    private String standardOutput;
    private String standardPrice;
    /**
     * Has the same type as the parent, so varieties can hold their own varieties. The setter
     * stores the list reference and the getter returns that same reference, which stays null until
     * set.
     */
    private List<SeedVO> variety;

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

    public String getStandardDosage() {
        return standardDosage;
    }

    public void setStandardDosage(String standardDosage) {
        this.standardDosage = standardDosage;
    }

    public String getStandardOutput() {
        return standardOutput;
    }

    public void setStandardOutput(String standardOutput) {
        this.standardOutput = standardOutput;
    }

    public String getStandardPrice() {
        return standardPrice;
    }

    public void setStandardPrice(String standardPrice) {
        this.standardPrice = standardPrice;
    }

    public List<SeedVO> getVariety() {
        return variety;
    }

    public void setVariety(List<SeedVO> variety) {
        this.variety = variety;
    }

    @Override
    public String getPickerViewText() {
        return this.name;
    }
}

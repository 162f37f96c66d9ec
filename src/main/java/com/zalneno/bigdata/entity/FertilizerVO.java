/*
 * A fertilizer or pesticide choice with its standard dosage and two unit strings.
 * getPickerViewText returns the name, so the picker lists items by name while the dosage and units
 * stay on the object for the caller.
 */
package com.zalneno.bigdata.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

/**
 * 化肥/农药 (a fertilizer or pesticide offered in a picker).
 */
public class FertilizerVO implements Serializable, IPickerViewData {

    private String id;
    private String name;
    /**
     * The dosage is text, so using it in a calculation needs parsing; unit and unitMin are
     * separate labels, and nothing here converts between them.
     */
    private String standardDosage;
    private String unit;
    private String unitMin;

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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitMin() {
        return unitMin;
    }

    public void setUnitMin(String unitMin) {
        this.unitMin = unitMin;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}

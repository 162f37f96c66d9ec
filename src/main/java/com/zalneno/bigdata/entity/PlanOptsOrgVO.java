/*
 * Holds one applicable organisation, an id and a display name, and supplies that name as its
 * picker label so a list of them can feed a picker.
 */
package com.zalneno.bigdata.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

/**
 * 适用机构
 */
public class PlanOptsOrgVO implements Serializable, IPickerViewData {

    private String id;
    private String name;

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

    /**
     * The picker shows name as it stands, so a null name gives a row with no usable label.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}

/*
 * Carries an organization id and name and implements IPickerViewData, so the Android-PickerView
 * library can list these objects and show each name as the option text.
 */
package com.zalneno.bigdata.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

/**
 * 医疗机构
 */
public class OrganizationVO implements Serializable, IPickerViewData {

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
     * Returns name unchanged, so a null name reaches the picker as null text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}

/*
 * Serializable entry for a farm-work scheme, made of id, name, type and a scheme-standard string.
 * It implements the picker library's IPickerViewData, so a list of these can be passed to a picker
 * directly, and the picker labels each entry by name.
 */
package com.zalneno.bigdata.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

/**
 * 农事方案条目
 */
public class SchemeListVO implements Serializable, IPickerViewData {

    private String id;
    private String name;
    private String type;
    private String schemeStandard;  // 方案标准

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSchemeStandard() {
        return schemeStandard;
    }

    public void setSchemeStandard(String schemeStandard) {
        this.schemeStandard = schemeStandard;
    }

    @Override
    public String getPickerViewText() {
        // Returns name as is, so an entry without a name gives a null label.
        return name;
    }
}

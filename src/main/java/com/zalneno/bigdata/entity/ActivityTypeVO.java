/*
 * Pairs a type code with its display name; getPickerViewText returns the name, so a picker built
 * from these shows names while the code stays available for lookups, and a null name gives a null
 * label.
 */
package com.zalneno.bigdata.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

/**
 * 活动类型 (activity type, also offered in a picker).
 */
public class ActivityTypeVO implements Serializable, IPickerViewData {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}

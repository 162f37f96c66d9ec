/*
 * A sex option for a picker: name is both the stored label and the picker text, and code is the
 * value carried with the choice. Both are set through the constructor.
 */
package com.zalneno.bigdata.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

/**
 * 性别
 */
public class SexVO implements Serializable, IPickerViewData {

    private String name;
    /**
     * Because code is a String, comparisons must use the text "1" or "0".
     */
    private String code;  // 1 男，0 女

    public SexVO(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}

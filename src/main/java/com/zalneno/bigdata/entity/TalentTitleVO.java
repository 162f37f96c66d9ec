/*
 * Pairs a talent-demand category code with its name. It implements the pickerview library's
 * IPickerViewData, so the picker shows the name as each row's text.
 */
package com.zalneno.bigdata.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

/**
 * 人才需求类别
 */
public class TalentTitleVO implements Serializable, IPickerViewData {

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

/*
 * Wraps one specification name for a picker, and getPickerViewText returns that name as the row
 * text. There is no no-argument constructor, so every instance must be built with a name.
 */
package com.zalneno.bigdata.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

/**
 * 规格（选择用）
 */
public class TestVO implements Serializable, IPickerViewData {

    private String name;

    public TestVO(String name) {
        this.name = name;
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

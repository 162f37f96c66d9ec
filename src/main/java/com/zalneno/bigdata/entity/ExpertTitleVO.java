/*
 * Holds an expert title as an id and text, and serves the text to a picker wheel.
 */
package com.zalneno.bigdata.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

/**
 * 专家职称 (an expert title offered in a picker).
 */
public class ExpertTitleVO implements Serializable, IPickerViewData {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the title, so the picker shows it and never the id; a null title gives the picker
     * null text.
     */
    @Override
    public String getPickerViewText() {
        return title;
    }
}

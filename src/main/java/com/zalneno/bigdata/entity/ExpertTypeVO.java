/*
 * Models a two-level trade type tree for pickers: each type holds a list of child types, and both
 * levels show their name through getPickerViewText.
 */
package com.zalneno.bigdata.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * 行业类型 (a trade type with its sub types).
 */
public class ExpertTypeVO implements Serializable, IPickerViewData {

    private String code;
    private String name;
    /**
     * The getter returns this list itself; null means no child types were set, and an empty list
     * means there are none.
     */
    private List<ChildTypesBean> childTypes;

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

    public List<ChildTypesBean> getChildTypes() {
        return childTypes;
    }

    public void setChildTypes(List<ChildTypesBean> childTypes) {
        this.childTypes = childTypes;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * The child level, with code and name only; it has no children of its own, so the tree stops
     * at two levels.
     */
    public static class ChildTypesBean implements Serializable, IPickerViewData {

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
}

/*
 * Feeds a two-level picker. Each top-level PesticideV2VO shows its name as picker text, and its
 * pesticides list holds the second-level PesticidesBean options, which also show their names.
 * Android-PickerView pairs the first-level list with a list of second-level lists by index, so
 * those lists must stay in the same order as the entries they belong to.
 */
package com.zalneno.bigdata.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * 农药/化肥（两级选择）
 */
public class PesticideV2VO implements Serializable, IPickerViewData {

    private String code;
    private String name;
    /**
     * A String code, so it must be compared with equals against the string form.
     */
    private String type;  // 300201 农药
    /**
     * A primitive int, so an unset value reads 0, which is the same as the noted value.
     */
    private int isWater;  // 0 不兑水
    /**
     * Null until set, and the setter keeps the caller's list reference.
     */
    private List<PesticidesBean> pesticides;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIsWater() {
        return isWater;
    }

    public void setIsWater(int isWater) {
        this.isWater = isWater;
    }

    public List<PesticidesBean> getPesticides() {
        return pesticides;
    }

    public void setPesticides(List<PesticidesBean> pesticides) {
        this.pesticides = pesticides;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * A second-level option whose picker text is its name.
     */
    public static class PesticidesBean implements Serializable, IPickerViewData {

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

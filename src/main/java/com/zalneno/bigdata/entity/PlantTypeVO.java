/*
 * Models a crop type picker entry with one first-level item and its second-level children. The
 * first-level item names the row, and the list holds the second-level items for the next column.
 * Both the outer class and BusinessDataBean implement IPickerViewData, so either level can be
 * given straight to a picker.
 */
package com.zalneno.bigdata.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * 云规划作物类型（一级 + 二级）
 */
public class PlantTypeVO implements Serializable, IPickerViewData {

    /**
     * First-level item; its name is this entry's picker label.
     */
    private BusinessDataBean businessData;
    /**
     * Second-level items under businessData; nothing here keeps them tied to the parent code.
     */
    private List<BusinessDataBean> businessDataList;

    public BusinessDataBean getBusinessData() {
        return businessData;
    }

    public void setBusinessData(BusinessDataBean businessData) {
        this.businessData = businessData;
    }

    public List<BusinessDataBean> getBusinessDataList() {
        return businessDataList;
    }

    public void setBusinessDataList(List<BusinessDataBean> businessDataList) {
        this.businessDataList = businessDataList;
    }

    /**
     * When businessData is null the label is "" and not null, so an unfilled entry still shows as
     * a blank row.
     */
    @Override
    public String getPickerViewText() {
        return businessData != null ? businessData.getName() : "";
    }

    public static class BusinessDataBean implements Serializable, IPickerViewData {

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

        /**
         * Returns name unchecked, so unlike the outer class a null name gives a null label.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}

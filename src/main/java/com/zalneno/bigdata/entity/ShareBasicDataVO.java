/*
 * Bundle of two lookup lists for shared agriculture, share types and unit types, both made of the
 * same code/name TypeListBean. TypeListBean implements IPickerViewData and returns name, so either
 * list can feed a picker directly while the code stays attached to the chosen item.
 */
package com.zalneno.bigdata.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * 共享农业基础数据
 */
public class ShareBasicDataVO implements Serializable {

    private List<TypeListBean> shareTypeList;
    /**
     * It has the same element type as shareTypeList, so the two lists differ only by the field
     * that holds them.
     */
    private List<TypeListBean> unitTypeList;

    public List<TypeListBean> getShareTypeList() {
        return shareTypeList;
    }

    public void setShareTypeList(List<TypeListBean> shareTypeList) {
        this.shareTypeList = shareTypeList;
    }

    public List<TypeListBean> getUnitTypeList() {
        return unitTypeList;
    }

    public void setUnitTypeList(List<TypeListBean> unitTypeList) {
        this.unitTypeList = unitTypeList;
    }

    public static class TypeListBean implements Serializable, IPickerViewData {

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
            // The picker shows name, unchanged.
            return name;
        }
    }
}

/*
 * Holds one crop class, given by code and name, and the crops under it, each ChildListBean
 * carrying its own code and name. The two levels share field names but are distinct types, so a
 * class and a crop cannot be mixed in one list.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 作物分类 (a crop class with its crops).
 */
public class CropListVO implements Serializable {

    private String code;
    private String name;
    /**
     * Null until set, so check it before iterating.
     */
    private List<ChildListBean> childList;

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

    public List<ChildListBean> getChildList() {
        return childList;
    }

    public void setChildList(List<ChildListBean> childList) {
        this.childList = childList;
    }

    public static class ChildListBean implements Serializable {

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
    }
}

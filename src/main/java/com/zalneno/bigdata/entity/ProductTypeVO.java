/*
 * A two-level product-type catalogue entry: a named top-level type that holds a list of sub-types,
 * each identified by a code and labelled by a name. These are plain serializable fields with no
 * checks, and the list is null until it is set.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商品类型
 */
public class ProductTypeVO implements Serializable {

    private String name;
    private List<SubProductTypesBean> subProductTypes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SubProductTypesBean> getSubProductTypes() {
        return subProductTypes;
    }

    public void setSubProductTypes(List<SubProductTypesBean> subProductTypes) {
        this.subProductTypes = subProductTypes;
    }

    /**
     * A sub-type in which code identifies the entry and name is the text shown for it.
     */
    public static class SubProductTypesBean implements Serializable {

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

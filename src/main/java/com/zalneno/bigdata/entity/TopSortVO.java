/*
 * Holds one market category with its code, name and parent category name, plus a select flag. The
 * flag defaults to false, and nothing here keeps only one category selected; callers must clear
 * the others themselves.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 行情分类
 */
public class TopSortVO implements Serializable {

    private String code;
    private String name;
    private String pName;  // 上级分类名称
    private boolean select;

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

    public String getPName() {
        return pName;
    }

    public void setPName(String pName) {
        this.pName = pName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

/*
 * Recursive region node in which each instance holds a code, a name, a checked flag and child
 * nodes of the same class, so one class serves every level. The checked flag belongs to a single
 * node, and nothing here passes it on to children or parents.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 共享范围（省/市/县）
 */
public class ShareCitysVO implements Serializable {

    private String code;
    private String name;
    private boolean checked;
    /**
     * A node whose children were never set has null here, not an empty list.
     */
    private List<ShareCitysVO> childrenList;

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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<ShareCitysVO> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<ShareCitysVO> childrenList) {
        this.childrenList = childrenList;
    }
}

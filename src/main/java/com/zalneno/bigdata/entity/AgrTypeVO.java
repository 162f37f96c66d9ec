/*
 * Serializable bean for one farm record type, holding its id, its display name and a mutable
 * checked flag that starts false, so a new item is unchecked.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 农事记录类型
 */
public class AgrTypeVO implements Serializable{
    private boolean checked;
    private String towLevelId;
    private String towLevelName;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getTowLevelId() {
        return towLevelId;
    }

    public void setTowLevelId(String towLevelId) {
        this.towLevelId = towLevelId;
    }

    public String getTowLevelName() {
        return towLevelName;
    }

    public void setTowLevelName(String towLevelName) {
        this.towLevelName = towLevelName;
    }
}

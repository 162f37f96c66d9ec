/*
 * A news class name plus a checked flag for marking the selected class; checked is a primitive
 * boolean and starts false, so every new instance begins unselected.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 农业资讯分类 (a news class).
 */
public class FarmingInfoTypeVO implements Serializable {

    private String agriserviceTypeName;
    private boolean checked;

    public String getAgriserviceTypeName() {
        return agriserviceTypeName;
    }

    public void setAgriserviceTypeName(String agriserviceTypeName) {
        this.agriserviceTypeName = agriserviceTypeName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

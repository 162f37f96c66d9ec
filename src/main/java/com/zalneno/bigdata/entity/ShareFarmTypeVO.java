/*
 * One shared-agriculture category option: a code, its name and a checked flag. The flag defaults
 * to false, so a freshly built list starts with nothing selected.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 共享农业分类
 */
public class ShareFarmTypeVO implements Serializable {

    private String code;
    private String name;
    private boolean checked;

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
}

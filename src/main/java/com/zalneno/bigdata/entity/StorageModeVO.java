/*
 * Serializable pair of a code and a storage mode name, read and written only through plain getters
 * and setters; both fields are null until set.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 储藏方式
 */
public class StorageModeVO implements Serializable {

    private String code;
    private String storageModeName;

    public String getStorageModeName() {
        return storageModeName;
    }

    public void setStorageModeName(String storageModeName) {
        this.storageModeName = storageModeName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

/*
 * Holds one storage method name as a Serializable value with a plain getter and setter; the name
 * starts as null.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 储藏方式
 */
public class StorageModeVO implements Serializable {

    private String storageModeName;

    public String getStorageModeName() {
        return storageModeName;
    }

    public void setStorageModeName(String storageModeName) {
        this.storageModeName = storageModeName;
    }
}

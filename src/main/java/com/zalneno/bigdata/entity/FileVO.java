/*
 * Carries one file name with a getter and setter and no other logic; the name may be null until it
 * is set.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 上传结果 (a stored file; name is what the file service returns).
 */
public class FileVO implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

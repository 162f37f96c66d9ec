/*
 * Holds one region entry as three strings, code, name and parent code, fixed at construction with
 * no setters; toString returns the name, so anything that renders the object with String.valueOf
 * shows the region name.
 */
package com.zalneno.bigdata.db;

import java.io.Serializable;

/**
 * 行政区划的一级 (省 / 市 / 县): its code, name and the code of the region above it.
 */
public class Level implements Serializable {

    private String code;
    private String name;
    private String fcode;

    public Level(String code, String name, String fcode) {
        this.code = code;
        this.name = name;
        this.fcode = fcode;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getFcode() {
        return fcode;
    }

    @Override
    public String toString() {
        return name;
    }
}

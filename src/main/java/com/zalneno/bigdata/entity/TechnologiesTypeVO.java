/*
 * Stateless list item whose IRecyclerType.type() returns the constant TECH, value 7, for every
 * instance.
 */
package com.zalneno.bigdata.entity;

import com.zalneno.bigdata.interfaces.IRecyclerType;

import java.io.Serializable;

/**
 * 技术页面数据
 * === 列表加载专用 ===
 *
 */
public class TechnologiesTypeVO implements Serializable, IRecyclerType {

    public static final int TECH = 7;

    @Override
    public int type() {
        return TECH;
    }

}

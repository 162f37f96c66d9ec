/*
 * Carries no fields; every instance reports the list type TYPE_TRAIN, value 3, through
 * IRecyclerType.type().
 */
package com.zalneno.bigdata.entity;

import com.zalneno.bigdata.interfaces.IRecyclerType;

import java.io.Serializable;

/**
 * 培训页面数据
 * === 列表加载专用 ===
 *
 */
public class TrainTypeVO implements Serializable, IRecyclerType {

    public static final int TYPE_TRAIN = 3;

    @Override
    public int type() {
        return TYPE_TRAIN;
    }
}

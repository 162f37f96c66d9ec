/*
 * Data-free row marker whose type() returns ITEM_TYPE_ACTIVITY_TYPE, 11, paired with 12 for
 * activity list rows.
 */
package com.zalneno.bigdata.entity;

import com.zalneno.bigdata.constant.Constant;
import com.zalneno.bigdata.interfaces.IRecyclerType;

import java.io.Serializable;

/**
 * 热点活动
 */
public class HotActivityTypeVO implements Serializable, IRecyclerType {

    @Override
    public int type() {
        return Constant.ITEM_TYPE_ACTIVITY_TYPE;
    }

}

/*
 * Data-free row marker whose type() returns ITEM_TYPE_SHARE_TYPE, 13, paired with 14 for share
 * list rows.
 */
package com.zalneno.bigdata.entity;

import com.zalneno.bigdata.constant.Constant;
import com.zalneno.bigdata.interfaces.IRecyclerType;

import java.io.Serializable;

/**
 * 热门分享
 */
public class HomeShareTypeVO implements Serializable, IRecyclerType {

    @Override
    public int type() {
        return Constant.ITEM_TYPE_SHARE_TYPE;
    }

}

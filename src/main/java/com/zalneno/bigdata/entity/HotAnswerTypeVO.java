/*
 * Data-free row marker whose type() returns ITEM_TYPE_HOT_ANSWER_TYPE, 5, paired with 6 for answer
 * list rows.
 */
package com.zalneno.bigdata.entity;

import com.zalneno.bigdata.constant.Constant;
import com.zalneno.bigdata.interfaces.IRecyclerType;

import java.io.Serializable;

/**
 * 热点问答
 */
public class HotAnswerTypeVO implements Serializable, IRecyclerType {

    @Override
    public int type() {
        return Constant.ITEM_TYPE_HOT_ANSWER_TYPE;
    }

}

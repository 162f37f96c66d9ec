/*
 * Data-free row marker whose type() returns ITEM_TYPE_CONSULT_TYPE, 9, paired with 10 for
 * consultation list rows.
 */
package com.zalneno.bigdata.entity;

import com.zalneno.bigdata.constant.Constant;
import com.zalneno.bigdata.interfaces.IRecyclerType;

import java.io.Serializable;

/**
 * 专家动态问答咨询
 */
public class ConsultDynamicTypeVO implements Serializable, IRecyclerType {

    @Override
    public int type() {
        return Constant.ITEM_TYPE_CONSULT_TYPE;
    }

}

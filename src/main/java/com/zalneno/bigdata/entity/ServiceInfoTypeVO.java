/*
 * Has no instance state and reports the fixed list type TYPE_SERVICE_INFO, value 1, for every
 * instance through IRecyclerType.type().
 */
package com.zalneno.bigdata.entity;

import com.zalneno.bigdata.interfaces.IRecyclerType;

import java.io.Serializable;

/**
 * 服务页面数据
 * === 列表加载专用 ===
 *
 */
public class ServiceInfoTypeVO implements Serializable, IRecyclerType {

    public static final int TYPE_SERVICE_INFO = 1;


    @Override
    public int type() {
        return TYPE_SERVICE_INFO;
    }
}

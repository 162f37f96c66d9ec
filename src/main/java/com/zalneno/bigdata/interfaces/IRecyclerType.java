/*
 * List items implement this so an adapter can choose a view type.
 */
package com.zalneno.bigdata.interfaces;

/**
 * 列表行类型: the row kind of a mixed list.
 */
public interface IRecyclerType {

    int type();
}

/*
 * Single-method listener; pos is the index of the confirmed row.
 */
package com.zalneno.bigdata.interfaces;

/**
 * 行点击回调: the row at a position was confirmed.
 */
public interface ICallBackPos {

    void clickOk(int pos);
}

/*
 * clickOk carries no data, so the receiver rereads the current selection itself.
 */
package com.zalneno.bigdata.interfaces;

/**
 * 购物车回调: CartAdapter tells CartActivity that the selection changed.
 */
public interface ICallBack {

    void clickOk();
}

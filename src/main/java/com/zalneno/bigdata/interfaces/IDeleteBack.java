/*
 * Called after the user confirms; pos indexes the row to remove.
 */
package com.zalneno.bigdata.interfaces;

/**
 * 删除回调: the user confirmed the delete of the row at a position.
 */
public interface IDeleteBack {

    void clickOk(int pos);
}

/*
 * Single-method listener receiving the position of the row to preview.
 */
package com.zalneno.bigdata.interfaces;

/**
 * 在线预览回调 (OrdersDetailsAdapter -> OrdersDetailsActivity).
 */
public interface IPreviewCallBack {

    void onlinePreviewClick(int pos);
}

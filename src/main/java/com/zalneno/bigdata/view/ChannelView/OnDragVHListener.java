/*
 * Callbacks a view holder receives when a drag starts and ends.
 */
package com.zalneno.bigdata.view.ChannelView;

public interface OnDragVHListener {

    /**
     * Item被选中时候回调
     */
    void onItemSelected();

    /**
     * 拖拽结束后回调
     */
    void onItemFinish();
}

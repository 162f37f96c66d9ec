package com.zalneno.bigdata.view.ChannelView;

/**
 * 移动接口回调
 */
public interface OnItemMoveListener {
    /**
     * 移动数据
     *
     * @param fromPosition 原来位置
     * @param toPosition   目标位置
     */
    void onItemMove(int fromPosition, int toPosition);
}

package com.zalneno.bigdata.interfaces;

/**
 * 订单行回调 (OrderItemHolder, ShareBuyOrderItemHolder, ShareSellOrderItemHolder).
 */
public interface IOrderCallBack {

    // 确认收货
    void onAffirmClick(int pos);

    // 取消订单(原因)
    void onCancelClick(int pos, String reason);

    // 删除订单
    void onDeleteClick(int pos);

    // 订单详情
    void onDetailClick(int pos);

    // 评价
    void onEvaluateClick(int pos);

    // 物流
    void onLogisticsClick(int pos);

    // 付款
    void onPayClick(int pos);

    // 核销(验证码)
    void onVerificationClick(int pos, String code);
}

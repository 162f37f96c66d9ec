package com.zalneno.bigdata.interfaces;

/**
 * 收货地址列表回调 (MyAddressListHolder).
 */
public interface IAddressCallBack {

    // 勾选某一行(设为默认地址)
    void onCheckView(int pos);

    // 确认删除某一行
    void onlinePreviewClick(int pos);
}

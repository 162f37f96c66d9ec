/*
 * Shows the payment-failed screen, which has two links. One link opens DataMallListActivity
 * through GotoUtil. The other only shows a toast saying the order list is under construction. The
 * base class drives the screen through its hook methods, and only setLayout, initMember and
 * addListener do work here.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.toolkit.GotoUtil;

/**
 * <类详细描述> 支付失败 轉去数据超市或者订单列表
 */

public class TradeFailedActivity extends BaseActivity {
    private TextView tvReturnMall;
    private TextView tvOrderManage;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_trade_failed);
        setTitle("支付失败");
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void initMember() {
        // Both ids must exist in activity_trade_failed, because addListener sets click handlers on
        // these two fields.
        tvReturnMall = (TextView) findViewById(R.id.failed_tv_return_mall);
        tvOrderManage = (TextView) findViewById(R.id.failed_tv_order_manage);
    }

    @Override
    public void addListener() {

        tvReturnMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoUtil.gotoActivity(TradeFailedActivity.this, DataMallListActivity.class, true);
            }
        });

        tvOrderManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("订单列表正在建设当中...");
            }
        });
    }

    @Override
    public void callBack(Object data) {

    }

    @Override
    public void rightOnClick() {

    }
}

/*
 * Specializes the shared order-list base for shared-farming buyer orders. The base drives the tabs
 * and paging and calls getOrderList, readOrders and openDetail. The row holder calls the
 * on...Click methods by position, and each of them ignores a position that orderAt cannot resolve.
 * The layout matches the mall order screen; it differs in the API used, the extras sent to the
 * detail screen and the pay type.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessShareFarm;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.PayVO;
import com.zalneno.bigdata.entity.ShareOrderVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.viewholder.ShareBuyOrderItemHolder;
import com.zalneno.bigdata.wxapi.WXPayEntryActivity;

import java.util.List;

/**
 * 我的购买: the user's shared-farming orders as buyer, one tab per state (全部, 待付款 "29",
 * 待发货 "20", 待收货 "21", 已完成 "22"), paged. A row opens ShareOrderDetailsActivity
 * ("ShareOrderVO", "beFrom" = "buy"); the row buttons pay (WXPayEntryActivity, pay type 2), cancel
 * with a reason, confirm receipt, track the parcel (LogisticsQueryActivity "orderNo") or evaluate
 * (EvaluateShareOrderActivity "ShareOrderVO"). Changes made here or in the detail/evaluation
 * screens (RESULT_OK) reload the list. The tabs, paging and the cancel, receipt and tracking are
 * OrderListBaseActivity's.
 */
public class MyShareBuyOrderListActivity extends OrderListBaseActivity<ShareOrderVO> {

    /**
     * Indexed in step with TAB_STATUS, so both arrays must keep the same length and order.
     */
    private static final String[] TAB_NAMES = new String[]{"全部", "待付款", "待发货", "待收货", "已完成"};
    /**
     * queryStatus per tab; "" asks for every state.
     */
    private static final String[] TAB_STATUS = new String[]{"", "29", "20", "21", "22"};

    public MyShareBuyOrderListActivity() {
        // The base is told which message codes carry the list reply, and getOrderList hands
        // mHandler to the request so the answer arrives there.
        super(R.id.my_share_buy_order_tab, R.id.my_share_buy_order_recycler_view, TAB_NAMES, TAB_STATUS, MSG.MSG_GET_BUYER_ORDER_LIST_SUCCESS, MSG.MSG_GET_BUYER_ORDER_LIST_FIELD);
    }

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_my_share_buy_order_list);
        setTitle("我的购买");
    }

    @Override
    protected BaseViewHolder<ShareOrderVO> newHolder(ViewGroup parent) {
        return new ShareBuyOrderItemHolder(parent, this);
    }

    /**
     * 买家共享订单(按状态; shippingType "" = 自提和配送)
     */
    @Override
    protected void getOrderList() {
        // Paging state comes from the base; page and limit are sent as strings.
        BusinessShareFarm.getBuyerOrderList(this, queryStatus, "", String.valueOf(page), String.valueOf(limit), mHandler);
    }

    @Override
    protected List<ShareOrderVO> readOrders(Object reply) {
        return FastJsonUtil.getListBean(reply.toString(), "orderList", ShareOrderVO.class);
    }

    @Override
    protected String orderNo(ShareOrderVO vo) {
        return vo.getOrderNo();
    }

    @Override
    protected void openDetail(ShareOrderVO vo) {
        Intent intent = new Intent(this, ShareOrderDetailsActivity.class);
        intent.putExtra("ShareOrderVO", vo);
        // beFrom tells the shared detail screen it was opened from the buyer's side; the seller
        // list passes sell instead.
        intent.putExtra("beFrom", "buy");
        // Started for a result with REQUEST_ORDER_CHANGED so that a change made in the detail
        // screen can trigger the reload.
        startActivityForResult(intent, REQUEST_ORDER_CHANGED);
    }

    @Override
    public void onEvaluateClick(int pos) {
        ShareOrderVO vo = orderAt(pos);
        if (vo != null) {
            GotoUtil.gotoForResultActivity(this, EvaluateShareOrderActivity.class, REQUEST_ORDER_CHANGED, "ShareOrderVO", vo);
        }
    }

    @Override
    public void onPayClick(int pos) {
        ShareOrderVO vo = orderAt(pos);
        if (vo != null) {
            PayVO payVO = new PayVO();
            payVO.setPrice(vo.getTotalPriceReal() + "");
            payVO.setOrderNO(vo.getOrderNo());
            // The pay screen starts without a request code, so finishing a payment does not reload
            // this list on its own.
            payVO.setType(2); // 共享农场
            GotoUtil.gotoActivity(this, WXPayEntryActivity.class, "payVO", payVO);
        }
    }

    @Override
    public void onVerificationClick(int pos, String code) {
        // 买家只查看提货码 (ShareBuyOrderItemHolder shows it itself)
    }
}

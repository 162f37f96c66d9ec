/*
 * Specializes the shared order-list base for the seller side of shared-farming orders and adds a
 * two-step pickup check. onVerificationClick stores the row's order in pickupOrder and sends the
 * code. onReply receives the replies this screen handles itself: when the code passes, it records
 * the pickup for the stored order; every other outcome clears pickupOrder, and the list reloads
 * once the pickup is recorded. Buyer-only actions are no-ops here, and shipping goes through the
 * logistics screen for a result.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Message;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessShareFarm;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ShareOrderVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.viewholder.ShareSellOrderItemHolder;

import java.util.List;

/**
 * 我的出售: the user's shared-farming orders as seller, one tab per state (全部, 待发货 "20",
 * 待提货 "10", 已发货 "21", 已完成 "22"), paged. A row opens ShareOrderDetailsActivity
 * ("ShareOrderVO", "beFrom" = "sell"); the row buttons check a buyer's pickup code (then record the
 * pickup), ship the order (SelectLogisticsActivity "ShareOrderVO") or track the parcel
 * (LogisticsQueryActivity "orderNo"). Changes made here or in the opened screens (RESULT_OK) reload
 * the list. The tabs, paging, delete and tracking are OrderListBaseActivity's; the buyer's cancel and
 * receipt (and their replies) are replaced here.
 */
public class MyShareSellOrderListActivity extends OrderListBaseActivity<ShareOrderVO> {

    /**
     * Indexed in step with TAB_STATUS, so both arrays must keep the same length and order.
     */
    private static final String[] TAB_NAMES = new String[]{"全部", "待发货", "待提货", "已发货", "已完成"};
    /**
     * queryStatus per tab; "" (全部) uses the plain seller list.
     */
    private static final String[] TAB_STATUS = new String[]{"", "20", "10", "21", "22"};

    /**
     * The order whose pickup code is being checked; its pickup is recorded once the code passes.
     */
    private ShareOrderVO pickupOrder;

    public MyShareSellOrderListActivity() {
        // These message codes must match the ones the seller list requests answer with on
        // mHandler.
        super(R.id.my_share_sell_order_tab, R.id.my_share_sell_order_recycler_view, TAB_NAMES, TAB_STATUS, MSG.MSG_GET_ORDER_LIST_4_SHARE_PLAT_SUCCESS, MSG.MSG_GET_ORDER_LIST_4_SHARE_PLAT_FIELD);
    }

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_my_share_sell_order_list);
        setTitle("我的出售");
    }

    @Override
    protected BaseViewHolder<ShareOrderVO> newHolder(ViewGroup parent) {
        return new ShareSellOrderItemHolder(parent, this);
    }

    @Override
    protected void onReply(Message msg) {
        switch (msg.what) {
            case MSG.MSG_PICK_UP_VERIFICATION_SUCCESS: // 提货码验证通过: 记录买家已提货
                showToast("验证通过");
                if (pickupOrder != null) {
                    // Uses the order stored when the code was sent, because the reply itself is
                    // not tied to a row. The null check covers a reply that arrives after the
                    // stored order was cleared.
                    BusinessShareFarm.affirmBuyerPickup(this, pickupOrder.getOrderNo(), pickupOrder.getSellerId(), mHandler);
                }
                break;
            case MSG.MSG_PICK_UP_VERIFICATION_FIELD:
                pickupOrder = null;
                showToast("验证失败");
                break;
            case MSG.MSG_AFFIRM_BUYER_PICKUP_SUCCESS: // 已确认提货
                pickupOrder = null;
                // A full refresh rather than a row update, so the order shows under its new state
                // as the server reports it.
                onRefresh();
                break;
            case MSG.MSG_AFFIRM_BUYER_PICKUP_FIELD:
                pickupOrder = null;
                showToast(msg.obj + "");
                break;
            default:
                break;
        }
    }

    /**
     * 卖家共享订单: all of them, or those of one state (shippingType "" = 自提和配送)
     */
    @Override
    protected void getOrderList() {
        // The 全部 tab uses the overload without a status or shipping type. Every other tab sends
        // its status together with an empty shipping type.
        if (StringUtil.isStrEmpty(queryStatus)) {
            BusinessShareFarm.getSellerOrderList(this, String.valueOf(page), String.valueOf(limit), mHandler);
        } else {
            BusinessShareFarm.getSellerOrderList(this, queryStatus, "", String.valueOf(page), String.valueOf(limit), mHandler);
        }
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
        intent.putExtra("beFrom", "sell");
        startActivityForResult(intent, REQUEST_ORDER_CHANGED);
    }

    /**
     * 确认发货: the carrier and tracking number are chosen in SelectLogisticsActivity.
     */
    @Override
    public void onAffirmClick(int pos) {
        ShareOrderVO vo = orderAt(pos);
        if (vo != null) {
            // SelectLogisticsActivity returns under REQUEST_ORDER_CHANGED, so its RESULT_OK
            // reaches the same reload path as the detail screen.
            GotoUtil.gotoForResultActivity(this, SelectLogisticsActivity.class, REQUEST_ORDER_CHANGED, "ShareOrderVO", vo);
        }
    }

    @Override
    public void onCancelClick(int pos, String reason) {
        // 买家取消订单; 卖家列表没有取消按钮
    }

    @Override
    public void onEvaluateClick(int pos) {
        // 评价由买家进行
    }

    @Override
    public void onPayClick(int pos) {
        // 付款由买家进行
    }

    /**
     * 验证提货码
     */
    @Override
    public void onVerificationClick(int pos, String code) {
        ShareOrderVO vo = orderAt(pos);
        if (vo == null) {
            return;
        }
        // An empty code is refused locally, before pickupOrder is touched or any request is sent.
        if (StringUtil.isStrEmpty(code)) {
            showToast("请输入提货码");
            return;
        }
        // Stored before the request so the pass reply in onReply knows which order to confirm. A
        // second check sent before the first reply arrives overwrites it.
        pickupOrder = vo;
        BusinessShareFarm.pickUpVerification(this, vo.getOrderNo(), code, mHandler);
    }
}

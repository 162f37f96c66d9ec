package com.zalneno.bigdata.activity.old;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.lzy.okhttputils.model.HttpParams;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.MyOrderListVO;
import com.zalneno.bigdata.entity.PayVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.viewholder.OrderItemHolder;
import com.zalneno.bigdata.wxapi.WXPayEntryActivity;
import com.zalneno.bigdata.xml.UserXML;

import java.util.List;

/**
 * 商城订单: the user's mall orders, one tab per state (全部, 待付款 "29", 待发货 "20", 待收货 "21",
 * 已完成 "22"), paged. A row opens OrderDetailsActivity ("MyOrderListVO"); the row buttons pay
 * (WXPayEntryActivity, pay type 1), cancel with a reason, delete, confirm receipt, track the parcel
 * (LogisticsQueryActivity "orderNo") or evaluate (EvaluateOrderActivity "myOrderListVO"). Changes
 * made here or in the detail/evaluation screens (RESULT_OK) reload the list. The tabs, paging and the
 * cancel, delete, receipt and tracking are OrderListBaseActivity's.
 */
public class MyOrderListActivity extends OrderListBaseActivity<MyOrderListVO> {

    private static final String[] TAB_NAMES = new String[]{"全部", "待付款", "待发货", "待收货", "已完成"};
    /**
     * queryStatus per tab; "" asks for every state.
     */
    private static final String[] TAB_STATUS = new String[]{"", "29", "20", "21", "22"};

    public MyOrderListActivity() {
        super(R.id.my_order_tab, R.id.my_order_recycler_view, TAB_NAMES, TAB_STATUS, MSG.MSG_GET_BUYER_ORDER_BY_STATUS_SUCCESS, MSG.MSG_GET_BUYER_ORDER_BY_STATUS_FIELD);
    }

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_my_order_list);
        setTitle("商城订单");
    }

    @Override
    protected BaseViewHolder<MyOrderListVO> newHolder(ViewGroup parent) {
        return new OrderItemHolder(parent, this);
    }

    /**
     * 买家商城订单(按状态)
     */
    @Override
    protected void getOrderList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("buyerId", UserXML.getUserId(this));
        httpParams.put("queryStatus", queryStatus);
        httpParams.put("page", String.valueOf(page));
        httpParams.put("limit", String.valueOf(limit));
        OkHttpUtil.post(this, "https://app-server.example/agsrv/buyerOrder/getBuyerOrderByStatus", "", httpParams, mHandler, MSG.MSG_GET_BUYER_ORDER_BY_STATUS_SUCCESS, MSG.MSG_GET_BUYER_ORDER_BY_STATUS_FIELD);
    }

    @Override
    protected List<MyOrderListVO> readOrders(Object reply) {
        return FastJsonUtil.getListBean(reply.toString(), "orderList", MyOrderListVO.class);
    }

    @Override
    protected String orderNo(MyOrderListVO vo) {
        return vo.getOrderNo();
    }

    @Override
    protected void openDetail(MyOrderListVO vo) {
        GotoUtil.gotoForResultActivity(this, OrderDetailsActivity.class, REQUEST_ORDER_CHANGED, "MyOrderListVO", vo);
    }

    @Override
    public void onEvaluateClick(int pos) {
        MyOrderListVO vo = orderAt(pos);
        if (vo != null) {
            GotoUtil.gotoForResultActivity(this, EvaluateOrderActivity.class, REQUEST_ORDER_CHANGED, "myOrderListVO", vo);
        }
    }

    @Override
    public void onPayClick(int pos) {
        MyOrderListVO vo = orderAt(pos);
        if (vo != null) {
            PayVO payVO = new PayVO();
            payVO.setPrice(vo.getTotalPriceReal());
            payVO.setOrderNO(vo.getOrderNo());
            payVO.setType(1);
            GotoUtil.gotoActivity(this, WXPayEntryActivity.class, "payVO", payVO);
        }
    }

    @Override
    public void onVerificationClick(int pos, String code) {
        // 商城订单没有到店提货码
    }
}

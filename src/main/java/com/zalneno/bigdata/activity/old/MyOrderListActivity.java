package com.zalneno.bigdata.activity.old;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okhttputils.model.HttpParams;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessFarmSystem;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.MyOrderListVO;
import com.zalneno.bigdata.entity.PayVO;
import com.zalneno.bigdata.interfaces.IOrderCallBack;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.OrderItemHolder;
import com.zalneno.bigdata.wxapi.WXPayEntryActivity;
import com.zalneno.bigdata.xml.UserXML;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城订单: the user's mall orders, one tab per state (全部, 待付款 "29", 待发货 "20", 待收货 "21",
 * 已完成 "22"), paged. A row opens OrderDetailsActivity ("MyOrderListVO"); the row buttons pay
 * (WXPayEntryActivity, pay type 1), cancel with a reason, delete, confirm receipt, track the parcel
 * (LogisticsQueryActivity "orderNo") or evaluate (EvaluateOrderActivity "myOrderListVO"). Changes
 * made here or in the detail/evaluation screens (RESULT_OK) reload the list.
 */
public class MyOrderListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, IOrderCallBack {

    private static final int REQUEST_ORDER_CHANGED = 99;

    private static final String[] TAB_NAMES = new String[]{"全部", "待付款", "待发货", "待收货", "已完成"};
    /**
     * queryStatus per tab; "" asks for every state.
     */
    private static final String[] TAB_STATUS = new String[]{"", "29", "20", "21", "22"};

    EasyRecyclerView recyclerView;
    TabLayout tabLayout;

    private RecyclerArrayAdapter<MyOrderListVO> adapter;
    private int page = 1;
    private int limit = 10;
    private String queryStatus = TAB_STATUS[0];
    private List<MyOrderListVO> voList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_my_order_list);
        setTitle("商城订单");
    }

    @Override
    public void initMember() {
        tabLayout = (TabLayout) findViewById(R.id.my_order_tab);
        recyclerView = (EasyRecyclerView) findViewById(R.id.my_order_recycler_view);
        for (String name : TAB_NAMES) {
            tabLayout.addTab(tabLayout.newTab().setText(name));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 10f, 0, 0));
        adapter = new RecyclerArrayAdapter<MyOrderListVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new OrderItemHolder(parent, MyOrderListActivity.this);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        onRefresh();
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onDetailClick(position);
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                queryStatus = TAB_STATUS[tab.getPosition()];
                adapter.clear();
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (recyclerView == null) {
                    return;
                }
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case 100239: // 订单列表
                        callBack(msg.obj);
                        break;
                    case 100240:
                        if (adapter.getCount() > 0) {
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        showToast(msg.obj + "");
                        break;
                    case 100241: // 订单取消成功
                        showToast("订单已取消");
                        onRefresh();
                        break;
                    case 100243: // 订单删除成功
                        showToast("订单已删除");
                        onRefresh();
                        break;
                    case 100245: // 确认收货成功
                        showToast("已确认收货");
                        onRefresh();
                        break;
                    case 100242:
                    case 100244:
                    case 100246:
                        showToast(msg.obj + "");
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        voList = FastJsonUtil.getListBean(object.toString(), "orderList", MyOrderListVO.class);
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(voList);
        if (voList == null || voList.size() < limit) {
            adapter.stopMore();
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onRefresh() {
        page = 1;
        getOrderList();
    }

    @Override
    public void onLoadMore() {
        if (voList != null && voList.size() >= limit) {
            page++;
            getOrderList();
        }
    }

    /**
     * 买家商城订单(按状态)
     */
    private void getOrderList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("buyerId", UserXML.getUserId(this));
        httpParams.put("queryStatus", queryStatus);
        httpParams.put("page", String.valueOf(page));
        httpParams.put("limit", String.valueOf(limit));
        OkHttpUtil.post(this, "http://app-server.example/agsrv/buyerOrder/getBuyerOrderByStatus", "", httpParams, mHandler, 100239, 100240);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ORDER_CHANGED && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    private MyOrderListVO orderAt(int pos) {
        if (pos < 0 || pos >= adapter.getCount()) {
            return null;
        }
        return adapter.getItem(pos);
    }

    @Override
    public void onAffirmClick(int pos) {
        MyOrderListVO vo = orderAt(pos);
        if (vo != null) {
            BusinessFarmSystem.affirmReceipt(this, vo.getOrderNo(), mHandler);
        }
    }

    @Override
    public void onCancelClick(int pos, String reason) {
        MyOrderListVO vo = orderAt(pos);
        if (vo != null) {
            BusinessFarmSystem.cancelOrder(this, vo.getOrderNo(), reason, mHandler);
        }
    }

    @Override
    public void onDeleteClick(int pos) {
        MyOrderListVO vo = orderAt(pos);
        if (vo != null) {
            BusinessFarmSystem.deleteOrder(this, vo.getOrderNo(), mHandler);
        }
    }

    @Override
    public void onDetailClick(int pos) {
        MyOrderListVO vo = orderAt(pos);
        if (vo != null) {
            GotoUtil.gotoForResultActivity(this, OrderDetailsActivity.class, REQUEST_ORDER_CHANGED, "MyOrderListVO", vo);
        }
    }

    @Override
    public void onEvaluateClick(int pos) {
        MyOrderListVO vo = orderAt(pos);
        if (vo != null) {
            GotoUtil.gotoForResultActivity(this, EvaluateOrderActivity.class, REQUEST_ORDER_CHANGED, "myOrderListVO", vo);
        }
    }

    @Override
    public void onLogisticsClick(int pos) {
        MyOrderListVO vo = orderAt(pos);
        if (vo != null) {
            GotoUtil.gotoActivity(this, LogisticsQueryActivity.class, "orderNo", vo.getOrderNo());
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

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
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessFarmSystem;
import com.zalneno.bigdata.api.BusinessShareFarm;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.ShareOrderVO;
import com.zalneno.bigdata.interfaces.IOrderCallBack;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.ShareSellOrderItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的出售: the user's shared-farming orders as seller, one tab per state (全部, 待发货 "20",
 * 待提货 "10", 已发货 "21", 已完成 "22"), paged. A row opens ShareOrderDetailsActivity
 * ("ShareOrderVO", "beFrom" = "sell"); the row buttons check a buyer's pickup code (then record the
 * pickup), ship the order (SelectLogisticsActivity "ShareOrderVO") or track the parcel
 * (LogisticsQueryActivity "orderNo"). Changes made here or in the opened screens (RESULT_OK) reload
 * the list.
 */
public class MyShareSellOrderListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, IOrderCallBack {

    private static final int REQUEST_ORDER_CHANGED = 99;

    private static final String[] TAB_NAMES = new String[]{"全部", "待发货", "待提货", "已发货", "已完成"};
    /**
     * queryStatus per tab; "" (全部) uses the plain seller list.
     */
    private static final String[] TAB_STATUS = new String[]{"", "20", "10", "21", "22"};

    EasyRecyclerView recyclerView;
    TabLayout tabLayout;

    private RecyclerArrayAdapter<ShareOrderVO> adapter;
    private int page = 1;
    private int limit = 10;
    private String queryStatus = TAB_STATUS[0];
    private List<ShareOrderVO> voList = new ArrayList<>();
    /**
     * The order whose pickup code is being checked; its pickup is recorded once the code passes.
     */
    private ShareOrderVO pickupOrder;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_my_share_sell_order_list);
        setTitle("我的出售");
    }

    @Override
    public void initMember() {
        tabLayout = (TabLayout) findViewById(R.id.my_share_sell_order_tab);
        recyclerView = (EasyRecyclerView) findViewById(R.id.my_share_sell_order_recycler_view);
        for (String name : TAB_NAMES) {
            tabLayout.addTab(tabLayout.newTab().setText(name));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 10f, 0, 0));
        adapter = new RecyclerArrayAdapter<ShareOrderVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ShareSellOrderItemHolder(parent, MyShareSellOrderListActivity.this);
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
                    case 100471: // 订单列表
                        callBack(msg.obj);
                        break;
                    case 100472:
                        if (adapter.getCount() > 0) {
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        showToast(msg.obj + "");
                        break;
                    case 100473: // 提货码验证通过: 记录买家已提货
                        showToast("验证通过");
                        if (pickupOrder != null) {
                            BusinessShareFarm.affirmBuyerPickup(MyShareSellOrderListActivity.this, pickupOrder.getOrderNo(),
                                    pickupOrder.getSellerId(), mHandler);
                        }
                        break;
                    case 100474:
                        pickupOrder = null;
                        showToast("验证失败");
                        break;
                    case 100529: // 已确认提货
                        pickupOrder = null;
                        onRefresh();
                        break;
                    case 100530:
                        pickupOrder = null;
                        showToast(msg.obj + "");
                        break;
                    case 100243: // 订单删除成功
                        showToast("订单已删除");
                        onRefresh();
                        break;
                    case 100244:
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
        voList = FastJsonUtil.getListBean(object.toString(), "orderList", ShareOrderVO.class);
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
     * 卖家共享订单: all of them, or those of one state (shippingType "" = 自提和配送)
     */
    private void getOrderList() {
        if (StringUtil.isStrEmpty(queryStatus)) {
            BusinessShareFarm.getSellerOrderList(this, String.valueOf(page), String.valueOf(limit), mHandler);
        } else {
            BusinessShareFarm.getSellerOrderList(this, queryStatus, "", String.valueOf(page), String.valueOf(limit), mHandler);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ORDER_CHANGED && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    private ShareOrderVO orderAt(int pos) {
        if (pos < 0 || pos >= adapter.getCount()) {
            return null;
        }
        return adapter.getItem(pos);
    }

    /**
     * 确认发货: the carrier and tracking number are chosen in SelectLogisticsActivity.
     */
    @Override
    public void onAffirmClick(int pos) {
        ShareOrderVO vo = orderAt(pos);
        if (vo != null) {
            GotoUtil.gotoForResultActivity(this, SelectLogisticsActivity.class, REQUEST_ORDER_CHANGED, "ShareOrderVO", vo);
        }
    }

    @Override
    public void onCancelClick(int pos, String reason) {
        // 买家取消订单; 卖家列表没有取消按钮
    }

    @Override
    public void onDeleteClick(int pos) {
        ShareOrderVO vo = orderAt(pos);
        if (vo != null) {
            BusinessFarmSystem.deleteOrder(this, vo.getOrderNo(), mHandler);
        }
    }

    @Override
    public void onDetailClick(int pos) {
        ShareOrderVO vo = orderAt(pos);
        if (vo != null) {
            Intent intent = new Intent(this, ShareOrderDetailsActivity.class);
            intent.putExtra("ShareOrderVO", vo);
            intent.putExtra("beFrom", "sell");
            startActivityForResult(intent, REQUEST_ORDER_CHANGED);
        }
    }

    @Override
    public void onEvaluateClick(int pos) {
        // 评价由买家进行
    }

    @Override
    public void onLogisticsClick(int pos) {
        ShareOrderVO vo = orderAt(pos);
        if (vo != null) {
            GotoUtil.gotoActivity(this, LogisticsQueryActivity.class, "orderNo", vo.getOrderNo());
        }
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
        if (StringUtil.isStrEmpty(code)) {
            showToast("请输入提货码");
            return;
        }
        pickupOrder = vo;
        BusinessShareFarm.pickUpVerification(this, vo.getOrderNo(), code, mHandler);
    }
}

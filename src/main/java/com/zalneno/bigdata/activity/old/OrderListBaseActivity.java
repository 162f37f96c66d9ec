/*
 * Holds the shared list machinery for order screens, with a subclass supplying the request,
 * parsing and holder through abstract methods. Tabs and pull-to-refresh reset page and call
 * getOrderList. The reply reaches mHandler, which routes listCode to callBack, listFailCode to the
 * rollback branch, order deletion to its own branch here, and every other code to onReply for
 * subclasses to override. Row actions from the holder (IOrderCallBack) resolve their position with
 * orderAt and call BusinessFarmSystem with that order's orderNo. queryStatus, page and voList are
 * shared across these paths.
 */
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
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.interfaces.IOrderCallBack;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表的基类 (MyOrderListActivity, MyShareBuyOrderListActivity, MyShareSellOrderListActivity): a tab
 * per order state above a paged list (limit 10; pull to refresh, more / no more / error rows). A tab
 * sets the queryStatus and reloads from page 1; the list's reply (listCode, else listFailCode: the
 * message, and the empty view when nothing is listed) fills the page. A row opens the screen's detail;
 * every row may be deleted (BusinessFarmSystem.deleteOrder) or tracked (LogisticsQueryActivity
 * "orderNo"); the buyer's cancel (with a reason) and receipt are here too, with their replies, and a
 * screen without them overrides them. A RESULT_OK from a screen opened with REQUEST_ORDER_CHANGED
 * reloads the list. Each screen gives its layout and title (setLayout), tabs, row holder, request,
 * how it reads the reply, and its other row actions.
 */
public abstract class OrderListBaseActivity<T> extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, IOrderCallBack {

    protected static final int REQUEST_ORDER_CHANGED = 99;

    private final int tabId;
    private final int recyclerId;
    private final String[] tabNames;
    private final String[] tabStatus;
    private final int listCode;
    private final int listFailCode;

    EasyRecyclerView recyclerView;
    TabLayout tabLayout;

    /**
     * Built once in initMember; newHolder is called for each row view the list creates.
     */
    protected RecyclerArrayAdapter<T> adapter;
    protected int page = 1;
    protected int limit = 10;
    protected String queryStatus;
    /**
     * Holds only the latest page, which onLoadMore uses to decide whether another page exists.
     */
    private List<T> voList = new ArrayList<>();

    /**
     * @param tabStatus    the queryStatus of each tab (tabNames), the first one shown first
     * @param listCode     the handler code of the list's reply, listFailCode that of its failure
     */
    protected OrderListBaseActivity(int tabId, int recyclerId, String[] tabNames, String[] tabStatus, int listCode, int listFailCode) {
        this.tabId = tabId;
        this.recyclerId = recyclerId;
        this.tabNames = tabNames;
        this.tabStatus = tabStatus;
        this.listCode = listCode;
        this.listFailCode = listFailCode;
        // initMember's first load uses this before any tab is picked, so tabStatus must hold at
        // least one entry.
        queryStatus = tabStatus[0];
    }

    /**
     * The row holder, calling back this screen.
     */
    protected abstract BaseViewHolder<T> newHolder(ViewGroup parent);

    /**
     * Asks for the page (page, limit, queryStatus); the reply comes to mHandler as listCode / listFailCode.
     */
    protected abstract void getOrderList();

    /**
     * The orders of a list reply.
     */
    protected abstract List<T> readOrders(Object reply);

    protected abstract String orderNo(T vo);

    protected abstract void openDetail(T vo);

    @Override
    public void initMember() {
        tabLayout = (TabLayout) findViewById(tabId);
        recyclerView = (EasyRecyclerView) findViewById(recyclerId);
        // Tabs are added in tabNames order and a tab's position indexes tabStatus, so the two
        // arrays must line up, with tabStatus at least as long as tabNames.
        for (String name : tabNames) {
            tabLayout.addTab(tabLayout.newTab().setText(name));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 10f, 0, 0));
        adapter = new RecyclerArrayAdapter<T>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return newHolder(parent);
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
                // Waits for a tap on the footer.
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
                queryStatus = tabStatus[tab.getPosition()];
                // Clearing first keeps the previous tab's orders from showing while the new status
                // loads.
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
                if (msg.what == listCode) { // 订单列表
                    callBack(msg.obj);
                } else if (msg.what == listFailCode) {
                    // Example: a failure on page 3 with rows shown sets page back to 2 and shows
                    // the error footer, whose tap calls resumeMore to load again. With nothing
                    // shown, the empty view replaces the list.
                    if (adapter.getCount() > 0) {
                        if (page > 1) {
                            page--;
                        }
                        adapter.pauseMore();
                    } else {
                        recyclerView.showEmpty();
                    }
                    // Concatenating with "" prints a null reply as text instead of throwing.
                    showToast(msg.obj + "");
                } else if (msg.what == MSG.MSG_DELETE_ORDER_AGSRV_SUCCESS) { // 订单删除成功
                    showToast("订单已删除");
                    // The list is reloaded from page 1 rather than the row being removed, so later
                    // rows and counts come from the server.
                    onRefresh();
                } else if (msg.what == MSG.MSG_DELETE_ORDER_AGSRV_FIELD) {
                    showToast(msg.obj + "");
                } else {
                    // Any code not handled above, including a subclass's own codes, reaches
                    // onReply.
                    onReply(msg);
                }
            }
        };
    }

    /**
     * The replies to the buyer's row actions: cancel (100241, 100242) and receipt (100245, 100246).
     */
    protected void onReply(Message msg) {
        // Success reloads from page 1 so the order shows under its new state; failure only shows
        // the server's message and leaves the list as it is.
        switch (msg.what) {
            case MSG.MSG_CANCEL_ORDER_AGSRV_SUCCESS: // 订单取消成功
                showToast("订单已取消");
                onRefresh();
                break;
            case MSG.MSG_AFFIRM_RECEIPT_SUCCESS: // 确认收货成功
                showToast("已确认收货");
                onRefresh();
                break;
            case MSG.MSG_CANCEL_ORDER_AGSRV_FIELD:
            case MSG.MSG_AFFIRM_RECEIPT_FIELD:
                showToast(msg.obj + "");
                break;
            default:
                break;
        }
    }

    @Override
    public void callBack(Object object) {
        // Page 1 replaces the list and later pages append. With limit 10, a reply of 10 orders
        // keeps the more footer, and a reply of 4 shows no more.
        voList = readOrders(object);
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
        // Another page is asked for only when the last page was full. After a failed load voList
        // still holds the last good page, so a retry passes this test.
        if (voList != null && voList.size() >= limit) {
            page++;
            getOrderList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen that returns without RESULT_OK, such as one backed out of, leaves the list as
        // it was.
        if (requestCode == REQUEST_ORDER_CHANGED && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    protected T orderAt(int pos) {
        // Returns null for a position outside the list, and every row action below checks for it,
        // so a stale position from a holder sends no request.
        if (pos < 0 || pos >= adapter.getCount()) {
            return null;
        }
        return adapter.getItem(pos);
    }

    @Override
    public void onAffirmClick(int pos) {
        T vo = orderAt(pos);
        if (vo != null) {
            // Each action sends the order's orderNo and replies to mHandler, whose success codes
            // reload the list.
            BusinessFarmSystem.affirmReceipt(this, orderNo(vo), mHandler);
        }
    }

    @Override
    public void onCancelClick(int pos, String reason) {
        T vo = orderAt(pos);
        if (vo != null) {
            BusinessFarmSystem.cancelOrder(this, orderNo(vo), reason, mHandler);
        }
    }

    @Override
    public void onDeleteClick(int pos) {
        T vo = orderAt(pos);
        if (vo != null) {
            // Delete is offered for every state, so it is handled here rather than in onReply, and
            // its replies are matched directly in the Handler.
            BusinessFarmSystem.deleteOrder(this, orderNo(vo), mHandler);
        }
    }

    @Override
    public void onDetailClick(int pos) {
        T vo = orderAt(pos);
        if (vo != null) {
            openDetail(vo);
        }
    }

    @Override
    public void onLogisticsClick(int pos) {
        T vo = orderAt(pos);
        if (vo != null) {
            // Opens the tracking screen directly without a request, so no reply reaches mHandler.
            GotoUtil.gotoActivity(this, LogisticsQueryActivity.class, "orderNo", orderNo(vo));
        }
    }
}

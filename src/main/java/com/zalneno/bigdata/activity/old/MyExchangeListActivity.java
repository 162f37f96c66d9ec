/*
 * Shows the user's exchange records page by page, ten at a time. onRefresh resets page to 1 and
 * onLoadMore advances it; both call load, whose reply comes back to mHandler. callBack clears the
 * adapter only for page 1 and appends later pages. Paging stops when a page returns fewer than
 * limit rows, and a failed page steps page back so the next attempt asks for the same page again.
 */
package com.zalneno.bigdata.activity.old;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.MyExchangeVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.MyExchangeHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录: the gifts the user exchanged for farm coins (MyFarmMoneyActivity), paged from the server.
 */
public class MyExchangeListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    EasyRecyclerView recyclerView;

    private RecyclerArrayAdapter<MyExchangeVO> adapter;
    /**
     * 1-based page number sent to the server; page 1 also means "replace the list" in callBack.
     */
    private int page = 1;
    /**
     * Page size sent to the server, and the threshold for deciding that another page may exist.
     */
    private int limit = 10;
    /**
     * Holds only the page received last; onLoadMore reads its size to decide whether another page
     * may exist.
     */
    private List<MyExchangeVO> voList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_my_exchange_list);
        setTitle("兑换记录");
    }

    @Override
    public void initMember() {
        recyclerView = (EasyRecyclerView) findViewById(R.id.my_exchange_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 0, 0));
        adapter = new RecyclerArrayAdapter<MyExchangeVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyExchangeHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        onRefresh();
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        // Registers onLoadMore to run when the "more" footer comes into view at the end of the
        // list.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // Resuming shows the "more" footer again, so onLoadMore re-requests the page that
                // failed.
                adapter.resumeMore();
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
                    case MSG.MSG_MY_EXCHANGE_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_MY_EXCHANGE_FIELD:
                        // Keep what is shown and pause paging; show the empty view only when
                        // nothing is loaded.
                        if (page > 1) {
                            // Undoes the onLoadMore increment: a failed request for page 3 leaves
                            // page at 2, so the retry asks for 3 again.
                            page--;
                        }
                        if (adapter.getCount() > 0) {
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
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
        voList = FastJsonUtil.getListBean(object.toString(), "myExchangeList", MyExchangeVO.class);
        // Page 1 replaces the rows, so a refresh never duplicates them; later pages append.
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(voList);
        // A short page ends paging: 7 rows with limit 10 shows the no-more footer, and a null
        // parse result does the same.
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
        load();
    }

    @Override
    public void onLoadMore() {
        // Uses the size of the last page received, so after a short page no further request is
        // made even if the footer fires.
        if (voList != null && voList.size() >= limit) {
            page++;
            load();
        }
    }

    private void load() {
        // page and limit go to the server as strings; the reply arrives as the exchange success or
        // failure message.
        BusinessAccount.myExchange(this, String.valueOf(page), String.valueOf(limit), mHandler);
    }
}

/*
 * Shows a paged, pull-to-refresh list of prize records. initMember builds the list and calls
 * onRefresh, which resets page to 1 and asks the lottery API for that page. The reply comes back
 * on mHandler, which hands successes to callBack; callBack replaces the rows on page 1, appends
 * them otherwise, and stops paging on a short page. onLoadMore fetches the next page only while
 * the last page was full, so page, limit and voList must stay in step with the request in flight.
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
import com.zalneno.bigdata.api.BusinessLottery;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.MyPrizeListVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.MyPrizeListHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的奖品: the prizes the user won on the lucky wheel (IntegralLotteryActivity), with their claim
 * deadline and state, paged from the server (the user's raffle records).
 */
public class MyPrizeListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    EasyRecyclerView recyclerView;

    private RecyclerArrayAdapter<MyPrizeListVO> adapter;
    private int page = 1;
    /**
     * Page size; a reply shorter than this is taken as the last page.
     */
    private int limit = 10;
    /**
     * Holds only the page received last; onLoadMore reads its size to decide whether another page
     * may exist.
     */
    private List<MyPrizeListVO> voList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_my_prize_list);
        setTitle("我的奖品");
    }

    @Override
    public void initMember() {
        recyclerView = (EasyRecyclerView) findViewById(R.id.my_prize_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 0, 0));
        // Every row uses the same holder, so viewType is ignored.
        adapter = new RecyclerArrayAdapter<MyPrizeListVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyPrizeListHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // Must run after the adapter exists, since callBack writes into it.
        onRefresh();
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        // a prize not yet claimed (its red "领取奖品") opens the claim notice
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The state is compared as text, so a prize with no state set does nothing on tap.
                if ("0".equals(adapter.getItem(position).getAwardState())) {
                    GotoUtil.gotoActivity(MyPrizeListActivity.this, PrizeNoticeActivity.class);
                }
            }
        });
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // Tapping the error footer retries the load-more that failed.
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
                // Replies that arrive before initMember has found the list view are dropped.
                if (recyclerView == null) {
                    return;
                }
                // Any reply, success or failure, ends the pull-to-refresh spinner.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_RAFFLE_INFO_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_RAFFLE_INFO_FIELD:
                        // Keep what is shown and pause paging; show the empty view only when
                        // nothing is loaded.
                        if (adapter.getCount() > 0) {
                            if (page > 1) {
                                // Rolls back the page that failed. For example, page 3 fails and
                                // becomes 2, so the next onLoadMore, whose voList still holds the
                                // full page 2, asks for page 3 again.
                                page--;
                            }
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
        voList = FastJsonUtil.getListBean(object.toString(), "raffleInfoList", MyPrizeListVO.class);
        if (page == 1) {
            // Page 1 means a refresh, so the old rows are dropped rather than appended to; later
            // pages are added below them.
            adapter.clear();
        }
        adapter.addAll(voList);
        // With limit 10, a page of 7 stops paging and shows the no-more footer. A page of exactly
        // 10 leaves paging open, so a final full page costs one more request that returns fewer
        // rows.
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
        // Asks for the next page only while the last one was full; otherwise nothing is sent.
        if (voList != null && voList.size() >= limit) {
            page++;
            load();
        }
    }

    private void load() {
        BusinessLottery.raffleInfo(this, page, limit, mHandler);
    }
}

/*
 * Shows the user's withdrawals as a paged list with pull-to-refresh and load-more. initMember
 * builds the adapter and calls onRefresh, which asks for page 1. BusinessWallet.withdrawList takes
 * mHandler at call time, so setHandler must already have run. Every reply reaches the handler,
 * which stops the refresh spinner and sends success to callBack, or on failure rolls the page back
 * or shows the empty view. The page and voList fields are shared between the request side
 * (onRefresh, onLoadMore) and the reply side (handler, callBack).
 */
package com.zalneno.bigdata.activity.old;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessWallet;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.WithdrawHistoryVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录: the user's withdrawals, paged from the server; a row opens WithdrawHistoryDetailActivity
 * with the record under "WithdrawHistoryVO".
 */
public class WithdrawHistoryListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<WithdrawHistoryVO> adapter;

    /**
     * 1-based page sent to the server: onRefresh resets it to 1, onLoadMore raises it, and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Page size, and also the test for the last page: a reply with fewer rows than this ends
     * load-more.
     */
    private int limit = 10;
    /**
     * Holds only the last page parsed, not the whole list; onLoadMore reads its size. It starts
     * empty, so a load-more before the first reply asks for nothing (0 < 10).
     */
    private List<WithdrawHistoryVO> voList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_withdraw_history_list);
        setTitle("提现记录");
    }

    @Override
    public void initMember() {
        recyclerView = (EasyRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 0, 0));
        adapter = new RecyclerArrayAdapter<WithdrawHistoryVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new WithdrawHistoryHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // First load. It runs while the adapter is still showing its progress view.
        onRefresh();
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        // Reaching the load-more footer calls onLoadMore on this activity.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // Puts back the load-more footer that pauseMore replaced after a failure, so the
                // same page can be asked for again.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The record handed over is the adapter's row at the tapped position, not an
                // element of voList, which holds only the last page.
                GotoUtil.gotoActivity(WithdrawHistoryListActivity.this, WithdrawHistoryDetailActivity.class,
                        "WithdrawHistoryVO", adapter.getAllData().get(position));
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A reply that arrives before initMember has found the list is dropped.
                if (recyclerView == null) {
                    return;
                }
                // Any reply, success or failure, ends a pull-to-refresh in progress.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_WITHDRAW_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_WITHDRAW_LIST_FIELD:
                        // If rows are already shown, the failure came from a load-more.
                        if (adapter.getAllData().size() > 0) {
                            // Undoes the page++ from onLoadMore so the retry asks for the same
                            // page. For example, page 3 fails, page goes back to 2, and the next
                            // onLoadMore asks for 3 again. Page 1 is never lowered.
                            if (page > 1) {
                                page--;
                            }
                            adapter.pauseMore();
                        } else {
                            // Nothing was loaded at all, so the empty view replaces the list.
                            recyclerView.showEmpty();
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // Parses the "list" array of the reply. This may yield null, which the check below allows
        // for.
        voList = FastJsonUtil.getListBean(object.toString(), "list", WithdrawHistoryVO.class);
        // A refresh replaces the rows; later pages are appended.
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(voList);
        // A short or missing page means there is no more. For example, 7 rows with limit 10 stops
        // load-more, while exactly 10 leaves it on.
        if (voList == null || voList.size() < limit) {
            adapter.stopMore();
        }
        // Covers an empty first page, which would otherwise leave the list blank.
        if (adapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onRefresh() {
        page = 1;
        BusinessWallet.withdrawList(this, page, limit, mHandler);
    }

    @Override
    public void onLoadMore() {
        // Asks again only when the last page was full. After a short page, load-more has already
        // been stopped.
        if (voList != null && voList.size() >= limit) {
            page++;
            BusinessWallet.withdrawList(this, page, limit, mHandler);
        }
    }

    /**
     * One withdrawal: the way (bank card / Alipay / WeChat with its account), the time, the amount
     * and the state.
     */
    static class WithdrawHistoryHolder extends BaseViewHolder<WithdrawHistoryVO> {

        private TextView tvWay;
        private TextView tvTime;
        private TextView tvMoney;
        private TextView tvState;

        /**
         * Inflates item_withdraw_history and keeps its four text views for setData.
         */
        WithdrawHistoryHolder(ViewGroup parent) {
            super(parent, R.layout.item_withdraw_history);
            tvWay = $(R.id.item_withdraw_history_tv_way);
            tvTime = $(R.id.item_withdraw_history_tv_time);
            tvMoney = $(R.id.item_withdraw_history_tv_money);
            tvState = $(R.id.item_withdraw_history_tv_state);
        }

        @Override
        public void setData(WithdrawHistoryVO data) {
            super.setData(data);
            // 提现方式（银行卡0，支付宝1，微信2）, as the detail screen names them.
            String way;
            // A null code becomes "" because a switch on a null String throws
            // NullPointerException. "" then falls to the plain label.
            String wayCode = data.getWithdrawWay() != null ? data.getWithdrawWay() : "";
            switch (wayCode) {
                case "0":
                    // The bracketed account part is added only when that field is present. For
                    // example, code "1" with account "abc" gives 提现到支付宝（abc）.
                    way = "提现到银行卡" + (data.getBankName() != null ? "（" + data.getBankName() + "）" : "");
                    break;
                case "1":
                    way = "提现到支付宝" + (data.getAccountNumber() != null ? "（" + data.getAccountNumber() + "）" : "");
                    break;
                case "2":
                    way = "提现到微信" + (data.getWxNickName() != null ? "（" + data.getWxNickName() + "）" : "");
                    break;
                default:
                    way = "提现";
                    break;
            }
            tvWay.setText(way);
            // A missing time shows as blank rather than "null".
            tvTime.setText(data.getStartTime() != null ? data.getStartTime() : "");
            // A missing amount shows as ￥0.
            tvMoney.setText("￥" + (data.getWithdrawMoney() != null ? data.getWithdrawMoney() : "0"));
            // 提现状态（0:处理中 2:到账成功 其他:到账失败）, as the detail screen reads it.
            String status = data.getWithdrawStatus() != null ? data.getWithdrawStatus() : "";
            // Any status other than "0" or "2", including a missing one, shows as failed.
            switch (status) {
                case "0":
                    tvState.setText("处理中");
                    break;
                case "2":
                    tvState.setText("到账成功");
                    break;
                default:
                    tvState.setText("到账失败");
                    break;
            }
        }
    }
}

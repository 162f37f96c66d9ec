/*
 * Shows, page by page, the activities published by the seller whose id arrives in the fragment
 * arguments. initMember reads that id, builds the adapter and calls onRefresh.
 * BusinessShareFarm.getActivityListByUser replies through mHandler, which passes lists to callBack
 * and failures to the pager footers. page, limit and voList carry the paging state between
 * requests and replies, and the last batch decides whether onLoadMore asks for more.
 */
package com.zalneno.bigdata.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.ActivityDetailActivity;
import com.zalneno.bigdata.api.BusinessShareFarm;
import com.zalneno.bigdata.base.BaseV4Fragment;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ActivityListVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.ShopActivityHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动 tab of ShareShopActivity: the activities one seller published (argument "userAccId"). A row opens ActivityDetailActivity.
 */
public class ShopActivityFragment extends BaseV4Fragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter adapter;

    /**
     * Stays empty when the argument is missing, and is then sent as it is with every request.
     */
    private String userAccId = "";
    /**
     * page is the 1-based page last requested; a batch shorter than limit counts as the last page.
     */
    private int page = 1, limit = 10;
    private List<ActivityListVO> voList = new ArrayList<>();

    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_shop_activity);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        hideActionBar();
        recyclerView = (EasyRecyclerView) mRootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void initMember() {
        // The id is read before onRefresh below, because every request carries it.
        if (getArguments() != null && getArguments().getString("userAccId") != null) {
            userAccId = getArguments().getString("userAccId");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(getActivity(), 1, 0, 0));
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ActivityListVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ShopActivityHolder(parent);
            }
        });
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
            }

            @Override
            public void onErrorClick() {
                // Retrying from the error footer makes the adapter call onLoadMore again for the
                // page that failed.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GotoUtil.gotoActivity(getActivity(), ActivityDetailActivity.class, "ActivityVO", adapter.getAllData().get(position));
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Replies that arrive when there is no view are dropped.
                if (recyclerView == null) return;
                // Every reply ends the pull-to-refresh spinner, whatever its outcome.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_GET_ACTIVITY_LIST_BY_USER_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_ACTIVITY_LIST_BY_USER_FIELD:
                        // A failed page is stepped back so the retry requests it again: if page 2
                        // fails, page becomes 1, and the next onLoadMore raises it to 2.
                        if (page > 1) {
                            page--;
                        }
                        if (adapter.getAllData().size() > 0) {
                            adapter.pauseMore();
                        } else {
                            // A failure with no rows shown is presented as the empty state.
                            recyclerView.showEmpty();
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // voList becomes null when no "subjectActivities" array can be read, and that also stops
        // onLoadMore.
        voList = FastJsonUtil.getListBean(object.toString(), "subjectActivities", ActivityListVO.class);
        // A refresh replaces the rows instead of appending to them.
        if (page == 1) {
            adapter.clear();
        }
        if (voList != null) {
            adapter.addAll(voList);
        }
        // A short or missing batch ends paging: 4 rows out of a limit of 10 shows the no-more
        // footer.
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
        BusinessShareFarm.getActivityListByUser(getActivity(), userAccId, page, limit, mHandler);
    }

    @Override
    public void onLoadMore() {
        // The next page is requested only after a full batch of limit rows.
        if (voList != null && voList.size() >= limit) {
            page++;
            BusinessShareFarm.getActivityListByUser(getActivity(), userAccId, page, limit, mHandler);
        }
    }
}

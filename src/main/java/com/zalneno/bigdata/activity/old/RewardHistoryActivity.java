/*
 * Lists one expert's tips page by page, with pull-to-refresh and load-more. The expert id comes
 * once from the intent and is sent with every request. onRefresh and onLoadMore call the API
 * directly, and the reply comes back to mHandler. A successful reply goes on to callBack, which
 * fills in empty strings for missing fields and then replaces or extends the rows depending on
 * page. voList keeps the last page received, so load-more stops once a reply is shorter than
 * limit.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessReward;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.RewardHistoryVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.RewardHistoryHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 打赏记录: the tips given to one expert (extra "agriConsultId"), paged from the server.
 */
public class RewardHistoryActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<RewardHistoryVO> adapter;

    /**
     * Empty when the intent has no "agriConsultId", and still sent as empty in that case.
     */
    private String agriConsultId = "";
    /**
     * Counts from 1; 1 means the reply replaces the rows, and any later page means they are
     * appended.
     */
    private int page = 1;
    /**
     * Page size, which also ends loading: a reply of fewer than 10 tips shows the no-more footer.
     */
    private int limit = 10;
    /**
     * Only the last page parsed, or null when parsing gives no list.
     */
    private List<RewardHistoryVO> voList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_reward_history);
        setTitle("打赏记录");
    }

    @Override
    public void initMember() {
        String id = getIntent().getStringExtra("agriConsultId");
        agriConsultId = id != null ? id : "";
        recyclerView = (EasyRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 0, 0));
        adapter = new RecyclerArrayAdapter<RewardHistoryVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new RewardHistoryHolder(parent);
            }
        };
        // Shows progress until the first reply fills the list or shows the empty view.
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
            }

            @Override
            public void onErrorClick() {
                // Lets the adapter call onLoadMore again for the page that failed, since the
                // failure stepped page back.
                adapter.resumeMore();
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Drops a reply that comes before the list view has been looked up.
                if (recyclerView == null) {
                    return;
                }
                // Stops the spinner for either outcome.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_REWARD_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_REWARD_LIST_FIELD:
                        // Rows already shown mean a later page failed: page is undone so a retry
                        // repeats it. No rows means the first load failed, so the empty view is
                        // shown.
                        if (adapter.getAllData().size() > 0) {
                            if (page > 1) {
                                page--;
                            }
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        voList = FastJsonUtil.getListBean(object.toString(), "list", RewardHistoryVO.class);
        if (voList != null) {
            // The row reads time, phone and type without checks.
            for (RewardHistoryVO vo : voList) {
                if (vo.getCreateTime() == null) {
                    vo.setCreateTime("");
                }
                if (vo.getMobilePhone() == null) {
                    vo.setMobilePhone("");
                }
                if (vo.getRedType() == null) {
                    vo.setRedType("");
                }
            }
        }
        // Page 1 comes from a refresh, so old rows are cleared first.
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(voList);
        // A missing or short page means no more tips, so loading stops.
        if (voList == null || voList.size() < limit) {
            adapter.stopMore();
        }
        // An empty result shows the empty view.
        if (adapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes callBack replace the rows.
        page = 1;
        BusinessReward.rewardList(this, agriConsultId, page, limit, mHandler);
    }

    @Override
    public void onLoadMore() {
        // Only a full last page asks for the next one: with limit 10, a reply of 10 asks for page
        // 2, and 9 asks nothing.
        if (voList != null && voList.size() >= limit) {
            page++;
            BusinessReward.rewardList(this, agriConsultId, page, limit, mHandler);
        }
    }
}

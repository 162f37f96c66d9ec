/*
 * Pages the experts of a production standard through BusinessPlan.getExperts, reading the standard
 * id once from the intent. onRefresh and onLoadMore send requests on mHandler. The Handler passes
 * the list reply to callBack, which replaces or appends rows and stops paging on a short page; on
 * the FIELD reply it rolls the page back. page and voList are shared by these paths to decide what
 * to ask for next.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessPlan;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ExpertNewVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.ExpertListHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 种植专家: the experts of one production standard (extra "productStandardId"), paged from the
 * server. Tapping an expert opens the expert's detail.
 */
public class PlantExpertListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<ExpertNewVO> adapter;

    private String productStandardId = "";
    private int page = 1;
    /**
     * Page size; a reply with fewer entries marks the last page.
     */
    private int limit = 10;
    private List<ExpertNewVO> voList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_plant_expert_list);
        setTitle("专家列表");
    }

    @Override
    public void initMember() {
        String id = getIntent().getStringExtra("productStandardId");
        // A missing extra becomes an empty id instead of null, and the request is still sent with
        // it.
        productStandardId = id != null ? id : "";
        recyclerView = (EasyRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 0, 0));
        adapter = new RecyclerArrayAdapter<ExpertNewVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExpertListHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // The first page is loaded here, so mHandler must already be set when initMember runs.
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
                // resumeMore brings back the load-more footer, which asks again for the page that
                // failed.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // ExpertsDetailActivity reads the expert from the "map" extra under "ExpertVO".
                Map<String, Object> map = new HashMap<>();
                // Rows are taken from the adapter data, which holds every page loaded so far, so
                // the position is valid across pages.
                map.put("ExpertVO", adapter.getAllData().get(position));
                GotoUtil.gotoActivity(PlantExpertListActivity.this, ExpertsDetailActivity.class, "map", map);
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (recyclerView == null) {
                    return;
                }
                // Any reply stops the refresh spinner.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_PLAN_GET_EXPERTS_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_PLAN_GET_EXPERTS_FIELD:
                        // Example: a failure on page 2 with rows shown sets page back to 1, so the
                        // retry asks for page 2 again. On a first load with nothing shown, the
                        // empty view appears instead.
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
        // Same body key as the standard's recommended experts (todayRecommend).
        voList = FastJsonUtil.getListBean(object.toString(), "expertInfos", ExpertNewVO.class);
        // Page 1 clears old rows, so a pull to refresh replaces rows rather than duplicating them.
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(voList);
        // With limit 10, a reply of 10 keeps paging and a reply of 6 shows the no-more footer; a
        // null reply also ends paging.
        if (voList == null || voList.size() < limit) {
            adapter.stopMore();
        }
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
        // The api's "offset" carries the page number, as elsewhere in the app.
        BusinessPlan.getExperts(this, productStandardId, page, limit, mHandler);
    }

    @Override
    public void onLoadMore() {
        // Only a full last page leads to another request. After a failure voList still holds the
        // last good page, so the retry passes this test.
        if (voList != null && voList.size() >= limit) {
            page++;
            BusinessPlan.getExperts(this, productStandardId, page, limit, mHandler);
        }
    }
}

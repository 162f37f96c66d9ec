/*
 * Lists the expert interviews in a paged list with pull to refresh; tapping a row opens its detail
 * screen. initMember builds the list and calls onRefresh, which resets page to 1 and calls load.
 * Replies come back on mHandler. callBack appends the page, or replaces the rows on page 1, and
 * stops paging after a short page. A failure keeps the rows and pauses paging, or shows the empty
 * view when nothing is loaded.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessExpert;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.FamousInterviewVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.FamousHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 名家访谈: the expert interviews (BusinessExpert.getInterViewList, every type, default order), paged,
 * pull to refresh; a row opens InterviewDetailActivity with "FamousInterviewVO".
 */
public class FamousInterviewActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<FamousInterviewVO> adapter;

    /**
     * 1-based; onRefresh resets it, onLoadMore raises it, and the failure branch lowers it.
     */
    private int page = 1;
    /**
     * The page size, and also the threshold below which a page ends paging.
     */
    private int limit = 10;
    /**
     * Only the page received last; a short page means the list is complete.
     */
    private List<FamousInterviewVO> voList = new ArrayList<>();

    @Override
    public void setLayout() {
        setTitle("名家访谈");
        setContentLayout(R.layout.activity_famous_interview);
    }

    @Override
    public void initMember() {
        recyclerView = (EasyRecyclerView) findViewById(R.id.famous_interview_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 0, 0));
        adapter = new RecyclerArrayAdapter<FamousInterviewVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new FamousHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // Starts page 1 at once; the reply arrives on mHandler.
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
                // Resuming paging from the error footer calls onLoadMore again for the page that
                // failed.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The whole row item goes as the "FamousInterviewVO" extra.
                GotoUtil.gotoActivity(FamousInterviewActivity.this, InterviewDetailActivity.class,
                        "FamousInterviewVO", adapter.getItem(position));
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A reply can come after the screen is gone.
                if (recyclerView == null || isFinishing()) {
                    return;
                }
                // Any reply ends a pull-to-refresh spinner before it is handled.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_GET_INTER_VIEW_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_INTER_VIEW_LIST_FIELD:
                        // Keep what is shown and pause paging; show the empty view only when
                        // nothing is loaded.
                        if (adapter.getAllData().size() > 0) {
                            // The failed page is asked for again when paging resumes.
                            if (page > 1) {
                                // Page 1 stays 1, so a failed refresh never drops to 0.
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
        // voList holds only this page, so that onLoadMore can tell whether it was full.
        voList = FastJsonUtil.getListBean(object.toString(), "body", "interviewList", FamousInterviewVO.class);
        // Page 1 replaces the rows, whether it comes from the first load or a refresh; later pages
        // append.
        if (page == 1) {
            adapter.clear();
        }
        // With limit 10, a page of 10 rows keeps paging on. A page of 3 rows, or a null parse,
        // stops it.
        if (voList == null || voList.size() < limit) {
            adapter.stopMore();
        }
        if (voList != null) {
            adapter.addAll(voList);
        }
        // The empty view shows only when no rows are loaded at all.
        if (adapter.getAllData().size() == 0) {
            recyclerView.showEmpty();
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
        // Pages forward only after a full page.
        if (voList != null && voList.size() >= limit) {
            // After a failure, voList still holds the last full page, so this raises page back to
            // the one that failed.
            page++;
            load();
        }
    }

    private void load() {
        // The two empty arguments leave type and order unset, which gives the full list.
        BusinessExpert.getInterViewList(this, "", "", String.valueOf(page), String.valueOf(limit), mHandler);
    }
}

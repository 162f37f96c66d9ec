/*
 * Shows the expert consultation feed as a paged list. onRefresh and onLoadMore set page and call
 * load, which asks BusinessConsultDynamic.queryConsultList with mHandler; the handler passes a
 * success reply to callBack and handles a failure itself. page and voList are shared by these
 * steps: page is the page being asked for, and voList, the last page parsed, decides whether
 * another page may be asked for. A refresh sets page back to 1 so that callBack clears the adapter
 * before adding, and a row tap opens the detail screen with the tapped item.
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
import com.zalneno.bigdata.api.BusinessConsultDynamic;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ConsultDynamicListVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.ConsultDynamicListHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家咨询动态: the whole feed of the home "专家咨询" section (BusinessConsultDynamic.queryConsultList),
 * paged, pull to refresh; a row opens ConsultDynamicDetailActivity with "consultDynamicListVO". The
 * home opens it for logged-in users only.
 */
public class ConsultDynamicListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<ConsultDynamicListVO> adapter;

    /**
     * 1-based page number sent with the next request; onRefresh resets it to 1, onLoadMore raises
     * it and a failed request lowers it again.
     */
    private int page = 1;
    /**
     * Page size sent to the server and also the paging threshold: a reply with fewer rows than
     * this ends the list.
     */
    private int limit = 10;
    /**
     * Only the page received last; a short page means the list is complete.
     */
    private List<ConsultDynamicListVO> voList = new ArrayList<>();

    @Override
    public void setLayout() {
        setTitle("专家咨询");
        setContentLayout(R.layout.activity_consult_dynamic_list);
    }

    @Override
    public void initMember() {
        recyclerView = (EasyRecyclerView) findViewById(R.id.consult_dynamic_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 0, 0));
        adapter = new RecyclerArrayAdapter<ConsultDynamicListVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ConsultDynamicListHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // The first page is asked for as soon as the adapter is in place, with no user action.
        onRefresh();
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        // The more view at the end of the list makes the adapter call onLoadMore; setNoMore gives
        // the view shown after stopMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // Brings back the more view hidden by pauseMore so paging can be retried. Example:
                // page 3 failed and page went back to 2, but voList still holds the full page 2,
                // so the next onLoadMore raises page to 3 again.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GotoUtil.gotoActivity(ConsultDynamicListActivity.this, ConsultDynamicDetailActivity.class,
                        "consultDynamicListVO", adapter.getItem(position));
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
                // The refresh spinner is stopped on every reply, success or failure, so it never
                // keeps spinning.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_QUERY_CONSULT_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_QUERY_CONSULT_LIST_FIELD:
                        // Keep what is shown and pause paging; show the empty view only when
                        // nothing is loaded.
                        if (adapter.getAllData().size() > 0) {
                            // page goes back to the last page that loaded, because onLoadMore
                            // raises it before each request; on page 1 it stays at 1.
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
        // voList becomes the "consultList" array under "body" of the reply, or null when it cannot
        // be read.
        voList = FastJsonUtil.getListBean(object.toString(), "body", "consultList", ConsultDynamicListVO.class);
        // Page 1 means a first load or a pull to refresh, so the old rows go and the reply
        // replaces the list instead of adding to it.
        if (page == 1) {
            adapter.clear();
        }
        // Example with limit 10: a page of 10 leaves paging on; a page of 7, or a null parse,
        // calls stopMore and shows the no-more view.
        if (voList == null || voList.size() < limit) {
            adapter.stopMore();
        }
        if (voList != null) {
            adapter.addAll(voList);
        }
        // Reached when nothing is left in the adapter, such as an empty or unreadable first page.
        if (adapter.getAllData().size() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onRefresh() {
        // page must be 1 before load so that callBack clears the old rows.
        page = 1;
        load();
    }

    @Override
    public void onLoadMore() {
        // Pages forward only after a full page.
        if (voList != null && voList.size() >= limit) {
            page++;
            load();
        }
    }

    private void load() {
        // The reply comes back to mHandler as MSG_QUERY_CONSULT_LIST_SUCCESS or
        // MSG_QUERY_CONSULT_LIST_FIELD.
        BusinessConsultDynamic.queryConsultList(this, page, limit, mHandler);
    }
}

/*
 * Lists farming technique questions with their answers, page by page, in a pull-to-refresh list.
 * initMember builds the adapter and calls onRefresh, and both onRefresh and onLoadMore call
 * BusinessTechnology.getTechnologyList with an empty condition. Success and failure replies both
 * go to callBack, which tells them apart only by whether an answer list can be parsed. page, limit
 * and voList carry the paging state, and the last good batch decides whether more can be loaded.
 */
package com.zalneno.bigdata.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.AnswerListActivity;
import com.zalneno.bigdata.api.BusinessTechnology;
import com.zalneno.bigdata.base.BaseFragment;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.TechnologyVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.TechnologyHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章 tab of ArticleAndVideoListActivity: the farming technique questions and their answers
 * (/agsrv/agritech/searchByCondition, no condition), paged. A row opens AnswerListActivity
 * ("TechnologyVO"); that needs a login.
 */
public class TechnologyTrainingArticleFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter adapter;

    /**
     * page is the 1-based page last requested; limit is both the page size and the threshold for a
     * full batch.
     */
    private int page = 1, limit = 10;
    /**
     * Holds the last successfully parsed batch; onLoadMore reads its size.
     */
    private List<TechnologyVO> voList = new ArrayList<>();

    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_technology_training_article);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        hideActionBar();
        recyclerView = (EasyRecyclerView) mRootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void initMember() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(getActivity(), 1, 0, 0));
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<TechnologyVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TechnologyHolder(parent);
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
                // Users who are not logged in are sent through Utils.notLoginGoto instead of to
                // the answers.
                if (Utils.isLogin(getActivity())) {
                    GotoUtil.gotoActivity(getActivity(), AnswerListActivity.class, "TechnologyVO", adapter.getAllData().get(position));
                } else {
                    Utils.notLoginGoto(getActivity());
                }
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
                // Every reply ends the pull-to-refresh spinner first.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    // BusinessTechnology.getTechnologyList answers 10055, or 10056 with a
                    // failure's text, which parses to no list.
                    case MSG.MSG_TECHNOLOGY_LIST_SUCCESS:
                    case MSG.MSG_TECHNOLOGY_LIST_FIELD:
                        callBack(msg.obj);
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // Reads the "answers" array nested under "body"; null means a failure text or an
        // unreadable reply.
        List<TechnologyVO> list = FastJsonUtil.getListBean(object.toString(), "body", "answers", TechnologyVO.class);
        if (list == null) {
            if (adapter.getAllData().size() > 0) {
                // With rows already shown, a failed page is stepped back so the retry asks for it
                // again: if page 2 fails, page becomes 1, and the next onLoadMore raises it to 2.
                if (page > 1) page--;
                adapter.pauseMore();
            } else {
                // With nothing shown, the failure becomes the empty state.
                recyclerView.showEmpty();
            }
            return;
        }
        // voList changes only on success, so after a failure the last full batch still lets
        // onLoadMore retry.
        voList = list;
        // Page 1 replaces the rows, so a refresh does not append duplicates.
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(voList);
        // A short batch ends paging: 3 answers out of a limit of 10 shows the no-more footer.
        if (voList.size() < limit) {
            adapter.stopMore();
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onRefresh() {
        page = 1;
        // page and limit are sent as strings, with an empty condition, on both refresh and
        // load-more.
        BusinessTechnology.getTechnologyList(getActivity(), "", String.valueOf(page), String.valueOf(limit), mHandler);
    }

    @Override
    public void onLoadMore() {
        // The next page is requested only after a full batch of limit rows.
        if (voList != null && voList.size() >= limit) {
            page++;
            BusinessTechnology.getTechnologyList(getActivity(), "", String.valueOf(page), String.valueOf(limit), mHandler);
        }
    }
}

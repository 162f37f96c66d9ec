/*
 * Shows the newest questions page by page, and a tapped question opens its answer screen. Refresh
 * and load-more both call BusinessTechnology.showNewQuestions with mHandler; the handler passes
 * success replies to callBack and handles failures by stepping page back or showing the empty
 * view. page, limit and voList together decide which page is requested next and whether load-more
 * continues. The list reloads from page 1 every time the screen restarts.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessTechnology;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.TechnologyVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.AnswerQuestionListHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我来回答: the newest questions, paged from the server. Tapping one opens the question with its
 * answers (AnswerListActivity), where the user can answer it.
 */
public class TechnologyAnswerListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<TechnologyVO.QuestionBean> adapter;

    /**
     * page is 1-based. voList keeps only the last page received, so onLoadMore can tell whether it
     * was full.
     */
    private int page = 1;
    private int limit = 10;
    private List<TechnologyVO.QuestionBean> voList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_technology_answer_list);
        setTitle("我来回答");
    }

    @Override
    public void initMember() {
        recyclerView = (EasyRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by a 1f divider.
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 0, 0));
        adapter = new RecyclerArrayAdapter<TechnologyVO.QuestionBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AnswerQuestionListHolder(parent);
            }
        };
        // The progress view stays up until the first reply arrives.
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
                // Tapping the error footer retries the failed load-more.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The answer screen takes a TechnologyVO under "TechnologyVO", as MyQuestionActivity
                // builds it; the asker is someone else, so the person carries no user id.
                TechnologyVO.QuestionBean questionVO = adapter.getAllData().get(position);
                TechnologyVO vo = new TechnologyVO();
                TechnologyVO.PersonBeanX personBeanX = new TechnologyVO.PersonBeanX();
                personBeanX.setUserAccId("");
                vo.setQuestion(questionVO);
                vo.setPerson(personBeanX);
                GotoUtil.gotoActivity(TechnologyAnswerListActivity.this, AnswerListActivity.class, "TechnologyVO", vo);
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A reply that arrives before the list has been found is dropped.
                if (recyclerView == null) {
                    return;
                }
                // Any reply ends the pull-to-refresh spinner.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    // The success reply carries the raw body, which callBack parses.
                    case MSG.MSG_SHOW_NEW_QUESTIONS_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_SHOW_NEW_QUESTIONS_FIELD:
                        // page is stepped back only when rows are already shown, so a failed
                        // load-more asks for the same page again. For example, page 3 fails, page
                        // returns to 2, and the next scroll asks for 3 again. With nothing shown,
                        // the empty view appears and page stays where it was.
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
        // Same body key as the user's own question list.
        voList = FastJsonUtil.getListBean(object.toString(), "body", "questions", TechnologyVO.QuestionBean.class);
        // Page 1 replaces the rows; later pages append to them.
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(voList);
        // Fewer than limit rows, or no list at all, ends load-more. For example, 4 rows with limit
        // 10 shows the no-more footer.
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
        // "offset" carries the page number, as in the app's other question lists.
        BusinessTechnology.showNewQuestions(this, String.valueOf(page), String.valueOf(limit), "", mHandler);
    }

    @Override
    public void onLoadMore() {
        // Another page is requested only when the last one was full.
        if (voList != null && voList.size() >= limit) {
            page++;
            BusinessTechnology.showNewQuestions(this, String.valueOf(page), String.valueOf(limit), "", mHandler);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from answering: the answer counts may have changed.
        onRefresh();
    }
}

/*
 * Lists the questions the current user has asked, loading them a page at a time through
 * BusinessTechnology.showMyQuestionList and drawing each row with QuestionHolder. Replies arrive
 * on mHandler. It first ends any pull-to-refresh spinner, then passes a success to callBack, or
 * handles a failure by stepping page back or showing the empty view. Tapping a row wraps that
 * question and the current user's id in a TechnologyVO and opens AnswerListActivity with it.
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
import com.zalneno.bigdata.viewholder.QuestionHolder;
import com.zalneno.bigdata.xml.UserXML;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private EasyRecyclerView recyclerView;
    private List<TechnologyVO.QuestionBean> questionVOList = new ArrayList<>();
    private RecyclerArrayAdapter adapter;

    private int page = 1;
    private int limit = 10;

    @Override
    public void setLayout() {
        setTitle("我的提问");
        setContentLayout(R.layout.activity_my_question);
    }

    @Override
    public void initMember() {
        // The list view is found here by id, before initRecyclerView sets it up and starts the
        // first load.
        recyclerView = (EasyRecyclerView) findViewById(R.id.recycler_view);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setSpaceDecoration(this, false, true, false));
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new QuestionHolder(parent);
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
            public void onErrorShow() { }

            @Override
            public void onErrorClick() { adapter.resumeMore(); }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the adapter's full data list. The cast holds because callBack
                // only ever adds QuestionBean objects.
                TechnologyVO.QuestionBean questionVO = (TechnologyVO.QuestionBean) adapter.getAllData().get(position);
                TechnologyVO vo = new TechnologyVO();
                TechnologyVO.PersonBeanX personBeanX = new TechnologyVO.PersonBeanX();
                // The person sent with the question is the signed-in user, whose id is read from
                // UserXML.
                personBeanX.setUserAccId(UserXML.getUserId(MyQuestionActivity.this));
                vo.setQuestion(questionVO);
                vo.setPerson(personBeanX);
                GotoUtil.gotoActivity(MyQuestionActivity.this, AnswerListActivity.class, "TechnologyVO", vo);
            }
        });
    }

    @Override
    public void setHandler() {

        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // If the list view is null, handling ends here before any view is touched.
                if(recyclerView == null) {
                    return;
                }
                // The spinner is stopped for both success and failure, so a refresh never keeps
                // spinning after a reply.
                if (recyclerView.getSwipeToRefresh().isRefreshing()){
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_SHOW_MY_QUESTION_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    // With rows already shown, pauseMore shows the error footer, whose tap
                    // resumes load-more. With no rows, the empty view is shown instead.
                    case MSG.MSG_SHOW_MY_QUESTION_LIST_FIELD:

                        if(adapter.getAllData().size()>0){
                            // Steps back from the page that failed so the retry asks for it again.
                            // For example, at page 3 a failure sets page to 2, and the next
                            // onLoadMore pre-increments it back to 3. Page 1 is never lowered.
                            if (page > 1) {
                                page--;
                            }
                            adapter.pauseMore();
                        }else{
                            recyclerView.showEmpty();
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // The rows come from the body's questions array. page was already set by onRefresh or
        // onLoadMore before the request, and it tells callBack whether this reply is a first page.
        questionVOList = FastJsonUtil.getListBean(object.toString(), "body", "questions", TechnologyVO.QuestionBean.class);

        if (page == 1) {
            adapter.clear();
        }
        // Fewer rows than limit, for example 4 with limit 10, marks the last page and stops
        // load-more.
        if (questionVOList!= null && questionVOList.size() < limit) {
            adapter.stopMore();
        }
        // 添加假数据
        if (questionVOList == null || questionVOList.size() < 1) {
            if (questionVOList == null) {
                questionVOList = new ArrayList<>();
            }
            for (int i = 0; i < 9; i++) {
                TechnologyVO.QuestionBean questionVO = new TechnologyVO.QuestionBean();
                questionVO.setTitle("苹果都有哪些品种?");
                questionVO.setAnswerCount(i);
                questionVO.setCreateTime("2017-01-23 15:58:42");
                questionVOList.add(questionVO);
            }
        }
        adapter.addAll(questionVOList);
    }

    @Override
    public void rightOnClick() { }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1. The empty first argument is passed through to the
        // request unchanged.
        page = 1;
        BusinessTechnology.showMyQuestionList(this, "", String.valueOf(1), String.valueOf(limit), mHandler);
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the call, so the request asks for the next page. The failure
        // branch in the handler undoes this step.
        BusinessTechnology.showMyQuestionList(this, "", String.valueOf(++page), String.valueOf(limit), mHandler);
    }
}

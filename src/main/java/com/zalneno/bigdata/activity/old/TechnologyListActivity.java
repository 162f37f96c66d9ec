/*
 * Shows a paged, pull-to-refresh list of question-and-answer entries. A search bar and two buttons
 * open other screens; the ask and answer buttons and item taps first require login. onRefresh and
 * onLoadMore call BusinessTechnology.getTechnologyList with keyWords, page and limit. Replies
 * reach mHandler, which ends the refresh spinner and passes successes to callBack; callBack clears
 * the adapter on page 1 and appends rows. A search result replaces keyWords and reloads, and an
 * answer result removes the matching entry.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.zalneno.bigdata.viewholder.TechnologyHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class TechnologyListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{

    EasyRecyclerView recyclerView;
    RelativeLayout technologySearch;
    TextView technologyTvAsk;
    TextView technologyTvAnswer;

    private RecyclerArrayAdapter adapter;
    /**
     * page is the 1-based page last requested. limit is both the page size sent to the server and
     * the threshold for deciding that no more pages exist.
     */
    private int page = 1, limit = 10;
    /**
     * Search term sent with every list request; it stays empty until the search screen returns
     * one.
     */
    private String keyWords = "";
    /**
     * Holds only the page most recently parsed by callBack, not every row the adapter shows.
     */
    private List<TechnologyVO> technologyVOList =  new ArrayList<>();

    /**
     * Request codes that tell onActivityResult which launched screen is replying.
     */
    public static final int REQUEST_CODE_ANSWER = 88;
    public static final int REQUEST_CODE_SEARCH = 99;

    @Override
    public void setLayout() {
        setTitle("农技智库");
        setContentLayout(R.layout.activity_technology_list);
    }

    @Override
    public void initMember() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setSpaceDecoration(this, false, false, false));
        // Every row is a TechnologyHolder; viewType is ignored.
        adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TechnologyHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // Requests the first page as soon as the list is set up.
        onRefresh();
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        // setMore makes this activity the load-more listener, so onLoadMore runs when the footer
        // appears. setNoMore supplies the footer shown after stopMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // Both the showing of the error footer and a tap on it call resumeMore, which re-arms
        // loading more.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Users who are not logged in go to the login flow. Logged-in users open the
                // tapped item's answers, and that screen replies under REQUEST_CODE_ANSWER.
                if (Utils.isLogin(TechnologyListActivity.this)) {
                    GotoUtil.gotoForResultActivity(TechnologyListActivity.this, AnswerListActivity.class, REQUEST_CODE_ANSWER, "TechnologyVO", adapter.getItem(position));
                }else {
                    Utils.notLoginGoto(TechnologyListActivity.this);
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
                // recyclerView is null before binding and after unbind, so a reply arriving then
                // is dropped.
                if(recyclerView == null) return;
                // Any reply, success or failure, ends the pull-to-refresh spinner.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    // answer list loaded
                    case MSG.MSG_TECHNOLOGY_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_TECHNOLOGY_LIST_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // Parses the "answers" array under "body" into TechnologyVO items.
        technologyVOList = FastJsonUtil.getListBean(object.toString(), "body", "answers", TechnologyVO.class);
        // onRefresh sets page to 1, so a refresh replaces the rows instead of appending to them.
        if (page==1){
            adapter.clear();
        }
        // A short page means there is nothing further. With limit 10, a reply of 7 items calls
        // stopMore and shows the no-more footer, while a reply of exactly 10 keeps load-more
        // armed.
        if (technologyVOList != null && technologyVOList.size() < limit)
            adapter.stopMore();
        adapter.addAll(technologyVOList);
    }

    @Override
    public void rightOnClick() {
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Resets page and always asks for page "1" with the current keyWords.
        BusinessTechnology.getTechnologyList(this, keyWords, String.valueOf(1), String.valueOf(limit), mHandler);
    }

    @Override
    public void onLoadMore() {
        // Pre-increments page, so after page 1 has loaded the next request is for page 2, and page
        // is already 2 when callBack runs.
        BusinessTechnology.getTechnologyList(this, keyWords, String.valueOf(++page), String.valueOf(limit), mHandler);
    }

    /**
     * Shared click handler for the three bound views, chosen by view id; the ask and answer
     * buttons check login first.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.technology_search:
                GotoUtil.gotoForResultActivity(this, SearchTechnologyActivity.class, REQUEST_CODE_SEARCH);
                break;
            case R.id.technology_tv_ask:
                if (Utils.isLogin(this)) {
                    GotoUtil.gotoActivity(this, TechnologyAskActivity.class);
                }else {
                    Utils.notLoginGoto(this);
                }
                break;
            case R.id.technology_tv_answer:
                if (Utils.isLogin(this)) {
                    GotoUtil.gotoActivity(this, TechnologyAnswerListActivity.class);
                }else {
                    Utils.notLoginGoto(this);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, and so are unknown request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ANSWER:
                    // drop the answered question from the list
                    String questionId = data.getStringExtra("questionId");
                    // Scans technologyVOList, the last page parsed, for entries whose question id
                    // equals the returned "questionId". Each match is removed from the adapter.
                    for (int i = 0; i < technologyVOList.size(); i++) {
                        if (questionId.equals(technologyVOList.get(i).getQuestion().getId())) {
                            adapter.remove(technologyVOList.get(i));
                        }
                    }
                    break;
                case REQUEST_CODE_SEARCH:
                    // The search screen returns its term as "query". It replaces keyWords, and the
                    // list reloads from page 1.
                    keyWords = data.getStringExtra("query");
                    onRefresh();
                    break;
            }
        }
    }
}

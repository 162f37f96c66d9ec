/*
 * Lists the trainings the user signed up for, with pull-to-refresh and load-more paging.
 * initMember builds the adapter and calls onRefresh, and load sends the request for the current
 * page. The reply on mHandler goes to callBack, which replaces or appends rows and stops paging on
 * a short page. voList keeps the last page so onLoadMore knows whether to ask for another, and
 * onActivityResult reloads from page 1 after an evaluation.
 */
package com.zalneno.bigdata.activity.old;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessTraining;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.TrainVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.MySignInHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的报名: the trainings the user signed up for, paged from the server. A row's label evaluates the
 * training or shows the evaluation made (TrainEvaluateNewLocalDataActivity); an evaluation sent
 * (request 132) reloads the list. Tapping a row opens the training.
 */
public class MySignInActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    EasyRecyclerView recyclerView;

    private RecyclerArrayAdapter<TrainVO> adapter;
    private int page = 1;
    /**
     * Page size; a reply with fewer rows ends paging.
     */
    private int limit = 10;
    /**
     * Holds only the page received last; onLoadMore reads its size to decide whether another page
     * may exist.
     */
    private List<TrainVO> voList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_my_sign_in);
        setTitle("我的报名");
    }

    @Override
    public void initMember() {
        recyclerView = (EasyRecyclerView) findViewById(R.id.my_sign_in_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 10f, 0, 0));
        adapter = new RecyclerArrayAdapter<TrainVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // One holder for every row, so viewType is ignored.
                return new MySignInHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // Runs last, once the adapter it fills exists.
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
                // Retries the failed load-more when the error footer is tapped.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The whole TrainVO of the tapped row goes to the detail screen under
                // toTrainDetails.
                GotoUtil.gotoActivity(MySignInActivity.this, AgriculturalTrainingDetailsActivity.class,
                        "toTrainDetails", adapter.getItem(position));
            }
        });
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Drops replies that arrive before the list view is found.
                if (recyclerView == null) {
                    return;
                }
                // Every reply, success or failure, ends the pull-to-refresh spinner.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_GET_MY_SIGNS_FOR_MOBILE_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_MY_SIGNS_FOR_MOBILE_FIELD:
                        // Keep what is shown and pause paging; show the empty view only when
                        // nothing is loaded.
                        if (adapter.getCount() > 0) {
                            if (page > 1) {
                                // Undoes the page increment of the failed load. For example, page
                                // 2 fails and goes back to 1, so the next onLoadMore requests page
                                // 2 again.
                                page--;
                            }
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        showToast(msg.obj + "");
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        voList = FastJsonUtil.getListBean(object.toString(), "agriTrainings", TrainVO.class);
        // On page 1 the rows are replaced, not appended, so a refresh after an evaluation shows
        // the updated list.
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(voList);
        // With limit 10, a page of 4 rows stops paging. A page of exactly 10 leaves it open, and
        // the next load-more may come back short and stop it then.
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
        load();
    }

    @Override
    public void onLoadMore() {
        // Nothing is requested when the last page was short or absent.
        if (voList != null && voList.size() >= limit) {
            page++;
            load();
        }
    }

    /**
     * Shared by refresh and load-more; which page it fetches depends only on the page field set
     * just before the call.
     */
    private void load() {
        // evaluateStatus "": every sign-up, evaluated or not
        BusinessTraining.getMySignsForMobile(this, "", String.valueOf(page), String.valueOf(limit), mHandler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 132 is the request code MySignInHolder opens the evaluation with.
        if (requestCode == 132 && resultCode == RESULT_OK) {
            // Reloads from page 1, dropping any later pages that were loaded.
            onRefresh();
        }
    }
}

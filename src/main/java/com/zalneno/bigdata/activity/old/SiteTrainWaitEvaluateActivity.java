/*
 * Lists the user's trainings page by page, with pull-to-refresh and load-more, and reloads after
 * an evaluation is sent. onRefresh and onLoadMore call the API directly with page and limit. The
 * reply comes back to mHandler, and a successful one goes on to callBack, which fills in missing
 * time lists and replaces or extends the rows. onActivityResult closes the loop with the
 * evaluation screen by calling onRefresh, so the evaluated row shows its new state.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessEvaluate;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.TrainVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.MySignInHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 现场培训评价 (我的评价): the field trainings the user attended, paged from the server. A row's
 * label evaluates the training or shows the evaluation made (TrainEvaluateNewLocalDataActivity);
 * an evaluation sent (request 132) reloads the list. Tapping a row opens the training.
 */
public class SiteTrainWaitEvaluateActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    /** The request code MySignInHolder opens the evaluation with. */
    private static final int REQUEST_EVALUATE = 132;

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<TrainVO> adapter;

    /**
     * Counts from 1; 1 means the reply replaces the rows, and any later page means they are
     * appended.
     */
    private int page = 1;
    /**
     * Page size, which also ends loading: a reply of fewer than 10 trainings shows the no-more
     * footer.
     */
    private int limit = 10;
    /**
     * Only the last page parsed, or null when parsing gives no list.
     */
    private List<TrainVO> voList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_site_train_wait_evaluate);
        setTitle("培训评价");
    }

    @Override
    public void initMember() {
        recyclerView = (EasyRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A divider of 10f, rather than the 1f of the plain lists, so the training rows are set
        // further apart.
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 10f, 0, 0));
        adapter = new RecyclerArrayAdapter<TrainVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MySignInHolder(parent);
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
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the whole tapped training under "toTrainDetails", not just its id.
                GotoUtil.gotoActivity(SiteTrainWaitEvaluateActivity.this, AgriculturalTrainingDetailsActivity.class,
                        "toTrainDetails", adapter.getAllData().get(position));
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
                    case MSG.MSG_ALL_EVALUATE_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_ALL_EVALUATE_LIST_FIELD:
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
        // Same body key as the app's other training lists.
        voList = FastJsonUtil.getListBean(object.toString(), "body", "agriTrainings", TrainVO.class);
        if (voList != null) {
            // The row walks the training times without a check.
            for (TrainVO vo : voList) {
                if (vo.getTrainingTimes() == null) {
                    vo.setTrainingTimes(new ArrayList<TrainVO.TrainingTimesBean>());
                }
            }
        }
        // Page 1 comes from a refresh or a reload after an evaluation, so old rows are cleared
        // first.
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(voList);
        // A missing or short page means no more trainings, so loading stops.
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
        // Resetting to 1 makes callBack replace every row, so a row just evaluated is shown again
        // with its new state.
        page = 1;
        BusinessEvaluate.allEvaluateList(this, String.valueOf(page), String.valueOf(limit), mHandler);
    }

    @Override
    public void onLoadMore() {
        // Only a full last page asks for the next one: with limit 10, a reply of 10 asks for page
        // 2.
        if (voList != null && voList.size() >= limit) {
            page++;
            BusinessEvaluate.allEvaluateList(this, String.valueOf(page), String.valueOf(limit), mHandler);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an evaluation that returns RESULT_OK reloads; a cancelled one leaves the list as it
        // is.
        if (requestCode == REQUEST_EVALUATE && resultCode == RESULT_OK) {
            onRefresh();
        }
    }
}

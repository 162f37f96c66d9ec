/*
 * Lists trainings page by page, either for the stored city or for a search keyword. getList
 * chooses the endpoint from keyWord, and both paths reply through mHandler to callBack, which
 * prepares each row before it is added. page, limit and voList decide which page is asked for next
 * and whether load-more continues. Changing the keyword (from the search result or the cancel
 * icon) updates the keyword bar and reloads from page 1. A successful evaluation started from a
 * row also reloads.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessTraining;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.TrainVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.TrainInfoListHolder;
import com.zalneno.bigdata.xml.LocationXML;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 农业培训: the trainings of the user's city, paged from the server; with a keyword from the search
 * screen (SearchViewActivity) it lists the trainings that match it instead. Rows sign up, follow
 * and evaluate (TrainInfoListHolder); tapping a row opens the training.
 */
public class TrainInfoListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * A search result counts only when it comes back under this code with
     * RESULT_CODE_TRAINING_SEARCH.
     */
    private static final int REQUEST_SEARCH = 1301;
    /** The request code TrainInfoListHolder opens the evaluation with. */
    private static final int REQUEST_EVALUATE = 132;

    private LinearLayout layoutKeyWord;
    private TextView tvKeyWord;
    private ImageView ivCancel;
    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<TrainVO> adapter;

    /**
     * page is 1-based. voList keeps only the last page so onLoadMore can check whether it was
     * full.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * An empty keyword means the city list; any other value switches getList to the keyword
     * search.
     */
    private String keyWord = "";
    private List<TrainVO> voList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_train_info_list);
        setTitle("农业培训");
        setRightText("搜索");
    }

    @Override
    public void initMember() {
        layoutKeyWord = (LinearLayout) findViewById(R.id.train_info_list_layout_keyword);
        tvKeyWord = (TextView) findViewById(R.id.train_info_list_tv_keyword);
        ivCancel = (ImageView) findViewById(R.id.train_info_list_iv_cancel);
        recyclerView = (EasyRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by a 10f divider.
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 10f, 0, 0));
        adapter = new RecyclerArrayAdapter<TrainVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TrainInfoListHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // The keyword bar starts out hidden, since keyWord is still empty here.
        showKeyWord();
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
                GotoUtil.gotoActivity(TrainInfoListActivity.this, AgriculturalTrainingDetailsActivity.class,
                        "toTrainDetails", adapter.getAllData().get(position));
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the keyword hides the bar and reloads the city list from page 1.
                keyWord = "";
                showKeyWord();
                onRefresh();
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
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    // The reply for which callBack parses the body; 100154 below is the one
                    // handled as a failure.
                    case 100153:
                        callBack(msg.obj);
                        break;
                    case 100154:
                        // page is stepped back only when rows are shown, so the failed page is
                        // asked for again. With nothing shown, the empty view appears.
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
        // Rows are read from body.agriTrainings; voList can be null, and the checks below allow
        // for that.
        voList = FastJsonUtil.getListBean(object.toString(), "body", "agriTrainings", TrainVO.class);
        if (voList != null) {
            // The row offers signing in only when the training's address contains where the user
            // is now.
            String here = LocationXML.getLocationAddress(this);
            for (TrainVO vo : voList) {
                // A missing location is stored as an empty string rather than null.
                vo.setLocationAddress(here != null ? here : "");
                // The row walks the times and reads the address without checks.
                if (vo.getTrainingTimes() == null) {
                    vo.setTrainingTimes(new ArrayList<TrainVO.TrainingTimesBean>());
                }
                if (vo.getFullAddress() == null) {
                    vo.setFullAddress("");
                }
            }
        }
        // Page 1 replaces the rows; later pages append to them.
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(voList);
        // A short or missing page ends load-more. For example, 3 rows with limit 10 shows the
        // no-more footer.
        if (voList == null || voList.size() < limit) {
            adapter.stopMore();
        }
        if (adapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    /**
     * 搜索: the keyword screen answers RESULT_CODE_TRAINING_SEARCH with "KeyWord".
     */
    @Override
    public void rightOnClick() {
        GotoUtil.gotoForResultActivity(this, SearchViewActivity.class, REQUEST_SEARCH);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getList();
    }

    @Override
    public void onLoadMore() {
        // Another page is requested only after a full one.
        if (voList != null && voList.size() >= limit) {
            page++;
            getList();
        }
    }

    private void getList() {
        // Both endpoints take the same page and limit, so paging works the same way for the city
        // list and for a search.
        if (StringUtil.isStrEmpty(keyWord)) {
            BusinessTraining.getTrainingInCity(this, LocationXML.getCity(this), String.valueOf(page), String.valueOf(limit), mHandler);
        } else {
            BusinessTraining.getTrainingByKeywords(this, keyWord, String.valueOf(page), String.valueOf(limit), mHandler);
        }
    }

    private void showKeyWord() {
        if (StringUtil.isStrEmpty(keyWord)) {
            layoutKeyWord.setVisibility(View.GONE);
        } else {
            tvKeyWord.setText("搜索：" + keyWord);
            layoutKeyWord.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, or a result without data, leaves the keyword and rows as they are.
        if (requestCode == REQUEST_SEARCH && resultCode == SearchViewActivity.RESULT_CODE_TRAINING_SEARCH && data != null) {
            String result = data.getStringExtra("KeyWord");
            // A result without "KeyWord" clears the keyword, which brings back the city list.
            keyWord = result != null ? result : "";
            showKeyWord();
            onRefresh();
        } else if (requestCode == REQUEST_EVALUATE && resultCode == RESULT_OK) {
            onRefresh();
        }
    }
}

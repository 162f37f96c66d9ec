/*
 * Shows one product's evaluations in a paged list with pull to refresh, plus a header with the
 * average score and the count. initMember makes two independent requests, the count and page 1 of
 * the list, and both replies come back on mHandler. onRefresh and onLoadMore set page and call
 * load. callBack turns a list reply into rows and decides whether paging goes on. A failure
 * restores page so a resumed load asks for the same page again. Without a productId, neither
 * request is made and the empty view shows.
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
import com.zalneno.bigdata.api.BusinessEvaluate;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.EvaluateVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.GoodsEvaluateHolder;
import android.widget.TextView;

import com.zalneno.bigdata.toolkit.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价: the evaluations of one product (BusinessEvaluate.findProductEvalutionList, every kind),
 * paged, pull to refresh, under a line with the average score and the count
 * (findProductEvalutionTypeCount, "score|count"). ProductDetailActivity and ShareFarmDetailActivity
 * pass "productId"; without it (DataDetailActivity) the list stays empty.
 */
public class EvaluateListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<EvaluateVO> adapter;

    /**
     * 1-based; onRefresh resets it to 1, onLoadMore raises it, and the failure branch lowers it
     * again.
     */
    private int page = 1;
    /**
     * The page size, and also the threshold: a page with fewer rows than this ends paging.
     */
    private int limit = 10;
    /**
     * Only the page received last; a short page means the list is complete.
     */
    private List<EvaluateVO> voList = new ArrayList<>();

    /**
     * evaType "0" asks for every kind of evaluation.
     */
    private static final String EVA_TYPE_ALL = "0";

    private TextView tvHeader;
    /**
     * Read once from the extra through toString, so any Serializable id works; "" turns off both
     * requests.
     */
    private String productId = "";

    @Override
    public void setLayout() {
        setTitle("商品评价");
        setContentLayout(R.layout.activity_evaluate_list);
    }

    @Override
    public void initMember() {
        if (getIntent().hasExtra("productId") && getIntent().getSerializableExtra("productId") != null) {
            productId = getIntent().getSerializableExtra("productId").toString();
        }
        tvHeader = (TextView) findViewById(R.id.evaluate_list_tv_header);
        // Placeholder text that stays when there is no productId, because the count request is
        // then never made.
        tvHeader.setText("评价（0）");
        if (!StringUtil.isStrEmpty(productId)) {
            BusinessEvaluate.findProductEvalutionTypeCount(this, productId, mHandler);
        }
        recyclerView = (EasyRecyclerView) findViewById(R.id.evaluate_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 0, 0));
        adapter = new RecyclerArrayAdapter<EvaluateVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new GoodsEvaluateHolder(parent);
            }
        };
        // The list starts in its progress state; onRefresh then asks for page 1.
        recyclerView.setAdapterWithProgress(adapter);
        onRefresh();
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        // The adapter calls onLoadMore when the list reaches its end. Later, stopMore swaps in the
        // no-more footer and pauseMore swaps in the error footer.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // Tapping the error footer resumes paging, which calls onLoadMore again.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each row already shows the whole evaluation.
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
                // Every reply, including the count replies, ends a pull-to-refresh spinner.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_FIND_PRODUCT_EVALUTION_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_FIND_PRODUCT_EVALUTION_LIST_FIELD:
                        // Keep what is shown and pause paging; show the empty view only when
                        // nothing is loaded.
                        if (adapter.getAllData().size() > 0) {
                            // Steps back past the failed page so the next onLoadMore asks for it
                            // again; page 1 stays 1.
                            if (page > 1) {
                                page--;
                            }
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        break;
                    case MSG.MSG_EVALUATION_TYPE_COUNT_SUCCESS:
                        // "4.5|12" = average score 4.5 from 12 evaluations
                        String evaData = FastJsonUtil.getString(msg.obj.toString(), "productEvalateCounts");
                        if (!StringUtil.isStrEmpty(evaData)) {
                            String[] data = evaData.split("\\|");
                            if (data.length > 1) {
                                tvHeader.setText(String.format("评价（%s）  %s分", data[1], data[0]));
                            } else {
                                tvHeader.setText(String.format("%s分", data[0]));
                            }
                        }
                        break;
                    case MSG.MSG_EVALUATION_TYPE_COUNT_FIELD:
                        tvHeader.setText("评价（0）");
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // voList keeps only this page, so that onLoadMore can tell whether it was full.
        voList = FastJsonUtil.getListBean(object.toString(), "body", "productEvaList", EvaluateVO.class);
        // Page 1 replaces the rows, whether it comes from the first load or a refresh; later pages
        // append.
        if (page == 1) {
            adapter.clear();
        }
        // With limit 10, a page of 10 rows keeps paging on. A page of 7 rows, or a null parse,
        // stops it after adding whatever came.
        if (voList == null || voList.size() < limit) {
            adapter.stopMore();
        }
        if (voList != null) {
            adapter.addAll(voList);
        }
        // The empty view appears only when nothing at all is loaded, not after a short later page.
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
            // After a failure, voList still holds the last full page. The page lowered in the
            // handler is therefore raised back here, and the failed page is asked for again.
            page++;
            load();
        }
    }

    /**
     * Shared by refresh and paging; with no productId it clears the list and shows the empty view
     * instead of making a request.
     */
    private void load() {
        if (StringUtil.isStrEmpty(productId)) {
            // Nothing to ask for: no product was passed.
            adapter.clear();
            adapter.stopMore();
            recyclerView.showEmpty();
            return;
        }
        // page and limit are sent as strings.
        BusinessEvaluate.findProductEvalutionList(this, productId, EVA_TYPE_ALL, String.valueOf(page), String.valueOf(limit), mHandler);
    }
}

/*
 * Lists one real-time price's entries page by page, with pull-to-refresh and load-more. The price
 * id and title come once from the starting intent and are used by every request. Refresh and
 * load-more both go through getList. The reply comes back to mHandler, and a successful one goes
 * on to callBack, which replaces or extends the adapter's rows depending on page. voList keeps the
 * last page received, so load-more stops once a reply is shorter than limit.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessRealTimePrice;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.RealTimeListVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.viewholder.RealTimePriceDataDetailsHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 数据详情: the day-by-day low and high prices of one real-time price, paged from the server. Opened
 * from RealTimePriceDetailsActivity with extra "map": "priceId" and "title" (the product name).
 */
public class RealTimePriceDataDetailsActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private TextView tvName;
    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<RealTimeListVO> adapter;

    /**
     * Sent with every request. It stays empty when the intent has no map or no "priceId".
     */
    private String priceId = "";
    private String title = "";
    /**
     * Counts from 1; 1 means the reply replaces the rows, and any later page means they are
     * appended.
     */
    private int page = 1;
    /**
     * Page size, which also ends loading: a reply of fewer than 20 entries shows the no-more
     * footer.
     */
    private int limit = 20;
    /**
     * Only the last page parsed, or null when parsing gives no list.
     */
    private List<RealTimeListVO> voList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_real_time_price_data_details);
        setTitle("数据详情");
    }

    @Override
    public void initMember() {
        // Both values fall back to empty rather than null, so the title view and the request never
        // get null.
        Map<String, String> map = (Map<String, String>) getIntent().getSerializableExtra("map");
        if (map != null) {
            priceId = map.get("priceId") != null ? map.get("priceId") : "";
            title = map.get("title") != null ? map.get("title") : "";
        }
        tvName = (TextView) findViewById(R.id.price_data_details_tv_name);
        tvName.setText(title);
        recyclerView = (EasyRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerArrayAdapter<RealTimeListVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new RealTimePriceDataDetailsHolder(parent);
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
                // Lets the adapter call onLoadMore again after the failure footer, for the page
                // that failed, since the failure stepped page back.
                adapter.resumeMore();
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
                    case MSG.MSG_DETAILS_LIST_FOR_APP_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_DETAILS_LIST_FOR_APP_FIELD:
                        // Rows already shown mean a later page failed: page goes back one so a
                        // retry repeats it. No rows means the first load failed, so the empty view
                        // is shown.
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
        // Same body key as the price list of the detail screen (realPriceDetailsForApp).
        voList = FastJsonUtil.getListBean(object.toString(), "body", "realTimeList", RealTimeListVO.class);
        // Page 1 is a refresh, so old rows are cleared before adding.
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(voList);
        // A missing or short page means the server has no more entries, so loading stops.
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
        // Resetting to 1 makes callBack replace the rows.
        page = 1;
        getList();
    }

    @Override
    public void onLoadMore() {
        // Only a full last page can be followed by another: with limit 20, a reply of 20 asks for
        // page 2, and 19 asks nothing.
        if (voList != null && voList.size() >= limit) {
            page++;
            getList();
        }
    }

    private void getList() {
        // No date range, standard, packing or storage filter: every day of this price. "offset"
        // carries the page number, as in the app's other lists.
        BusinessRealTimePrice.priceDetailsForApp(this, priceId, "", "", "", "", "", "",
                String.valueOf(page), String.valueOf(limit), mHandler);
    }
}

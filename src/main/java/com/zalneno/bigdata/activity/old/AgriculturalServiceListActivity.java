/*
 * Shows all farming services as a paged list with pull to refresh. `onRefresh` and `onLoadMore`
 * call `BusinessAgricultural.getAgriculturalList` with blank filters and the current page. The
 * reply comes back to `mHandler` under the service-list success or failure code, and `callBack`
 * parses the `body.serviceInfos` array into the typed adapter. A row opens the detail screen with
 * the row object, and the right button opens the search screen.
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
import com.zalneno.bigdata.api.BusinessAgricultural;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ServiceInfoVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.AgriculturalServiceListHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 农事服务列表: every farming service (all types, all cities), paged, pull to refresh; a row opens
 * AgriculturalServiceDetailActivity ("toServiceDetails"), [搜索] opens AgriculturalServiceSearchActivity.
 */
public class AgriculturalServiceListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private EasyRecyclerView recyclerView;
    /**
     * Typed, unlike the raw adapters elsewhere, so `getItem` returns a `ServiceInfoVO` without a
     * cast.
     */
    private RecyclerArrayAdapter<ServiceInfoVO> adapter;

    private int page = 1;
    private int limit = 10;
    private List<ServiceInfoVO> voList = new ArrayList<>();

    @Override
    public void setLayout() {
        setTitle("农事服务");
        setRightText("搜索");
        setContentLayout(R.layout.activity_agricultural_service_list);
    }

    @Override
    public void initMember() {
        recyclerView = (EasyRecyclerView) findViewById(R.id.agricultural_service_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 0, 0));
        adapter = new RecyclerArrayAdapter<ServiceInfoVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AgriculturalServiceListHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // The first page is requested during setup, before `addListener` installs the refresh and
        // more listeners.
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
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GotoUtil.gotoActivity(AgriculturalServiceListActivity.this, AgriculturalServiceDetailActivity.class,
                        "toServiceDetails", adapter.getItem(position));
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Replies that arrive with no bound list are dropped.
                if (recyclerView == null) {
                    return;
                }
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_GET_AGRICULTURAL_SERVICE_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_AGRICULTURAL_SERVICE_LIST_FIELD:
                        // The page rolls back on every failure, even when the list is empty. At
                        // `page` 1 nothing changes, because the guard keeps `page` at least 1.
                        if (page > 1) {
                            page--;
                        }
                        // With rows shown, the error footer appears and its click resumes. With no
                        // rows, the empty view replaces the list.
                        if (adapter.getAllData().size() > 0) {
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
        // The array is read from the nested path `body` then `serviceInfos`.
        voList = FastJsonUtil.getListBean(object.toString(), "body", "serviceInfos", ServiceInfoVO.class);
        if (page == 1) {
            adapter.clear();
        }
        // `stopMore` is called before `addAll` here; with a short page the list still ends after
        // these rows.
        if (voList == null || voList.size() < limit) {
            adapter.stopMore();
        }
        if (voList != null) {
            adapter.addAll(voList);
        }
        // If page 1 comes back with no rows, the empty view is shown instead of an empty list.
        if (adapter.getAllData().size() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void rightOnClick() {
        GotoUtil.gotoActivity(this, AgriculturalServiceSearchActivity.class);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // The three empty strings leave every filter blank, and `page` is reset to 1 before it is
        // sent.
        BusinessAgricultural.getAgriculturalList(this, "", "", "", String.valueOf(page), String.valueOf(limit), mHandler);
    }

    @Override
    public void onLoadMore() {
        // Only a full previous page lets `page` advance. For example, 10 rows on page 1 allows
        // page 2, and 6 rows does not.
        if (voList != null && voList.size() >= limit) {
            page++;
            BusinessAgricultural.getAgriculturalList(this, "", "", "", String.valueOf(page), String.valueOf(limit), mHandler);
        }
    }
}

/*
 * Shows the organisations of the stored city page by page and hands a tapped one to
 * AddMyExpertsActivity. onRefresh resets page to 1 and onLoadMore advances it. Both call load,
 * whose reply comes back to mHandler; callBack then replaces the list for page 1 and appends for
 * later pages. Paging ends at the first page shorter than limit. A failed request rolls page back
 * only when rows are already shown.
 */
package com.zalneno.bigdata.activity.old;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessExpert;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.MyExpertVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.MyExpertsListHolder;
import com.zalneno.bigdata.xml.LocationXML;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部机构: the full, paged list behind MyExpertActivity's [more] - the organisations of the stored
 * city, whose first six MyExpertActivity shows. Like there, a row opens AddMyExpertsActivity with
 * the organisation in the "map" extra under "MyExpertVO", and this screen closes.
 */
public class MyExpertListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    EasyRecyclerView recyclerView;

    /**
     * Every row uses MyExpertsListHolder; viewType is ignored.
     */
    private RecyclerArrayAdapter<MyExpertVO> adapter;
    /**
     * 1-based page number sent to the server; page 1 also means "replace the list" in callBack.
     */
    private int page = 1;
    /**
     * Page size sent to the server, and the full-page size that lets onLoadMore ask for more.
     */
    private int limit = 10;
    /**
     * Holds only the page received last; onLoadMore reads its size to decide whether another page
     * may exist.
     */
    private List<MyExpertVO> voList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_my_expert_list);
        setTitle("全部机构");
    }

    @Override
    public void initMember() {
        recyclerView = (EasyRecyclerView) findViewById(R.id.my_expert_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 0, 0));
        adapter = new RecyclerArrayAdapter<MyExpertVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyExpertsListHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        onRefresh();
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        // Registers onLoadMore to run when the "more" footer comes into view at the end of the
        // list.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // Resuming shows the "more" footer again, so onLoadMore re-requests the page that
                // failed.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The organisation travels inside a map under "MyExpertVO", and the map goes under
                // the "map" extra, the shape AddMyExpertsActivity reads.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("MyExpertVO", adapter.getItem(position));
                GotoUtil.gotoActivity(MyExpertListActivity.this, AddMyExpertsActivity.class, true, "map", map);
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
                if (recyclerView == null) {
                    return;
                }
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_MYEXPERTS_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_MYEXPERTS_LIST_FIELD:
                        // Keep what is shown and pause paging; show the empty view only when
                        // nothing is loaded.
                        if (adapter.getCount() > 0) {
                            // Undoes the onLoadMore increment: a failed page 2 leaves page at 1,
                            // so the retry asks for 2 again. With nothing loaded, page stays at 1
                            // and the empty view shows.
                            if (page > 1) {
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
        // Parses the "orgList" array from the reply's string form; a null result falls to the
        // stopMore branch below.
        voList = FastJsonUtil.getListBean(object.toString(), "orgList", MyExpertVO.class);
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(voList);
        // Fewer than limit rows, for example 3 of 10, marks the last page; a null list ends paging
        // too.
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
        // Requests the next page only after a full page, so a short last page stops further
        // requests.
        if (voList != null && voList.size() >= limit) {
            page++;
            load();
        }
    }

    private void load() {
        // Sends an empty first argument, the city stored in LocationXML, and page and limit as
        // strings.
        BusinessExpert.orgAppList(this, "", LocationXML.getCity(this), String.valueOf(page), String.valueOf(limit), mHandler);
    }
}

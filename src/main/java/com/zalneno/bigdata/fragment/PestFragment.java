/*
 * Shows a paged list of diseases or insect pests for one farm operation and production standard.
 * initMember reads the three codes from the arguments, builds the adapter and loads page 1.
 * getList posts the codes with page and limit, and the reply comes back through mHandler to
 * callBack, which fills or extends the list. The refresh and load-more callbacks and the handler
 * share page and voList.
 */
package com.zalneno.bigdata.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.PestDetailActivity;
import com.zalneno.bigdata.base.BaseFragment;
import com.zalneno.bigdata.constant.URL;
import com.zalneno.bigdata.entity.PestListVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.PestListHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of PestListActivity: the diseases ("typeCode" bcch_bh) or insect pests (bcch_ch) of a
 * farm operation ("farmOperationId") under a production standard ("productStandardId"). A row
 * opens PestDetailActivity.
 */
public class PestFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter adapter;

    /**
     * When an argument is missing, its default of "" is sent as it is.
     */
    private String typeCode = "", farmOperationId = "", productStandardId = "";
    private int page = 1, limit = 10;
    /**
     * Holds only the last batch; its size decides whether onLoadMore asks for another page.
     */
    private List<PestListVO> voList = new ArrayList<>();

    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_pest);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        hideActionBar();
        recyclerView = (EasyRecyclerView) mRootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void initMember() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            typeCode = bundle.getString("typeCode", "");
            farmOperationId = bundle.getString("farmOperationId", "");
            productStandardId = bundle.getString("productStandardId", "");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(getActivity(), 1, 0, 0));
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<PestListVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PestListHolder(parent);
            }
        });
        // Page 1 is requested immediately; its reply is delivered to mHandler.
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
                // Re-arms load-more so the page restored by the failure branch is requested again.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GotoUtil.gotoActivity(getActivity(), PestDetailActivity.class, "PestListVO", adapter.getAllData().get(position));
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Replies that arrive without a view are dropped, and any reply ends the refresh
                // spinner.
                if (recyclerView == null) return;
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG_S_0:
                        callBack(msg.obj);
                        break;
                    case MSG_F_0:
                        // With rows already shown, the failed page is undone and the error footer
                        // appears (page 2 fails, page goes back to 1, the next load-more asks for
                        // 2 again). With no rows, the empty view is shown.
                        if (adapter.getAllData().size() > 0) {
                            if (page > 1) page--;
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
        // A null result adds nothing and stops paging.
        voList = FastJsonUtil.getListBean(object.toString(), "diseasePestList", PestListVO.class);
        // Only page 1 replaces existing rows, so a pull-to-refresh swaps out the old list once its
        // reply arrives.
        if (page == 1) {
            adapter.clear();
        }
        if (voList != null) {
            adapter.addAll(voList);
        }
        // A short batch ends paging: 14 items arrive as 10 then 4, and the 4 triggers stopMore.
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
        getList();
    }

    @Override
    public void onLoadMore() {
        // No request is made once the last batch was short, since that batch already ended the
        // list.
        if (voList != null && voList.size() >= limit) {
            page++;
            getList();
        }
    }

    /**
     * 病虫害列表 /agsrv/diseasepestmng/getDiseasePestList
     */
    private void getList() {
        // The two codes passed at the end of the post are the ones the handler switches on for
        // success and failure.
        HttpParams httpParams = new HttpParams();
        httpParams.put("typeCode", typeCode);
        httpParams.put("farmOperationId", farmOperationId);
        httpParams.put("productStandardId", productStandardId);
        httpParams.put("page", String.valueOf(page));
        httpParams.put("limit", String.valueOf(limit));
        OkHttpUtil.post(getActivity(), URL.URL_GET_PEST_LIST, "", httpParams, mHandler, MSG_S_0, MSG_F_0);
    }
}

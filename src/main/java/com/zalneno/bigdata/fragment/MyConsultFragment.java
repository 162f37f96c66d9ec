/*
 * Loads the user's own consultations through BusinessConsult.myConsultList, ten per page, into a
 * plain list with no row action. setLayout finds the list, initMember sets it up and requests page
 * 1, and addListener wires refresh, load-more and retry. The handler from setHandler sends
 * MSG_GET_MY_CONSULT_SUCCESS to callBack and handles the failure code by rolling page back. page
 * and voList carry the paging state across these calls.
 */
package com.zalneno.bigdata.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessConsult;
import com.zalneno.bigdata.base.BaseFragment;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ConsultVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.MyConsultListHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的咨询 tab of MyConsultListActivity: the questions the user asked about shared products, each
 * with the seller's reply once given. (Not the consult tab of MainActivity, which is
 * activity.mainConsult.MyConsultFragment.)
 */
public class MyConsultFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter adapter;

    /**
     * page is a 1-based page number; limit is both the page size and the full-page test.
     */
    private int page = 1, limit = 10;
    /**
     * Only the latest batch, used by onLoadMore to decide whether another page exists.
     */
    private List<ConsultVO> voList = new ArrayList<>();

    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_my_consult);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        hideActionBar();
        recyclerView = (EasyRecyclerView) mRootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void initMember() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(getActivity(), 10, 0, 0));
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ConsultVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyConsultListHolder(parent);
            }
        });
        // The first request passes mHandler, so setHandler must already have created it.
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
                // Shows the footer again after a failed page; voList still holds the last full
                // batch, so onLoadMore lets the retry through.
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
                // A reply arriving after the view is gone changes nothing.
                if (recyclerView == null) return;
                // Both outcomes end the pull-to-refresh spinner.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_GET_MY_CONSULT_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_MY_CONSULT_FIELD:
                        // page is stepped back even when nothing is shown, so a failed page 3
                        // becomes 2 and the retry requests page 3 again.
                        if (page > 1) {
                            page--;
                        }
                        // Shown rows stay, with the error footer; an empty list switches to the
                        // empty view.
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
        voList = FastJsonUtil.getListBean(object.toString(), "consultations", ConsultVO.class);
        // Page 1 replaces old rows, so a refresh does not append.
        if (page == 1) {
            adapter.clear();
        }
        if (voList != null) {
            adapter.addAll(voList);
        }
        // Fewer than 10 consultations, or none parsed, ends paging with the no-more footer.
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
        // Passes page as a page number, not an offset.
        BusinessConsult.myConsultList(getActivity(), page, limit, mHandler);
    }

    @Override
    public void onLoadMore() {
        // A short last batch means the end was reached, so no request is sent.
        if (voList != null && voList.size() >= limit) {
            page++;
            BusinessConsult.myConsultList(getActivity(), page, limit, mHandler);
        }
    }
}

/*
 * Shows the user's consultation sessions as a paged list with pull to refresh. `initMember` only
 * installs the adapter, and `addListener` wires load-more, error retry and the row click. The
 * first load, and every later reload, happens in `onResume`. Replies pass through `mHandler` into
 * `callBack`. `page`, `limit` and the last parsed page together decide whether load-more
 * continues.
 */
package com.zalneno.bigdata.activity.mainConsult;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseV4Fragment;
import com.zalneno.bigdata.constant.URL;
import com.zalneno.bigdata.entity.MainCosultVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.xml.UserXML;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询: the second bottom tab of MainActivity. The user's expert consultation sessions (fee,
 * expert, start time, first question, status), paged. A row opens ConsultDetailActivity ("vo");
 * every onResume reloads the list, since a session may have been asked or changed meanwhile. (Not
 * fragment.MyConsultFragment, the 我的咨询 tab of MyConsultListActivity.)
 */
public class MyConsultFragment extends BaseV4Fragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter adapter;

    private int page = 1, limit = 10;
    private List<MainCosultVO> voList = new ArrayList<>();

    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_main_consult);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setHomeFragmentTitleBar();
        setTitle("咨询");
        recyclerView = (EasyRecyclerView) mRootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void initMember() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(getActivity(), 1, 0, 0));
        // No request is sent here. The list first fills when `onResume` calls `onRefresh`.
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<MainCosultVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ConsultHolder(parent);
            }
        });
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        // The more footer calls `onLoadMore`. The error footer's click calls `resumeMore`, so the
        // user can retry a failed page.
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
                Intent intent = new Intent(getActivity(), ConsultDetailActivity.class);
                // The cast is needed because `adapter` is declared raw. The whole session object
                // is passed to the detail screen as the "vo" extra.
                intent.putExtra("vo", (MainCosultVO) adapter.getAllData().get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Ignores replies that arrive when the view reference is not set.
                if (recyclerView == null) return;
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG_S_0:
                        callBack(msg.obj);
                        break;
                    case MSG_F_0:
                        // After a failure with rows already listed, `page` steps back one so a
                        // retry fetches the same page, and the error footer is shown. With nothing
                        // listed, the empty view is shown instead.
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
        // Reads the `sessionList` array. If it is missing or cannot be parsed, `voList` is null
        // and nothing is added.
        voList = FastJsonUtil.getListBean(object.toString(), "sessionList", MainCosultVO.class);
        if (page == 1) {
            adapter.clear();
        }
        if (voList != null) {
            adapter.addAll(voList);
        }
        // Fewer than `limit` rows means there is no later page. For example, 4 rows on page 2
        // stops load-more.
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
        // The next page is requested only when the last page was full, so `page` never advances
        // past the end.
        if (voList != null && voList.size() >= limit) {
            page++;
            getList();
        }
    }

    /**
     * 咨询会话列表 /agsrv/expertconsultpay/getSessionList
     */
    private void getList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userAccId", UserXML.getUserId(getActivity()));
        httpParams.put("page", String.valueOf(page));
        httpParams.put("limit", String.valueOf(limit));
        // The same handler message codes serve both refresh and load-more. `callBack` tells them
        // apart only by `page`.
        OkHttpUtil.post(getActivity(), URL.URL_GET_SESSION_LIST, "", httpParams, mHandler, MSG_S_0, MSG_F_0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from a session's detail screen also lands here, so the list always restarts
        // from page 1.
        onRefresh();
    }
}

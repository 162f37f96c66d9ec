/*
 * Lists the experience posts for one pest, ten per page, and lets a logged-in user add one.
 * initMember reads the pest id from the arguments, creates the adapter and makes the first
 * request. addListener then hooks paging, clicks and the add button onto that adapter, so it must
 * run after initMember, and mHandler must already be set for the first post. List replies arrive
 * on mHandler as MSG_S_0 or MSG_F_0, and a successful add comes back through onActivityResult as a
 * reload from page one.
 */
package com.zalneno.bigdata.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.AddExperienceActivity;
import com.zalneno.bigdata.activity.old.ExperienceDetailActivity;
import com.zalneno.bigdata.base.BaseFragment;
import com.zalneno.bigdata.constant.URL;
import com.zalneno.bigdata.entity.ExperienceVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.ExperienceListHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 经验交流 tab of PestDetailActivity: the experience posts on one pest (argument "disPestsWeedsId").
 * A row opens ExperienceDetailActivity; 分享经验 opens AddExperienceActivity for a new post (login).
 */
public class ExperienceFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code for AddExperienceActivity, checked in onActivityResult.
     */
    private static final int REQUEST_ADD = 96;

    private EasyRecyclerView recyclerView;
    private TextView tvAdd;
    private RecyclerArrayAdapter adapter;

    /**
     * Stays empty when the argument is missing. The list request and the add screen then receive
     * an empty id rather than null.
     */
    private String disPestsWeedsId = "";
    /**
     * page is the 1-based page last requested. limit serves both as the page size and as the
     * threshold that marks the last page.
     */
    private int page = 1, limit = 10;
    /**
     * Holds only the last parsed page. onLoadMore uses its size, and row clicks read
     * adapter.getAllData() instead.
     */
    private List<ExperienceVO> voList = new ArrayList<>();

    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_experience);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        hideActionBar();
        recyclerView = (EasyRecyclerView) mRootView.findViewById(R.id.recycler_view);
        tvAdd = (TextView) mRootView.findViewById(R.id.tv_add_experience);
    }

    @Override
    public void initMember() {
        // Checks the value itself for null, so a missing key keeps the "" default instead of
        // overwriting it with null.
        if (getArguments() != null && getArguments().getString("disPestsWeedsId") != null) {
            disPestsWeedsId = getArguments().getString("disPestsWeedsId");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(getActivity(), 1, 0, 0));
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ExperienceVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExperienceListHolder(parent);
            }
        });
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
                GotoUtil.gotoActivity(getActivity(), ExperienceDetailActivity.class, "ExperienceVO", adapter.getAllData().get(position));
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When not logged in, Utils.notLoginGoto runs and the add screen is not opened.
                if (!Utils.isLogin(getActivity())) {
                    Utils.notLoginGoto(getActivity());
                    return;
                }
                Intent intent = new Intent(getActivity(), AddExperienceActivity.class);
                // The same id this list is filtered by is handed to AddExperienceActivity.
                intent.putExtra("disPestsWeedsId", disPestsWeedsId);
                startActivityForResult(intent, REQUEST_ADD);
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (recyclerView == null) return;
                // Every reply stops the pull-to-refresh spinner first.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG_S_0:
                        callBack(msg.obj);
                        break;
                    case MSG_F_0:
                        // A failed load past page 1 steps page back; for example, a failed page 2
                        // leaves page at 1, so the next load-more asks for 2 again. If rows are
                        // present, the footer pauses for a retry; if none are, the empty view
                        // shows.
                        if (page > 1) {
                            page--;
                        }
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
        // Parses the "experienceList" array; page 1 clears the rows and then fills them, while
        // later pages append. A full page of 10 keeps load-more on, while 4 rows, an empty array
        // or a null result calls stopMore.
        voList = FastJsonUtil.getListBean(object.toString(), "experienceList", ExperienceVO.class);
        if (page == 1) {
            adapter.clear();
        }
        if (voList != null) {
            adapter.addAll(voList);
        }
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
        // Advances only after a full page, so a short or null reply never moves page forward.
        if (voList != null && voList.size() >= limit) {
            page++;
            getList();
        }
    }

    /**
     * 经验列表 /agsrv/experience/experienceList
     */
    private void getList() {
        HttpParams httpParams = new HttpParams();
        // The pest id filters the list and is sent even when empty.
        httpParams.put("disPestsWeedsId", disPestsWeedsId);
        httpParams.put("page", String.valueOf(page));
        httpParams.put("limit", String.valueOf(limit));
        OkHttpUtil.post(getActivity(), URL.URL_EXPERIENCE_LIST, "", httpParams, mHandler, MSG_S_0, MSG_F_0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from AddExperienceActivity reloads. Backing out leaves the current rows
        // and page unchanged.
        if (requestCode == REQUEST_ADD && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }
}

/*
 * Pages the user's sign-ups from the server into an EasyRecyclerView, ten per request, and lets a
 * row's holder cancel one. initMember builds the adapter and fires the first load; addListener
 * then attaches paging, error and click handling to that same adapter, so it must run after
 * initMember. mHandler is handed to each OkHttpUtil.post call, so setHandler must already have run
 * when initMember calls onRefresh. Every reply comes back through mHandler: MSG_S_0/MSG_F_0 for
 * the list and MSG_S_1/MSG_F_1 for a cancellation, which reloads from page one on success.
 */
package com.zalneno.bigdata.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.ActivityDetailActivity;
import com.zalneno.bigdata.base.BaseFragment;
import com.zalneno.bigdata.constant.URL;
import com.zalneno.bigdata.entity.ActivityListVO;
import com.zalneno.bigdata.interfaces.ICallBackActivity;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.ActivityReleaseHolder;
import com.zalneno.bigdata.xml.UserXML;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动管理 - 我报名的活动: the activities the user signed up for, each with the name and phone given
 * at sign-up. A row opens the activity; 取消报名 cancels the sign-up.
 */
public class ActivityMyApplyFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, ICallBackActivity {

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter adapter;

    /**
     * page is the 1-based page last requested and limit is the page size. A reply shorter than
     * limit is taken to mean there are no more pages.
     */
    private int page = 1, limit = 10;
    /**
     * Holds only the most recent page as parsed, not the whole list. onLoadMore reads its size to
     * decide whether another page may exist, while row lookups use adapter.getAllData().
     */
    private List<ActivityListVO> voList = new ArrayList<>();

    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_activity_my_apply);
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
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ActivityListVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Each holder is passed false and this fragment as its ICallBackActivity. Of those
                // callbacks, only cancel does anything here.
                return new ActivityReleaseHolder(parent, false, ActivityMyApplyFragment.this);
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
                // Tapping the error footer retries loading more from where paging paused.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GotoUtil.gotoActivity(getActivity(), ActivityDetailActivity.class, "ActivityVO", adapter.getAllData().get(position));
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Returns before touching the list if the view was never looked up in setLayout.
                if (recyclerView == null) return;
                // Any reply, success or failure, stops the pull-to-refresh spinner before the
                // message is handled.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG_S_0:
                        callBack(msg.obj);
                        break;
                    case MSG_F_0:
                        // On a failed list load with rows already shown, page steps back and the
                        // footer pauses for a retry. For example, a failed request for page 3
                        // leaves page at 2, so the next load-more asks for 3 again. With no rows,
                        // the empty view is shown instead.
                        if (adapter.getAllData().size() > 0) {
                            if (page > 1) page--;
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        break;
                    case MSG_S_1: // 取消报名
                        showToast("已取消报名");
                        onRefresh();
                        break;
                    case MSG_F_1:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // Reads the array under "subjectActivities"; page 1 replaces the current rows and later
        // pages append. With limit 10, a reply of 10 rows keeps load-more on, while 7 rows, an
        // empty array or a null result calls stopMore.
        voList = FastJsonUtil.getListBean(object.toString(), "subjectActivities", ActivityListVO.class);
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
        // Asks for the next page only when the last reply was full, so a short or null reply never
        // advances page.
        if (voList != null && voList.size() >= limit) {
            page++;
            getList();
        }
    }

    /**
     * 我报名的活动 /agsrv/myactivity/getMyActivityStatistics
     */
    private void getList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userAccId", UserXML.getUserId(getActivity()));
        httpParams.put("page", String.valueOf(page));
        httpParams.put("limit", String.valueOf(limit));
        OkHttpUtil.post(getActivity(), URL.URL_GET_APPLY_ACTIVITY, "", httpParams, mHandler, MSG_S_0, MSG_F_0);
    }

    @Override
    public void manage(int pos) {

    }

    @Override
    public void edit(int pos) {

    }

    // 取消报名 (the holder has asked for confirmation)
    @Override
    public void cancel(int pos) {
        // A negative position is ignored, so getAllData() is never indexed with it and no request
        // goes out.
        if (pos < 0) return;
        ActivityListVO vo = (ActivityListVO) adapter.getAllData().get(pos);
        HttpParams httpParams = new HttpParams();
        httpParams.put("activityId", vo.getId());
        httpParams.put("userAccId", UserXML.getUserId(getActivity()));
        OkHttpUtil.post(getActivity(), URL.URL_CANCEL_SIGN_UP, "请稍候...", httpParams, mHandler, MSG_S_1, MSG_F_1);
    }
}

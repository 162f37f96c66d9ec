/*
 * Shows a paged, pull-to-refresh list of notices. onRefresh and onLoadMore request a page from the
 * account API, and the reply on mHandler goes to callBack. callBack replaces the rows on page 1,
 * appends later pages, and stops paging on a short page. A successful first page also saves the
 * current time through UserXML.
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
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.NoticeVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.TimeUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.NoticeListHolder;
import com.zalneno.bigdata.xml.UserXML;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息: the notices pushed to the user (home bell), paged, newest first as the server sends
 * them.
 */
public class NoticeListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    EasyRecyclerView recyclerView;

    private RecyclerArrayAdapter<NoticeVO> adapter;
    private int page = 1;
    /**
     * Page size; fewer rows than this in a reply ends paging.
     */
    private int limit = 10;
    /**
     * Holds only the page received last; onLoadMore reads its size to decide whether another page
     * may exist.
     */
    private List<NoticeVO> voList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_notice_list);
        setTitle("系统消息");
    }

    @Override
    public void initMember() {
        recyclerView = (EasyRecyclerView) findViewById(R.id.notice_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 0, 0));
        adapter = new RecyclerArrayAdapter<NoticeVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // One holder for every row, so viewType is ignored.
                return new NoticeListHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // Called once the adapter exists, since the first reply fills it.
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
                // Retries the failed load-more when the error footer is tapped.
                adapter.resumeMore();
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
                // Replies that arrive before initMember has found the list view are dropped.
                if (recyclerView == null) {
                    return;
                }
                // Success or failure, the reply ends the pull-to-refresh spinner.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_NOTICE_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_NOTICE_LIST_FIELD:
                        // Keep what is shown and pause paging; show the empty view only when
                        // nothing is loaded.
                        if (adapter.getCount() > 0) {
                            // Rolls back the failed page. For example, page 4 becomes 3, so the
                            // next onLoadMore, seeing the still-full page 3 in voList, asks for
                            // page 4 again.
                            if (page > 1) page--;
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
        voList = FastJsonUtil.getListBean(object.toString(), "noticeList", NoticeVO.class);
        // Only page 1 clears the rows and records the time, so loading more pages does not move
        // the saved time forward.
        if (page == 1) {
            adapter.clear();
            // The notices are read now: the home bell counts only the ones sent after this time.
            UserXML.setMsgTime(this, TimeUtil.getCurrentTime());
        }
        adapter.addAll(voList);
        // With limit 10, a reply of 6 notices stops paging; exactly 10 keeps paging open for one
        // more request.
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
        // Resets to the first page; its reply replaces all rows in callBack.
        BusinessAccount.noticeList(this, page, limit, mHandler);
    }

    @Override
    public void onLoadMore() {
        if (voList != null && voList.size() >= limit) {
            // Only a full last page leads to another request. For example, page 2 is asked for
            // only after page 1 returned 10 notices.
            page++;
            BusinessAccount.noticeList(this, page, limit, mHandler);
        }
    }
}

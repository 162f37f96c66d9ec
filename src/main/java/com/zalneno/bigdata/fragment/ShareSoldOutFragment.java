/*
 * Lists the user's off-sale shared-farming listings page by page, and lets each one be put back on
 * sale or edited. initMember builds the adapter and calls onRefresh, which asks BusinessShareFarm
 * for page 1 with status "0". Every reply comes back through mHandler, which passes lists to
 * callBack and failures to the pager footers. page, limit and voList are shared by the request
 * methods and the reply handling, and the size of the last batch decides whether onLoadMore
 * fetches more. Each row's holder gets this fragment as its ICallBackActivity, so the row buttons
 * reach manage and edit with the row's position.
 */
package com.zalneno.bigdata.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.AddShareFarmActivity;
import com.zalneno.bigdata.activity.old.ShareFarmDetailActivity;
import com.zalneno.bigdata.activity.old.ShareFarmManagerActivity;
import com.zalneno.bigdata.api.BusinessShareFarm;
import com.zalneno.bigdata.base.BaseFragment;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ShareFarmListVO;
import com.zalneno.bigdata.interfaces.ICallBackActivity;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.ShareFarmSoldOutHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 已下架 tab of ShareFarmManagerActivity: the user's shared-farming listings taken off sale (status "0"). 重新上架 puts one back on sale (the 出售中 tab then reloads), 编辑 opens AddShareFarmActivity; a row opens ShareFarmDetailActivity.
 */
public class ShareSoldOutFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, ICallBackActivity {

    /**
     * Request code that links the edit screen's result to onActivityResult; only this code there
     * triggers a reload.
     */
    private static final int REQUEST_EDIT = 93;

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter adapter;

    /**
     * page is the 1-based page last requested and limit is the page size sent to the server; a
     * batch shorter than limit is treated as the last page.
     */
    private int page = 1, limit = 10;
    /**
     * Holds only the most recent batch, not every row shown; onLoadMore reads its size to decide
     * whether another page can exist.
     */
    private List<ShareFarmListVO> voList = new ArrayList<>();

    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_share_sold_out);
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
        recyclerView.addItemDecoration(Utils.setDividerDecoration(getActivity(), 1, 0, 0));
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ShareFarmListVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Passing the fragment lets each row's buttons call back into manage and edit.
                return new ShareFarmSoldOutHolder(parent, ShareSoldOutFragment.this);
            }
        });
        // The first load runs here, after the adapter exists, because callBack writes into it.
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
                // A tap on the error footer makes the adapter call onLoadMore again, which asks
                // for the page that failed.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GotoUtil.gotoActivity(getActivity(), ShareFarmDetailActivity.class, "ShareFarmListVO", adapter.getAllData().get(position));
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
                // Any reply, success or failure, ends the pull-to-refresh spinner.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_GET_USER_SHARE_SUCCESS: // 列表
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_USER_SHARE_FIELD:
                        if (adapter.getAllData().size() > 0) {
                            // Stepping back lets the retry ask for the same page: if page 3 fails,
                            // page becomes 2, and the next onLoadMore raises it to 3 again.
                            if (page > 1) page--;
                            adapter.pauseMore();
                        } else {
                            adapter.clear();
                            recyclerView.showEmpty();
                        }
                        break;
                    case MSG.MSG_ONLINE_AGRICULTURE_PRODUCT_SUCCESS:
                        showToast("上架成功");
                        // The reload starts again from page 1, so the listing now on sale drops
                        // out of this tab.
                        onRefresh();
                        // the other tab gains the listing
                        if (getActivity() instanceof ShareFarmManagerActivity) {
                            ((ShareFarmManagerActivity) getActivity()).onRefreshList(1);
                        }
                        break;
                    case MSG.MSG_ONLINE_AGRICULTURE_PRODUCT_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // voList becomes null when no "shareList" array can be read from the reply.
        voList = FastJsonUtil.getListBean(object.toString(), "shareList", ShareFarmListVO.class);
        // Page 1 replaces the rows, so a refresh does not append duplicates; later pages are
        // appended.
        if (page == 1) {
            adapter.clear();
        }
        if (voList != null) {
            adapter.addAll(voList);
        }
        // A short or missing batch ends paging: with limit 10, a batch of 7 shows the no-more
        // footer, and onLoadMore does nothing until the next refresh.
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
        // The request is sent only once mHandler exists, because mHandler is where the reply is
        // delivered.
        if (mHandler != null) {
            BusinessShareFarm.getUserShare(getActivity(), "0", page, limit, mHandler);
        }
    }

    @Override
    public void onLoadMore() {
        // The next page is requested only after a full batch, for example 10 rows on page 1 leads
        // to a request for page 2.
        if (voList != null && voList.size() >= limit) {
            page++;
            BusinessShareFarm.getUserShare(getActivity(), "0", page, limit, mHandler);
        }
    }

    // 重新上架
    @Override
    public void manage(int pos) {
        // Negative positions are ignored, so getAllData().get is never called with them.
        if (pos < 0) return;
        ShareFarmListVO vo = (ShareFarmListVO) adapter.getAllData().get(pos);
        BusinessShareFarm.onlineAgricultureProduct(getActivity(), vo.getId(), mHandler);
    }

    // 编辑
    @Override
    public void edit(int pos) {
        if (pos < 0) return;
        Intent intent = new Intent(getActivity(), AddShareFarmActivity.class);
        intent.putExtra("ShareFarmListVO", (ShareFarmListVO) adapter.getAllData().get(pos));
        // The edit screen is started from the fragment, so its result is delivered to this
        // fragment's onActivityResult.
        startActivityForResult(intent, REQUEST_EDIT);
    }

    @Override
    public void cancel(int pos) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the edit screen reloads the list; a cancelled edit leaves
        // it unchanged.
        if (requestCode == REQUEST_EDIT && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }
}

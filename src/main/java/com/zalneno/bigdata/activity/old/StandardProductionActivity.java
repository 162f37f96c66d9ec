/*
 * Lists production plans page by page and handles edit and delete requests on them. The refresh,
 * load-more and delete calls to BusinessPlan all pass mHandler, and their replies come back
 * through it: list replies go to callBack, delete replies update the adapter in place. page, limit
 * and voList are shared by the refresh, load-more and reply paths to decide which page to ask for
 * next and whether another exists. deletePosition lets only one delete run at a time and ties its
 * reply to a row. The row holder receives this activity, which implements IMyNhbPos with edit and
 * del.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessPlan;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ProductPlanListVO;
import com.zalneno.bigdata.interfaces.IMyNhbPos;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.StandardProductionHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 标准化生产: the user's production plans (of the enterprise, when entered from the farm console),
 * paged from the server. A row opens the plan's detail; its edit button opens the plan form with
 * the plan, its delete button removes the plan after a confirm. The title button starts a new
 * plan by choosing a production standard.
 */
public class StandardProductionActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, IMyNhbPos {

    /**
     * Only a RESULT_OK coming back under this code reloads the list; other results leave it as it
     * is.
     */
    private static final int REQUEST_EDIT_PLAN = 1201;

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<ProductPlanListVO> adapter;

    /**
     * page is 1-based. onLoadMore advances it and a failed reply steps it back. voList holds only
     * the last page received, and onLoadMore reads its size to decide whether another page can
     * exist.
     */
    private int page = 1;
    private int limit = 10;
    private List<ProductPlanListVO> voList = new ArrayList<>();
    /** Row whose deletion is under way, or -1. */
    private int deletePosition = -1;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_standard_production);
        setTitle("标准化生产");
        setRightText("新增");
    }

    @Override
    public void initMember() {
        recyclerView = (EasyRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by a 10f divider.
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 10f, 0, 0));
        adapter = new RecyclerArrayAdapter<ProductPlanListVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // The holder gets this activity so its edit and delete buttons can reach edit and
                // del through IMyNhbPos.
                return new StandardProductionHolder(parent, StandardProductionActivity.this);
            }
        };
        // The list shows its progress view until the first reply fills or empties it.
        recyclerView.setAdapterWithProgress(adapter);
        // Loads page 1 as soon as the list exists; the reply is delivered through mHandler.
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
                // Tapping the error footer retries the load-more that failed.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GotoUtil.gotoActivity(StandardProductionActivity.this, StandardProductionDetailActivity.class,
                        "ProductPlanListVO", adapter.getAllData().get(position));
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A message that arrives before initMember has found the list is dropped.
                if (recyclerView == null) {
                    return;
                }
                // Every reply, success or failure, ends the pull-to-refresh spinner.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_GET_PLAN_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_PLAN_LIST_FIELD:
                        // This undoes the page++ of a failed load-more so the same page is asked
                        // for again. For example, page goes from 2 to 3, the request fails, page
                        // drops back to 2, and the next scroll asks for 3 again. Page 1 stays at
                        // 1.
                        if (page > 1) {
                            page--;
                        }
                        // When rows are already shown, load-more pauses so the error footer can
                        // offer a retry; with no rows, the empty view is shown instead.
                        if (adapter.getAllData().size() > 0) {
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        break;
                    case MSG.MSG_DELETE_PLAN_SUCCESS:
                        showToast("删除成功");
                        // The stored row is checked again because a refresh may have shortened the
                        // list while the delete was running.
                        if (deletePosition >= 0 && deletePosition < adapter.getCount()) {
                            adapter.remove(deletePosition);
                        }
                        // Cleared on every delete reply so del accepts the next request.
                        deletePosition = -1;
                        if (adapter.getCount() == 0) {
                            recyclerView.showEmpty();
                        }
                        break;
                    case MSG.MSG_DELETE_PLAN_FIELD:
                        deletePosition = -1;
                        // The failure text carried in msg.obj is shown as it is.
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // Rows are read from the "list" key; voList can be null, and the later checks allow for
        // that.
        voList = FastJsonUtil.getListBean(object.toString(), "list", ProductPlanListVO.class);
        if (voList != null) {
            // The row reads the crop's name without a check.
            for (ProductPlanListVO vo : voList) {
                if (vo.getCropType() == null) {
                    ProductPlanListVO.CodeNameBean cropType = new ProductPlanListVO.CodeNameBean();
                    cropType.setName("");
                    vo.setCropType(cropType);
                }
            }
        }
        // Page 1 replaces what is shown; every later page appends to it.
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(voList);
        // A short page is taken as the last one. With limit 10, a reply of 7 rows stops load-more.
        // A reply of exactly 10 leaves it on, and a following empty page stops it then.
        if (voList == null || voList.size() < limit) {
            adapter.stopMore();
        }
        if (adapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    /**
     * 新增: a new plan starts from the choice of a production standard; saving it comes back to a
     * fresh copy of this list.
     */
    @Override
    public void rightOnClick() {
        GotoUtil.gotoActivity(this, SelectProductionActivityV2.class);
    }

    @Override
    public void onRefresh() {
        // A refresh always starts over from page 1; callBack then clears the adapter before adding
        // rows.
        page = 1;
        BusinessPlan.getPlanList(this, page, limit, mHandler);
    }

    @Override
    public void onLoadMore() {
        // A further page is asked for only after a full page. A null or short last page leaves
        // page unchanged.
        if (voList != null && voList.size() >= limit) {
            page++;
            BusinessPlan.getPlanList(this, page, limit, mHandler);
        }
    }

    @Override
    public void del(final int pos) {
        // Positions outside the list are ignored, and so is a second delete while one is still
        // waiting for its reply.
        if (pos < 0 || pos >= adapter.getCount() || deletePosition >= 0) {
            return;
        }
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要删除此生产计划？")
                .positiveText("删除")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The position is checked again at confirm time, since the list may have
                        // shrunk while the dialog was open.
                        if (pos >= adapter.getCount()) {
                            return;
                        }
                        // The row is remembered so the success reply removes this row and no
                        // other.
                        deletePosition = pos;
                        BusinessPlan.deletePlan(StandardProductionActivity.this, adapter.getAllData().get(pos).getId(), mHandler);
                    }
                })
                .show();
    }

    /**
     * 编辑: the plan form with the plan under "ProductPlanListVO"; a save closes this list and opens
     * a fresh one, any other result comes back here.
     */
    @Override
    public void edit(int pos) {
        if (pos < 0 || pos >= adapter.getCount()) {
            return;
        }
        GotoUtil.gotoForResultActivity(this, AddStandardProductionActivityV2.class, REQUEST_EDIT_PLAN,
                "ProductPlanListVO", adapter.getAllData().get(pos));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the edit form reloads; a cancelled edit keeps the current
        // rows and page.
        if (requestCode == REQUEST_EDIT_PLAN && resultCode == RESULT_OK) {
            onRefresh();
        }
    }
}

/*
 * Pages the user's expert list through BusinessExpert.myExpertList and handles replies, paging and
 * removals on one Handler. onRefresh and onLoadMore send a page request. The Handler hands the
 * list reply to callBack, which filters and appends it; on the FIELD reply it steps the page back
 * instead. A removal starts in deletClick, which records the row in deletePosition, and finishes
 * in the Handler, which drops that row once the server confirms. page, voList and deletePosition
 * are shared between these paths. Every request passes mHandler, so setHandler must have run
 * before initMember calls onRefresh.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessExpert;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.MyExpertListVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.OperateExpertHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的专家: the experts the user added, paged from the server. A row consults its expert or, after
 * the holder's confirm dialog, removes it from my experts; tapping a row opens the expert's detail.
 * The title button adds more experts.
 */
public class OperateExpertListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, OperateExpertHolder.DeleteExpertListener {

    private static final int REQUEST_ADD_EXPERT = 1101;

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<MyExpertListVO> adapter;

    private int page = 1;
    /**
     * Page size; a reply shorter than this ends paging.
     */
    private int limit = 10;
    /** The latest page only; onLoadMore reads its size. */
    private List<MyExpertListVO> voList = new ArrayList<>();
    /** Row whose removal is under way, or -1. */
    private int deletePosition = -1;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_operate_expert_list);
        setTitle("我的专家");
        setRightText("添加专家");
    }

    @Override
    public void initMember() {
        recyclerView = (EasyRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 10f, 0, 0));
        adapter = new RecyclerArrayAdapter<MyExpertListVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new OperateExpertHolder(parent, OperateExpertListActivity.this, OperateExpertListActivity.this);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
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
                // resumeMore brings back the load-more footer so a page is asked for again. The
                // page number was stepped back on the failure, so the same page is retried.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MyExpertListVO vo = adapter.getAllData().get(position);
                // callBack already leaves out rows without an expert; this check keeps a tap from
                // passing null on to the detail screen.
                if (vo.getExpertInfo() == null) {
                    return;
                }
                // ExpertsDetailActivity reads the expert from the "map" extra under "ExpertVO".
                Map<String, Object> map = new HashMap<>();
                map.put("ExpertVO", vo.getExpertInfo());
                GotoUtil.gotoActivity(OperateExpertListActivity.this, ExpertsDetailActivity.class, "map", map);
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (recyclerView == null) {
                    return;
                }
                // Any reply ends a pull-to-refresh spinner, whichever request it answers.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_OPERATE_EXPERTS_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_OPERATE_EXPERTS_FIELD:
                        // With rows shown, the failed page is undone and the footer shows the
                        // error row; for example, a failure on page 3 sets page back to 2. With
                        // nothing shown, the empty view takes the whole list.
                        if (adapter.getAllData().size() > 0) {
                            if (page > 1) {
                                page--;
                            }
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        break;
                    case MSG.MSG_DELETE_EXPERTS_SUCCESS:
                        showToast("删除成功");
                        // The bounds check guards against the list having shrunk since the removal
                        // began. Resetting deletePosition lets deletClick accept the next removal.
                        if (deletePosition >= 0 && deletePosition < adapter.getCount()) {
                            adapter.remove(deletePosition);
                        }
                        deletePosition = -1;
                        if (adapter.getCount() == 0) {
                            recyclerView.showEmpty();
                        }
                        break;
                    case MSG.MSG_DELETE_EXPERTS_FIELD:
                        // The marker is cleared on failure too, so a failed removal does not block
                        // later ones.
                        deletePosition = -1;
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // voList keeps the unfiltered page, so paging decisions go by what the server sent, not by
        // what is shown.
        voList = FastJsonUtil.getListBean(object.toString(), "list", MyExpertListVO.class);
        List<MyExpertListVO> shown = new ArrayList<>();
        if (voList != null) {
            // The row reads the expert without a check, so entries without one are left out.
            for (MyExpertListVO vo : voList) {
                if (vo.getExpertInfo() != null) {
                    shown.add(vo);
                }
            }
        }
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(shown);
        // Example with limit 10: a page of 10 with two entries lacking an expert shows 8 rows yet
        // keeps paging, while a page of 7 stops it.
        if (voList == null || voList.size() < limit) {
            adapter.stopMore();
        }
        if (adapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void rightOnClick() {
        // Opens the add screen in its "from my experts" mode with the number already added (its
        // rows allow three at most); after a save it opens this list again.
        Intent intent = new Intent(this, AddMyExpertsActivity.class);
        intent.putExtra("fromMyExpert", true);
        intent.putExtra("addCount", adapter.getCount());
        startActivity(intent);
        // finish() closes this list, so only the copy opened after the add screen remains.
        finish();
    }

    @Override
    public void onRefresh() {
        page = 1;
        BusinessExpert.myExpertList(this, String.valueOf(page), String.valueOf(limit), mHandler);
    }

    @Override
    public void onLoadMore() {
        // A page shorter than limit means the end was reached, so no further request is sent.
        // After a failed load voList still holds the last good page, so the retry passes this
        // test.
        if (voList != null && voList.size() >= limit) {
            page++;
            BusinessExpert.myExpertList(this, String.valueOf(page), String.valueOf(limit), mHandler);
        }
    }

    /**
     * The holder's confirm dialog calls this with the row's position.
     */
    @Override
    public void deletClick(int position) {
        // Rejects a stale position, and any request while another removal is still awaiting its
        // reply, since deletePosition holds only one row.
        if (position < 0 || position >= adapter.getCount() || deletePosition >= 0) {
            return;
        }
        MyExpertListVO vo = adapter.getAllData().get(position);
        if (vo.getExpertInfo() == null) {
            return;
        }
        deletePosition = position;
        BusinessExpert.deleteMyExpert(this, vo.getExpertInfo().getId(), mHandler);
    }
}
